/*
 * Describes a data-source column whose cells are edited with a text box. It holds sixteen named
 * string properties, which getPropertyValue and setPropertyValue read and write by exact name, and
 * passes any other name on to DSOColumn. When buildEditControl is called it creates a fresh
 * OBATextBox on the stored window, copies seven of the stored values onto it under shorter names,
 * then hands it to the inherited setEditControlProperties before returning it. Values are kept as
 * raw strings, and this class does no parsing or checking of them.
 */
package com.ixvenex.oba.component.data.dso.column;

import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBATextBox;
import com.ixvenex.obacon.control.OBAWindow;

import org.json.JSONException;
import org.json.JSONObject;

public class OBATextBoxColumn extends DSOColumn
{
	/**
	 * Callers of getPropertyValue and setPropertyValue use these keys, each with the
	 * Edit_OBATextBox_ prefix, while buildEditControl writes to the text box under the name
	 * without it, so Edit_OBATextBox_MaxLength becomes MaxLength.
	 */
	private static final String PROPERTY_EDIT_OBATEXTBOX_COMPLETECHAR = "Edit_OBATextBox_CompleteChar";
	private static final String PROPERTY_EDIT_OBATEXTBOX_COMPLETELENGTH = "Edit_OBATextBox_CompleteLength";
	private static final String PROPERTY_EDIT_OBATEXTBOX_FORMAT = "Edit_OBATextBox_Format";
	private static final String PROPERTY_EDIT_OBATEXTBOX_ISADDSPECHARS = "Edit_OBATextBox_IsAddSpechars";
	private static final String PROPERTY_EDIT_OBATEXTBOX_ISLEFTCOMPLETE = "Edit_OBATextBox_IsLeftComplete";
	private static final String PROPERTY_EDIT_OBATEXTBOX_ISOPENSPECHARS = "Edit_OBATextBox_IsOpenSpechars";
	private static final String PROPERTY_EDIT_OBATEXTBOX_ISSPECHARSCATEGORY = "Edit_OBATextBox_IsSpecharsCategory";
	private static final String PROPERTY_EDIT_OBATEXTBOX_ISTOUPPER = "Edit_OBATextBox_IsToUpper";
	private static final String PROPERTY_EDIT_OBATEXTBOX_MAXLENGTH = "Edit_OBATextBox_MaxLength";
	private static final String PROPERTY_EDIT_OBATEXTBOX_MULTILINE = "Edit_OBATextBox_Multiline";
	private static final String PROPERTY_EDIT_OBATEXTBOX_SPECHARSBUTTONVISIBLE = "Edit_OBATextBox_SpecharsButtonVisible";
	private static final String PROPERTY_EDIT_OBATEXTBOX_SPECHARSCATEGORYSELECTED = "Edit_OBATextBox_SpecharsCategorySelected";
	private static final String PROPERTY_EDIT_OBATEXTBOX_SPECHARSCOLUMNSNUM = "Edit_OBATextBox_SpecharsColumnsNum";
	private static final String PROPERTY_EDIT_OBATEXTBOX_SPECHARSFONT = "Edit_OBATextBox_SpecharsFont";
	private static final String PROPERTY_EDIT_OBATEXTBOX_TEXTWRAPPING = "Edit_OBATextBox_TextWrapping";
	private static final String PROPERTY_EDIT_OBATEXTBOX_VALIDATEREGEX = "Edit_OBATextBox_ValidateRegex";
	
	/**
	 * Stored values start as empty strings, so an edit control built before any set call receives
	 * empty strings for the forwarded properties; setPropertyValue can also store null, since v is
	 * not checked.
	 */
	private String edit_OBATextBox_CompleteChar = "";
	private String edit_OBATextBox_CompleteLength = "";
	private String edit_OBATextBox_Format = "";
	private String edit_OBATextBox_IsAddSpechars = "";
	private String edit_OBATextBox_IsLeftComplete = "";
	private String edit_OBATextBox_IsOpenSpechars = "";
	private String edit_OBATextBox_IsSpecharsCategory = "";
	private String edit_OBATextBox_IsToUpper = "";
	private String edit_OBATextBox_MaxLength = "";
	private String edit_OBATextBox_Multiline = "";
	private String edit_OBATextBox_SpecharsButtonVisible = "";
	private String edit_OBATextBox_SpecharsCategorySelected = "";
	private String edit_OBATextBox_SpecharsColumnsNum = "";
	private String edit_OBATextBox_SpecharsFont = "";
	private String edit_OBATextBox_TextWrapping = "";
	private String edit_OBATextBox_ValidateRegex = "";

	/**
	 * Kept separately because buildEditControl needs it to construct each new text box.
	 */
	private OBAWindow window;
	
	public OBATextBoxColumn(OBAWindow window, JSONObject itemJSO, DSO dso) throws JSONException, OBAPropertyException
	{
		// The base constructor runs first with the same arguments; the window field is assigned
		// only after it returns.
		super(window, itemJSO, dso);
		this.window = window;
	}
	
	@Override
	public OBAItem buildEditControl() throws OBAPropertyException
	{
		// A new control is created on every call and the values are copied onto it, so later
		// changes to the column's properties do not reach controls already built.
		OBAItem item = new OBATextBox(window);
		
		// Only CompleteChar, CompleteLength, Format, IsLeftComplete, MaxLength, TextWrapping and
		// ValidateRegex are copied here; the other nine stored values, such as IsToUpper or
		// Multiline, are only kept and reported through getPropertyValue.
		item.setPropertyValue("CompleteChar", edit_OBATextBox_CompleteChar);
		item.setPropertyValue("CompleteLength", edit_OBATextBox_CompleteLength);
		item.setPropertyValue("Format", edit_OBATextBox_Format);
		item.setPropertyValue("IsLeftComplete", edit_OBATextBox_IsLeftComplete);
		item.setPropertyValue("MaxLength", edit_OBATextBox_MaxLength);
		item.setPropertyValue("TextWrapping", edit_OBATextBox_TextWrapping);
		item.setPropertyValue("ValidateRegex", edit_OBATextBox_ValidateRegex);

		// Base-class edit settings are applied after the text-box-specific ones, on the same item.
		setEditControlProperties(item);
		
		return item;
	}

	@Override
	public Object getPropertyValue(String p) throws OBAPropertyException
	{
		
		// Names are matched with case-sensitive equals, so edit_obatextbox_format would fall
		// through to the base class; a null name throws NullPointerException here.
		if (p.equals(PROPERTY_EDIT_OBATEXTBOX_COMPLETECHAR))
		{
			return edit_OBATextBox_CompleteChar;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_COMPLETELENGTH))
		{
			return edit_OBATextBox_CompleteLength;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_FORMAT))
		{
			return edit_OBATextBox_Format;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISADDSPECHARS))
		{
			return edit_OBATextBox_IsAddSpechars;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISLEFTCOMPLETE))
		{
			return edit_OBATextBox_IsLeftComplete;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISOPENSPECHARS))
		{
			return edit_OBATextBox_IsOpenSpechars;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISSPECHARSCATEGORY))
		{
			return edit_OBATextBox_IsSpecharsCategory;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISTOUPPER))
		{
			return edit_OBATextBox_IsToUpper;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_MAXLENGTH))
		{
			return edit_OBATextBox_MaxLength;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_MULTILINE))
		{
			return edit_OBATextBox_Multiline;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_SPECHARSBUTTONVISIBLE))
		{
			return edit_OBATextBox_SpecharsButtonVisible;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_SPECHARSCATEGORYSELECTED))
		{
			return edit_OBATextBox_SpecharsCategorySelected;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_SPECHARSCOLUMNSNUM))
		{
			return edit_OBATextBox_SpecharsColumnsNum;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_SPECHARSFONT))
		{
			return edit_OBATextBox_SpecharsFont;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_TEXTWRAPPING))
		{
			return edit_OBATextBox_TextWrapping;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_VALIDATEREGEX))
		{
			return edit_OBATextBox_ValidateRegex;
		}


		// Any name not matched above is resolved by DSOColumn, which keeps this class limited to
		// its sixteen own keys.
		return super.getPropertyValue(p);
	}

	@Override
	public void setPropertyValue(String p, String v) throws OBAPropertyException
	{
		// Mirrors the lookup in getPropertyValue: the same sixteen names, checked in the same
		// order, each simply replacing the stored string.
		if (p.equals(PROPERTY_EDIT_OBATEXTBOX_COMPLETECHAR))
		{
			edit_OBATextBox_CompleteChar = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_COMPLETELENGTH))
		{
			edit_OBATextBox_CompleteLength = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_FORMAT))
		{
			edit_OBATextBox_Format = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISADDSPECHARS))
		{
			edit_OBATextBox_IsAddSpechars = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISLEFTCOMPLETE))
		{
			edit_OBATextBox_IsLeftComplete = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISOPENSPECHARS))
		{
			edit_OBATextBox_IsOpenSpechars = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISSPECHARSCATEGORY))
		{
			edit_OBATextBox_IsSpecharsCategory = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_ISTOUPPER))
		{
			edit_OBATextBox_IsToUpper = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_MAXLENGTH))
		{
			edit_OBATextBox_MaxLength = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_MULTILINE))
		{
			edit_OBATextBox_Multiline = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_SPECHARSBUTTONVISIBLE))
		{
			edit_OBATextBox_SpecharsButtonVisible = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_SPECHARSCATEGORYSELECTED))
		{
			edit_OBATextBox_SpecharsCategorySelected = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_SPECHARSCOLUMNSNUM))
		{
			edit_OBATextBox_SpecharsColumnsNum = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_SPECHARSFONT))
		{
			edit_OBATextBox_SpecharsFont = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_TEXTWRAPPING))
		{
			edit_OBATextBox_TextWrapping = v;
		}
		else if (p.equals(PROPERTY_EDIT_OBATEXTBOX_VALIDATEREGEX))
		{
			edit_OBATextBox_ValidateRegex = v;
		}
		else
		{
			// Unmatched names go to the base class, so one setter covers both the column's general
			// properties and these text-box ones.
			super.setPropertyValue(p, v);
		}
	}
}
