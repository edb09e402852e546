/*
 * Describes a grid column edited with a radio group. It holds two settings, the SQL and the value
 * member, as strings under long keys and sends other property names to DSOColumn. buildEditControl
 * creates an OBARadioGroup, passes it the two values as Sql and ValueMember, and then applies the
 * shared edit-control settings.
 */
package com.ixvenex.oba.component.data.dso.column;

import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBARadioGroup;
import com.ixvenex.obacon.control.OBAWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *DSO DataGridView四柱OBARadioGroup栏位类别
 **/
public class OBARadioGroupColumn extends DSOColumn {
	
	private OBAWindow window = null;
	
	//特有属性
	private static final String PROPERTY_EDIT_OBARADIOGROUP_SQL = "Edit_OBARadioGroup_Sql";
	private static final String PROPERTY_EDIT_OBARADIOGROUP_VALUEMEMBER = "Edit_OBARadioGroup_ValueMember";
	
	//属性值
	private String edit_OBARadioGroup_Sql = "";
	private String edit_OBARadioGroup_ValueMember = "";
	
	public OBARadioGroupColumn(OBAWindow window, JSONObject propRecord, DSO sourceControl) throws JSONException, OBAPropertyException{
		super(window, propRecord, sourceControl);
		this.window = window;
	}
	
	/**
	 * Each call builds a new radio group. A value set under Edit_OBARadioGroup_Sql arrives as Sql,
	 * and an unset one arrives as the empty string.
	 */
	@Override
	public OBAItem buildEditControl() throws OBAPropertyException{
		OBARadioGroup radioGroup = new OBARadioGroup(this.window);

		//加入特有属性
		radioGroup.setPropertyValue("Sql", edit_OBARadioGroup_Sql);
		radioGroup.setPropertyValue("ValueMember", edit_OBARadioGroup_ValueMember);
		//统一设置EditControl的属性
		this.setEditControlProperties(radioGroup);
		
		return radioGroup;
	}
	
	/**
	 * Exact, case-sensitive match on the two keys; any other name is answered by DSOColumn, and a
	 * null name throws NullPointerException.
	 */
	@Override
	public Object getPropertyValue(String propertyName) throws OBAPropertyException{
		if(propertyName.equals(PROPERTY_EDIT_OBARADIOGROUP_SQL)){
			return this.edit_OBARadioGroup_Sql;
		}else if(propertyName.equals(PROPERTY_EDIT_OBARADIOGROUP_VALUEMEMBER)){
			return this.edit_OBARadioGroup_ValueMember;
		}else{
			return super.getPropertyValue(propertyName);
		}
	}
	
	/**
	 * Stores the value as given, so it reaches the radio group only on the next buildEditControl;
	 * other keys are handled by DSOColumn.
	 */
	@Override
	public void setPropertyValue(String propertyName, String propertyVal) throws OBAPropertyException{
		if(propertyName.equals(PROPERTY_EDIT_OBARADIOGROUP_SQL)){
			this.edit_OBARadioGroup_Sql = propertyVal;
		}else if(propertyName.equals(PROPERTY_EDIT_OBARADIOGROUP_VALUEMEMBER)){
			this.edit_OBARadioGroup_ValueMember = propertyVal;
		}else{
			super.setPropertyValue(propertyName, propertyVal);
		}
	}
}
