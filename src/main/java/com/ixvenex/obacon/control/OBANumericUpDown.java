/*
 * Implements a numeric input control: an EditText with a clear button, plus a button that opens a
 * full-screen popup for typing a number. Non-blank text in the box, whether typed or confirmed in
 * the popup, goes through getValue, which clamps it to Minimum and Maximum and then cuts it to
 * DecimalPlaces digits in decimalPlace. The text watcher stores the formatted result through
 * setPropertyValue, which fires the OBATextValueChanged event and posts a setText that shows it.
 * The textChangeEventCancel flag stops that echo from being formatted a second time. getDefault
 * must build the views before onLoad attaches listeners to them.
 */
package com.ixvenex.obacon.control;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataInvoker;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.ValidateObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Besides being a grid item and a reload invoker, the control is its own click, focus and
 * editor-action listener. The string property keys below are matched exactly in getPropertyValue
 * and setPropertyValue, except Font, which is matched case-insensitively.
 */
public class OBANumericUpDown extends LinearLayout implements OBAControl, View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, IOBAReloadDataInvoker, IOBAGridItem, EventCallback {
	  /**
     * 日志对象
     */
    private static final Logger log = LoggerFactory.getLogger(OBANumericUpDown.class);
    
    /**
     * TAG
     */
    private final static String TAG = "PawTextOBANumericUpDownBox";

    /**
     * 对象ID属性
     */
    private static final String PROPERTY_OBJID = "ObjID";
    
    /**
     * 文本框文本属性
     */
    private static final String PROPERTY_OBATEXTVALUE = "OBATextValue";
    
    /**
     * 是否启用属性
     */
    private static final String PROPERTY_ISENABLED = "IsEnabled";
    
    /**
     * 清除按钮是否可见属性
     */
    private static final String PROPERTY_CLEARBUTTONVISIBLE = "ClearButtonVisible";
    
    /**
     * 是否有边框属性
     */
    private static final String PROPERTY_HASBORDER = "HasBorder";
    
    /**
     * 最大值属性
     */
    private static final String PROPETRTY_MAXIMUN = "Maximum";
    
    /**
     * 最小值属性
     */
    private static final String PROPETRTY_MINIMUM = "Minimum";
    
    /**
     * 默认值属性
     */
    private static final String PROPETRTY_NULLVALUE = "NullValue";
    
    /**
     * 小数位数属性
     */
    private static final String PROPETRTY_DECIMALPLACES = "DecimalPlaces";
    
    /**
     * 事件集合
     */
    private List<ObaEvent> actData = new ArrayList<ObaEvent>(5);
    
    /**
     * 对象ID
     */
    private String objID = "";
    
    /**
     * 控件属性集合
     */
    private ControlProperties controlProperties = new ControlProperties(this);

    /**
     * 文本框内容
     */
    private String obaTextValue = "";
    
    /**
     * 是否启用
     */
    private String isEnabled = "";
   
    /**
     * 清除按钮是否可见
     */
    private boolean clearButtonVisible=true;
    
    /**
     * 是否有边框
     */
    private String hasBorder="";

    /**
     * 最大值
     */
    private String maximum="";
    
    /**
     * 最小值
     */
    private String minimum="0";
    
    /**
     * 默认值
     */
    private String nullValue="0";
    
    /**
     * 小数位
     */
    private String decimalPlaces="0";
    
    /**
     * 布局列索引
     */
    private int gridColumn = 0;

    /**
     * 布局行索引
     */
    private int gridRow = 0;

    /**
     * 布局占据列数
     */
    private int gridColumnSpan = 1;

    /**
     * 布局占据行数
     */
    private int gridRowSpan = 1;

    /**
     * 文本框主体
     */
    private LinearLayout textBoxBody;
    
    /**
     * 默认文本框样式
     */
    private LinearLayout textBox = this;

    /**
     * 文本框
     */
    public EditText textBoxTarget;
    
    /**
     * 下拉按钮
     */
    private Button dropTarget;
    
    /**
     * 清理按钮
     */
    private Button btnClear;
    
    /**
     * 默认文本框
     */
    private View textBoxEl;
    
    /**
     * 光标位置索引
     */
    private volatile int selectionIdx = 0;

    /**
     * 记录旧的光标位置索引
     */
    private volatile int oldSelectionIdx = 0;

    /**
     * 控件视图
     */
    private OBAWindow window;

    /**
     * 控件配置读取
     */
    private JSONObject jsonSetting;
    
    /**
     * 是否取消TextChange事件
     */
    private volatile boolean textChangeEventCancel = false;
    
    /**
     * 对话框对象
     */
    private PopupWindow popupWindow;
    
    /**
     * 对话框输入框
     */
    private EditText editText;
    
    /**
     * 对话框标题
     */
    private TextView tv_ctr_detail;
    
    /**
     * 对话框深色主题
     */
    private RelativeLayout rl_themeolor;
    
    /**
     * 获取输入框中的值
     */
    private String value = "";

    /**
     * 转化输入框中的值为double类型
     */
    private double doubleValue = 0;

    /**
     * 将最大值转化成double类型
     */
    private double max = 0;

    /**
     * 将最小值转化为double类型
     */
    private double min = 0;

    /**
     * 判断第一次进入的标志
     */
    private boolean isFirst = true;

    /**
     * 记录之前的值
     */
    private String oldValue = "";
    
    /**
     * 宽度
     */
    private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
    
    /**
     * 高度
     */
    private OBAComponentProperty height = new OBAComponentProperty("Height", "40");

    /**
     * 字体
     */
    private OBAComponentProperty font = new OBAComponentProperty("Font", "");

    /**
     * 布局图标之外创建时调用方法
     * 
     * @param window OBAWindow 视图对象
     */
    public OBANumericUpDown(OBAWindow window) {
        // 初始化父窗体
        super(window.getContext());

        // Stored first because the popup built in onLoad reads window.getManager() each time the
        // drop button is clicked.
        this.window = window;

        // Must run before onLoad, which attaches listeners to dropTarget and textBoxTarget; those
        // views exist only after getDefault has found them.
        getDefault();

        // Attaches the popup, key, editor-action and text-change listeners, so this constructor
        // gives a fully wired control.
        onLoad();
    }

    /**
     * 以JSON串的方式进行初始化
     * 
     * @param window OBAWindow 视图对象
     * @param jsonSetting JSONObject 配置文件内容
     * @throws JSONException JSON错误时抛出异常提供捕获
     */
    public OBANumericUpDown(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        // 引用父类进行初始化
        super(window.getManager().getContext());

        // 保存JSON配置对象
        this.jsonSetting = jsonSetting;

        // 设置当前视图对象
        this.window = window;

        // 从设置读取ID
        objID = this.jsonSetting.getString(PROPERTY_OBJID);

        // 将控件注册到管理器
        window.getManager().getItems().put(getObjId(), this);

        // onLoad is not called in this constructor, so the drop button, period key, editor-action
        // and text-change listeners stay unattached until something calls it.
        getDefault();

        // Copies the window's Font value into this control's Font property, and the next line
        // applies it to the text box.
        controlProperties.copyWindowPropertyValue("Font", "Font");

        controlProperties.invalidateFont(textBoxTarget);
    }

    /**
     * 获取控件视图
     */
    public void getDefault() {
        // 根据模板ID 获取对象视图
        textBoxEl = View.inflate(getContext(), R.layout.default_obanumericupdown, null);

        // 获取LinearLayout对象
        textBoxBody = (LinearLayout) textBoxEl.findViewById(R.id.textBoxBody);

        // 获取文本框
        textBoxTarget = (EditText) textBoxEl.findViewById(R.id.textBoxTarget);

        // 获取下拉按钮
        dropTarget = (Button) textBoxEl.findViewById(R.id.buttonTarget);

        // 获取清理按钮对象
        btnClear = (Button) textBoxEl.findViewById(R.id.btnClear);

        // 定义视图属性进行视图设置
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // 默认设置控件权重为1
        params.weight = 1;

        // 默认设置中心位置垂直居中
        params.gravity = Gravity.CENTER_VERTICAL;

        // 设置默认背景色
        textBox.setBackgroundResource(R.drawable.default_hasborder);

        // 设置清理按钮点击事件
        btnClear.setOnClickListener(this);

        // 添加文本框视图
        addView(textBoxEl, params);

        // 初始化默认设置
        initDefaultConfig();

        // 初始化按钮高度
        Environment.initButtonHeight("12", dropTarget, btnClear);
    }

    /**
     * 初始化默认设置控件
     */
    public void initDefaultConfig() {
        // GONE, unlike INVISIBLE, also frees the button's space, so the text box takes the freed
        // width.
        if (clearButtonVisible) {
            btnClear.setVisibility(View.VISIBLE);
        } else {
            btnClear.setVisibility(View.GONE);
        }

    }

    // 绑定焦点事件进行进入时获取焦点处理
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when the focus change is on the layout itself; any other view passed in is
        // ignored.
        if (v == this) {
            // 判断元素是否有获取焦点标识
            if (hasFocus) {
                // 如果有获取焦点、则直接获取焦点
                textBoxTarget.requestFocus();
            }
        }

    }

    // 设置公开方法进行线程处理
    @Override
    public void focus() {
        // 方法通过上下文进行线程处理
        Environment.post(new Runnable() {

            // Runs later through Environment.post, so focus() can be called from any thread while
            // requestFocus still runs where Environment.post sends it.
            @Override
            public void run() {
                // 获取文本框焦点
                textBoxTarget.requestFocus();
            }

        });
    }


    /**
     * Handles both the soft keyboard's Next action and a hardware Enter key-down. The key-up and
     * other actions fall through and return false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {// 回车键
            // Only the first event whose ID matches EnterKeyDown, compared case-insensitively,
            // runs. After it, controls listed in reloadDataControl are refreshed and true is
            // returned, so the key is consumed. With no matching event the key is not consumed.
            if (actData != null && actData.size() > 0) {
                for (ObaEvent obaEvent : actData) {
                    if (ObaEvent.EventTypeEnum.EnterKeyDown.name().equalsIgnoreCase(obaEvent.getEventID())) {
                        // 执行点击事件
                        obaEvent.invokeAct(ObaEvent.EventTypeEnum.EnterKeyDown, this);
                       _onReloadDataControl();
                        // 结束事件
                        return true;
                    }
                }
            }
        }
        // 结束事件
        return false;
    }

    // 设置点击事件用于清除文本功能
    @Override
    public void onClick(View v) {
        // Exceptions are logged rather than thrown so that a failing clear cannot crash the click
        // handler.
        try {
            if(v == btnClear) {
                // 清除文本框值
                textBoxTarget.setText("");
                // When the text watcher is attached, the setText above has already stored the
                // empty value through it, so this call finds the value unchanged and does nothing.
                // Without the watcher, this is the call that clears the stored value.
                setDefaultPropertyValue("");
            }
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取默认属性值
     */
    @Override
    public Object getDefaultPropertyValue() {
        // Returns the stored OBATextValue string. The exception branch returns null, so callers
        // must accept null.
        try {
            return getPropertyValue(PROPERTY_OBATEXTVALUE);
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    /**
     * 获取对象ID
     */
    @Override
    public String getObjId() {
        return objID;
    }

    /**
     * 获取属性值
     */
    @Override
    public Object getPropertyValue(String property) throws OBAPropertyException {
        // Font is checked before controlProperties, so the value comes from the local font field
        // even if controlProperties also knows Font.
        if(StringUtils.equalsIgnoreCase(property, "Font")) {
            return font.getValue();
        } else if(controlProperties.isAvaibleProperty(property)) {
            // Shared properties such as Width, Height, Foreground and Background are answered by
            // controlProperties before the control's own keys are tried.
            return controlProperties.getPropertyValue(property);
        } else if (property.equals(PROPERTY_OBATEXTVALUE)) {
            // 获取文本框内容值
            return obaTextValue;
        } else if (property.equals(PROPERTY_CLEARBUTTONVISIBLE)) {
            // 获取清除按钮是否显示值
            return clearButtonVisible;
        } else if (property.equals(PROPERTY_HASBORDER)) {
            //获取是否有边框属性
            return ValidateObject.hasValue(hasBorder) ? hasBorder : "True";
        }else if (property.equals(PROPETRTY_MAXIMUN)) {
            return maximum;
        }else if (property.equals(PROPETRTY_MINIMUM)) {
            return minimum;
        }else if (property.equals(PROPETRTY_NULLVALUE)) {
            return nullValue;
        }else if (property.equals(PROPETRTY_DECIMALPLACES)) {
            return decimalPlaces;
        }else {
            // Any name not matched above throws, so a misspelled key is reported rather than
            // returning null.
            throw new OBAInvalidatePropertyException(getWindow_2(), property);
        }
    }

    /**
     * Returns the owning window that was passed to the constructor.
     */
    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    /**
     * 控件视图加载方法
     */
    @Override
    public void onLoad() {
        //单击对话框的事件
    	dropTarget.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Every click inflates a new popup and reassigns the editText, title and theme
				// fields, so those fields always refer to the latest popup.
				View popupView = LayoutInflater.from(window.getManager().getContext()).inflate(R.layout.default_obanumericupdown_popwindow, null);
				rl_themeolor = (RelativeLayout) popupView.findViewById(R.id.rl_themeolor);
				rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
				tv_ctr_detail = (TextView) popupView.findViewById(R.id.tv_detail);
				tv_ctr_detail.setText("请输入数字");
				editText = (EditText) popupView.findViewById(R.id.editTarget);
				
				// Only on the first open is the stored value shown, falling back to NullValue when
				// it is blank. From then on, a blank stored value makes getValue fail to parse and
				// return "", so NullValue is never used again.
				if(isFirst){
					//获取obaTextValue文本框值
					if (StringUtils.isNotBlank(obaTextValue)) {
						editText.setText(getValue(obaTextValue));
					} else if (!nullValue.equals("")) {
						//获取默认值
						editText.setText(getValue(nullValue));
					}
					//将光标位置移到最后
					editText.setSelection(editText.getText().length());
					isFirst = false;
				}else if(!isFirst) {
					// getValue also clamps and formats what was stored, so an out-of-range stored
					// value is shown already limited.
					editText.setText(getValue(obaTextValue));
				}
				// 文本框输入确定属性类型
				if (StringUtils.isNotBlank(decimalPlaces)&&NumberUtils.isCreatable(decimalPlaces)) {
					// Any numeric DecimalPlaces, including "0", enables the decimal and sign keys.
					// A blank or non-numeric value allows plain digits only.
					editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
							| InputType.TYPE_NUMBER_FLAG_SIGNED);
				} else {
					editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				//对话框的确定按钮
				Button btn_confirm = (Button) popupView.findViewById(R.id.btn_confirm);
				// Formats the popup text and writes it to the main box. That setText triggers the
				// text watcher, which formats the text again and stores it.
				btn_confirm.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						value = editText.getText().toString();
						value = getValue(value);
						textBoxTarget.setText(value);
						// Closes the popup. Confirming never changes obaTextValue directly; only
						// the watcher stores the value.
						popupWindow.dismiss();
					}
				});
				//对话框的返回按钮
				ImageButton ib_back = (ImageButton) popupView.findViewById(R.id.ib_back);
				// Back closes the popup without copying its text, so the stored value is
				// unchanged.
				ib_back.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						
					}
				});
				//设置对话框大小
				popupWindow = new PopupWindow(popupView,
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT,
						true);
				
				// 设置对话框可触摸
				popupWindow.setTouchable(true);
				// Returning false lets the PopupWindow handle the touch itself. Returning true
				// would consume every touch, and tapping outside could then no longer dismiss the
				// popup.
				popupWindow.setTouchInterceptor(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
						// 这里如果返回true的话，touch事件将被拦截
						// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
					}
				});

				// Shown over the whole screen from the top-left corner. popupView is passed only
				// as the anchor the call requires.
				popupWindow.showAtLocation(popupView,
						Gravity.TOP, 0, 0);//在顶部显示
			}
		});


        // Intercepts the period key so the box never holds two decimal points.
        textBoxTarget.setOnKeyListener(
                new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only ACTION_DOWN is handled; handling the matching ACTION_UP as well
                        // would insert a second point.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {//只需要处理一次，否则会出现两个小数点的情况
                            //输入小数点
						    if (keyCode==KeyEvent.KEYCODE_PERIOD) {
                                int selectionEnd = textBoxTarget.getSelectionEnd();//获得当前的输入位置
                                // At cursor position 0 the key is not consumed and falls through
                                // to normal input.
                                if (selectionEnd>0) {
                                    String decimal = textBoxTarget.getText().toString();
                                    // Every existing point is removed before one is inserted at
                                    // the cursor (less the points removed before it), so the text
                                    // keeps at most one point.
                                    StringBuilder decimalSB = new StringBuilder(decimal.replace(".",""));

                                    // Example: "12.34" with the cursor at 1 becomes "1234", no
                                    // points lie before the cursor, so the point goes in at 1 and
                                    // gives "1.234". With "1234" and the cursor at 2 the result is
                                    // "12.34".
                                    decimalSB.insert(selectionEnd - StringUtils.countMatches(decimal.substring(0, selectionEnd), "."), ".");//在输入位置插入小数点
                                    textBoxTarget.setText(decimalSB.toString());

                                    // Consumes the key so the IME does not also insert its own
                                    // point after the setText.
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                }
        );

        // Enter and Next from this box go to onEditorAction.
        textBoxTarget.setOnEditorActionListener(this);

        // 设置文本框文本改变监听器
        textBoxTarget.addTextChangedListener(new TextWatcher() {
            // Records the text and the cursor end before each change. afterTextChanged compares
            // against both to tell typing, deleting and unchanged text apart.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                oldValue = s.toString();
                oldSelectionIdx = textBoxTarget.getSelectionEnd();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //禁止循环调用
                if(textChangeEventCancel) {
                    textChangeEventCancel = false;
                    return;
                }

                // Blank text is left as is. Anything else is clamped and formatted, and becomes ""
                // if it cannot be parsed as a double.
                String newValue = s.toString();

                //获取新文本框输入内容
                if(StringUtils.isNotBlank(newValue)) {
                    newValue = getValue(newValue);//获取改变后的值
                }

                // Cursor work is needed only when the text really differs from the text before the
                // edit.
                if(!StringUtils.equals(s.toString(), oldValue)) {
                    // 位置判断是否可移动
                    boolean selectionFlag = false;
                    // Example with 0 places: "12" with the cursor at 2, then typing "3", gives
                    // "123". The new length 3 exceeds the old 2, so the cursor moves to 3. A
                    // backspace from "123" at 3 gives "12": the length is shorter, so the cursor
                    // moves to 2.
                    if (newValue.length() > 0) {
                        // 判断是否有旧的光标位置
                        if (oldSelectionIdx > 0) {
                            //恢复旧的光标位置
                            selectionIdx = oldSelectionIdx;
                        }

                        //如果输入的删除按钮，光标的位置前移
                        int newLength = s.toString().length();//新的文本框的长度
                        // The old text is formatted before its length is compared, so lengths are
                        // measured the same way as the displayed value.
                        int oldLength = decimalPlace(oldValue).length();//之前改变后值的长度
                        if (newLength < oldLength) {
                            // 判断输入状态情况为输入时处理判断
                            selectionIdx = oldSelectionIdx - 1;
                        }


                        String textBoxValueContent = s.toString(); // s=textBoxTarget.getText() 文本框值
                        String intStr[] = textBoxValueContent.split("\\.");
                        //判断是否为删除小数点
                        if (!StringUtils.isEmpty(intStr[0]) && NumberUtils.toInt(decimalPlaces) > 0) {
                            if (oldValue.equals(Long.valueOf(intStr[0]).toString())) {
                                selectionFlag = true;
                            }
                        }

                        // 非删除小数点情况
                        if (!selectionFlag) {

                            // With no previous text, the first character always moves the cursor
                            // one place past where it was.
                            if (StringUtils.isEmpty(oldValue)) {//第一次输入的情况
                                selectionIdx = oldSelectionIdx + 1;
                            } else {

                                int newTextLength = s.toString().length();//新文本框的长度
                                int oldTextLength = decimalPlace(oldValue).length();//之前改变后值的长度
                                if (newTextLength > oldTextLength) {
                                    selectionIdx = oldSelectionIdx + 1;
                                }
                            }

                        }
                        // When formatting shortened the text and no point is involved, as when
                        // "1000" is clamped to a maximum of "100", the cursor stays where it was.
                        if (s.toString().length() > newValue.length() && !newValue.contains(".")) {
                            //输入的值超过限制不可以继续输入
                            selectionIdx = oldSelectionIdx;
                        }

                        // Keeps the cursor inside the formatted text, but an overflow goes to
                        // length − 1, not to the end. Example with 2 places: typing a third
                        // decimal at the end of "1.50" formats back to "1.50", and index 5 becomes
                        // 3.
                        if (selectionIdx > newValue.length()) {
                            selectionIdx = (newValue.length() > 0) ? (newValue.length() - 1) : 0;
                        }

                        if (selectionIdx < 0) {
                            selectionIdx = 0;
                        }

                    } else {
                        // Empty formatted text can only take the cursor at 0.
                        selectionIdx = 0;
                    }

                    // The posted setText in setPropertyValue fires this watcher again. The flag
                    // makes that echo return at the top instead of reformatting the text and
                    // moving the cursor a second time. A value equal to the stored one posts
                    // nothing, so the flag is set only for a new value.
                    textChangeEventCancel = !obaTextValue.equals(newValue);

                    // Stores the formatted value. When it differs from the stored one, this fires
                    // OBATextValueChanged and posts the setText that the flag above swallows.
                    setDefaultPropertyValue(newValue);
                }
                // Text identical to the old text arises when a period key press rebuilds the same
                // string. Example: "12.34" with the cursor at 2 yields "12.34" again, and the
                // cursor moves to 3, past the point, capped at the text length.
                if(!StringUtils.isEmpty(oldValue) && StringUtils.equals(s.toString(), oldValue)) {
                    int selection = oldSelectionIdx + 1;
                    selection = (textBoxTarget.length() < selection) ? textBoxTarget.length() : selection;
                    textBoxTarget.setSelection(selection);
                }
            }
        });

    }

    /**
     * 按最大值、最小值及小数位数处理输入值
     *
     * @param newValue 新文本框输入内容
     * @return 返回的值
     */
    public String getValue(String newValue) {
        // Input that is not a double, such as "", "-" or ".", is logged and becomes "", so the box
        // cannot keep a partial number such as a lone sign.
        try {
            doubleValue = Double.parseDouble(newValue);
        } catch (Exception e) {
            log.error(newValue + "不能转化成小数" ,e);
            return "";
        }
        //根据最大值和最小值限制输入值
        if (!maximum.equals("")&&minimum.equals("")) {
            if (doubleValue > max) {
                newValue=maximum;
            }
        } else if (maximum.equals("")&&!minimum.equals("")) {
            if (doubleValue < min) {
                newValue=minimum;
            }
        } else if (!maximum.equals("")&&!minimum.equals("")) {
            // With min above max only the lower bound applies. Example with min 10 and max 5: "3"
            // becomes "10", while "20" stays "20".
            if (min > max) {
                //异常处理
                if (doubleValue < min) {
                    newValue=minimum;
                }
            } else {
                if (doubleValue < min) {
                    newValue=minimum;
                } else if (doubleValue > max) {
                    newValue=maximum;
                }
            }
        }

        // Refreshes doubleValue to the clamped number. The returned string does not depend on it.
        try {
            doubleValue = Double.parseDouble(newValue);
        } catch (Exception e) {
            log.error(newValue + "不能转化成小数", e);
        }

        // A clamped value is returned as the Minimum or Maximum string formatted to the decimal
        // places, not as the parsed double.
        newValue = decimalPlace(newValue);
        return newValue;

    }

    //小数点位数判断
    private String decimalPlace(String str) {
        String s = str;
        // Returns the text unchanged when decimalPlaces is blank. Otherwise decimalPlaces must
        // parse as an int, because the parse below is not caught.
        if (StringUtils.isNotBlank(decimalPlaces)) {
            DecimalFormat df;
            // Formats with 15 fixed decimals, so every number has a point and enough digits for
            // the substring cut below.
            df = new DecimalFormat("0." + StringUtils.repeat('0',15));
            int decimalPlacesIndex = 1;
            double decimalPlacesNum = 0;
            // 显示位数
            int decimalPlacesIntValue = Integer.parseInt(decimalPlaces);

            // 自动加小数点
            try {
                // With places above 0, an existing old text and no point in str, a point is
                // inserted before the last places digits, so "1234" with 2 places becomes "12.34".
                // If str has fewer digits than places, the index is negative and the exception is
                // caught, leaving the number at 0.
                if(decimalPlacesIntValue > 0 && !StringUtils.isEmpty(oldValue)) {
                    if (!str.contains(".")) {
                        StringBuilder newTextBoxValue = new StringBuilder(str);
                        newTextBoxValue.insert(newTextBoxValue.length() - decimalPlacesIntValue, ".");
                        //输入值的并加上小数点
                        str = newTextBoxValue.toString();

                    }
                }
                //输入空值
                if (StringUtils.isEmpty(str)) {
                    // Empty input is treated as 0, so with 2 places it formats as "0.00".
                    str = "0";
                }

            	// If this parse fails the error is logged and decimalPlacesNum stays 0, so
            	// unparseable text formats as zero.
            	decimalPlacesNum = Double.parseDouble(str);

            } catch (Exception e) {
               // The formatting below still runs after a logged failure.
               log.error(str+"不能转化成小数",e);
            }
            
            // 输出按照指定的格式输出
            String textBoxValueFormat = df.format(decimalPlacesNum);
            //返回策略
            int decimalPointIndex = textBoxValueFormat.indexOf(".");//返回小数点位置

            // With zero places the number is cut to its whole part, as the branch below cuts it
            // after the places, so "12.5" becomes "12".
            if (decimalPlacesIntValue==0) {
                //小数点为0删除小数点

                s = String.valueOf((long) decimalPlacesNum);
            }else {
                // 判断是否最大值为超过指定位数
                if (Integer.parseInt(decimalPlaces) <= 15) {
                    // 判断是否最大不超过15位小数
                    decimalPlacesIndex = Integer.parseInt(decimalPlaces);
                } else {
                    // 最大数替换
                    decimalPlacesIndex = 15;
                }
                // 判断是否有显示最大小数位
                s = textBoxValueFormat.substring(0, decimalPointIndex + decimalPlacesIndex + decimalPlacesIndex - (decimalPlacesIndex - 1));
            }
        }
        // Example with 2 places: 1.239 formats as "1.239000000000000", the point is at index 1,
        // and the cut ends at 1 + 2 + 1 = 4, giving "1.23". Digits are truncated, not rounded, and
        // more than 15 places are treated as 15.
        return s;
    }

    @Override
    public void initLayout() {
        // Delegates layout to controlProperties, which holds Width, Height and the other shared
        // properties.
        controlProperties.invialidateLayout();
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            // Any property exception is ignored, so setting the text value never throws to the
            // caller.
            setPropertyValue(PROPERTY_OBATEXTVALUE, value);
        } catch (OBAPropertyException e) {
        }
    }

    @Override
    public void setPropertyValue(String property, String value) throws OBAPropertyException {

        // Width, Height and Font also update the local fields before controlProperties stores
        // them. The Font case also resizes the drop and clear buttons to the new font.
        if(controlProperties.isAvaibleProperty(property)) {
            // 判断是否为宽度属性进行宽度属性
            if(StringUtils.equalsIgnoreCase(property, "Width")) {
                // 重置宽度值
                width.setValue(value);
            } else if(StringUtils.equalsIgnoreCase(property, "Height")) {
                // 重置高度值
                height.setValue(value);
            } else if(StringUtils.equalsIgnoreCase(property, "Font")) {
                font.setValue(value);
                Environment.initButtonHeight(font.getValue(), dropTarget, btnClear);
            }

            controlProperties.setPropertyValue(property, value);
        } else if (property.equals(PROPERTY_OBATEXTVALUE)) {
            // Equality is checked before blank text is turned into "", so setting "  " when
            // nothing is stored still counts as a change and stores "".
            if(!obaTextValue.equals(value)) {
                // 判断属性是否为文本框内容值修改方法
                obaTextValue = StringUtils.defaultIfBlank(value, "");

                // 执行输入框变化事件
                if (actData != null && actData.size() > 0) {
                    // Only the first event whose ID matches OBATextValueChanged, compared
                    // case-insensitively, runs for each change.
                    for (ObaEvent obaEvent : actData) {
                        if (ObaEvent.EventTypeEnum.OBATextValueChanged.name().equalsIgnoreCase(
                                obaEvent.getEventID())) {
                            // 执行输入框变化事件
                            obaEvent.invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged, this);
                            break;
                        }
                    }
                }
                // Posted so the update lands through Environment.post. The cursor is restored to
                // the index the watcher computed only while the box has focus.
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        textBoxTarget.setText(obaTextValue);
                        if(textBoxTarget.isFocused()) {
                            textBoxTarget.setSelection(selectionIdx);
                        }
                    }
                });
            }
        } else if (property.equals(PROPERTY_CLEARBUTTONVISIBLE)) {
            // 判断当前属性为清除按钮修改属性
            clearButtonVisible = Boolean.parseBoolean(value);
            // 初始化默认设置
            initDefaultConfig();
        } else if (property.equals(PROPERTY_HASBORDER)) {
            // 判断当前属性为是否有边框属性
            hasBorder = value;
            // Only the exact, case-sensitive string "False" removes the border. getPropertyValue
            // still reports the raw stored text.
            if (value.equals("False")) {
                textBox.setBackgroundColor(Color.WHITE);
            } else {
                textBox.setBackgroundResource(R.drawable.default_hasborder);
            }
        }  else if(property.equals(PROPETRTY_DECIMALPLACES)) {
            // Stored unvalidated. decimalPlace later parses it with Integer.parseInt, so a
            // non-integer value fails there.
            decimalPlaces = value;
        }else if(property.equals(PROPETRTY_MAXIMUN)) {
        	// An empty Maximum keeps the old max double, but getValue checks the string first, so
        	// the cap is simply off. A non-numeric value throws NumberFormatException here.
        	maximum = value;
        	if (!value.equals("")) {//最大值不是空的时候
        		 max = Double.parseDouble(maximum);
			}
        }else if(property.equals(PROPETRTY_MINIMUM)) {
        	minimum = value;
        	 if (!value.equals("")) { //最小值不是空的时候
				// Same rules as Maximum. The min double is used only while Minimum is non-empty.
				min = Double.parseDouble(minimum);
			}
        }else if(property.equals(PROPETRTY_NULLVALUE)) {
        	// NullValue is read only on the first popup open, as a fallback when no value is
        	// stored.
        	nullValue = value;
        }else if(!property.equals("DSOColoring")){
            throw new OBAInvalidatePropertyException(getWindow_2(), property);
        }

        // 判断属性值是否为前景颜色
        if(property.equals("Foreground")) {
            // These redraws run only for properties that passed a branch above. IsEnabled has no
            // branch of its own, so it reaches here only if controlProperties accepts it.
            controlProperties.invalidateForeColor(textBoxTarget);
        } else if(property.equals("Background")) {
            // 判断属性值是否为背景色
            controlProperties.invalidateBackColor(textBoxBody);
        } else if(property.equals("Font")) {
            controlProperties.invalidateFont(textBoxTarget);
        } else if(property.equals(PROPERTY_ISENABLED)) {
            isEnabled = value;
            // 按钮是否可用
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // A case-insensitive "False" disables the box and both buttons. Any other
                    // value enables all three.
                    if (isEnabled.equalsIgnoreCase("False")) {
                        textBoxTarget.setEnabled(false);
                        dropTarget.setEnabled(false);
                        btnClear.setEnabled(false);
                    } else {
                        textBoxTarget.setEnabled(true);
                        dropTarget.setEnabled(true);
                        btnClear.setEnabled(true);
                    }
                }

            });
        }

        // 通知元素属性修改
        this.window.getManager().onItemPropertyChanged(this, property, PROPERTY_OBATEXTVALUE.equals(property));
    }

    @Override
    public void bindEvents(JSONObject actData) {
        // The argument is ignored; events come from jsonSetting's "Events" array. Each call
        // appends, so calling it twice doubles every event. A JSON error stops the loop, keeping
        // the events already added.
        try {
            if(jsonSetting.has("Events")) {
                  // 获取JSON对象，添加到事件数组中
                    JSONArray actDatas = jsonSetting.getJSONArray("Events");
                    for (int i = 0; i < actDatas.length(); i++) {
                        JSONObject eventData = actDatas.getJSONObject(i);
                        this.actData.add(new ObaEvent(this, eventData));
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

    /**
     * Overrides the layout's own flag: only the text box changes. The buttons and this layout keep
     * their state, unlike the IsEnabled property, which sets all three.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // 判断元素可用事件 设置文本框可用性
        textBoxTarget.setEnabled(enabled);
    }

    /**
     * Clears through the OBATextValue property, so OBATextValueChanged fires when a value was
     * stored, and the box is emptied by the posted setText.
     */
    @Override
    public void clear() {
        // 清空数据值
        setDefaultPropertyValue("");
    }

    @Override
    public JSONObject getJsonSetting() {
        // 返回JSON数据
        return jsonSetting;
    }

    /**
     * Example: a reloadDataControl of "a;b" reloads the controls registered as a and b.
     */
    @Override
    public void _onReloadDataControl() {
        // 输入框事件执行时调用输入框刷新方法进行刷新处理
        if(!controlProperties.reloadDataControl.equals("")) {//判断输入框所刷新的项
            String[] ids = controlProperties.reloadDataControl.split(";");//拿到输入框所连接的所有的控件
            for (int i = 0; i < ids.length; i++) {
                // IDs with no registered item give null, which fails the instanceof check and is
                // skipped, as are items that cannot reload.
                OBAItem item = window.getManager().getItems().get(ids[i]);
                if(item instanceof IOBAReloadDataProvider) {//判断是否是刷新的对象
                    ((IOBAReloadDataProvider) item)._reloadData();
                }
            }
        }

    }

    /**
     * 获取布局列数
     * 
     * @return int 布局列
     */
    @Override
    public int getColumn() {
        // 返回列
        return gridColumn;
    }

    /**
     * 设置布局列
     */
    @Override
    public void setColumn(Object value) {
        // 设置布局列
        gridColumn = (Integer) value;
    }

    /**
     * 获取布局行数
     * 
     * @return int 布局行
     */
    @Override
    public int getRow() {
        // Grid position is only stored here; the layout that reads these values decides placement.
        return gridRow;
    }

    /**
     * 设置布局行
     */
    @Override
    public void setRow(Object value) {
        // The cast requires an Integer. Any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing; the same holds for the other grid setters.
        gridRow = (Integer) value;
    }

    /**
     * 获取布局列所占数
     * 
     * @return int 布局列
     */
    @Override
    public int getColumnSpan() {
        // 返回布局列数
        return gridColumnSpan;
    }

    /**
     * 设置布局列所占数
     */
    @Override
    public void setColumnSpan(Object value) {
        // A span of 1, the default, covers only the item's own column.
        gridColumnSpan = (Integer) value;
    }

    /**
     * 获取布局行所占数
     * 
     * @return int 布局行
     */
    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    /**
     * 设置布局行所占数
     */
    @Override
    public void setRowSpan(Object value) {
        // A span of 1, the default, covers only the item's own row.
        gridRowSpan = (Integer) value;
    }

    /**
     * 事件回调
     * 
     * @param args Object... 回调参数
     */
    @Override
    public void eventCallback(Object... args) {

    }

    /**
     * 暂停时进行时调用方法
     */
    @Override
    public void onPause() {

    }

    /**
     * 页面恢复时调用方法
     */
    @Override
    public void onResume() {

    }

}
