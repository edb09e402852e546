/*
 * A form text-entry control: a LinearLayout that inflates a layout holding an EditText plus scan
 * and clear buttons. Every change to the text value goes through setPropertyValue with
 * OBATextValue, whether it comes from typing (via the TextWatcher), a camera scan result delivered
 * over EventBus, or clear(). That path checks the value against a keyword list, normalises it,
 * fires the configured OBATextValueChanged event and posts the result back into the EditText.
 * Other settings are read and written by name through getPropertyValue and setPropertyValue. Event
 * handlers from the JSON "Events" array are stored by ID and looked up by event type in invokeAct.
 * onLoad wires the listeners and registers with EventBus, and the manager's close callback undoes
 * both.
 */
package com.ixvenex.obacon.control;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.events.ScannerOpenEvent;
import com.ixvenex.common.events.ScannerResultEvent;
import com.ixvenex.common.scanner.ScannerOptions;
import com.ixvenex.common.scanner.enums.ScanDriveTypeEnum;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataInvoker;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.controllistener.OBADataItem;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.ValidateObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBATextBox extends LinearLayout implements OBAControl, View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, OBADataItem, IOBAReloadDataInvoker, IOBAGridItem, EventCallback {


    /**
     * Used only for the IsEnabled debug trace; the TAG below is used for Android logging of click
     * failures.
     */
    private static final Logger log = LoggerFactory.getLogger(OBATextBox.class);
    private static final String TAG = "PawTextBox";
    /**
     * Set from the JSON "ObjID" and used as this control's key in the manager's items map.
     */
    private String objID = "";
    private LinearLayout textBoxBody;
    /**
     * Public so other code can reach the inner editor directly; the value that counts is
     * obaTextValue, which this view mirrors.
     */
    public EditText textBoxTarget;

    private Button btnScan;
    private Button btnClear;
    /**
     * 事件集合
     */
    private Map<String, ObaEvent> actData = new HashMap<>(5);

    /**
     * Holds the ID of the ScannerOpenEvent this control posted, so onScannerResultEvent can ignore
     * results meant for other controls. It is volatile because results may arrive on another
     * thread.
     */
    private volatile long mScannerOpenEventId;

    /**
     * Handles the shared layout, colour, font and reload properties; setPropertyValue and
     * getPropertyValue ask it first whether a name is one of its own.
     */
    private ControlProperties controlProperties = new ControlProperties(this);

    /**
     * The normalised text value returned for OBATextValue; it can differ from what was typed, for
     * example after casing or padding.
     */
    private String obaTextValue = "";

    /**
     * The value held just before the latest accepted change; it is saved right before obaTextValue
     * is overwritten.
     */
    private String oldObaTextValue = "";

    private OBAWindow window;

    private String isReadOnly = "";
    private String hasBorder = "";
    private View textBoxEl;

    private static final String PROPERTY_OBJID = "ObjID";
    public static final String PROPERTY_ISENABLED = "IsEnabled";
    private static final String PROPERTY_ISREADONLY = "IsReadOnly";
    private static final String PROPERTY_HASBORDER = "HasBorder";
    private static final String PROPERTY_CLEARBUTTONVISIBLE = "ClearButtonVisible";
    private static final String PROPERTY_SHOWSCANER = "ShowScaner";
    private static final String PROPERTY_WATERMARK = "WaterMark";
    private static final String PROPERTY_HORIZONTALSCROLLBARVISIBILITY = "HorizontalScrollBarVisibility";
    private static final String PROPERTY_VERTICALSCROLLBARVISIBILITY = "VerticalScrollBarVisibility";
    private static final String PROPERTY_CHARACTERCASING = "CharacterCasing";
    private static final String PROPERTY_FORMAT = "Format";
    private static final String PROPERTY_TEXT_WRAPPING = "TextWrapping";
    private static final String PROPERTY_VALIDATEREGEX = "ValidateRegex";
    private static final String PROPERTY_MAXLENGTH = "MaxLength";
    private static final String PROPERTY_COMPLETECHAR = "CompleteChar";
    private static final String PROPERTY_COMPLETELENGTH = "CompleteLength";
    private static final String PROPERTY_ISLEFTCOMPLETE = "IsLeftComplete";
    private static final String PROPERTY_ACCEPTS_RETURN = "AcceptsReturn";
    private static final String PROPERTY_ENTER_TO_NEXT_FOCUS = "EnterToNextFocus";
    private static final String PROPERTY_OBATEXTVALUE = "OBATextValue";

    private static final String PROPERTY_IS_SQL_FILTER = "IsSqlFilter";

    private static final String PROPERTY_SQL_KEY_TEMPLATE = "SqlKeyTemplate";

    /**
     * When true, sqlFilter rejects values that match the keyword template; it is set by the
     * IsSqlFilter property, comparing to "true" case-insensitively.
     */
    private boolean isSqlFilter = false;

    /**
     * Comma-separated keywords that sqlFilter turns into a regex alternation. It can be replaced
     * through SqlKeyTemplate and is shown verbatim in the rejection toast.
     */
    private String sqlKeyTemplate = "\',\",and,or,union,select,xor,<,>,script,&,||,%,(,),+,//";

    //事件绑定
    private JSONObject jsonSetting;

    /**
     * Both are read by initDefaultConfig to show or hide the clear and scan buttons.
     */
    private boolean clearButtonVisible = true, showScaner = false;
    /**
     * These are raw property strings kept as given. An empty string means unset, and only some of
     * them affect the view or the normalisation in autoCompleteValue.
     */
    private String waterMark = "",
            horizontalScrollBarVisibility = "",
            verticalScrollBarVisibility = "",
            characterCasing = "",
            format = "",
            textWrapping = "",
            validateRegex = "",
            maxLength = "",
            completeChar = "",
            completeLength = "",
            isLeftComplete = "",
            isEnabled = "True";
    /**
     * Grid placement values. The setters cast their Object argument to Integer, so callers must
     * pass Integer values.
     */
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    private LinearLayout textBox = this;


    /**
     * Parsed forms of completeLength and maxLength, where 0 means unset. autoCompleteValue may
     * lower completeLeng to maxLeng for good.
     */
    private Integer completeLeng = 0, maxLeng = 0;


    /**
     * These properties are kept locally as well as in controlProperties, so getPropertyValue can
     * answer them before delegating.
     */
    private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
    private OBAComponentProperty height = new OBAComponentProperty("Height", "40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");
    private OBAComponentProperty font = new OBAComponentProperty("Font", "");

    private OBAComponentProperty acceptsReturn = new OBAComponentProperty("AcceptsReturn", "false");
    private OBAComponentProperty enterToNextFocus = new OBAComponentProperty("EnterToNextFocus", "false");

    /**
     * Read through getExpValue with the manager, so its stored string can be an expression
     * evaluated when it is read.
     */
    private OBAComponentProperty isShow = new OBAComponentProperty("IsShow", "true");

    /**
     * The window-only constructor builds the views and then calls onLoad itself; the JSON
     * constructor below does not call onLoad.
     */
    public OBATextBox(OBAWindow window) {
        super(window.getContext());
        this.window = window;
        getDefault();
        onLoad();
    }


    /**
     * Builds the control from its JSON definition. jsonSetting is kept so bindEvents can read its
     * "Events" array later.
     */
    public OBATextBox(OBAWindow window, JSONObject jsonObject) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonObject;
        this.window = window;
        objID = jsonObject.getString(PROPERTY_OBJID);
        // Registers this control in the manager's items map under its ObjID before the views
        // exist, so lookups such as _onReloadDataControl can find it.
        window.getManager().getItems().put(getObjId(), this);
        getDefault();

        // The window's Font value is copied first so that invalidateFont on the next line applies
        // it to the EditText.
        controlProperties.copyWindowPropertyValue("Font", "Font");

        controlProperties.invalidateFont(textBoxTarget);
        initDefaultConfig();
    }

    /**
     * Cursor position remembered between focus and programmatic text updates. It starts at 1 and
     * is shared with the posted setText runnable, which locks on it.
     */
    private AtomicInteger textSelectionEndIndex = new AtomicInteger(1);
    /**
     * Inflates the layout and grabs its parts. Every later method expects these fields to be set,
     * so both constructors call this first.
     */
    public void getDefault() {

        textBoxEl = inflate(getContext(), R.layout.default_obatextbox, null);
        textBoxBody = (LinearLayout) textBoxEl.findViewById(R.id.textBoxBody);
        textBoxTarget = (EditText) textBoxEl.findViewById(R.id.textBoxTarget);
        btnScan = (Button) textBoxEl.findViewById(R.id.btnScan);
        btnClear = (Button) textBoxEl.findViewById(R.id.btnClear);
        // The inflated body fills the row with weight 1 and is centred vertically.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        params.gravity = Gravity.CENTER_VERTICAL;
        // The bordered background is the default; HasBorder "False" later swaps it for plain
        // white.
        textBox.setBackgroundResource(R.drawable.default_hasborder);
        textBoxTarget.setInputType(InputType.TYPE_CLASS_TEXT);
        addView(textBoxEl, params);
        //初始化按钮高度
        Environment.initButtonHeight("12", btnScan, btnClear);
    }

    /**
     * Applies the clear and scan visibility flags. It is re-run whenever ClearButtonVisible or
     * ShowScaner changes.
     */
    public void initDefaultConfig() {
        btnScan.setVisibility(showScaner ? View.VISIBLE : View.GONE);
        btnClear.setVisibility(clearButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the inner EditText's focus is tracked. Its selection end on gaining focus becomes
        // the starting cursor position for the next programmatic text update.
        if (v == textBoxTarget) {
            if (hasFocus) {
                textBoxTarget.requestFocus();
                //记录默认被获取焦点时的光标位置
                textSelectionEndIndex.set(textBoxTarget.getSelectionEnd());
            }
        }
    }

    @Override
    public void focus() {
        // Focus is requested 200 ms later instead of at once, so it happens after work already
        // queued by the time of the call.
        Environment.postDelayed(new Runnable() {
            @Override
            public void run() {
                OBATextBox.this.textBoxTarget.requestFocus();
            }
        }, 200);
    }

    @Override
    public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
        // Acts only on the key-down of an Enter key event; editor actions with a null event, such
        // as soft-keyboard IME actions, are ignored.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            onEnterEvent();
        }
        // Returning false leaves the action unconsumed, so the EditText's default Enter handling
        // still runs after onEnterEvent.
        return false;
    }

    @Override
    public void onClick(View v) {
        try {
            if (v == btnScan) {
                // The ID is cleared before the new event exists, so a late result for an earlier
                // scan is not accepted while the new one is built.
                mScannerOpenEventId= -1;
                ScannerOpenEvent event = ScannerOpenEvent.builder().context(getWindow_2().getManager().getContext())
                        .options(ScannerOptions.builder().scanDriveType(ScanDriveTypeEnum.CAMERA).build())
                        .build();
                // The ID is stored before posting, so a result that comes back for this request
                // matches in onScannerResultEvent.
                mScannerOpenEventId = event.getEventId();
                EventBus.getDefault().post(event);
            } else if (v == btnClear) {
                clear();
            }

        } catch (Exception ex) {
            Log.e(TAG, ex.getLocalizedMessage(), ex);
            ex.printStackTrace();
        }
    }
    @Subscribe
    public void onScannerResultEvent(ScannerResultEvent event) {
        // Results whose ID differs from this control's last request are dropped, so scans opened
        // by other controls never change this text.
        if (event.getEventId() != mScannerOpenEventId)
            return;

        if (event.isSuccess()) {
            // The scanned text is trimmed and stored through the normal OBATextValue path, and
            // then the Scaned event runs.
            setDefaultPropertyValue(event.getContent().trim());
            invokeAct(ObaEvent.EventTypeEnum.Scaned, OBATextBox.this);
        } else {
            // Toasts are posted through Environment.post, so they are shown from a runnable rather
            // than directly on the thread that delivered the result.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showBottomLongToast("扫码失败，请重试！");
                }
            });
        }
    }


    @Override
    public Object getDefaultPropertyValue() {
        // Returns obaTextValue, the normalised value, not the live EditText text.
        try {
            return this.getPropertyValue(PROPERTY_OBATEXTVALUE);
        } catch (OBAPropertyException e) {
        }
        // A property exception is swallowed here, and the caller gets null.
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            this.setPropertyValue(PROPERTY_OBATEXTVALUE, value);
        } catch (OBAPropertyException e) {
        }
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String name) throws OBAPropertyException {
        // The first five names are compared ignoring case and answered from the local mirrors;
        // IsShow is evaluated as an expression.
        if (StringUtils.equalsIgnoreCase(name, "Width")) {
            return width.getValue();
        } else if (StringUtils.equalsIgnoreCase(name, "Height")) {
            return height.getValue();
        } else if (StringUtils.equalsIgnoreCase(name, "Font")) {
            return font.getValue();
        } else if (StringUtils.equalsIgnoreCase(name, "HorizontalAlignment")) {
            return horizontalAlignment.getValue();
        } else if (StringUtils.equalsIgnoreCase(name, "IsShow")) {
            return isShow.getExpValue(getWindow_2(). getManager());
        } else if (controlProperties.isAvaibleProperty(name)) {
            return controlProperties.getPropertyValue(name);
        } else {
            // HasBorder reports "True" while its stored value is empty, matching the bordered
            // default set in getDefault.
            if (name.equals(PROPERTY_OBATEXTVALUE)) {
                return obaTextValue;
            } else if (name.equals(PROPERTY_ISREADONLY))
                return isReadOnly;
            else if (name.equals(PROPERTY_HASBORDER))
                return ValidateObject.hasValue(hasBorder) ? hasBorder : "True";
            else if (name.equals(PROPERTY_CLEARBUTTONVISIBLE))
                return clearButtonVisible;
            else if (name.equals(PROPERTY_SHOWSCANER))
                return showScaner;
            else if (name.equals(PROPERTY_WATERMARK))
                return waterMark;
            else if (name.equals(PROPERTY_HORIZONTALSCROLLBARVISIBILITY))
                return horizontalScrollBarVisibility;
            else if (name.equals(PROPERTY_VERTICALSCROLLBARVISIBILITY))
                return verticalScrollBarVisibility;
            else if (name.equals(PROPERTY_CHARACTERCASING))
                return characterCasing;
            else if (name.equals(PROPERTY_FORMAT))
                return format;
            else if (name.equals(PROPERTY_TEXT_WRAPPING))
                return textWrapping;
            else if (name.equals(PROPERTY_VALIDATEREGEX))
                return validateRegex;
            else if (name.equals(PROPERTY_MAXLENGTH))
                return maxLength;
            else if (name.equals(PROPERTY_COMPLETECHAR))
                return completeChar;
            else if (name.equals(PROPERTY_COMPLETELENGTH))
                return completeLength;
            else if (name.equals(PROPERTY_ISLEFTCOMPLETE))
                return isLeftComplete;
            else if (name.equals(PROPERTY_ACCEPTS_RETURN))
                return acceptsReturn.getValue();
            else if (name.equals(PROPERTY_ENTER_TO_NEXT_FOCUS))
                return enterToNextFocus.getValue();

            // Any name not matched above is rejected with OBAInvalidatePropertyException.
            throw new OBAInvalidatePropertyException(this, name);
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public void onLoad() {
        // Wires the view listeners, keyboard layout handling and EventBus registration. It also
        // registers a close listener on the manager that undoes the layout listener and the
        // EventBus registration.
        final OBAWindow obaWindow = getWindow_2();
        final ObaFunction obaManager = obaWindow.getManager();
        textBoxTarget.addTextChangedListener(textWatcher);
        textBoxTarget.setFocusableInTouchMode(true);
        textBoxTarget.setOnFocusChangeListener(this);
        textBoxTarget.setOnEditorActionListener(this);
        btnScan.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        //键盘监听器
        globalLayoutListener = obaManager.controlKeyboardLayout(obaWindow, this);
        // When the manager closes, the keyboard layout listener is removed and the EventBus
        // subscription is dropped, so no scan result reaches a closed control.
        obaManager.addListener(new OBAFunctionEventListener() {
            @Override
            public void onInitialized(OBAFunctionEventArg arg) {

            }

            @Override
            public void onClosed(OBAFunctionEventArg arg) {
                if (OBATextBox.this.globalLayoutListener != null)
                    obaManager.cancelControlKeyboardLayout(obaWindow, OBATextBox.this.globalLayoutListener);

                if (EventBus.getDefault().isRegistered(OBATextBox.this))
                    EventBus.getDefault().unregister(OBATextBox.this);
            }
        });

        // The isRegistered check keeps onLoad from registering twice, which greenrobot EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Only afterTextChanged does work: it pushes each edit of the EditText into setPropertyValue
     * as OBATextValue.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            try {
                //去掉文本最后的换行符
                String str = s.toString();
                // A trailing "\n\r" is removed first, then one trailing "\n", so "abc\n" is stored
                // as "abc". Line breaks elsewhere in the text are kept.
                if(str.endsWith("\n\r"))
                    str = str.substring(0,str.length()-2);
                if(str.endsWith("\n"))
                    str = str.substring(0,str.length()-1);
                OBATextBox.this.setPropertyValue(PROPERTY_OBATEXTVALUE, str);
            } catch (OBAPropertyException ex) {
                // The checked property exception is rethrown unchecked, because the TextWatcher
                // methods cannot declare it.
                throw new RuntimeException(ex);
            }
        }
    };


    private String autoCompleteValue(String value) {
        String newValue = value;
        // For the Decimal format, the manager's checkNumber result is kept, and exactly one zero
        // after the point is dropped. For example "12.0" becomes "12", while "12.05" and "12.00"
        // stay as they are.
        if (StringUtils.equalsIgnoreCase(format, "Decimal")) {
            newValue = this.window.getManager().checkNumber(newValue);
            //如果是一位小数且小数点后的数字为0，则取整数
            int index = newValue.indexOf(".");
            // index > 0 skips values that start with the point, such as ".0".
            if (index > 0) {
                String point = newValue.substring(index + 1);
                if (StringUtils.isNotEmpty(point) && point.length() == 1 && (Integer.parseInt(point) == 0)) {
                    newValue = newValue.substring(0, index);
                }
            }
        }
        //验证正则表达式
        if (!validateRegex.equals("")) {
            // Keeps only the first substring of newValue that matches validateRegex. With no match
            // the result is "", which is returned at once and skips padding and casing.
            newValue = reValidateRegex(newValue);
            if (newValue.equals(""))
                return newValue;
        }
        //去左补齐字符
        if (StringUtils.equalsAnyIgnoreCase(isLeftComplete, "True", "t") && StringUtils.isNotBlank(completeChar)) {
            // Leading fill characters are stripped before padding again, so "00042" with fill "0"
            // becomes "42" and then "00042". Without this, padding would build on padding that is
            // already there.
            newValue = removeLeftComplete(newValue);
        }
        //自动补齐
        if (completeLeng != 0 && maxLeng != 0 && completeLeng.intValue() > maxLeng.intValue()) {
            // The pad length is capped at the max length when both are set. For example
            // CompleteLength 8 with MaxLength 5 pads to 5. This lowers completeLeng for every
            // later call as well.
            completeLeng = maxLeng;
        }
        if (StringUtils.equalsAnyIgnoreCase(isLeftComplete, "True", "t") && StringUtils.isNotBlank(completeChar) && completeChar.length() == 1 && completeLeng.intValue() > 0) {
            // Padding needs exactly one fill character and a positive length. Values already at or
            // above the length are left alone.
            if (newValue.toString().length() < completeLeng.intValue()) {
                // Pads newValue on the left up to completeLeng. For example, "42" with completeChar
                // "0" and length 5 becomes "00042".
                newValue = StringUtils.leftPad(newValue, completeLeng.intValue(), completeChar);
            }
        }
        //字符大小写
        if (!characterCasing.equals("")) {
            // The casing names are matched exactly, so "Upper" and "Lower" work and any other
            // value leaves the case unchanged.
            if (characterCasing.equals("Upper"))
                newValue = newValue.toUpperCase();
            else if (characterCasing.equals("Lower"))
                newValue = newValue.toLowerCase();
        }
        return newValue;
    }

    /**
     * 从左侧去掉补齐的字符
     */
    private String removeLeftComplete(String value) {
        // completeChar goes into the pattern as given and is repeated with "+", so a run of any
        // length at the start is removed.
        String regex = "^" + completeChar + "+";
        return value.replaceAll(regex, "");
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    @Override
    public void setPropertyValue(String name, final String value) throws OBAPropertyException {
        // Names owned by controlProperties are first mirrored into the local fields that
        // getPropertyValue answers, and then passed on. Changing Font also resizes the two
        // buttons.
        if (controlProperties.isAvaibleProperty(name)) {
            if (StringUtils.equalsIgnoreCase(name, "Width")) {
                width.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(name, "Height")) {
                height.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(name, "Font")) {
                font.setValue(value);
                Environment.initButtonHeight(font.getValue(), btnScan, btnClear);
            } else if (StringUtils.equalsIgnoreCase(name, "HorizontalAlignment")) {
                horizontalAlignment.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(name, "IsShow")) {
                isShow.setValue(value);
            }

            // This runs for every controlProperties name, including ones without a local mirror,
            // such as Foreground, Background and IsEnabled handled below.
            controlProperties.setPropertyValue(name, value);
        } else if (name.equals(PROPERTY_IS_SQL_FILTER)) {
            // Any value other than "true", in any case, switches the filter off.
            isSqlFilter = Boolean.TRUE.toString().equalsIgnoreCase(value);
        } else if (name.equals(PROPERTY_SQL_KEY_TEMPLATE)) {
            sqlKeyTemplate = value;
        } else if (name.equals(PROPERTY_OBATEXTVALUE)) {
            //判断是否相等，防止无限死循环
            if (!StringUtils.equals(obaTextValue, value)) {
                // A value rejected by sqlFilter changes nothing; it only shows a toast and returns
                // early, skipping the manager notification at the end.
                if (sqlFilter(value)) {
                    // The previous value is saved before obaTextValue is replaced, so it always
                    // holds the value from one accepted change earlier.
                    oldObaTextValue = obaTextValue;
                    // The stored value is the normalised one. With Upper casing, typing "abc"
                    // stores "ABC", the posted setText writes "ABC" back, and the watcher's next
                    // call finds it equal and stops. That equality check is what ends the loop.
                    obaTextValue = autoCompleteValue(value);
                    invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged, OBATextBox.this);
                    // The EditText is rewritten only when the normalised value differs from what
                    // it shows, so ordinary typing does not reset the text or the cursor.
                    if (!StringUtils.equals(obaTextValue, textBoxTarget.getText().toString())) {
                        //更新文本框的文本
                        Runnable setText = new Runnable() {
                            @Override
                            public void run() {
                                // The lock on textSelectionEndIndex keeps the read-modify-write of
                                // the saved cursor position in one piece across posted updates.
                                synchronized (textSelectionEndIndex) {
                                    textBoxTarget.setText(obaTextValue);
                                    int num;
                                    // The cursor moves one place past its saved position when the
                                    // text is long enough, else to the end. For example text
                                    // "abcd" with saved index 1 gives 2, and text "ab" with saved
                                    // index 5 gives 2.
                                    if(obaTextValue.length()>textSelectionEndIndex.get()){
                                        num = textSelectionEndIndex.get()+1;
                                    }else{
                                        num = obaTextValue.length();
                                    }
                                    // The new cursor position is applied, and saved, only when it
                                    // is positive and not beyond the EditText's current selection
                                    // end.
                                    if (num>0 && num <= textBoxTarget.getSelectionEnd()) {
                                        textBoxTarget.setSelection(num);
                                        //将结束值改为当前值
                                        textSelectionEndIndex.set(num);
                                    }
                                }
                            }
                        };
                        // The EditText is updated through Environment.post, because this method
                        // can also be reached from the scanner result callback, not only from the
                        // watcher.
                        Environment.post(setText);
                    }
                } else {
                    //防止正在输入的值
                    Runnable showTip = new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showBottomLongToast("禁止输入：" + sqlKeyTemplate);
                        }
                    };

                    Environment.post(showTip);
                    // The return skips the onItemPropertyChanged notification, so listeners never
                    // see a rejected value.
                    return;
                }
            }
        } else if (name.equals(PROPERTY_ISREADONLY)) {
            isReadOnly = value;


            Runnable action = new Runnable() {
                @Override
                public void run() {
                    // Only the exact string "True" makes the field read-only, by hiding the cursor
                    // and removing focusability; any other value makes it editable again.
                    if (isReadOnly.equals("True")) {

                        textBoxTarget.setCursorVisible(false);
                        textBoxTarget.setFocusable(false);
                        textBoxTarget.setFocusableInTouchMode(false);
                    } else {

                        textBoxTarget.setCursorVisible(true);
                        textBoxTarget.setFocusable(true);
                        textBoxTarget.setFocusableInTouchMode(true);
                    }
                }
            };

            Environment.post(action);
        } else if (name.equals(PROPERTY_HASBORDER)) {
                hasBorder=value;

                Runnable action=new Runnable() {
                    @Override
                    public void run() {
                        // Only "False", in any case, removes the border by painting the container
                        // white; every other value restores the bordered drawable.
                        if (hasBorder.equalsIgnoreCase("False")){
                            textBox.setBackgroundColor(Color.WHITE);
                        }
                        else{
                            textBox.setBackgroundResource(R.drawable.default_hasborder);
                        }
                    }
                };

                Environment.post(action);
        }else if (name.equals(PROPERTY_CLEARBUTTONVISIBLE)) {
            // Any value other than "true", in any case, hides the clear button.
            clearButtonVisible=Boolean.parseBoolean(value);
            Runnable action=new Runnable() {
                @Override
                public void run() {
                    initDefaultConfig();
                }
            };

            Environment.post(action);


        }
        else if (name.equals(PROPERTY_SHOWSCANER)) {
            // An empty value leaves showScaner as it was; any non-empty value other than "true"
            // hides the scan button.
            if(!value.equals("")) {

                showScaner = Boolean.parseBoolean(value);
                //确保每次setData更改扫一扫属性的时候会改变扫码按钮
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        btnScan.setVisibility(showScaner?VISIBLE:GONE);
                        initDefaultConfig();
                    }
                };

                Environment.post(action);
            }
        }
        else if (name.equals(PROPERTY_WATERMARK)) {
                waterMark=value;
                Runnable action=new Runnable() {
                    @Override
                    public void run() {
                        textBoxTarget.setHint(waterMark);
                    }
                };

                Environment.post(action);
        }
        else if (name.equals(PROPERTY_HORIZONTALSCROLLBARVISIBILITY)) {
            horizontalScrollBarVisibility=value;
        }
        else if (name.equals(PROPERTY_VERTICALSCROLLBARVISIBILITY)) {
            verticalScrollBarVisibility=value;
        }
        else if (name.equals(PROPERTY_CHARACTERCASING)) {
            characterCasing=value;
        }
        else if (name.equals(PROPERTY_FORMAT)) {
                format=value;
                // The keyboard type is set at once on the calling thread; only the exact value
                // "Decimal" selects a numeric keyboard with a decimal point.
                if(value.equals("Decimal")){

                    textBoxTarget.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                else{
                    textBoxTarget.setInputType(InputType.TYPE_CLASS_TEXT);
                }
        }
        else if (name.equals(PROPERTY_TEXT_WRAPPING)) {
                textWrapping=value;
                // "NoWrap" makes the field single-line, "Wrap" and "WrapWithOverflow" make it
                // multi-line, and any other value leaves it unchanged.
                if(value.equals("NoWrap")){
                    textBoxTarget.setSingleLine(true);
                }
                else if(textWrapping.equals("Wrap")||textWrapping.equals("WrapWithOverflow")){
                    textBoxTarget.setSingleLine(false);
                }
        }
        else if (name.equals(PROPERTY_VALIDATEREGEX)) {
            validateRegex=value;
        }
        else if (name.equals(PROPERTY_MAXLENGTH)) {
                maxLength=value;
                if(!value.equals("")){
                    // An empty value keeps the previous maxLeng and filter. A number is parsed
                    // with Integer.parseInt, so text that is not a number throws
                    // NumberFormatException.
                    maxLeng=Integer.parseInt(maxLength);
                    // Installing the length filter replaces every input filter already on the
                    // EditText.
                    textBoxTarget.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLeng) });
                }
        }
        else if (name.equals(PROPERTY_COMPLETECHAR)) {
            completeChar=value;
        }
        else if (name.equals(PROPERTY_COMPLETELENGTH)) {
                completeLength=value;
                if(!value.equals("")){
                    completeLeng=Integer.parseInt(completeLength);
                }
        }else if (name.equals(PROPERTY_ISLEFTCOMPLETE)) {
            isLeftComplete=value;
        }
        else if (name.equals(PROPERTY_ACCEPTS_RETURN)) {
            acceptsReturn.setValue(value);
        }
        else if (name.equals(PROPERTY_ENTER_TO_NEXT_FOCUS)) {
            enterToNextFocus.setValue(value);
            //处理完结条件
            if(acceptsReturn.getValue().equalsIgnoreCase("false") && value.equalsIgnoreCase("Support")){
                textBoxTarget.setNextFocusDownId(View.NO_ID);
            }
        }
        else if(name.equals("IsToUpper") || name.equals("AcceptsTab") || name.equals("DSOColoring")){

        }
        else
            throw new OBAInvalidatePropertyException(this, name);
        // The repaint steps below run after the property has been stored. They are reached only by
        // names an earlier branch accepted, so IsEnabled must be a controlProperties name to get
        // here.
        if (name.equals("Foreground")) {
            controlProperties.invalidateForeColor(textBoxTarget);
        } else if (name.equals("Background")) {
            controlProperties.invalidateBackColor(textBoxTarget);
        } else if (name.equals("Font")) {
            controlProperties.invalidateFont(textBoxTarget);
        } else if (name.equals(PROPERTY_ISENABLED)) {
            // IsEnabled is applied on a posted runnable. Only "False", in any case, disables the
            // EditText and both buttons.
            isEnabled = value;
            log.debug("设置：objId === {}，isEnable === {}", this.getObjId(), this.isEnabled);
            Runnable action = new Runnable() {
                @Override
                public void run() {
                    if (isEnabled.equalsIgnoreCase("False")) {
                        textBoxTarget.setEnabled(false);
                        btnScan.setEnabled(false);
                        btnClear.setEnabled(false);
                    } else {
                        textBoxTarget.setEnabled(true);
                        btnScan.setEnabled(true);
                        btnClear.setEnabled(true);
                    }
                }
            };

            Environment.post(action);
        }

        // Every accepted change notifies the manager; the flag is true only for OBATextValue. An
        // unchanged OBATextValue is still reported, and a rejected one returns before this line.
        getWindow_2().getManager().onItemPropertyChanged(this, name, PROPERTY_OBATEXTVALUE.equals(name));
    }

    /**
     * Returns the first match of the current validateRegex anywhere in the value, or "" when there
     * is none. For example "\d+" on "ab123cd45" gives "123". The pattern is compiled again on each
     * call.
     */
    private String reValidateRegex(String value) {
        String allText = String.valueOf(value);
        Pattern p = Pattern.compile(validateRegex);
        Matcher m = p.matcher(allText);
        if (m.find()) {
            return m.group(0);
        }
        return "";
    }

    /**
     * Returns true when the value may be accepted. The check runs only when filtering is on and
     * the template is not blank.
     */
    private boolean sqlFilter(String sql) {
        if (isSqlFilter && StringUtils.isNoneBlank(sqlKeyTemplate)) {
            String template = sqlKeyTemplate.trim();
            // Special characters in the trimmed template, commas included, are escaped with a
            // backslash.
            template = template.replaceAll("((?i)[-[\\\\]{}()*+!<=:?.\\\\^$|#\\\\s,])", "\\\\$1");
            // Each escaped comma becomes "|", so the comma list turns into a regex alternation of
            // the keywords.
            template = template.replaceAll("\\\\,", "|");
            // Pattern.matches must match the entire value, so a value is rejected only when the
            // whole of it matches one alternative.
            return !Pattern.matches(template, sql);
        }
        // With filtering off, or a blank template, every value passes.
        return true;
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindEvents(JSONObject jsonObject) {
        // The jsonObject parameter is not read; the events come from the jsonSetting kept by the
        // constructor.
        try {
            if (jsonSetting.has("Events")) {
                JSONArray jsonEvents = jsonSetting.getJSONArray("Events");

                for (int i = 0; i < jsonEvents.length(); i++) {
                    JSONObject jsonEvent = jsonEvents.getJSONObject(i);
                    ObaEvent evt = new ObaEvent(this, jsonEvent);
                    // Events are keyed by their event ID, which invokeAct looks up by event type
                    // name. A later entry with the same ID replaces the earlier one.
                    actData.put(evt.getEventID(), evt);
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
    public void setEnabled(boolean enabled) {
        // Enables or disables the EditText and both buttons together, as the IsEnabled property
        // does, but at once instead of through a posted runnable.
        textBoxTarget.setEnabled(enabled);
        btnScan.setEnabled(enabled);
        btnClear.setEnabled(enabled);
    }

    @Override
    public void clear() {
        // Clearing goes through the normal OBATextValue path, so the change event and the manager
        // notification still fire.
        setDefaultPropertyValue("");
    }

    @Override
    public Object getDataFiedlValue() {
        // Returns the EditText's live Editable rather than a String copy of its text.
        return textBoxTarget.getText();

    }

    /**
     * 获取绑定的事件配置
     */
    @Override
    public JSONObject getJsonSetting(){
        return this.jsonSetting;
    }

    @Override
    public String getDataPropty() {
        return "";
    }

    @Override
    public void setDataFieldValue(String fieldValue, Object xValue) {

    }

    @Override
    public String getDataFieldName() {
        return "";
    }

    @Override
    public void setDataFieldName(String dataFieldName) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void _onReloadDataControl() {
        // reloadDataControl holds object IDs separated by semicolons. For example "a;b" reloads
        // item a and then item b.
        if (!controlProperties.reloadDataControl.equals("")) {
            String[] reloadDataControl = controlProperties.reloadDataControl.split(";");
            for (int i = 0; i < reloadDataControl.length; i++) {
                OBAItem item = this.window.getManager().getItems().get(reloadDataControl[i]);
                // IDs that are unknown or not reload providers are skipped, since instanceof is
                // false for null.
                if (item instanceof IOBAReloadDataProvider) {
                    ((IOBAReloadDataProvider) item)._reloadData();
                }
            }
        }
    }

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    @Override
    public void setColumn(Object value) {
        // The Object is cast to Integer, so any other type throws ClassCastException.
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
    public void eventCallback(Object... params) {

    }

    /**
     * Enter first runs the configured EnterKeyDown event, and then reloads every control named in
     * reloadDataControl.
     */
    private void onEnterEvent() {
        invokeAct(ObaEvent.EventTypeEnum.EnterKeyDown, OBATextBox.this);
        _onReloadDataControl();
    }

    /**
     * 判断触摸区域是否在组件内部
     */
    private boolean isTouchPointInView(View view, int x, int y){
        if(view == null){
            return false;
        }
        // Compares screen coordinates with the view's measured size, bounds included. For example
        // a view at (100,200) sized 50x30 covers x 100 to 150 and y 200 to 230.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if(y >= top && y <= bottom && x >= left && x <= right){
            return true;
        }
        return false;
    }

    /**
     *  执行Act方法
     */
    public void invokeAct(ObaEvent.EventTypeEnum eventTypeEnum, EventCallback eventCallback) {
        // Configured handlers are found by the enum's name, which must equal the event ID stored
        // by bindEvents.
        ObaEvent currentEvent = this.actData.get(eventTypeEnum.toString());
        if (currentEvent != null) {
            currentEvent.invokeAct(eventTypeEnum, eventCallback);
        } else {
            // With no configured handler, the callback is called directly with no arguments; this
            // class's own eventCallback does nothing.
            if (eventCallback != null) {
                eventCallback.eventCallback();
            }
        }
    }
}
