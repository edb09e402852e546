/*
 * Describes a data-source column edited with a time field. It holds two string settings, DayHours
 * and Format, exposes them under their Edit_OBATimeEdit_ names through getPropertyValue and
 * setPropertyValue, and passes all other names to DSOColumn. buildEditControl creates a fresh
 * OBATimeEdit on the stored window, copies both values onto it, then applies the inherited
 * setEditControlProperties.
 */
package com.ixvenex.oba.component.data.dso.column;

import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBATimeEdit;
import com.ixvenex.obacon.control.OBAWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class OBATimeEditColumn extends DSOColumn
{
	private static final String PROPERTY_EDIT_OBATIMEEDIT_DAYHOURS = "Edit_OBATimeEdit_DayHours";
	private static final String PROPERTY_EDIT_OBATIMEEDIT_FORMAT = "Edit_OBATimeEdit_Format";
	private OBAWindow window;
	
	/**
	 * Both default to empty strings, which is what a control built before any set call receives.
	 */
	private String edit_OBATimeEdit_DayHours = "";
	private String edit_OBATimeEdit_Format = "";

	public OBATimeEditColumn(OBAWindow window, JSONObject itemJSO, DSO dso) throws JSONException, OBAPropertyException
	{
		super(window, itemJSO, dso);
		this.window = window;
	}

	@Override
	public OBAItem buildEditControl() throws OBAPropertyException
	{
		OBAItem item = new OBATimeEdit(window);
		item.setPropertyValue("DayHours", edit_OBATimeEdit_DayHours);
		item.setPropertyValue("Format", edit_OBATimeEdit_Format);
		
		setEditControlProperties(item);
		return item;
	}
	
	@Override
	public Object getPropertyValue(String p) throws OBAPropertyException
	{
		// Exact, case-sensitive match; a null name throws NullPointerException before the base
		// class is reached.
		if (p.equals(PROPERTY_EDIT_OBATIMEEDIT_DAYHOURS))
		{
			return edit_OBATimeEdit_DayHours;
		}
		else if (p.equals(PROPERTY_EDIT_OBATIMEEDIT_FORMAT))
		{
			return edit_OBATimeEdit_Format;
		}

		return super.getPropertyValue(p);
	}

	@Override
	public void setPropertyValue(String p, String v) throws OBAPropertyException
	{
		if (p.equals(PROPERTY_EDIT_OBATIMEEDIT_DAYHOURS))
		{
			edit_OBATimeEdit_DayHours = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATIMEEDIT_FORMAT))
		{
			edit_OBATimeEdit_Format = v;
		}
		else
		{
			super.setPropertyValue(p, v);
		}
	}
}
