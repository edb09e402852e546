/*
 * Extends the button control so that a click passes an enabled check and an optional confirmation
 * dialog. It then fires the BeforeButtonClick, Click and AfterButtonClick events, reloads linked
 * data and shows the window named by the EVO property. A close button then also closes its own
 * window. The EVO and EvoOperation values are kept in fields and also forwarded to the base class,
 * and eventCallback shows the configured completion message in a dialog.
 */
package com.ixvenex.obacon.control;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataInvoker;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Button 控件，点击时执行事件并显示关联 Evo
 */
public class OBAEVOButton extends OBAButton
        implements OBAControl, View.OnClickListener, IOBAReloadDataInvoker,
                    IOBAGridItem, EventCallback {
    private static final String TAG = ">>>OBAEVOButton";
    private static final String PROPERTY_EVOOPERATION = "EvoOperation";
    private static final String PROPERTY_EVO = "EVO";
    private String evoOperation = "";
    private String evo = "";

    public OBAEVOButton(OBAWindow window, JSONObject obj) throws JSONException, OBAPropertyException {
        super(window, obj);
    }

    /**
     * IsEnabled is read as text: a missing value counts as True, and the click is ignored only
     * when the trimmed value equals false or f in any case, e.g. " FALSE " blocks it while "0"
     * does not.
     */
    @Override
    public void onClick(View v) {
        //验证是否可用
        if (StringUtils.equalsAnyIgnoreCase(this.getPropertyValue("IsEnabled") == null ? "True" : this.getPropertyValue("IsEnabled").toString().trim(), "false", "f")) {
            return;
        }
        //如果确认信息不为空
        if (!confirmMessage.equals("")) {
            final Bundle b = new Bundle();
            DialogUtil.Builder builder = new DialogUtil.Builder(getContext(), R.string.alert, confirmMessage);
            builder.setPositiveButton(R.string.confirm,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            synchronized (b) {
                                b.putBoolean("RESULT", true);
                                b.notify();
                                dialog.dismiss();
                                exeAct(OBAEVOButton.this);
                            }
                        }
                    });
            builder.setNavigateButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            synchronized (b) {
                                b.putBoolean("RESULT", false);
                                b.notify();
                                dialog.dismiss();
                            }
                        }
                    });
            builder.create().show();
        } else { //如果确认信息为空
            exeAct(this);
        }
    }

    /**
     * The three events are fired only when actDatas is non-null, always in this order, but
     * showEvoClose runs in either case, so reload, EVO display and closing happen even with no
     * actions defined.
     */
    @Override
    protected void exeAct(EventCallback window) {
        if (actDatas != null) {
            invokeAct(ObaEvent.EventTypeEnum.BeforeButtonClick, window);
            invokeAct(ObaEvent.EventTypeEnum.Click, window);
            invokeAct(ObaEvent.EventTypeEnum.AfterButtonClick, window);
        }

        showEvoClose();
    }

    /**
     * 回调函数重写
     */
    @Override
    public void eventCallback(Object... args) {
        if (!accomplishMessage.equals("")) {
            final Bundle b = new Bundle();
            DialogUtil.Builder builder = new DialogUtil.Builder(context, R.string.completemsg, accomplishMessage);
            builder.setPositiveButton(R.string.action_close,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            synchronized (b) {
                                b.notify();
                            }
                        }
                    });
            builder.create().show();
        }
    }

    /**
     * 显示关联 Evo
     */
    private void showEvoClose() {
        // Reload runs before the linked window is shown and before this window may close.
        _onReloadDataControl();
        //关联Evo
        if (!evo.equals("")) {
            // The EVO name is looked up in the manager's map of windows; an unknown name is only
            // logged and nothing is shown.
            if (!window.getManager().getEvos().containsKey(evo)) {
                Log.e(TAG, objID + "的 EVO 属性(" + evo + ")对应的窗体不存在");
            } else {
            //如果存在，则显示
                window.getManager().getEvos().get(evo).show();
            }
        }
        // Closing comes last, so the linked window has already been asked to show.
        if (isCloseButton) {
            window.close();
        }
    }

    @Override
    public Object getPropertyValue(String name) throws OBAPropertyException {
        if (name.equals(PROPERTY_EVOOPERATION)) {
            return evoOperation;
        }
        //如果属性列表内包含特有的属性
        else if (name.equals(PROPERTY_EVO)) {
            //按照属性名称返回获取的值
            return evo;
        }
        //否则
        else {
            //返回基类属性值
            return super.getPropertyValue(name);
        }
    }

    /**
     * Unlike getPropertyValue, which answers EVO and EvoOperation itself, the setter always
     * forwards the name and value to the base class as well, including for these two names.
     */
    @Override
    public void setPropertyValue(String name, String value)
            throws OBAPropertyException {
        if (name.equals(PROPERTY_EVOOPERATION)) {
            this.evoOperation = value;
        } else if (name.equals(PROPERTY_EVO)) {
            this.evo = value;
        }
        super.setPropertyValue(name, value);
    }
}
