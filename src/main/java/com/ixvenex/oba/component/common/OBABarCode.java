/*
 * Android control that draws its "Text" value as a QR code or a CODE_128 barcode in an inflated
 * ImageView. Setting Text or Type posts a regeneration through Environment.post. initLayout
 * regenerates directly, but only when Text is non-blank. Every other property name is delegated to
 * ControlProperties. The grid position and span fields are only stored and returned. The
 * lifecycle, event, focus and callback methods are empty.
 */
package com.ixvenex.oba.component.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.ixvenex.common.Environment;
import com.ixvenex.common.scanner.zxing.EncodingHelper;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.oba.util.ViewUtils;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAUtility;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import javax.annotation.Nullable;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class OBABarCode extends LinearLayout implements OBAControl, IOBAGridItem, EventCallback {

    /**
     * 当前窗体
     */
    private OBAWindow window;
    private String objID = "";
    private JSONObject jsonSetting;
    /**
     * Holds and resolves every property other than Text and Type.
     */
    private ControlProperties controlProperties = new ControlProperties(this);

    /**
     * @param column:所在列号
     */
    private int gridColumn = 0;

    /**
     * @param row:所在行号
     */
    private int gridRow = 0;

    /**
     * @param gridColumnSpan:列跨度
     */
    private int gridColumnSpan = 1;

    /**
     * @param gridRowSpan：行跨度
     */
    private int gridRowSpan = 1;
    private View contentView;
    private OBAComponentProperty text = new OBAComponentProperty("Text", "");
    /**
     * This property object carries the name "Text", but it is reached only through the "Type" case
     * of the switch. Its default, "QRCode", selects the QR path.
     */
    private OBAComponentProperty type = new OBAComponentProperty("Text", "QRCode");
    private ImageView barcodeBitmap;

    /**
     * window and setting must be non-null and setting must hold ObjID, or construction throws.
     */
    public OBABarCode(OBAWindow window, JSONObject setting) throws JSONException, OBAPropertyException {
        super(window.getContext());
        this.jsonSetting = setting;
        this.window = window;
        objID = setting.getString("ObjID");
        // Inflated without a parent, so the params given to addView set its size: it fills this
        // control both ways.
        View v = View.inflate(getContext(), R.layout.default_oba_barcode, null);
        this.barcodeBitmap = v.findViewById(R.id.barcode_bitmap);
        this.contentView = v;
        this.addView(contentView, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Registration comes last, after the image view exists for later generation.
        this.window.getManager().registerOBAItem(this);
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
        // A blank Text skips generation here, so no toast appears during the initial layout.
        if (StringUtils.isNotBlank(this.text.getValue())) {
            this.generateBarCode();
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public String getObjId() {
        return this.objID;
    }

    @Override
    public Object getDefaultPropertyValue() {
        try {
            // A property error becomes a null default value.
            return this.getPropertyValue("Text");
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        switch (propertyName) {
            case "Text":
                return this.text.getValue();
            case "Type":
                return this.type.getValue();
            default:
                break;
        }
        // Names other than Text and Type fall through to the shared control properties.
        return controlProperties.getPropertyValue(propertyName);
    }

    /**
     * 生成条形码
     */
    protected void generateBarCode() throws RuntimeException {
        // 默认返回空字符串
        String text = ObjectUtils.defaultIfNull(this.getPropertyValue("Text"), "").toString();
        // A null Type falls back to "QRCode".
        String type = ObjectUtils.defaultIfNull(this.getPropertyValue("Type"), "QRCode").toString();
        Bitmap barCodeBitmap;
        if (StringUtils.isNotBlank(text)) {
            int viewWidth = ViewUtils.getWidth(OBABarCode.this);
            int viewHeight = ViewUtils.getHeight(OBABarCode.this);

            try {
                // Only the exact, case-sensitive "BarCode" selects CODE_128 at the view's width
                // and height. For example, "barcode" draws a QR square: a 300×120 view gives a
                // 300-pixel square.
                switch (type) {
                    case "BarCode":
                        barCodeBitmap = EncodingHelper.createBarcode(BarcodeFormat.CODE_128, text, viewWidth, viewHeight, 0);
                        break;
                    default:
                        // 二维码取宽高中的较大值作为边长
                        barCodeBitmap = EncodingHelper.createQRCode(text, viewWidth > viewHeight ? viewWidth : viewHeight, 0);
                }
            } catch (Exception e) {
                // Encoder failures are rethrown unchecked. When the call came from
                // setPropertyValue, they surface inside the posted Runnable.
                throw new RuntimeException(e);
            }
            barcodeBitmap.setImageBitmap(barCodeBitmap);
        } else {
            // The blank branch leaves the ImageView untouched, so the previous image stays on
            // screen while the toast is shown.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showBottomLongToast("BarCode 组件的 Text 属性不可为空");
                }
            });
        }
    }

    @Override
    public void setDefaultPropertyValue(String objValue) {
        try {
            // Property errors are swallowed, so a failed default set is silent.
            this.setPropertyValue("Text", objValue);
        } catch (OBAPropertyException ignored) {
        }
    }

    @Override
    public void setPropertyValue(String propertyName, String objValue) throws OBAPropertyException {
        switch (propertyName) {
            case "Text":
                this.text.setValue(objValue);
                break;
            case "Type":
                this.type.setValue(objValue);
                break;
            default:
                controlProperties.setPropertyValue(propertyName, objValue);
                return;
        }
        // Any Text or Type set, even to the same value, posts a full regeneration. The default
        // case returned early, so other properties never reach this step.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                OBABarCode.this.generateBarCode();
            }
        });
    }

    @Override
    public void initBeforeLinkEventProperty() throws RuntimeException {
        try {
            OBAUtility.initEventBeforeProperties(this);
        } catch (JSONException e) {
            // Wraps the checked JSON error, since this override declares only RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initAfterLinkEventProperty() throws RuntimeException {
        try {
            OBAUtility.initEventAfterProperties(this);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void clear() {
        // Clearing sets Text to "". The posted regeneration then shows the empty-text toast and
        // keeps the old image.
        this.setDefaultPropertyValue("");
    }

    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    @Override
    public void setColumn(Object value) {
        // The Object is cast to Integer, so any other type throws ClassCastException and null
        // throws NullPointerException on unboxing. The other grid setters behave the same way.
        this.gridColumn = (Integer) value;
    }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object value) {
        this.gridRow = (Integer) value;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object value) {
        this.gridColumnSpan = (Integer) value;
    }

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object value) {
        this.gridRowSpan = (Integer) value;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void bindEvents(@Nullable JSONObject events) throws RuntimeException {

    }

    @Override
    public void eventCallback(Object... args) {

    }

    @Override
    public void focus() {

    }

    @Override
    public void onLoad() {

    }
}
