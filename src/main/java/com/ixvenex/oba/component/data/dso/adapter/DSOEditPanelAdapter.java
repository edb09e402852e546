/*
 * Shows one data record as a list of label and value rows, with one row for each column
 * definition. getView finds the column at the given position, labels the row with its header text
 * and reads the record's value under the column's ColID. The value is shown as text, or, for
 * picture columns, it is decoded from Base64 into an image. Outside add mode, a row whose column
 * is read-only, disabled or a locked primary key is drawn disabled. Positions held in the map
 * passed to setSelectItem get a red label.
 */
package com.ixvenex.oba.component.data.dso.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.data.dso.column.OBAPictureBoxColumn;
import com.ixvenex.obacon.R;

import java.util.HashMap;
import java.util.List;

public class DSOEditPanelAdapter extends BaseAdapter {
	
	/**
	 * When true the record is new, so getView skips the lock checks and disables no row.
	 */
	private boolean isAdd=false;
	private Context context;
	private DataRow dataRow;
	private List<DSOColumn> dsoColumns;

	/**
	 * These view references are overwritten on each getView call and point only at the row built
	 * most recently.
	 */
	private TextView label,value;
	/**
	 * Raw map read by getView with the integer keys 0 to size-1; each value is a list position
	 * whose label is painted red.
	 */
	private HashMap selectItem;
	private ImageView iv_go;
    private LinearLayout ll_value;
    private ImageView iv_value;

	public DSOEditPanelAdapter(Context context,List dsoColumns,DataRow dataRow,boolean isAdd){
		this.context=context;
		this.dataRow=dataRow;
		this.dsoColumns=dsoColumns;
		this.isAdd=isAdd;
	}
	
	@Override
	public int getCount() {
		return dsoColumns.size();
	}

	@Override
	public Object getItem(int position) {
		return dsoColumns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a fresh row view on each call; when dataRow is null the row comes back with no text
	 * filled in. Any exception while filling it goes to Environment.showException, and the partly
	 * filled row is still returned.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView=LayoutInflater.from(context).inflate(R.layout.default_obapanel_listitem, null);
		label=(TextView) convertView.findViewById(R.id.label);
		value=(TextView) convertView.findViewById(R.id.value);
		iv_go=(ImageView) convertView.findViewById(R.id.iv_go);
        ll_value=(LinearLayout) convertView.findViewById(R.id.ll_value);
        iv_value=(ImageView) convertView.findViewById(R.id.iv_value);
		if(dataRow!=null){
			try {
				DSOColumn dsoColumn=dsoColumns.get(position);

		    	String headerText=dsoColumn.getPropertyValue(DSOColumn.PROPERTY_HEADERTEXT).toString();

		    	if(!isAdd){
		    		// Each flag is turned into a string and compared case-insensitively, so "true"
		    		// and "True" both match. Example: a key column whose DSO has
		    		// IsPrimaryKeyEditable "False" is locked even with IsReadOnly empty; a non-key
		    		// column is locked only if IsReadOnly is "True" or the column is disabled.
		    		String isPrimaryKey=dsoColumn.getPropertyValue("IsPrimaryKey").toString();
		    		String isPrimaryKeyEditable=dsoColumn.getDso().getPropertyValue("IsPrimaryKeyEditable").toString();
		    		String isReadOnly=dsoColumn.getPropertyValue(DSOColumn.PROPERTY_ISREADONLY).toString();
			    	String isEnabled=String.valueOf(dsoColumn.isEnabled());
		    		//不可编辑或只读
			    	if((isPrimaryKey.equalsIgnoreCase("True")&&isPrimaryKeyEditable.equalsIgnoreCase("False"))||isReadOnly.equalsIgnoreCase("True")||isEnabled.equalsIgnoreCase("False")){
		    			label.setEnabled(false);
		    			value.setEnabled(false);
		    			iv_go.setVisibility(View.INVISIBLE);
		    			// Only locked rows get their position as a tag; editable rows keep no tag.
		    			convertView.setTag(position);
			    	}
		    	}
		    	label.setText(headerText+":");

		    	String colID=dsoColumn.getPropertyValue(DSOColumn.PROPERTY_COLID).toString();
                if (dsoColumn instanceof OBAPictureBoxColumn){
                    Bitmap b = null;

                    // A picture column holds its image as Base64 text in the row; BitmapFactory
                    // returns null when the bytes are not an image it can decode.
                    byte[] bytes = Base64.decode(dataRow.get(colID).toString().getBytes(), Base64.DEFAULT);
                    b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    BitmapDrawable backgroundDrawable = new BitmapDrawable(context.getResources(), b);
                    value.setVisibility(View.GONE);
                    ll_value.setVisibility(View.VISIBLE);
                    iv_value.setVisibility(View.VISIBLE);
                    iv_value.setImageDrawable(backgroundDrawable);
                }else{
                    // Each branch sets all three views, so a row never shows both the text and the
                    // image.
                    value.setVisibility(View.VISIBLE);
                    ll_value.setVisibility(View.GONE);
                    iv_value.setVisibility(View.GONE);
                    value.setText(dataRow.get(colID).toString());
                }

		    	if(selectItem!=null){
			    	for (int i = 0; i < selectItem.size(); i++) {
						// Example: a map {0:3, 1:5} paints the labels of rows 3 and 5 red.
						if(position==(Integer)selectItem.get(i)){
							label.setBackgroundColor(Color.RED);	
						}
					}
		    	}		    	
			} catch (Exception e) {
				Environment.showException(e);
			}
		}
		return convertView;
	}

	/**
	 * Takes effect on later getView calls; this method does not redraw rows already shown.
	 */
	public void setSelectItem(HashMap selectItem) {
		this.selectItem = selectItem;
	}
}
