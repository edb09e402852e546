/*
 * Shows a full-screen form for one DataRow of a DSO and writes the user's edits back to it. show()
 * in the base class puts up the view from createContentView, which lists the columns returned by
 * getDsoColumns. Tapping an enabled entry opens a second popup with a control built for that
 * column. That popup's confirm button copies the control's text into the row and re-runs the
 * column expressions. The main confirm button runs the validator, SQL and data checks in turn, and
 * it commits and closes only when every check passes.
 */
package com.ixvenex.oba.component.data.dso.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.DataRowState;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.component.data.dbo.column.DSODatabaseValidator;
import com.ixvenex.oba.component.data.dso.adapter.DSOEditPanelAdapter;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.data.dso.column.DragImageView;
import com.ixvenex.oba.component.data.dso.column.OBAPictureBoxColumn;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBACheckBox;
import com.ixvenex.obacon.control.OBADateEdit;
import com.ixvenex.obacon.control.OBADropDown;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPictureBox;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBATimeEdit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class DSOEditWindow extends DSOWindow {

	/**
	 * 标记处于编辑状态的DataRow
	 */
	private final DataRow dataRow;
	/**
	 * Passed to the list adapter and used to choose the header text.
	 */
	private final boolean isNew;
	/**
	 * When true, the item popups show disabled view controls and no confirm button, and the
	 * adapter is not refreshed after an item closes.
	 */
	private final boolean isReadOnly;
	private  ListView listView;
	private DSOEditPanelAdapter editPanelAdapter;
	/**
	 * The control in the item popup opened most recently. Each call to popEditItemPanel replaces
	 * it, and the popup's confirm listener reads it.
	 */
	private OBAItem editItem=null;
	/**
	 * The popup from the most recent popEditItemPanel call. Its confirm and back buttons dismiss
	 * it through this field.
	 */
	private PopupWindow editItemPopupWindow=null;

	
	/**
	 * Protected so a subclass can open the same form as read-only.
	 */
	protected DSOEditWindow(DSO dso, DataRow dataRow, boolean isNew, boolean isReadOnly) {
		super(dso);
		this.dataRow = dataRow;
		this.isNew = isNew;
		this.isReadOnly = isReadOnly;
	}

	public DSOEditWindow(DSO dso, DataRow dataRow, boolean isNew) {
		this(dso, dataRow, isNew, false);
	}

	/**
	 * 获取处于编辑状态的DataRow
	 */
	public DataRow getDataRow() {
		return dataRow;
	}

	@Override
	public void show(){
		super.show();

		// Runs the column expressions for the row after the popup and its list exist.
		getDso().getDsoHelper().setColumnExpress(dataRow);
	}

	public boolean isNew() {
		return isNew;
	}
	
	/**点击编辑面板确认按钮时触发*/
	protected void handleConfirmBtnClick(){
		//必填项校验

		DSO dso = getDso();

		//验证数据字段的验证配置
		DSODatabaseValidator dsoDatabaseValidator = dso.getDsoDatabaseValidator();

		String table = dso.getDwrTable();
		if (table.equals("")) {
			Exception exp = new Exception("无效的直写表表名.");

		}

		// Each failed check returns early, so the popup stays open and nothing is committed.
		if (!dsoDatabaseValidator.needValueValidate(dataRow)) {
			return;
		}

		if (!dsoDatabaseValidator.primaryKeyRedValidate(dataRow)) {
			return;
		}

		// Picks the add or modify validation SQL from the row state, and replaceColID fills in its
		// column placeholders from this row.
		String editValidateSql = dso.replaceColID( (dataRow.rowState == DataRowState.Added ? dso.getEdit_Add_ValidateSql() : dso.getEdit_Modify_ValidateSql()), dataRow);
		if (!dso.sqlValidate(editValidateSql)) {
			return;
		}

		if (!table.equals("") && Environment.dbType.equals("Oracle")) {
			//表验证;
			HashMap<DSOColumn, String> invalidateColumns = dsoDatabaseValidator.getInvalidateColumns(dso, dataRow);

			if ((invalidateColumns != null) && (invalidateColumns.size() > 0)) {
				if (false) {
					return;
				}
			}
		}




		// The validator returns a pair: index 0 is a Boolean that tells whether the row passed,
		// and index 1 is the message shown when it did not.
		Object[] obects;
        if (dataRow.rowState == DataRowState.Added)
        {
            obects = dsoDatabaseValidator.validateInsertData(dataRow, dataRow.rowState);
        }
        else
        {
            obects = dsoDatabaseValidator.validateUpdateData(dataRow, DataRowState.Deleted, dataRow.rowState);
        }
        if (!(boolean)obects[0])
        {
            Environment.showException(new Exception((String) obects[1]));
            return;
        }
		
		// Only rows that already existed get endEdit. A newly added row goes straight to
		// commitChanges.
		if (dataRow.rowState != DataRowState.Added)
			dataRow.endEdit();

		// The row is committed before the window closes. If commitChanges throws, close is never
		// reached.
		dso.commitChanges();
		
		//隐藏编辑信息页面
		this.close();
	}
	
	@Override
	protected View createContentView(){
		final List<DSOColumn> dsoColumns = getDsoColumns();
		final Context context = getDso().getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		final View panelView = inflater.inflate(R.layout.default_obapanel, null);
        RelativeLayout rl_themecolor = panelView.findViewById(R.id.rl_themeolor);
        // Color.parseColor throws IllegalArgumentException when the theme colour string cannot be
        // parsed.
        rl_themecolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
		TextView tv_detail = panelView.findViewById(R.id.tv_detail);
		listView = panelView.findViewById(R.id.lvPanel);
		tv_detail.setText(getHeaderText());

		// The adapter gets the same list that the click listener indexes, so a clicked position
		// maps to the column at that index.
		editPanelAdapter = new DSOEditPanelAdapter(context, dsoColumns,dataRow, isNew);
		listView.setAdapter(editPanelAdapter);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try
				{
					DSOColumn column = dsoColumns.get(position);
					if(column.isEnabled()){
						// A missing ColID becomes an empty string before the column lookup.
						String colId = ObjectUtils.defaultIfNull( column.getPropertyValue("ColID") ,"").toString();
						popEditItemPanel(colId, column.getHeaderText());
					}
				}catch (OBAPropertyException e){
					Environment.showException(e);
				}
			}
		});

		final Button btnConfirm = (Button) panelView.findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through the overridable method, so a subclass can change what confirm does.
				handleConfirmBtnClick();
			}
		});
		
		return panelView;
	}

	//弹出编辑条目面板
	protected void popEditItemPanel(final String colId,String allBarName) {
		final DSO dso = getDso();
		ObaFunction manager = dso.getWindow_2().getManager();
		final Context context = dso.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		final View parentView = inflater.inflate(R.layout.default_obapanel_detail, null);
		RelativeLayout rl_themecolor = parentView.findViewById(R.id.rl_themeolor);
		rl_themecolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
		Button btn_confirm = parentView.findViewById(R.id.btn_confirm);
		ImageButton btn_back = parentView.findViewById(R.id.btn_back);
		TextView tv_detail = parentView.findViewById(R.id.tv_detail);
		LinearLayout ll_panel_editView = parentView.findViewById(R.id.ll_panel_editView);
		DragImageView imageView = parentView.findViewById(R.id.imageView);

		// The column is looked up again by id. The confirm listener below uses it to tell picture
		// columns apart.
		final DSOColumn column = dso.getColumnByColId(colId);
		try
		{
			tv_detail.setText(allBarName);
			// In read-only mode every column uses its view control. Otherwise a picture column
			// gets a fresh OBAPictureBox shown through the zoomable image view, and every other
			// column gets its edit control.
			if(isReadOnly){
				editItem = column.buildViewControl();
				editItem.setPropertyValue("IsEnabled", "false");
				btn_confirm.setVisibility(View.GONE);
			}else{
				if(column instanceof OBAPictureBoxColumn) {
					imageView.setVisibility(View.VISIBLE);
					editItem = new OBAPictureBox(dso.getWindow_2());
				}
				else {
					imageView.setVisibility(View.GONE);
					editItem = column.buildEditControl();
				}
			}

			//设置值
			String objtxtvalue =  dataRow.get(colId).toString();
			// Splits the raw digit string into labelled parts only when its length is 4, 6, 8, 10,
			// 12 or 14. For example, "12345678" becomes "1234年56月78日". Any other length is passed
			// through unchanged.
			if(editItem instanceof  OBADateEdit) {
				if(objtxtvalue.length() == 10){
					objtxtvalue = objtxtvalue.substring(0,4) + "年" + objtxtvalue.substring(4,6)
							+ "月" + objtxtvalue.substring(6,8) + "日" + objtxtvalue.substring(8,10) + "时";
				}else if(objtxtvalue.length() == 12){
					objtxtvalue = objtxtvalue.substring(0,4) + "年" + objtxtvalue.substring(4,6)
							+ "月" + objtxtvalue.substring(6,8) + "日" + objtxtvalue.substring(8,10) + "时"
							+ objtxtvalue.substring(10,12) + "分";
				}else if(objtxtvalue.length() == 14){
					objtxtvalue = objtxtvalue.substring(0,4) + "年" + objtxtvalue.substring(4,6)
							+ "月" + objtxtvalue.substring(6,8) + "日" + objtxtvalue.substring(8,10) + "时"
							+ objtxtvalue.substring(10,12) + "分" + objtxtvalue.substring(12,14) + "秒";
				}else if(objtxtvalue.length() == 4){
					objtxtvalue = objtxtvalue.substring(0,4)+"年";
				}else if(objtxtvalue.length() == 6){
					objtxtvalue = objtxtvalue.substring(0,4)+"年"+objtxtvalue.substring(4,6)+"月";
				}else if(objtxtvalue.length() == 8){
					objtxtvalue = objtxtvalue.substring(0,4)+"年"+objtxtvalue.substring(4,6)+"月"
							+ objtxtvalue.substring(6,8) + "日";
				}
			}

			// Formats hour, minute and second pairs. For example, "1234" becomes "12时34分". Lengths
			// other than 2, 4 and 6 stay as they are.
			if(editItem instanceof OBATimeEdit) {
				if(objtxtvalue.length() == 2){
					objtxtvalue = objtxtvalue.substring(0,2) + "时";
				}else if(objtxtvalue.length() == 4){
					objtxtvalue = objtxtvalue.substring(0,2) + "时" + objtxtvalue.substring(2,4) + "分";
				}else if(objtxtvalue.length()== 6){
					objtxtvalue = objtxtvalue.substring(0,2) + "时" + objtxtvalue.substring(2,4)
					+ "分" + objtxtvalue.substring(4,6) + "秒";
				}
			}

			if(editItem instanceof OBACheckBox){
				// Only an empty string unchecks the box. Any other value, even "0", checks it.
				if(objtxtvalue.equals("")){
					((OBACheckBox)editItem).checkBoxTarget.setChecked(false);
				}
				else{
					((OBACheckBox)editItem).checkBoxTarget.setChecked(true);
				}
			}

			// A picture value is treated as Base64 image bytes and shown in the image view with a
			// zoom limit of 4. It is not added to the edit panel.
			if(editItem instanceof OBAPictureBox){
				byte[] decode = Base64.decode(objtxtvalue, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
				imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
				imageView.setMaxZoom(4f);
			} else{
				editItem.setDefaultPropertyValue(objtxtvalue);
				ll_panel_editView.addView((View)editItem);
			}

			// For drop-downs, the SQL placeholders that refer to this column are filled in first,
			// and then the shown text is set.
			if(editItem instanceof OBADropDown){
				editorValueChanged(editItem,colId);
				editItem.setPropertyValue("OBATextValue",objtxtvalue);
			}
		}catch (Exception e){
			Environment.showException(e);
		}

		//确定
		btn_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					//获取修改后的值,进行更新

					String text = column instanceof OBAPictureBoxColumn ? "" : editItem.getPropertyValue("OBATextValue").toString();
					if(!(column instanceof OBAPictureBoxColumn))
						dataRow.set(colId, text);
					if(!isReadOnly)
						editPanelAdapter.notifyDataSetChanged();
					// Re-runs the expressions so that columns which depend on the edited value
					// pick up the new row contents.
					editorValueChanged(editItem,colId);
				}catch (OBAPropertyException exception){
					exception.printStackTrace();
				}
				editItemPopupWindow.dismiss();
			}
		});

		//返回
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editItemPopupWindow.dismiss();
			}
		});

		// Passing true makes the popup focusable, so it takes input while it is shown above the
		// edit form.
		editItemPopupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
		editItemPopupWindow.setTouchable(true);
		editItemPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		editItemPopupWindow.showAtLocation(parentView,Gravity.CENTER,0,0);
	}

	/** 编辑信息后执行所有表达式*/
	private void editorValueChanged(OBAItem editItem,String colId) throws OBAPropertyException {
		DSO dso = getDso();

		//src Virtual许多控件的表达式,当被查询出来（改变）时,要动态执行一遍表达式
		if(editItem instanceof  OBADropDown){
			String sql = editItem.getPropertyValue("Sql").toString();
			if(!sql.equals("")){
				if(sql.toUpperCase().contains("{" + colId.toUpperCase() + "}")){
					sql = dso.replaceColID(sql,dataRow);
					editItem.setPropertyValue("Sql",sql);
				}
			}

			String virtualMatchSql = editItem.getPropertyValue("VirtualMatchSql").toString();
			if(!virtualMatchSql.equals("")){
				if(virtualMatchSql.toUpperCase().contains("{" + colId.toUpperCase() + "}")) {
					virtualMatchSql = dso.replaceColID(virtualMatchSql,dataRow);
					editItem.setPropertyValue("VirtualMatchSql",virtualMatchSql);
				}
			}

			String virtualQuerySql = editItem.getPropertyValue("VirtualQuerySql").toString();
			if(!virtualQuerySql.equals("")){
				if(virtualQuerySql.toUpperCase().contains("{" + colId.toUpperCase() + "}")){
					virtualQuerySql = dso.replaceColID(virtualQuerySql,dataRow);
					editItem.setPropertyValue("VirtualQuerySql",virtualQuerySql);
				}
			}
		}

		//循环执行所有需要执行的表达式
		List<DSOColumn> dsoColumns = getDsoColumns();
		// Runs the expressions of all edit columns, not just the one that was edited.
		for (DSOColumn dsoColumn : dsoColumns){
			String colId1 = dsoColumn.getColID();

			dso.getDsoHelper().setColumnExpressByColId(colId1,dataRow);
		}
	}

	//region property
	public boolean isReadOnly() {
		return isReadOnly;
	}

	protected String getHeaderText() {
		if (isNew)
			return "新增";
		return "修改";
	}

	/**
	 * Keeps every column whose Edit_IsHas is anything other than "False", compared
	 * case-insensitively. So "false" is excluded, while an empty value is kept. The manager then
	 * orders the result using the "Edit" key.
	 */
	public List<DSOColumn> getDsoColumns() {
		DSO dso = getDso();
		ObaFunction manager = dso.getWindow_2().getManager();
		List<DSOColumn> rtn = new ArrayList<>();
		int len = dso.getColumns().size();
		for (int i = 0; i < len; i++){
			DSOColumn column = dso.getColumns().get(i);
			if (!column.getEdit_IsHas().equalsIgnoreCase("False")){
				rtn.add(column);
			}
		}
		return manager.sortColumn("Edit",rtn);
	}

	public DSOEditPanelAdapter getEditPanelAdapter() {
		return editPanelAdapter;
	}
	//endregion
}
