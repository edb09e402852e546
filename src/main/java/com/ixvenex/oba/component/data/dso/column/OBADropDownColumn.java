/*
 * Describes a grid column whose cells are edited with a drop-down. Twelve drop-down settings are
 * held as strings and are read and written by property name through getPropertyValue and
 * setPropertyValue, and any other name is passed on to DSOColumn. buildEditControl creates an
 * OBADropDown in the column's window and copies the twelve strings onto it under their short
 * names. It then hands the control to setEditControlProperties for the shared edit-control
 * settings. Values must therefore be set before buildEditControl is called, because a later
 * setPropertyValue changes only the stored field and not a control that is already built.
 */
package com.ixvenex.oba.component.data.dso.column;

import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBADropDown;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DSO DataGridView四柱DropDown栏位类别
 **/
public class OBADropDownColumn extends DSOColumn {
	/**
	 * Assigned only after the superclass constructor returns; buildEditControl reads it so that
	 * each new drop-down is created in this column's window.
	 */
	private OBAWindow window = null;

	// 特有属性
	private static final String PROPERTY_EDIT_OBADROPDOWN_AUTOSELECTMODE = "Edit_OBADropDown_AutoSelectMode";
	private static final String PROPERTY_EDIT_OBADROPDOWN_CHARACTERCASING = "Edit_OBADropDown_CharacterCasing";
	private static final String PROPERTY_EDIT_OBADROPDOWN_COLUMNSNUM = "Edit_OBADropDown_ColumnsNum";
	private static final String PROPERTY_EDIT_OBADROPDOWN_DISPLAYMEMBER = "Edit_OBADropDown_DisplayMember";
	private static final String PROPERTY_EDIT_OBADROPDOWN_EDITCONTROLTYPE = "Edit_OBADropDown_EditControlType";
	private static final String PROPERTY_EDIT_OBADROPDOWN_LISTCONTROLTYPE = "Edit_OBADropDown_ListControlType";
	private static final String PROPERTY_EDIT_OBADROPDOWN_MULTISELECT = "Edit_OBADropDown_MultiSelect";
	private static final String PROPERTY_EDIT_OBADROPDOWN_SQL = "Edit_OBADropDown_Sql";
	private static final String PROPERTY_EDIT_OBADROPDOWN_VALUEMEMBER = "Edit_OBADropDown_ValueMember";
	private static final String PROPERTY_EDIT_OBADROPDOWN_VIRTUALMATCHSQL = "Edit_OBADropDown_VirtualMatchSql";
	private static final String PROPERTY_EDIT_OBADROPDOWN_VIRTUALMODE = "Edit_OBADropDown_VirtualMode";
	private static final String PROPERTY_EDIT_OBADROPDOWN_VIRTUALQUERYSQL = "Edit_OBADropDown_VirtualQuerySql";

	// 属性值
	private String edit_OBADropDown_AutoSelectMode = "";
	private String edit_OBADropDown_CharacterCasing = "";
	private String edit_OBADropDown_ColumnsNum = "";
	private String edit_OBADropDown_DisplayMember = "";
	private String edit_OBADropDown_EditControlType = "";
	private String edit_OBADropDown_ListControlType = "";
	private String edit_OBADropDown_MultiSelect = "";
	private String edit_OBADropDown_Sql = "";
	private String edit_OBADropDown_ValueMember = "";
	private String edit_OBADropDown_VirtualMatchSql = "";
	private String edit_OBADropDown_VirtualMode = "";
	private String edit_OBADropDown_VirtualQuerySql = "";

	/**
	 * Passes the window, property record and source DSO to DSOColumn, whose JSONException or
	 * OBAPropertyException ends construction before the window is kept here.
	 */
	public OBADropDownColumn(OBAWindow window, JSONObject propRecord, DSO sourceControl)
			throws JSONException, OBAPropertyException {
		super(window, propRecord, sourceControl);
		this.window = window;
	}

	/**
	 * Builds a fresh OBADropDown on every call, so each call yields a separate control. Each
	 * stored value is renamed from its long key to the drop-down's own key; for example, a value
	 * set under Edit_OBADropDown_Sql is passed as Sql. Settings that were never set arrive as the
	 * empty string. The shared edit-control settings are applied after the twelve specific ones,
	 * and an OBAPropertyException from either step ends the build with nothing returned.
	 */
	@Override
	public OBAItem buildEditControl() throws OBAPropertyException {
		// 创建DropDown
		OBADropDown dropDown = new OBADropDown(this.window);

		// 特有属性
		dropDown.setPropertyValue("AutoSelectMode", edit_OBADropDown_AutoSelectMode);
		dropDown.setPropertyValue("CharacterCasing", edit_OBADropDown_CharacterCasing);
		dropDown.setPropertyValue("ColumnsNum", edit_OBADropDown_ColumnsNum);
		dropDown.setPropertyValue("DisplayMember", edit_OBADropDown_DisplayMember);
		dropDown.setPropertyValue("EditControlType", edit_OBADropDown_EditControlType);
		dropDown.setPropertyValue("ListControlType", edit_OBADropDown_ListControlType);
		dropDown.setPropertyValue("MultiSelect", edit_OBADropDown_MultiSelect);
		dropDown.setPropertyValue("Sql", edit_OBADropDown_Sql);
		dropDown.setPropertyValue("ValueMember", edit_OBADropDown_ValueMember);
		dropDown.setPropertyValue("VirtualMatchSql", edit_OBADropDown_VirtualMatchSql);
		dropDown.setPropertyValue("VirtualMode", edit_OBADropDown_VirtualMode);
		dropDown.setPropertyValue("VirtualQuerySql", edit_OBADropDown_VirtualQuerySql);

		// 统一设置EditControl的属性
		setEditControlProperties(dropDown);

		return dropDown;
	}

	/**
	 * Matches propertyName by exact, case-sensitive equals against the twelve keys and returns the
	 * stored String unchanged, so a ColumnsNum set as "3" comes back as the String "3", not a
	 * number. Any other name, including a wrongly cased key such as edit_OBADropDown_Sql, is
	 * answered by DSOColumn. A null propertyName throws NullPointerException at the first equals.
	 */
	@Override
	public Object getPropertyValue(String propertyName) throws OBAPropertyException {
		if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_AUTOSELECTMODE))
			return this.edit_OBADropDown_AutoSelectMode;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_CHARACTERCASING))
			return this.edit_OBADropDown_CharacterCasing;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_COLUMNSNUM))
			return this.edit_OBADropDown_ColumnsNum;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_DISPLAYMEMBER))
			return this.edit_OBADropDown_DisplayMember;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_EDITCONTROLTYPE))
			return this.edit_OBADropDown_EditControlType;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_LISTCONTROLTYPE))
			return this.edit_OBADropDown_ListControlType;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_MULTISELECT))
			return this.edit_OBADropDown_MultiSelect;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_SQL))
			return this.edit_OBADropDown_Sql;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_VALUEMEMBER))
			return this.edit_OBADropDown_ValueMember;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_VIRTUALMATCHSQL))
			return this.edit_OBADropDown_VirtualMatchSql;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_VIRTUALMODE))
			return this.edit_OBADropDown_VirtualMode;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_VIRTUALQUERYSQL))
			return this.edit_OBADropDown_VirtualQuerySql;
		else
			return super.getPropertyValue(propertyName);
	}

	/**
	 * Stores propertyVal as given, with no parsing or checking here; the value is first handed to
	 * the drop-down when buildEditControl runs. Keys must match exactly, and all others go to
	 * DSOColumn. Setting the same key twice keeps only the last value.
	 */
	@Override
	public void setPropertyValue(String propertyName, String propertyVal) throws OBAPropertyException {
		if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_AUTOSELECTMODE))
			this.edit_OBADropDown_AutoSelectMode = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_CHARACTERCASING))
			this.edit_OBADropDown_CharacterCasing = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_COLUMNSNUM))
			this.edit_OBADropDown_ColumnsNum = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_DISPLAYMEMBER))
			this.edit_OBADropDown_DisplayMember = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_EDITCONTROLTYPE))
			this.edit_OBADropDown_EditControlType = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_LISTCONTROLTYPE))
			this.edit_OBADropDown_ListControlType = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_MULTISELECT))
			this.edit_OBADropDown_MultiSelect = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_SQL))
			this.edit_OBADropDown_Sql = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_VALUEMEMBER))
			this.edit_OBADropDown_ValueMember = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_VIRTUALMATCHSQL))
			this.edit_OBADropDown_VirtualMatchSql = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_VIRTUALMODE))
			this.edit_OBADropDown_VirtualMode = propertyVal;
		else if (propertyName.equals(PROPERTY_EDIT_OBADROPDOWN_VIRTUALQUERYSQL))
			this.edit_OBADropDown_VirtualQuerySql = propertyVal;
		else
			super.setPropertyValue(propertyName, propertyVal);
	}
}
