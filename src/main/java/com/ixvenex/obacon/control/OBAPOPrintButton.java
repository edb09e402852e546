/*
 * Extends a button so that, after an optional confirmation dialog and any configured click events,
 * it opens a linked OBAPOPrint item found by id in the window manager's item map. With events,
 * exeAct invokes them with this button as callback, and eventCallback then calls printClose;
 * without events, printClose runs directly. printClose picks preview mode or save mode from the
 * Preview flag, then reloads data controls and may close the root container.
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

public class OBAPOPrintButton extends OBAButton implements OBAControl {
    private static final String OBAPOPRINT = "OBAPOPrint";
    private static final String PREVIEW = "Preview";
    private JSONObject jsonSetting;
    /**
     * Id of the OBAPOPrint item to open; empty means none.
     */
    private String obaPOPrint = ""; // 关联的 OBAPOPrint 控件 id
    /**
     * true opens the auto-paging preview; false opens the save/cancel view.
     */
    private Boolean preview = false; // 是否预览
    public OBAPOPrintButton(OBAWindow window, JSONObject json) throws OBAPropertyException, JSONException {
        super(window, json);
        jsonSetting = json;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (propertyName.equals(OBAPOPRINT)) {
            return obaPOPrint;
        } else if (propertyName.equals(PREVIEW)) {
            return preview;
        }
        return super.getPropertyValue(propertyName);
    }

    @Override
    public void setPropertyValue(String propertyName, String stringValue) throws OBAPropertyException {
        // Every name, including these two, is also passed to the superclass.
        if (propertyName.equals(OBAPOPRINT)) {
            this.obaPOPrint = stringValue;
        } else if (propertyName.equals(PREVIEW)) {
            // Only "true", in any letter case, gives true; any other text gives false.
            this.preview = Boolean.parseBoolean(stringValue);
        }
        super.setPropertyValue(propertyName, stringValue);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // With a confirmation message set, the action runs only from the dialog's positive button.
        // Cancel closes the dialog without running it.
        if (!confirmMessage.equals("")) {
            final Bundle manualEvent = new Bundle();
            final DialogUtil.Builder builder = new DialogUtil.Builder(context, R.string.alert, confirmMessage);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    synchronized (manualEvent) {
                        manualEvent.putBoolean("RESULT", true);
                        manualEvent.notify();
                        dialog.dismiss();
                        exeAct(OBAPOPrintButton.this);
                    }
                }
            });
            builder.setNavigateButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            synchronized (manualEvent) {
                                manualEvent.putBoolean("RESULT", false);
                                manualEvent.notify();
                                dialog.dismiss();
                            }
                        }
                    });
            builder.create().show();
        } else {
            exeAct(OBAPOPrintButton.this);
        }
    }

    @Override
    protected void exeAct(EventCallback callback) {
        // The three event types are invoked in the order before-click, click, after-click, each
        // with the same callback.
        if (actDatas.size() != 0) {
            invokeAct(ObaEvent.EventTypeEnum.BeforeButtonClick, callback);
            invokeAct(ObaEvent.EventTypeEnum.Click, callback);
            invokeAct(ObaEvent.EventTypeEnum.AfterButtonClick, callback);
        } else {
            printClose();
        }
    }

    @Override
    public void eventCallback(Object... obj) {
        // The completion dialog is shown without waiting, and printClose runs at once, before the
        // user closes the dialog.
        if (!accomplishMessage.equals("")) {
            final Bundle manualEvent = new Bundle();
            final DialogUtil.Builder builder = new DialogUtil.Builder(context, R.string.completemsg, accomplishMessage);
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
        printClose();
    }

    private void printClose() {
        // When the id is empty or no item is found, no popup opens, but the reload and the
        // optional close below still run.
        if (!obaPOPrint.equals("")) {
            OBAPOPrint obaPOPrintCon = (OBAPOPrint) getWindow_2().getManager().getItems().get(obaPOPrint);
            if (obaPOPrintCon != null) {
                if (preview)
                    obaPOPrintCon.preview();
                else
                    obaPOPrintCon.pDFPrint();
            }
        }
        // Reloading runs after the print popup is requested, whether or not an item was found.
        _onReloadDataControl();
        if (isCloseButton)
            closeRootContainer();
    }
}
