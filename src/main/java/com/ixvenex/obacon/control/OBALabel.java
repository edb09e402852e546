/*
 * Builds a text label control from a JSON setting: a LinearLayout that wraps one TextView and
 * registers itself with the window's manager under its ObjID when constructed. Other code reads
 * and writes its settings by name through getPropertyValue and setPropertyValue; some values live
 * in OBAComponentProperty fields, the rest are delegated to ControlProperties, and each set that
 * does not throw is reported to the manager. A Content change queues the text update on
 * Environment.post and, once onLoad has run, fires the ContentChanged event. After the first
 * layout, the line count is fixed to what fits the view's height, and ellipsizeText rewraps the
 * text by hand so the last visible line ends in "...". A touch-up runs the Click event bound by
 * bindEvents.
 */
package com.ixvenex.obacon.control;

import android.graphics.Paint;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.oba.util.ViewUtils;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.controllistener.OBADataItem;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * label 控件类
 */
public class OBALabel extends LinearLayout implements OBAControl, OBADataItem, View.OnClickListener, IOBAGridItem, EventCallback {

    private static final String PROPERTY_VERTICALCONTERNTALIGNMENT = "VerticalContentAlignment";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_CONTENT = "Content";
    private static final String PROPERTY_DATAPROPTYID = "DataProptyId";
    private static final String PROPERTY_DSO_COLOR_COL_ID = "DSOColorColId";
    private static final Logger log = LoggerFactory.getLogger(OBALabel.class);
    /**
     * 事件列表
     */
    private Map<String, ObaEvent> actDatas = new HashMap<>();
    /**
     * 对象ID
     */
    private String objID = "";
    /**
     * 控件属性设置类（如字体，颜色等）
     */
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * 字段的名称
     */
    private String dataFieldName = "";
    /**
     * 数据属性ID
     */
    private String dataProptyId = "";
    /**
     * 是否启用
     */
    private String isEnabled = "";
    /**
     * 列号
     */
    private int gridColumn = 0;
    /**
     * 行号
     */
    private int gridRow = 0;
    /**
     * 跨列
     */
    private int gridColumnSpan = 1;
    /**
     * 跨行
     */
    private int gridRowSpan = 1;
    /**
     * Becomes true in onLoad and is never reset; it stops ContentChanged from firing for Content
     * values set before the control has loaded.
     */
    private boolean isLoad = false;
    /**
     * Width, Height, Font, HorizontalAlignment and IsShow are written only in the
     * ControlProperties branch of setPropertyValue, so these copies change only for names that
     * ControlProperties.isAvaibleProperty accepts.
     */
    private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");

    private OBAComponentProperty height = new OBAComponentProperty("Height", "40");

    private OBAComponentProperty verticalAlignment = new OBAComponentProperty("VerticalAlignment", "Top");

    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");

    /**
     * This default is stored, but its gravity is applied only when VerticalContentAlignment is set
     * through setPropertyValue.
     */
    private OBAComponentProperty verticalContentAlignment = new OBAComponentProperty(PROPERTY_VERTICALCONTERNTALIGNMENT, "Center");

    private OBAComponentProperty horizontalContentAlignment = new OBAComponentProperty("HorizontalContentAlignment", "Center");

    private OBAComponentProperty font = new OBAComponentProperty("Font", "14");

    private OBAComponentProperty content = new OBAComponentProperty(PROPERTY_CONTENT, "");
    /**
     * 控制控件的显示隐藏属性
     */
    private OBAComponentProperty isShow = new OBAComponentProperty("IsShow", "true");

    /**
     * Holds null until DSOColorColId is set, and getPropertyValue returns it as is.
     */
    private String dsoColorColId;

    public String getDSOColorColId() {
        return dsoColorColId;
    }

    private JSONObject jsonSetting;
    private OBAWindow window;
    protected TextView textView;
    private LinearLayout.LayoutParams layoutParams;

    public OBALabel(OBAWindow window, JSONObject jsonObject) throws JSONException, OBAPropertyException {
        super(window.getContext());
        this.jsonSetting = jsonObject;
        this.window = window;
        // getString throws JSONException when ObjID is absent, and the constructor then fails
        // before anything is registered.
        this.objID = this.jsonSetting.getString(PROPERTY_OBJID);
        // The control is placed in the manager's item map before its TextView exists, so the map
        // holds it while construction is still under way.
        this.window.getManager().getItems().put(this.getObjId(), this);

        textView = new TextView(window.getContext());
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setInputType(InputType.TYPE_NULL); // set text not edit

        this.layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        this.addView(textView, layoutParams);
        controlProperties.invalidateFont(textView);
        // Replaces the field default "Center" with "Left". This goes through setPropertyValue, so
        // it also posts the gravity and notifies the manager; the name must pass
        // ControlProperties.isAvaibleProperty, or the call throws and the constructor fails.
        this.setPropertyValue("HorizontalContentAlignment", "Left");
    }

    @Override
    public Object getDefaultPropertyValue() {
        // A lookup failure is logged and the method returns null instead of throwing.
        try {
            return this.getPropertyValue(PROPERTY_CONTENT);
        } catch (OBAPropertyException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String str) {
        try {
            this.setPropertyValue(PROPERTY_CONTENT, str);
        } catch (OBAPropertyException e) {
            log.error(e.getLocalizedMessage(), e);
        }
    }


    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String proptyName) throws OBAPropertyException {


        // Lookup order matters: these six names match case-insensitively, then ControlProperties
        // is asked, and the remaining names match exact case only, so "content" throws unless
        // ControlProperties accepts it.
        if (StringUtils.equalsIgnoreCase(proptyName, "Width"))
            return this.width.getValue();
        if (StringUtils.equalsIgnoreCase(proptyName, "Height"))
            return this.height.getValue();
        if (StringUtils.equalsIgnoreCase(proptyName, "Font"))
            return this.font.getValue();
        if (StringUtils.equalsIgnoreCase(proptyName, "HorizontalAlignment"))
            return this.horizontalAlignment.getValue();
        if (StringUtils.equalsIgnoreCase(proptyName, "VerticalAlignment"))
            return this.verticalAlignment.getValue();
        if (StringUtils.equalsIgnoreCase(proptyName, "IsShow"))
            return this.isShow.getExpValue(this.window.getManager());

        if (controlProperties.isAvaibleProperty(proptyName))
            return controlProperties.getPropertyValue(proptyName);
        if (proptyName.equals(PROPERTY_CONTENT))
            return this.content.getValue();
        if (proptyName.equals(PROPERTY_DSO_COLOR_COL_ID)) {
            return dsoColorColId;
        }
        if (proptyName.equals("HorizontalContentAlignment")) {
            return this.horizontalContentAlignment.getValue();
        }
        if (proptyName.equals(PROPERTY_VERTICALCONTERNTALIGNMENT)) {
            return this.verticalContentAlignment.getValue();
        }
        if (proptyName.equals(PROPERTY_DATAPROPTYID)) {
            return this.dataProptyId;
        }

        throw new OBAInvalidatePropertyException(this, proptyName);
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public void onLoad() {
        isLoad = true;

        // The listener removes itself after its first call, so the line limit is worked out once,
        // from the first full layout.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measureMaxLine = getMeasureMaxLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Setting lines and maxLines to the same count fixes the height in lines; for
                // example, 120 px of height with a 40 px line height gives 3 lines.
                textView.setLines(measureMaxLine);
                textView.setSingleLine(false);
                textView.setMaxLines(measureMaxLine);

                ellipsizeText();

                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    protected int getMeasureMaxLine() {
        // Integer division rounds down, so 100 px with a 40 px line gives 2 lines, and a view
        // shorter than one line gives 0.
        return ViewUtils.getHeight(this) / textView.getLineHeight();
    }

    /**
     * Wraps text the way it would fit the view by measuring each character with the TextView's
     * paint, and returns the lines joined by "\n".
     */
    private String adaptiveText(TextView tv) {
        String text = tv.getText().toString();
        Paint paint = tv.getPaint();

        // The usable width leaves out the horizontal padding.
        float width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        // Dropping "\r" first makes CRLF text split the same way as LF text; String.split also
        // drops trailing empty paragraphs.
        String[] paragraphs = text.replaceAll("\r", "").split("\n");

        StringBuilder result = new StringBuilder();
        for (String para : paragraphs) {
            if (paint.measureText(para) <= width) {
                result.append(para);
            } else {
                float currentLineWidth = 0;
                for (int idx = 0; idx != para.length(); ++idx) {
                    char ch = para.charAt(idx);
                    float charWidth = paint.measureText(String.valueOf(ch));
                    currentLineWidth = currentLineWidth + charWidth;
                    // The second test lets a character wider than the whole line sit alone on a
                    // line, so the loop cannot retry it forever. For example, with width 50 and 20
                    // px characters the running widths are 20, 40 and then 60, which starts a new
                    // line.
                    if (currentLineWidth <= width || currentLineWidth == charWidth)
                        result.append(ch);
                    else {
                        result.append("\n");
                        // Stepping idx back retries the character that did not fit as the first
                        // character of the new line, counting from width 0.
                        --idx;
                        currentLineWidth = 0;
                    }
                }
            }
            result.append("\n");
        }

        // Removes the "\n" added after the last paragraph.
        if (result.length() > 0)
            result.setLength(result.length() - 1);
        return result.toString();
    }

    protected void ellipsizeText() {
        // Posting to the TextView lets any pending layout finish first, so getLineCount reflects
        // the text just set.
        this.textView.post(new Runnable() {
            @Override
            public void run() {
                int measureRow = getMeasureMaxLine();
                // Nothing changes unless the wrapped text needs more lines than fit.
                if (textView.getLineCount() > measureRow) {
                    String adaptiveText = adaptiveText(textView);
                    String[] lines = adaptiveText.split("\n");
                    String currentTxt = "";
                    StringBuilder prefix = new StringBuilder();
                    if (lines.length > 0) {
                        currentTxt = lines[0];
                    }
                    // When there are enough wrapped lines, the first measureRow-1 lines are kept
                    // whole and line measureRow is cut; otherwise only the first line is cut, with
                    // nothing before it.
                    if (measureRow > 0 && lines.length >= measureRow) {
                        currentTxt = lines[measureRow - 1];
                        for (int i = 0; i < measureRow - 1; i++) {
                            prefix.append(lines[i]).append("\n");
                        }
                    }
                    int currTxtLen = currentTxt.length();

                    if (currTxtLen > 0) {
                        // Trims the cut line before adding "...": 6 characters "abcdef" give
                        // "abc...", 3 characters "abc" give "a...", and 1 or 2 characters keep
                        // just the first one.
                        adaptiveText = prefix
                                .append(currentTxt.substring(0, currTxtLen > 3 ? currTxtLen - 3 : (
                                        currTxtLen > 2 ? currTxtLen - 2 : 1))).append("...")
                                .toString();
                    }
                    // If the cut line is empty, the full rewrapped text is shown without "...".
                    textView.setText(adaptiveText);
                }
            }
        });
    }


    @Override
    public void onClick(View arg0) {
        if (actDatas.size() == 0)
            return;
        // Events are keyed by getEventID in bindEvents, so a Click handler runs only if its ID
        // equals the enum name.
        ObaEvent actData = actDatas.get(ObaEvent.EventTypeEnum.Click.toString());
        if (actData != null) {
            actData.invokeAct(ObaEvent.EventTypeEnum.Click, this);
        }
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    @Override
    public void setPropertyValue(String proptyName, String proptyValue) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(proptyName)) {

            if (StringUtils.equalsIgnoreCase(proptyName, "Width")) {
                this.width.setValue(proptyValue);
            } else if (StringUtils.equalsIgnoreCase(proptyName, "Height"))
                this.height.setValue(proptyValue);
            else if (StringUtils.equalsIgnoreCase(proptyName, "Font"))
                this.font.setValue(proptyValue);
            else if (StringUtils.equalsIgnoreCase(proptyName, "HorizontalAlignment"))
                this.horizontalAlignment.setValue(proptyValue);
            else if (StringUtils.equalsIgnoreCase(proptyName, "IsShow"))
                this.isShow.setValue(proptyValue);

            // The label's own copy is updated before ControlProperties, so both hold the same
            // value afterwards.
            controlProperties.setPropertyValue(proptyName, proptyValue);
        } else if (proptyName.equals(PROPERTY_DSO_COLOR_COL_ID)) {
            this.dsoColorColId = proptyValue;
        } else if (proptyName.equals(PROPERTY_CONTENT)) {
            this.content.setValue(proptyValue);
            // The runnable reads content when it runs, so if several sets are queued, each one
            // shows the newest value.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    setText(content.getValue());
                }
            });

            // The event fires during this call, while the TextView update has only been queued by
            // Environment.post.
            if (isLoad) {
                if (this.actDatas.size() != 0) {
                    ObaEvent actData = actDatas.get(ObaEvent.EventTypeEnum.ContentChanged.toString());
                    if (actData != null) {
                        actData.invokeAct(ObaEvent.EventTypeEnum.ContentChanged, this);
                    }
                }
            }

        } else if (proptyName.equals(PROPERTY_DATAPROPTYID)) {
            this.dataProptyId = proptyValue;
        } else if (proptyName.equals("DSOColoring")) {
            // 已知属性，无需保存
        } else {
            throw new OBAInvalidatePropertyException(this, proptyName);
        }

        // Foreground, Background, Font, VerticalAlignment and both content alignments get here
        // only if ControlProperties accepted them in the first step.
        if (proptyName.equals("Foreground")) {
            controlProperties.invalidateForeColor(textView);
        } else if (proptyName.equals("Background")) {
            controlProperties.invalidateBackColor(this);
        } else if (proptyName.equals("Font")) {
            controlProperties.invalidateFont(textView);
        } else if (StringUtils.equalsIgnoreCase(proptyName, "VerticalAlignment")) {
            // VerticalAlignment is stored only here, not in the first step.
            this.verticalAlignment.setValue(proptyValue);
        } else if (proptyName.equals("HorizontalContentAlignment")) {
            this.horizontalContentAlignment.setValue(proptyValue);
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // Any value not listed, in any letter case, falls back to left alignment.
                    switch (horizontalContentAlignment.getValue()) {
                        case "Left":
                            setHorizontalGravity(Gravity.START);
                            break;
                        case "Center":
                            setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                            break;
                        case "Right":
                            setHorizontalGravity(Gravity.END);
                            break;
                        case "Stretch":
                            setHorizontalGravity(Gravity.FILL_HORIZONTAL);
                            break;
                        default:
                            setHorizontalGravity(Gravity.START);
                    }

                }
            });

        } else if (proptyName.equals(PROPERTY_VERTICALCONTERNTALIGNMENT)) {
            this.verticalContentAlignment.setValue(proptyValue);
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Top and Bottom place the text with a margin equal to Height, while
                        // Center, Stretch and unknown values use gravity instead.
                        switch (verticalContentAlignment.getValue()) {
                            case "Top":
                                // Height must parse as a decimal here. The fraction is dropped, so
                                // "40.5" gives a margin of 40. A non-numeric Height such as "Auto"
                                // throws NumberFormatException, which the catch below logs.
                                layoutParams.bottomMargin = new BigDecimal(getPropertyValue("Height").toString()).intValue();
                                break;
                            case "Center":
                                setVerticalGravity(Gravity.CENTER_VERTICAL);
                                break;
                            case "Bottom":
                                // Bottom parses Height in the same way as Top.
                                layoutParams.topMargin = new BigDecimal(getPropertyValue("Height").toString()).intValue();
                                break;
                            case "Stretch":
                                setVerticalGravity(Gravity.FILL_VERTICAL);
                                break;
                            default:
                                setVerticalGravity(Gravity.CENTER_VERTICAL);
                        }
                    } catch (OBAPropertyException | NumberFormatException e) {
                        log.error(e.getLocalizedMessage(), e);
                    }

                }
            });

        }

        // The third argument is true only for Content changes.
        window.getManager().onItemPropertyChanged(this, proptyName, PROPERTY_CONTENT.equals(proptyName));
    }


    @Override
    public void bindEvents(JSONObject actDatas) {
        try {
            if (jsonSetting.has("Events")) {
                JSONArray jsonArray = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject curActData = jsonArray.getJSONObject(i);
                        ObaEvent actData = new ObaEvent(this, curActData);
                        this.actDatas.put(actData.getEventID(), actData);
                    } catch (JSONException e) {
                        log.error(e.getLocalizedMessage(), e);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);

    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }


    @Override
    public void focus() {
        // The focus request is queued with Environment.post rather than made in this call.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                requestFocus();
            }
        });

    }

    @Override
    public void clear() {
        // Goes through Content, so after onLoad it also fires ContentChanged.
        setDefaultPropertyValue("");
    }

    protected void setText(String text) {
        this.textView.setText(text);
        // Each text change runs the ellipsis again for the new text.
        ellipsizeText();
    }

    @Override
    public void setDataFieldValue(String propty, Object value) {
        // A null or empty value blanks the TextView only; the stored Content stays the same and no
        // event fires.
        if (value == null || value.toString().equals("")) {
            setText("");
        } else {
            // An empty field name shows the stored Content again instead of the value.
            if (propty.equals("")) {
                setText(content.getValue());
            } else {
                // A non-empty DataProptyId routes the value to that property; otherwise the value
                // becomes Content.
                if (!"".equals(dataProptyId)) {
                    try {
                        setPropertyValue(dataProptyId, value.toString());
                    } catch (OBAPropertyException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        setPropertyValue(PROPERTY_CONTENT, value.toString());
                    } catch (OBAPropertyException e) {
                        e.printStackTrace();
                    }
                }

            }

        }
    }

    public void setForeColor(int color) {
        textView.setTextColor(color);
    }

    public void setBackColor(int color) {
        setBackgroundColor(color);
    }


    @Override
    public Object getDataFiedlValue() {
        // Returns what the TextView shows, which after ellipsizeText can be cut short and end in
        // "...", rather than the stored Content.
        return textView.getText();
    }

    @Override
    public String getDataFieldName() {

        return this.dataFieldName;
    }

    @Override
    public void setDataFieldName(String fieldName) {
        this.dataFieldName = fieldName;
    }

    @Override
    public String getDataPropty() {
        return this.dataProptyId;
    }

    public ControlProperties getControlProperties() {
        return controlProperties;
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
        // The setters cast the Object to int, which unboxes an Integer; any other type throws
        // ClassCastException.
        this.gridColumn = (int) value;
    }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object value) {
        this.gridRow = (int) value;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object value) {
        this.gridColumnSpan = (int) value;
    }

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object value) {
        this.gridRowSpan = (int) value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every ACTION_UP counts as a click, even when the finger moved before lifting.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                onClick(this);
                break;
        }
        // Returning true consumes every touch event, so views behind the label never receive them.
        return true;
    }

    @Override
    public void eventCallback(Object... params) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
