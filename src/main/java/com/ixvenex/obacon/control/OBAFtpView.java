/*
 * Shows a button that opens FtpViewActivity for the file number held in the FileNo property. The
 * constructor reads ObjID from the JSON setting, registers the button in the window manager's item
 * map under that ID, and applies the window's font. Property reads and writes go first to
 * ControlProperties for shared properties and then to this class's three own fields. Each accepted
 * write can trigger a redraw and always sends a change notice to the manager. The click listener
 * is attached only in onLoad and onResume, so a click does nothing until one of them has run.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.FtpViewActivity;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件预览
 * Files
 *
 */
public class OBAFtpView extends Button implements OBAControl, View.OnClickListener
{
    private OBAWindow window;

    private String objID = "";

    private String fileNo = "";
    private ControlProperties controlProperties;
    private JSONObject jsonSetting;
    private boolean saveAsButtonVisible;
    private boolean printButtonVisible;

    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_FILENO = "FileNo";
    private static final String PROPERTY_SAVEASBUTTONVISIBLE = "SaveAsButtonVisible";
    private static final String PROPERTY_PRINTBUTTONVISIBLE = "PrintButtonVisible";
    private ObaEvent actData;

    /**
     * getString throws JSONException when the setting has no ObjID. objID must be set before the
     * put below, because getObjId supplies the map key.
     */
    public OBAFtpView(OBAWindow parentWindow, JSONObject setting) throws JSONException, OBAPropertyException
    {
        super(parentWindow.getManager().getContext());
        controlProperties = new ControlProperties(this);
        jsonSetting=setting;
        window = parentWindow;
        // 初始化ObjID
        objID = setting.getString(PROPERTY_OBJID);

        window.getManager().getItems().put(getObjId(), this);

        // 字体
        controlProperties.copyWindowPropertyValue("Font", "Font");
        controlProperties.invalidateFont(this);
    }

    @Override
    public String getObjId()
    {
        return objID;
    }

    @Override
    public Object getPropertyValue(String propertyID) throws OBAPropertyException
    {
        // Shared properties are checked first, so a name known to ControlProperties never reaches
        // the own fields below. The two flags come back boxed as Boolean.
        if (controlProperties.isAvaibleProperty(propertyID))
        {
            return controlProperties.getPropertyValue(propertyID);
        }
        else if (propertyID.equals("FileNo"))
        {
            return fileNo;
        }
        else if (propertyID.equals("SaveAsButtonVisible"))
        {
            return saveAsButtonVisible;
        }
        else if (propertyID.equals("PrintButtonVisible"))
        {
            return printButtonVisible;
        }
        else
        {
            throw new OBAInvalidatePropertyException(this,propertyID);
        }
    }

    @Override
    public void setDefaultPropertyValue(String value)
    {
    }

    @Override
    public Object getDefaultPropertyValue()
    {
        return "";
    }

    @Override
    public OBAWindow getWindow_2()
    {
        return window;
    }

    @Override
    public void initLayout()
    {
        controlProperties.invialidateLayout();

    }

    @Override
    public void setPropertyValue(String propertyID, String propertyValue) throws OBAPropertyException
    {
        if (controlProperties.isAvaibleProperty(propertyID))
        {
            controlProperties.setPropertyValue(propertyID, propertyValue);
        }
        else if (propertyID.equals(PROPERTY_FILENO))
        {
            this.fileNo = propertyValue;
        }
        else if (propertyID.equals(PROPERTY_SAVEASBUTTONVISIBLE))
        {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes", "1",
            // "" or null all give false.
            saveAsButtonVisible = Boolean.parseBoolean(propertyValue);
        }
        else if (propertyID.equals(PROPERTY_PRINTBUTTONVISIBLE))
        {
            printButtonVisible = Boolean.parseBoolean(propertyValue);
        }
        else
        {
            throw new OBAInvalidatePropertyException(this,propertyID);
        }

        // These checks run only after the value has been stored above. An unknown ID has already
        // thrown, so it gets neither a redraw nor the manager notice.
        if (propertyID.equals("Foreground"))
		{
			controlProperties.invalidateForeColor(this);
		}
		else if (propertyID.equals("Background"))
		{
			controlProperties.invalidateBackColor(this);
		}
        else if (propertyID.equals("Font"))
        {
            controlProperties.invalidateFont(this);
        }

        // Every accepted write, whether shared or own, is reported to the manager with the flag
        // false.
        window.getManager().onItemPropertyChanged(this, propertyID,false);
    }

    /**
     * The eventSetting argument is not read; the events come from the Events array of the setting
     * kept by the constructor. Each entry is wrapped in an ObaEvent built with this control, and
     * actData keeps the one built last. A malformed entry ends the loop, and its exception is only
     * printed.
     */
    @Override
    public void bindEvents(JSONObject eventSetting)
    {
        try
    	{
    		JSONArray events=null;
	        if(jsonSetting.has("Events"))
	        {
	            events=jsonSetting.getJSONArray("Events");
	            for(int index=0;index<events.length();index++)
	            {
	            	JSONObject JEvent=events.getJSONObject(index);
	            	actData=new ObaEvent(this,JEvent);
	            }
	        }

    	}
    	catch (JSONException e)
    	{
			e.printStackTrace();
		}



    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException
    {
    	OBAUtility.initEventBeforeProperties(this);
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException
    {
    	OBAUtility.initEventAfterProperties(this);
    }

    @Override
    public JSONObject getJsonSetting()
    {
        return jsonSetting;
    }

	@Override
	public void onLoad()
	{
		// setOnClickListener replaces any earlier listener, so calling it here and again in
		// onResume leaves exactly one listener, this control.
		setOnClickListener(this);
	}

    @Override
	public void onResume()
	{
        setOnClickListener(this);
    }

    @Override
    public void onPause()
    {
    }

	@Override
	public void onClick(View v)
	{
        Context context = window.getManager().getContext();

        Intent intent = new Intent().setClass(context, com.ixvenex.obacon.FtpViewActivity.class);
        // The activity reads the number under the extra key "fileNo". If FileNo was never set, it
        // receives the empty string the field starts with.
        intent.putExtra("fileNo", fileNo);
        context.startActivity(intent);
	}

	@Override
	public void focus()
	{
        // requestFocus is not called directly here; it is wrapped in a Runnable that is handed to
        // Environment.post.
        Environment.post(new Runnable() {
            @Override
            public void run() {
            	requestFocus();
            }
        });
	}

    @Override
    public void clear()
    {
        setDefaultPropertyValue("");
    }
}
