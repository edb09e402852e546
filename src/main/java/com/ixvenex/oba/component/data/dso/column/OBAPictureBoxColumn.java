/*
 * Describes a grid column edited with a picture box that adds no properties or edit-control
 * building of its own: everything comes from DSOColumn, and the constructor just forwards its
 * arguments and keeps the window.
 */
package com.ixvenex.oba.component.data.dso.column;

import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DSO DataGridView四柱PictureBox栏位类别
 **/
public class OBAPictureBoxColumn extends DSOColumn {
	private OBAWindow window = null;
	
	public OBAPictureBoxColumn(OBAWindow window, JSONObject propRecord, DSO sourceControl) throws JSONException, OBAPropertyException{
		super(window, propRecord, sourceControl);
		this.window = window;
	}
}
