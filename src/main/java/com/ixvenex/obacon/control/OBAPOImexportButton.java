/*
 * Button linked by name to an OBAPOImexport control that it starts. A click may first ask for
 * confirmation, then either runs the configured Before/Click/After button events or, with none
 * configured, goes straight to imexportClose. imexportClose looks up the linked control in the
 * window manager's items, calls its execuate, reloads dependent data controls and, for a close
 * button, closes the root container.
 */
package com.ixvenex.obacon.control;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:OBAPOImexport按钮
 */
public class OBAPOImexportButton extends OBAButton implements OBAControl {

	private static final String OBAPOIMEXPORT = "OBAPOImexport"; // 关联的导入导出控件

	/**
	 * ObjID of the linked OBAPOImexport; empty means no control is started.
	 */
	private String obaPOImexport = "";
	private JSONObject jsonSetting;

	public OBAPOImexportButton(OBAWindow window, JSONObject jsonSetting) throws OBAPropertyException, JSONException {
		super(window, jsonSetting);
		this.jsonSetting = jsonSetting;
	}

	@Override
	public Object getPropertyValue(String property) throws OBAPropertyException {
		if (property.equals(OBAPOIMEXPORT)) {
			return obaPOImexport;
		}
		return super.getPropertyValue(property);
	}

	@Override
	public void setPropertyValue(String property, String value) throws OBAPropertyException {
		if (property.equals(OBAPOIMEXPORT)) {
			// The value is also passed to the parent below, so OBAButton sees every property.
			obaPOImexport = value;
		}
		super.setPropertyValue(property, value);
	}

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // With an empty confirmMessage the action runs at once; otherwise only the dialog's
        // confirm button runs it, and cancel just dismisses.
        if (!confirmMessage.equals("")) {
            // 手动事件Bundle
            final Bundle manualEvent = new Bundle();

            DialogUtil.Builder ibuilder = new DialogUtil.Builder(context, R.string.alert, confirmMessage);
            ibuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    synchronized (manualEvent) {
                        manualEvent.putBoolean("RESULT", true);
                        manualEvent.notify();
                        dialog.dismiss();
                        exeAct(OBAPOImexportButton.this);
                    }
                }
            });
            ibuilder.setNavigateButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    synchronized (manualEvent) {
                        manualEvent.putBoolean("RESULT", false);
                        manualEvent.notify();
                        dialog.dismiss();
                    }
                }
            });
            ibuilder.create().show();
        }else{
            exeAct(this);
        }
    }

	@Override
	protected void exeAct(EventCallback callback) {
		// Without configured events, imexportClose runs directly; with events, eventCallback is
		// expected to reach it.
		if (actDatas.size() != 0) { // 判断是否有按钮事件
			invokeAct(ObaEvent.EventTypeEnum.BeforeButtonClick, callback);
			invokeAct(ObaEvent.EventTypeEnum.Click, callback);
			invokeAct(ObaEvent.EventTypeEnum.AfterButtonClick, callback);
		} else {
			imexportClose();
		}
	}

	@Override
	public void eventCallback(Object... args) {
        if(!accomplishMessage.equals("")){
            // 手动事件Bundle
            final Bundle manualEvent = new Bundle();
            // The completion dialog does not block: imexportClose below runs straight away,
            // whether or not a message is shown.
            DialogUtil.Builder builder = new DialogUtil.Builder(context, R.string.completemsg, accomplishMessage);
            builder.setPositiveButton(R.string.action_close, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    synchronized (manualEvent) {
                        manualEvent.notify();
                    }
                }
            });
            builder.create().show();
        }
		imexportClose();
	}

	private void imexportClose() {
		if (!obaPOImexport.equals("")) {
			// The lookup uses the ObjID under which OBAPOImexport registers itself; an unknown ID
			// gives null and the import/export step is skipped.
			OBAPOImexport popupWindow = (OBAPOImexport) getWindow_2().getManager().getItems().get(obaPOImexport);
			if (popupWindow != null) {
				popupWindow.execuate();
			}
		}
		_onReloadDataControl();
		if (isCloseButton) {
			closeRootContainer();
		}
	}
}
