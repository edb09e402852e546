/*
 * Describes a grid column edited with a numeric up-down. Four settings (decimal places, maximum,
 * minimum and null value) are kept as strings under long keys, and other names go to DSOColumn.
 * buildEditControl creates an OBANumericUpDown, passes it the four values under short names, calls
 * its onLoad, and then applies the shared edit-control settings. Values must therefore be set
 * before the control is built.
 */
package com.ixvenex.oba.component.data.dso.column;

import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBANumericUpDown;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *DSO DataGridView四柱NumericUpDown栏位类别
 **/
public class OBANumericUpDownColumn extends DSOColumn {
	private OBAWindow window = null;
	
	//特有属性
	private static final String PROPERTY_EDIT_OBAMUMERICUPDOWN_DECIMALPLACES = "Edit_OBAMumericUpDown_DecimalPlaces";
	private static final String PROPERTY_EDIT_OBAMUMERICUPDOWN_MAXIMUM = "Edit_OBAMumericUpDown_Maximum";
	private static final String PROPERTY_EDIT_OBAMUMERICUPDOWN_MINIMUM = "Edit_OBAMumericUpDown_Minimum";
	private static final String PROPERTY_EDIT_OBAMUMERICUPDOWN_NULLVALUE = "Edit_OBAMumericUpDown_NullValue";
	private static final String PROPERTY_ISPRIMARYKEY = "IsPrimaryKey";
	
	//属性值
	private String edit_OBAMumericUpDown_DecimalPlaces = "";
	private String edit_OBAMumericUpDown_Maximum = "";
	private String edit_OBAMumericUpDown_Minimum = "";
	private String edit_OBAMumericUpDown_NullValue = "";
	private String isPrimaryKey = "";
	public OBANumericUpDownColumn(OBAWindow window, JSONObject propRecord, DSO sourceControl) throws JSONException, OBAPropertyException{
		super(window, propRecord, sourceControl);
		this.window = window;
	}
	
	/**
	 * Calls onLoad only after all four specific values are set and before
	 * setEditControlProperties; moving it above the setters would run it while those settings are
	 * still empty. For example, Minimum "0" and Maximum "100", stored under their long keys, reach
	 * the control as Minimum and Maximum before onLoad runs.
	 */
	public OBAItem buildEditControl() throws OBAPropertyException{
		//创建NumericUpDown
		OBANumericUpDown numericUpDown = new OBANumericUpDown(this.window);
		
		//特有属性
		numericUpDown.setPropertyValue("DecimalPlaces", edit_OBAMumericUpDown_DecimalPlaces);
		numericUpDown.setPropertyValue("Maximum", edit_OBAMumericUpDown_Maximum);
		numericUpDown.setPropertyValue("Minimum", edit_OBAMumericUpDown_Minimum);
		numericUpDown.setPropertyValue("NullValue", edit_OBAMumericUpDown_NullValue);
		numericUpDown.onLoad();
		//统一设置EditControl的属性
		this.setEditControlProperties(numericUpDown);
		
		return numericUpDown;
	}
	
	/**
	 * Returns the stored String for the four Edit_OBAMumericUpDown keys, matched exactly and
	 * case-sensitively; every other name, IsPrimaryKey included, is resolved by DSOColumn.
	 */
	public Object getPropertyValue(String propertyName) throws OBAPropertyException{
		if(propertyName.equals(PROPERTY_EDIT_OBAMUMERICUPDOWN_DECIMALPLACES)){
			return this.edit_OBAMumericUpDown_DecimalPlaces;
		}else if(propertyName.equals(PROPERTY_EDIT_OBAMUMERICUPDOWN_MAXIMUM)){
			return this.edit_OBAMumericUpDown_Maximum;
		}else if(propertyName.equals(PROPERTY_EDIT_OBAMUMERICUPDOWN_MINIMUM)){
			return this.edit_OBAMumericUpDown_Minimum;
		}else if(propertyName.equals(PROPERTY_EDIT_OBAMUMERICUPDOWN_NULLVALUE)){
			return this.edit_OBAMumericUpDown_NullValue;
		}else{
			return super.getPropertyValue(propertyName);
		}
	}
	
	/**
	 * Stores the value unparsed; keys not among the four are passed to DSOColumn's
	 * setPropertyValue.
	 */
	public void setPropertyValue(String propertyName, String propertyVal) throws OBAPropertyException{
		if(propertyName.equals(PROPERTY_EDIT_OBAMUMERICUPDOWN_DECIMALPLACES)){
			this.edit_OBAMumericUpDown_DecimalPlaces = propertyVal;
		}else if(propertyName.equals(PROPERTY_EDIT_OBAMUMERICUPDOWN_MAXIMUM)){
			this.edit_OBAMumericUpDown_Maximum = propertyVal;
		}else if(propertyName.equals(PROPERTY_EDIT_OBAMUMERICUPDOWN_MINIMUM)){
			this.edit_OBAMumericUpDown_Minimum = propertyVal;
		}else if(propertyName.equals(PROPERTY_EDIT_OBAMUMERICUPDOWN_NULLVALUE)){
			this.edit_OBAMumericUpDown_NullValue = propertyVal;
		}else{
			super.setPropertyValue(propertyName, propertyVal);
		}
	}
}
