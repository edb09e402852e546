/*
 * Builds one list item for each column descriptor, labelled with the column's header text and
 * showing the value the data row holds under that column's id. Picture columns show that value as
 * an image decoded from Base64, and all other columns show it as text. getView inflates a fresh
 * item on every call and keeps its subviews in instance fields. Any failure while filling an item
 * is printed, and the item is returned in whatever state it reached.
 */
package com.ixvenex.obacon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.data.dso.column.OBAPictureBoxColumn;

import java.util.List;

public class DSOPanelAdapter extends BaseAdapter{
	private Context context;
	private List<DSOColumn> dsoColumns;
	private DataRow dataRow;
	/**
	 * These hold the subviews of the item most recently built by getView and are overwritten on
	 * every call.
	 */
	private TextView label,value;
	private LinearLayout ll_value;
	private ImageView iv_value;

	/**
	 * The list is taken raw and assigned to a typed field, so its elements are only checked when
	 * getView reads them as DSOColumn.
	 */
	public DSOPanelAdapter(Context context, List dsoColumns, DataRow dataRow){
		this.context = context;
		this.dsoColumns = dsoColumns;
		this.dataRow = dataRow;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new layout is inflated on every call, so a recycled convertView is never reused.
		convertView = LayoutInflater.from(context).inflate(R.layout.default_obapanel_listitem, null);
		label = (TextView)convertView.findViewById(R.id.label);
		value = (TextView)convertView.findViewById(R.id.value);
		ll_value = (LinearLayout)convertView.findViewById(R.id.ll_value);
		iv_value = (ImageView)convertView.findViewById(R.id.iv_value);
		// With no data row, the item keeps the layout's own label and value contents.
		if(dataRow != null){
			try{
				DSOColumn dsoColumn = dsoColumns.get(position);
				// If either property value is null, toString throws, and the catch leaves the item
				// only partly filled.
				String headerText = dsoColumn.getPropertyValue("HeaderText").toString();
				String colName = dsoColumn.getPropertyValue("ColID").toString();
				label.setText(headerText + ":");
				if(dsoColumn instanceof OBAPictureBoxColumn)
				{
					// BitmapFactory returns null for bytes it cannot decode, so a bad image leaves
					// the ImageView with an empty drawable rather than an error.
					byte[] bytes = Base64.decode(dataRow.get(colName).toString().getBytes(), Base64.DEFAULT);
					Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bm);
					value.setVisibility(View.GONE);
					ll_value.setVisibility(View.VISIBLE);
					iv_value.setVisibility(View.VISIBLE);
					iv_value.setImageDrawable(drawable);
				}else {
					value.setVisibility(View.VISIBLE);
					ll_value.setVisibility(View.GONE);
					iv_value.setVisibility(View.GONE);
					value.setText(dataRow.get(colName).toString());
				}
				// This runs for both branches, even when the text view is hidden.
				value.setPadding(0,0,20,0);
				value.setCompoundDrawables(null,null,null,null);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}

}
