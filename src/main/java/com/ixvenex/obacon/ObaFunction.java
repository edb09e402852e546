/*
 * Holds the runtime model of one configured function: maps of buses, items, permissions, SQL
 * expressions, parameter expressions, windows, EVOs, templates and acts, plus the views it is
 * shown in. The constructors that do the work create those collections and then hand the object to
 * ObaFunctionInitializeTask on a shared cached pool. The one exception is the main constructor,
 * which sets up a web page itself when the function node has type "L". Listeners learn of
 * initialization and closing through notifyListeners. Acts run synchronously through invokeAct or
 * on the pool through invokeActAsyn, and replaceQuote expands bus, permission and control
 * placeholders in that order.
 */
package com.ixvenex.obacon;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IObaFunction;
import com.ixvenex.common.MesActivity;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.widget.LoadingLayerManager;
import com.ixvenex.oba.component.common.OBABarCode;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.device.OBABluetoothPrint;
import com.ixvenex.oba.component.device.OBALanrelinGauge;
import com.ixvenex.oba.component.device.OBAZicoxBluetoothPrint;
import com.ixvenex.oba.component.lbs.OBAGeoFence;
import com.ixvenex.oba.component.media.OBASpeech;
import com.ixvenex.oba.component.media.OBAUniversalViewer;
import com.ixvenex.oba.component.message.OBAMQXMessageTrigger;
import com.ixvenex.oba.component.message.OBAVPSMessageTrigger;
import com.ixvenex.oba.component.network.OBAWebRequest;
import com.ixvenex.obacon.act.OBAAct;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAActionObj;
import com.ixvenex.obacon.control.OBABusTrigger;
import com.ixvenex.obacon.control.OBAButton;
import com.ixvenex.obacon.control.OBAButtonPanel;
import com.ixvenex.obacon.control.OBACamera;
import com.ixvenex.obacon.control.OBAChart;
import com.ixvenex.obacon.control.OBACheckBox;
import com.ixvenex.obacon.control.OBACheckGroup;
import com.ixvenex.obacon.control.OBACodeList;
import com.ixvenex.obacon.control.OBADSOButton;
import com.ixvenex.obacon.control.OBADateEdit;
import com.ixvenex.obacon.control.OBADateTimePicker;
import com.ixvenex.obacon.control.OBADownload;
import com.ixvenex.obacon.control.OBADro;
import com.ixvenex.obacon.control.OBADropDown;
import com.ixvenex.obacon.control.OBAEVOButton;
import com.ixvenex.obacon.control.OBAExpandPanel;
import com.ixvenex.obacon.control.OBAExpander;
import com.ixvenex.obacon.control.OBAFileIOButton;
import com.ixvenex.obacon.control.OBAFileSelector;
import com.ixvenex.obacon.control.OBAFileUploader;
import com.ixvenex.obacon.control.OBAFtpView;
import com.ixvenex.obacon.control.OBAGaugeChart;
import com.ixvenex.obacon.control.OBAGrid;
import com.ixvenex.obacon.control.OBAHandwritingBoard;
import com.ixvenex.obacon.control.OBAHost;
import com.ixvenex.obacon.control.OBAHyperLink;
import com.ixvenex.obacon.control.OBAImageButton;
import com.ixvenex.obacon.control.OBAImageView;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBALabel;
import com.ixvenex.obacon.control.OBAMap;
import com.ixvenex.obacon.control.OBAMqtt;
import com.ixvenex.obacon.control.OBANumericUpDown;
import com.ixvenex.obacon.control.OBAPOImexport;
import com.ixvenex.obacon.control.OBAPOImexportButton;
import com.ixvenex.obacon.control.OBAPOPrint;
import com.ixvenex.obacon.control.OBAPOPrintButton;
import com.ixvenex.obacon.control.OBAPictureBox;
import com.ixvenex.obacon.control.OBAPictureViewer;
import com.ixvenex.obacon.control.OBAPieChart;
import com.ixvenex.obacon.control.OBAProgress;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBARadioButton;
import com.ixvenex.obacon.control.OBARadioGroup;
import com.ixvenex.obacon.control.OBARate;
import com.ixvenex.obacon.control.OBAScrollPanel;
import com.ixvenex.obacon.control.OBASelectList;
import com.ixvenex.obacon.control.OBASlider;
import com.ixvenex.obacon.control.OBAStackPanel;
import com.ixvenex.obacon.control.OBASwitch;
import com.ixvenex.obacon.control.OBATabControl;
import com.ixvenex.obacon.control.OBATextBox;
import com.ixvenex.obacon.control.OBATimeEdit;
import com.ixvenex.obacon.control.OBATimerTrigger;
import com.ixvenex.obacon.control.OBAUpload;
import com.ixvenex.obacon.control.OBAUploadCom;
import com.ixvenex.obacon.control.OBAVideo;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.OBAWorkflow;
import com.ixvenex.obacon.control.ObaEvo;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.OBAActiveParameterSupport;
import com.ixvenex.obacon.control.viewer.OBAPdfViewer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The maps below are plain HashMaps, filled during initialization and then read by the act,
 * placeholder and lookup methods; only the two close flags are atomic.
 */
public class ObaFunction implements IObaFunction {
    private static final String TAG = ">>>Manager";
    private static final Logger log = LoggerFactory.getLogger(ObaFunction.class);
    /**
     * One pool is shared by every ObaFunction: initialization tasks and both invokeActAsyn
     * overloads execute on it. Being a cached pool, it starts a new thread whenever no idle one is
     * free, so a long act does not queue behind another.
     */
    private static final ExecutorService TASK_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * These are the event codes notifyListeners understands; any other code is ignored.
     * EVENT_INITIALIZED is package-private rather than private, so other classes in this package
     * can raise it.
     */
    static final int EVENT_INITIALIZED = 1;
    private static final int EVENT_CLOSE = 2;
    // 基本信息
    private HashMap<String, OBABus> buses;// 总线方案集
    /**
     * Keyed by getObjId(). registerOBAItem refuses a second item with the same id, and findItem
     * looks only here, whereas find searches window contents.
     */
    private HashMap<String, OBAItem> items;// 组件集
    private HashMap<String, String> permissions;// 权限方案集
    private HashMap<String, OBASqlExp> sqlExps;// 表达式集
    private HashMap<String, OBAExp> exps;// 参数方案集
    private HashMap<String, OBAWindow> windows;// 窗口集
    /**
     * Unlike the other maps, this one is created at its declaration rather than in a constructor,
     * and it is public for direct access.
     */
    public HashMap<String, OBABusRtn> busRtns = new HashMap<>();// 接口方案集
    private HashMap<String, ObaEvo> evos;// evo的集合
    private HashMap<String, JSONObject> templates;// 模板对象
    /**
     * Filled by addTemplateDefine under each define's "ObjID" value and read by
     * getTemplateDefineById.
     */
    private Map<String, JSONObject> templateDefines;//模板定义集合
    private HashMap<String, OBAAct> acts;// 行为方案集
    /**
     * Constructors given a non-null map keep that very map rather than a copy, so later writes
     * through getParameters are seen by the caller that passed it.
     */
    private Map<String, String> parameters;// 功能调用传入参数
    /**
     * True only after the constructor that takes a FrameLayout and no parameter map; getHostLayout
     * then returns embeddedLayout ahead of any other layout.
     */
    boolean isEmbedded = false;
    private ArrayList<IOBAContainer> showPage;// 已经显示的分页
    /**
     * The three zoom factors are set to 1 by every constructor that initializes fields, and
     * nothing in this class changes them afterwards.
     */
    private float zoomFont;// 字体缩放比例
    private float zoomHorizontal;// X轴缩放比例
    private float zoomVertical;// y轴缩放比例
    private MesActivity mActivity;
    private String funId;
    // 功能编码
    public String mainWinId;// 主窗口编号
    /**
     * The constructor taking (activity, funId, layout, params) sets this to funId instead of
     * taking a separate value.
     */
    private String obaIfWinId;
    private String version;//版本号
    private LoadingLayerManager loadingLayerManager;
    private View mView;
    private FrameLayout mFl_ObaFragment;
    private TextView tv_title;
    private String funTitle;
    /**
     * Matches one or more word characters, a literal '|' (a bar inside brackets is not
     * alternation) or CJK ideographs U+4E00 to U+9FA5. The placeholder patterns in the
     * replaceQuote methods repeat this character class inline.
     */
    public static final String REGEXP_NAME = "[\\w|\\u4E00-\\u9FA5]+";
    private IOBAContainer currentPage;
    public OBAWindow mainWindow;
    /**
     * 事件监听列表
     */
    private Collection<OBAFunctionEventListener> obaListeners;
    /**
     * close() sets isClosing first and isClosed only after listeners and the loading layer are
     * done. Neither flag is ever reset, so a closed function cannot be reopened.
     */
    private AtomicBoolean isClosing;
    private AtomicBoolean isClosed;
    public static final String EVENT_FUN_TITLE = "fun_title";
    public static final String EVENT_MESSAGE = "message";//消息文本组件名称
    public static final String EVENT_STATE_CODE = "state_code";// 状态消息用于反馈异常
    public static final String EVENT_SUCCESS = "success";// 操作是否成功
    private Context mExtendContext;
    /**
     * Assigned only in the main constructor for a type "L" function; null otherwise.
     */
    private WebView webView;
    private FrameLayout mContainerLayout;
    private FrameLayout embeddedLayout;
    /**
     * Set only by the constructors that take a parent ObaFunction; null for top-level functions.
     */
    public ObaFunction parentManager;


    /**
     * Main constructor for a function shown in flContent, which may be null. A funId with no
     * entry in Environment.functionNodes is built as a form. Type "L" (any case) shows a web page whose URL is the
     * node's full class name and is set up right here. Every other type is built by
     * ObaFunctionInitializeTask on its own background executor.
     */
    public ObaFunction(MesActivity activity, Context extendContext, View flContent, String funId, String obaIfWinId, Map<String, String> parameters) {
        // Defaults come first because the field declarations give no initial values (busRtns
        // aside), and the collections must exist before the web setup or the initialization task
        // fills them.
        version = "";
        zoomFont = 1;
        zoomHorizontal = 1;
        zoomVertical = 1;
        obaListeners = new HashSet<OBAFunctionEventListener>();
        acts = new HashMap<String, OBAAct>();
        this.items = new HashMap<String, OBAItem>();
        this.permissions = new HashMap<String, String>();
        this.sqlExps = new HashMap<String, OBASqlExp>();
        this.buses = new HashMap<String, OBABus>();
        this.exps = new HashMap<String, OBAExp>();
        this.windows = new HashMap<String, OBAWindow>();
        this.evos = new HashMap<String, ObaEvo>();
        this.templates = new HashMap<String, JSONObject>();
        this.templateDefines = new HashMap<String, JSONObject>();
        this.parameters = new HashMap<String, String>();
        this.showPage = new ArrayList<IOBAContainer>();
        isClosing = new AtomicBoolean(false);
        isClosed = new AtomicBoolean(false);
        this.mActivity = activity;
        this.mExtendContext = extendContext;
        this.funId = funId;
        this.obaIfWinId = obaIfWinId;
        // The default layout is inflated whatever flContent is, so mView is never null after this
        // constructor.
        mView = View.inflate(activity, R.layout.default_obafragment, null);
        mFl_ObaFragment = mView.findViewById(R.id.fl_obafragment);
        tv_title = (TextView) mView.findViewById(R.id.tv_title);
        // flContent must be a FrameLayout or null; any other View makes this cast throw
        // ClassCastException.
        mContainerLayout = (FrameLayout) flContent;
        // A null argument keeps the empty map created above, so getParameters does not return null
        // for objects built here.
        if (parameters != null) {
            this.parameters = parameters;
        }
        FunctionNode functionNode = Environment.functionNodes.get(funId);
        // Calling equalsIgnoreCase on the literal tolerates a null function type; a missing node
        // or any type other than "L" takes the else branch.
        if (functionNode != null && "L".equalsIgnoreCase(functionNode.getFunType())) {
            webView = (WebView) mView.findViewById(R.id.fl_webview);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(functionNode.getFullClassName());
            // Returning true after loading the URL in the same view keeps every followed link
            // inside this WebView instead of handing it to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);// 使用当前WebView处理跳转
                    return true;//true表示此事件在此处被处理，不需要再广播
                }

            });
            //创建WEBVIEW window对象
            this.windows.put(funId, new OBAWindow(this));
            mainWindow = this.windows.get(funId);
            mainWindow.showUrl();
            final OBAFunctionEventArg e = new OBAFunctionEventArg(this);
            e.getData().putBoolean(ObaFunction.EVENT_SUCCESS, true);
            e.getData().putString(ObaFunction.EVENT_MESSAGE, "初始化完毕");
            ObaFunction obaFunction = this;
            // obaListeners is still empty inside the constructor, so a direct notifyListeners call
            // here would reach no one. Deferring it through Environment.post gives the caller the
            // chance to add its listener first.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    //置入等待队列，等待界面创建完毕
                    obaFunction.notifyListeners(EVENT_INITIALIZED, e);
                }
            });
        } else {
            new ObaFunctionInitializeTask(this).executeOnExecutor(TASK_EXECUTOR);
        }
    }

    /**
     * Builds an embedded form. No view is inflated, so mView and tv_title start null (getTv_title
     * inflates on demand). isEmbedded makes getHostLayout return layout, and parameters stays
     * empty.
     */
    public ObaFunction(MesActivity activity, FrameLayout layout, String funId, String obaIfWinId) {
        version = "";
        zoomFont = 1;
        zoomHorizontal = 1;
        zoomVertical = 1;
        obaListeners = new HashSet<OBAFunctionEventListener>();
        acts = new HashMap<String, OBAAct>();
        items = new HashMap<String, OBAItem>();
        permissions = new HashMap<String, String>();
        sqlExps = new HashMap<String, OBASqlExp>();
        buses = new HashMap<String, OBABus>();
        exps = new HashMap<String, OBAExp>();
        windows = new HashMap<String, OBAWindow>();
        evos = new HashMap<String, ObaEvo>();
        templates = new HashMap<String, JSONObject>();
        this.templateDefines = new HashMap<String, JSONObject>();
        parameters = new HashMap<String, String>();
        showPage = new ArrayList<IOBAContainer>();
        isClosing = new AtomicBoolean(false);
        isClosed = new AtomicBoolean(false);
        this.isEmbedded = true;
        this.mActivity = activity;
        this.embeddedLayout = layout;
        this.funId = funId;
        this.obaIfWinId = obaIfWinId;
        new ObaFunctionInitializeTask(this).executeOnExecutor(TASK_EXECUTOR);
    }

    /**
     * Uses layout as mContainerLayout and stores params as given. tv_title is not looked up here,
     * so getTv_title finds it in the inflated mView on its first call.
     */
    public ObaFunction(MesActivity activity, FrameLayout layout, String funId, String obaIfWinId, HashMap<String, String> params) {
        version = "";
        zoomFont = 1;
        zoomHorizontal = 1;
        zoomVertical = 1;
        obaListeners = new HashSet<OBAFunctionEventListener>();
        acts = new HashMap<String, OBAAct>();
        items = new HashMap<String, OBAItem>();
        permissions = new HashMap<String, String>();
        sqlExps = new HashMap<String, OBASqlExp>();
        buses = new HashMap<String, OBABus>();
        exps = new HashMap<String, OBAExp>();
        windows = new HashMap<String, OBAWindow>();
        evos = new HashMap<String, ObaEvo>();
        templates = new HashMap<String, JSONObject>();
        this.templateDefines = new HashMap<String, JSONObject>();
        showPage = new ArrayList<IOBAContainer>();
        isClosing = new AtomicBoolean(false);
        isClosed = new AtomicBoolean(false);
        mContainerLayout = layout;
        this.mActivity = activity;
        this.funId = funId;
        this.obaIfWinId = obaIfWinId;
        mView = View.inflate(activity, R.layout.default_obafragment, null);
        mFl_ObaFragment = mView.findViewById(R.id.fl_obafragment);
        parameters = params;
        new ObaFunctionInitializeTask(this).executeOnExecutor(TASK_EXECUTOR);
    }

    /**
     * layout must be a FrameLayout or null because of the cast below. No view is inflated, so
     * mView stays null until getTv_title runs.
     */
    public ObaFunction(MesActivity activity, String funId, View layout, Map<String, String> params) {
        version = "";
        zoomFont = 1;
        zoomHorizontal = 1;
        zoomVertical = 1;
        obaListeners = new HashSet<OBAFunctionEventListener>();
        acts = new HashMap<String, OBAAct>();
        items = new HashMap<String, OBAItem>();
        permissions = new HashMap<String, String>();
        sqlExps = new HashMap<String, OBASqlExp>();
        buses = new HashMap<String, OBABus>();
        exps = new HashMap<String, OBAExp>();
        windows = new HashMap<String, OBAWindow>();
        evos = new HashMap<String, ObaEvo>();
        templates = new HashMap<String, JSONObject>();
        this.templateDefines = new HashMap<String, JSONObject>();
        parameters = new HashMap<String, String>();
        showPage = new ArrayList<IOBAContainer>();
        isClosing = new AtomicBoolean(false);
        isClosed = new AtomicBoolean(false);
        this.mActivity = activity;
        this.funId = funId;
        obaIfWinId = funId;
        mContainerLayout = (FrameLayout) layout;
        if (params != null) {
            this.parameters = params;
        }
        new ObaFunctionInitializeTask(this).executeOnExecutor(TASK_EXECUTOR);
    }

    public ObaFunction(MesActivity activity, String funId, String obaIfWinId) {
        // The delegation ends in the main constructor with a null extend context and no content
        // view, so getContext falls back to the activity.
        this(activity, funId, obaIfWinId, null);
    }

    public ObaFunction(MesActivity activity, String funId, String obaIfWinId, Map<String, String> params) {
        this(activity, (Context) null, funId, obaIfWinId, params);
    }

    public ObaFunction(MesActivity activity, View flContent, String funId, String obaIfWinId, Map<String, String> params) {
        this(activity, (Context) null, flContent, funId, obaIfWinId, params);
    }

    public ObaFunction(MesActivity activity, Context extendContext, String funId, String obaIfWinId, Map<String, String> params) {
        // With flContent null, mContainerLayout stays unset, and getHostLayout returns the
        // fragment frame from the inflated default layout.
        this(activity, extendContext, (View) null, funId, obaIfWinId, params);
    }

    public ObaFunction(ObaFunction obaFunction, MesActivity activity, String funId, String obaIfWinId) {
        // Both parent-aware shortcuts end in the full constructor below with no frame supplied, so
        // that constructor takes mFl_ObaFragment from its own inflated layout.
        this(obaFunction, activity, funId, obaIfWinId, null);
    }

    public ObaFunction(ObaFunction obaFunction, MesActivity activity, String funId, String obaIfWinId, Map<String, String> params) {
        this(obaFunction, activity, (FrameLayout) null, funId, obaIfWinId, params);
    }

    /**
     * 构造方法
     */
    public ObaFunction(ObaFunction obaFunction, MesActivity activity, FrameLayout flObafragment, String funId, String obaIfWinId, @Nullable Map<String, String> params) {
        // Passes a null extend context, so getContext resolves to the activity unless
        // setExtendContext is called later.
        this(obaFunction, activity, (Context) null, flObafragment, funId, obaIfWinId, params);
    }

    /**
     * 构造方法
     */
    public ObaFunction(ObaFunction obaFunction, MesActivity mActivity, Context extendContext, FrameLayout flObafragment, String funId, String obaIfWinId, @Nullable Map<String, String> params) {
        version = "";
        zoomFont = 1;
        zoomHorizontal = 1;
        zoomVertical = 1;
        obaListeners = new HashSet<OBAFunctionEventListener>();
        acts = new HashMap<String, OBAAct>();
        items = new HashMap<String, OBAItem>();
        permissions = new HashMap<String, String>();
        this.sqlExps = new HashMap<String, OBASqlExp>();
        buses = new HashMap<String, OBABus>();
        exps = new HashMap<String, OBAExp>();
        windows = new HashMap<String, OBAWindow>();
        evos = new HashMap<String, ObaEvo>();
        templates = new HashMap<String, JSONObject>();
        this.templateDefines = new HashMap<String, JSONObject>();
        parameters = new HashMap<String, String>();
        showPage = new ArrayList<IOBAContainer>();
        isClosing = new AtomicBoolean(false);
        isClosed = new AtomicBoolean(false);
        // The only constructor chain that links a child function to its parent; all other
        // constructors leave parentManager null.
        this.parentManager = obaFunction;
        this.mActivity = mActivity;
        this.mExtendContext = extendContext;
        this.funId = funId;
        this.obaIfWinId = obaIfWinId;
        mView = View.inflate(mActivity, R.layout.default_obafragment, null);
        if (params != null) {
            this.parameters = params;
        }
        // A supplied frame replaces the inflated one as mFl_ObaFragment. Because this path never
        // sets mContainerLayout or isEmbedded, getHostLayout returns this frame.
        if (flObafragment != null) {
            mFl_ObaFragment = flObafragment;
        } else {
            mFl_ObaFragment = mView.findViewById(R.id.fl_obafragment);
        }
        new ObaFunctionInitializeTask(this).executeOnExecutor(TASK_EXECUTOR);
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 添加事件监听
     *
     * @param obaFunctionEventListener 监听
     */
    public void addListener(OBAFunctionEventListener obaFunctionEventListener) {
        if (obaListeners.contains(obaFunctionEventListener)) {
            return;
        }
        obaListeners.add(obaFunctionEventListener);
    }

    /**
     * 移除事件监听
     *
     * @param obaFunctionEventListener 监听
     */
    public void removeListener(OBAFunctionEventListener obaFunctionEventListener) {
        obaListeners.remove(obaFunctionEventListener);
    }

    /**
     * 关闭
     */
    @Override
    public void close() {
        // A second call after closing has started or finished returns here without notifying
        // anyone again.
        if (isClosing.get() || isClosed.get()) {
            return;
        }
        isClosing.set(true);
        // Listeners run on the calling thread while isClosing() is already true and isClosed() is
        // still false.
        notifyListeners(EVENT_CLOSE, new OBAFunctionEventArg(this));
        System.gc();
        // ensureLoadingLayer builds a manager if none exists yet, so closing a function that never
        // showed a loading layer still creates one just to close it.
        ensureLoadingLayer().close();
        isClosed.set(true);
    }

    /**
     * 是否关闭中
     *
     * @return 结果
     */
    @Override
    public boolean isClosing() {
        return isClosing.get();
    }

    /**
     * 是否已经关闭
     *
     * @return 结果
     */
    @Override
    public boolean isClosed() {
        return isClosed.get();
    }

    /**
     * 显示加载层
     *
     * @param key    关键字
     * @param strMsg 显示信息
     */
    @Override
    public void showLoadingLayer(Object key, @Nullable String strMsg) {
        // The key identifies this request; pass the same object to hideLoadingLayer. A null
        // message is accepted, as the single-argument overload shows.
        ensureLoadingLayer().show(key, strMsg);
    }

    /**
     * 显示加载层
     *
     * @param key 关键字
     */
    @Override
    public void showLoadingLayer(Object key) {
        showLoadingLayer(key, null);
    }

    /**
     * 隐藏加载层
     *
     * @param key 关键字
     */
    @Override
    public void hideLoadingLayer(Object key) {
        ensureLoadingLayer().hide(key);
    }

    /**
     * Built lazily with whatever getContext() returns at that moment, so a later setExtendContext
     * does not change the context an existing manager uses. The lock is taken only while the field
     * is still null.
     */
    private LoadingLayerManager ensureLoadingLayer() {
        if (loadingLayerManager == null) {
            synchronized (this) {
                if (loadingLayerManager == null) {
                    loadingLayerManager = new LoadingLayerManager(getContext());
                }
            }
        }
        return loadingLayerManager;
    }

    /**
     * 在方案集中检索组件
     *
     * @param objId 组件编号
     * @return 组件
     */
    public OBAItem findItem(String objId) {
        // Returns null for an id that was never registered. Only items passed to registerOBAItem
        // are found, not controls that exist only inside window contents.
        return items.containsKey(objId) ? items.get(objId) : null;
    }

    @Override
    public JSONObject getTemplateDefineById(String objId) {
        // The constructors all create this map, so the null check does not fire for objects built
        // by them; an unknown id gives null.
        return templateDefines == null ? null : templateDefines.get(objId);
    }


    /**
     * 在方案集中添加模板配置
     *
     * @return 模板組件配置
     */
    public JSONObject addTemplateDefine(JSONObject obaItem) throws JSONException {
        // getString throws JSONException when "ObjID" is absent, leaving the map unchanged. A
        // repeated id replaces the earlier define, which is returned (null for a new id).
        return templateDefines.put(obaItem.getString("ObjID"), obaItem);
    }


    /**
     * 注册OBA控件
     *
     * @param obaItem OBA控件
     */
    public void registerOBAItem(OBAItem obaItem) {
        // A null item is ignored silently. A duplicate id is reported through showException and
        // the first registration is kept, with nothing thrown to the caller.
        if (obaItem == null) {
            return;
        }
        String objId = obaItem.getObjId();
        if (this.items.containsKey(objId)) {
            this.showException(new OBAException(this, "重复注册组件 ObjId=" + objId));
            return;
        }
        items.put(obaItem.getObjId(), obaItem);
    }

    /**
     * 获取行为方案集
     *
     * @return 行为方案集
     */
    public HashMap<String, OBAAct> getActs() {
        return acts;
    }

    /**
     * 获取功能Activity
     *
     * @return 功能Activity
     */
    @Override
    public MesActivity getMesActivity() {
        return mActivity;
    }

    /**
     * @return 获取mainWindow的编码
     */
    public String getMainWinId() {
        return mainWinId;
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public Context getContext() {
        // An extend context, when set, takes precedence over the activity; the loading layer and
        // showException both resolve their context here.
        return mExtendContext != null ? mExtendContext : getMesActivity();
    }


    /**
     * 获取WebView
     *
     * @return WebView
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * 获取宿主布局
     *
     * @return 宿主布局
     */
    public FrameLayout getHostLayout() {
        // Embedded functions always use embeddedLayout. Otherwise a container layout given to a
        // constructor wins, and the inflated or supplied fragment frame is the fallback.
        if (isEmbedded) {
            return embeddedLayout;
        } else if (mContainerLayout != null) {
            return mContainerLayout;
        } else {
            return mFl_ObaFragment;
        }
    }

    @Override
    public View getmView() {
        return mView;
    }

    public TextView getTv_title() {
        // Constructors that never inflate the default layout leave tv_title null; this inflates
        // one on demand, but this method attaches the inflated view to no parent.
        if (null == tv_title) {
            if(mView == null)  mView = View.inflate(mActivity, R.layout.default_obafragment, null);
            tv_title = mView != null ? mView.findViewById(R.id.tv_title) : null;
        }
        return tv_title;
    }

    @Override
    public OBAWindow getMainWindow() {
        return this.mainWindow;
    }

    /**
     * @return 获取方案
     */
    public String getObaIfWinId() {
        return obaIfWinId;
    }

    /**
     * 获取权限方案集
     *
     * @return 权限方案集
     */
    public HashMap<String, String> getPermissions() {
        return permissions;
    }

    /**
     * 获取参数集
     *
     * @return 参数集
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    /**
     * 获取总线方案集
     *
     * @return 总线方案集
     */
    public HashMap<String, OBABus> getBuses() {
        return buses;
    }

    /**
     * 获取组件集
     *
     * @return 组件集
     */
    public HashMap<String, OBAItem> getItems() {
        return items;
    }

    /**
     * 获取参数方案集
     *
     * @return 参数方案集
     */
    public HashMap<String, OBAExp> getExps() {
        return exps;
    }

    /**
     * 获取SQL表达式方案集
     *
     * @return SQL表达式方案集
     */
    public HashMap<String, OBASqlExp> getSqlExps() {
        return sqlExps;
    }

    /**
     * 获取窗口集
     *
     * @return 窗口集
     */
    public HashMap<String, OBAWindow> getWindows() {
        return windows;
    }

    /**
     * 模板对象
     */
    public HashMap<String, JSONObject> getTemplates() {
        return templates;
    }


    /**
     * @return 当前页
     */
    public IOBAContainer getCurrentPage() {
        return currentPage;
    }

    /**
     * 设置当前分页
     *
     * @param page 分页
     */
    public void setCurrentPage(IOBAContainer page) {
        this.currentPage = page;
    }

    /**
     * @return 已经显示的分页集合
     */
    public ArrayList<IOBAContainer> getShowPage() {
        return showPage;
    }

    /**
     * @return 获取字体缩放比例
     */
    public float getZoomFont() {
        return zoomFont;
    }

    /**
     * @return X轴缩放比例
     */
    public float getZoomHorizontal() {
        return zoomHorizontal;
    }

    /**
     * @return 获取y轴缩放比例
     */
    public float getZoomVertical() {
        return zoomVertical;
    }

    /**
     * 根据行为编码执行指定的行为
     *
     * @param actId 行为编码
     * @return 结果
     * @throws OBAException 异常
     */
    public boolean invokeAct(String actId) throws OBAException {
        // Runs the act on the calling thread. A null id returns false without a lookup, and an
        // unknown id throws OBAException tagged with funId; otherwise the result of execute(null)
        // is returned.
        log.debug("ObaFunction === invokeAct：actId === {}", actId);
        if (actId == null)
            return false;
        if (!acts.containsKey(actId)) {
            String error = "行为(" + actId + ")不存在";
            log.debug("ObaFunction === invokeAct：{}", error);
            throw new OBAException(funId, error);
        }

        return acts.get(actId).execute(null);
    }

    /**
     * 异步执行行为
     * 执行完毕后通过主线程处理消息
     *
     * @param actId 行为编码
     * @param msg   消息文字
     */
    public void invokeActAsyn(String actId, String msg) {
        //定义任务
        OBAManagerInvokeActTask task = new OBAManagerInvokeActTask(this, actId, msg);

        //执行
        task.executeOnExecutor(TASK_EXECUTOR);
    }

    /**
     * 异步执行行为（增加回调）
     * 执行完毕后通过主线程处理消息
     *
     * @param actId 行为编码
     * @param msg   消息文字
     */
    public OBAManagerInvokeActTask invokeActAsyn(String actId, String msg, EventCallback eventCallback) {
        //定义任务
        OBAManagerInvokeActTask task = new OBAManagerInvokeActTask(this, actId, msg, eventCallback);

        //执行
        task.executeOnExecutor(TASK_EXECUTOR);
        // Unlike the overload above, which returns nothing, this one returns the running task so
        // the caller keeps a handle to it.
        return task;
    }

    /**
     * 通知监听器
     *
     * @param eventType 事件类型
     * @param e         参数
     */
    public void notifyListeners(int eventType, OBAFunctionEventArg e) {
        //遍历监听集合,查找符合条件的组件，执行事件
        Iterator iterator = obaListeners.iterator();
        // The log line sits inside the loop, so it is written once per listener, and nothing is
        // logged when no listener is registered. Listeners run on the calling thread in HashSet
        // order, and an unknown eventType reaches no callback.
        while (iterator.hasNext()) {
            //获取监听对象
            OBAFunctionEventListener listener = (OBAFunctionEventListener) iterator.next();

            //判断事件类型
            switch (eventType) {
                //初始化
                case EVENT_INITIALIZED:
                    Log.i(TAG, "function(" + funId + "," + funId + ") initialize finished");
                    listener.onInitialized(e);

                    break;

                //关闭
                case EVENT_CLOSE:
                    Log.i(TAG, "function(" + funId + "," + funId + ") close finished");
                    listener.onClosed(e);
                    break;

                //其他
                default:
                    break;
            }
        }
    }


    /**
     * 处理控件属性变化事件
     *
     * @param obaItem  组件
     * @param propName 属性名称
     * @param value    属性值
     */
    public void onItemPropertyChanged(OBAItem obaItem, String propName, boolean value) {
    }

    public void onActiveParameter(OBAActiveParameterSupport obaActiveParameterSupport) throws OBAException{
        // Copies each active parameter's current value into the support object through
        // setParamVal. An OBAException from either call stops the loop, leaving later parameters
        // unset.
        for (OBAActiveParameter parameter: obaActiveParameterSupport.getActiveParameters().values()){
            obaActiveParameterSupport.setParamVal(parameter.getParamId(), parameter.getParameterValue());
        }
    }

    /**
     * 关闭事件执行
     */
    @Override
    public void onPause() {
        //窗口关闭中的行为
        for (OBAWindow window : windows.values()) {
            // Forwards to every registered window in HashMap order; if no window has been created
            // yet, nothing happens.
            window.onPause();
        }
    }

    /**
     * @return 获取功能编号
     */
    @Override
    public String getFunId() {
        return funId;
    }

    /**
     * 渲染行为执行
     */
    @Override
    public void onResume() {
        //窗口渲染中的行为
        for (OBAWindow window : windows.values()) {
            // Forwards to every registered window in HashMap order, mirroring onPause.
            window.onResume();
        }
    }

    /**
     * 实现引用占位符参数，依次替换总线、权限和组件占位符
     *
     * @param str 查询字符串
     * @return 查询字符串
     * @throws OBAPropertyException
     */
    public String replaceQuote(String str) throws OBAPropertyException {
        // Order matters: bus values are substituted first, so any text they insert that looks like
        // a ~permission~ or #window.control# placeholder is expanded by the later passes. Example:
        // with bus Lot holding "L1", "a='?Lot?' and b='#Main.Qty#'" first becomes "a='L1' and
        // b='#Main.Qty#'", then the control pass fills in Qty.
        str = replaceQuoteBus(str);
        str = replaceQuotePrem(str);
        str = replaceQuoteCtrl(str);
        return str;
    }

    /**
     * 在功能方案中替换组件占位符参数
     *
     * @param str 查询字符串
     * @return 查询字符串
     * @throws OBAPropertyException
     */
    public String replaceQuoteCtrl(String str) throws OBAPropertyException {
        Map<String, String> dic = new HashMap<String, String>();
        // Matches #Window.Control# or #Window.Control[Property]#, with names drawn from the same
        // character class as REGEXP_NAME.
        Matcher m = Pattern.compile("#[\\w|\\u4E00-\\u9FA5]+\\.[\\w|\\u4E00-\\u9FA5]+(\\[[\\w|\\u4E00-\\u9FA5]+])?#").matcher(str);
        while (m.find()) {
            // 0.获取窗口名称
            Matcher m2 = Pattern.compile("[\\w|\\u4E00-\\u9FA5]+").matcher(m.group());
            // The inner matcher splits one placeholder into its name tokens: the window id first,
            // then the control id, then an optional property name.
            m2.find();
            String winId = m2.group();
            m2.find();
            String objId = m2.group();

            // A placeholder naming an unknown window, or a control not found in it, is skipped and
            // left in the string unchanged.
            if (!windows.containsKey(winId)) {
                continue;
            }
            // 1.从win集合中查找指定的win
            OBAWindow win = windows.get(winId);

            //2.判断是否存在此OBAItem（控件在窗口的网格等容器之内）
            OBAItem item = find(objId, win.getContents());
            // find searches the window's contents recursively, so controls inside grids, panels
            // and other containers are reached.
            if (item == null) {
                continue;
            }
            // The dictionary key is used as a regular expression, because replaceValue applies it
            // with replaceAll; for that reason the opening bracket is escaped below.
            String placeholder = "#" + winId + "." + objId;

            // 3.判断exp的之后参数
            if (m2.find()) {
                //4.1存在，设置为指定属性的值
                String propName = m2.group();
                // For "#Main.Qty[Text]#" the key becomes "#Main.Qty\[Text]#", which matches that
                // literal text; the closing bracket needs no escape outside a character class.
                placeholder = placeholder + "\\[" + propName + "]";
                Object val = item.getPropertyValue(propName);

                //添加到字典中
                dic.put(placeholder + "#", val != null ? val.toString() : "");
            } else {
                // Without a property, the control's default property value is used; a null value
                // in either branch becomes an empty string.
                Object val = item.getDefaultPropertyValue();

                //添加到字典中
                dic.put(placeholder + "#", val != null ? val.toString() : "");
            }
        }
        // Collecting into a map first stores a repeated placeholder only once, and a single
        // replaceAll then replaces every occurrence of it.
        str = replaceValue(str, dic);
        return str;
    }

    /**
     * 获取组件
     *
     * @param list     组件集合
     * @param objectId 组件编号
     * @return 组件
     */
    public OBAItem getItem(List<OBAItem> list, String objectId) {

        // Linear search of the top level only, returning the first control whose id equals
        // objectId, or null. Unlike find, this does not look inside nested containers.
        for (OBAItem item : list) {
            if (item.getObjId().equals(objectId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 组件是否存在
     *
     * @param list     组件集合
     * @param objectId 组件编号
     * @return 是否存在
     */
    public boolean hashKey(List<OBAItem> list, String objectId) {

        // Scans the same way as getItem but reports only whether a match exists.
        for (OBAItem item : list) {
            if (item.getObjId().equals(objectId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能方案-替换权限编码占位符
     *
     * @param str 查询字符串
     * @return 结果字符串
     */
    public String replaceQuotePrem(String str) {
        Map<String, String> dic = new HashMap<String, String>();

        // Matches ~PermissionId~. An id missing from permissions is left in the text, and a found
        // one is mapped from the whole matched placeholder to its value.
        Matcher m = Pattern.compile("~[\\w|\\u4E00-\\u9FA5]+~").matcher(str);
        while (m.find()) {
            // 0.获取权限编码
            Matcher m2 = Pattern.compile("[\\w|\\u4E00-\\u9FA5]+").matcher(m.group());
            m2.find();
            String permId = m2.group();

            //1.判断权限是否存在
            if (!permissions.containsKey(permId)) {
                continue;
            }
            //2.如果存在，替换为权限编码所对应的值
            String val = permissions.get(permId);

            //添加到字典中
            dic.put(m.group(), val);
        }
        str = replaceValue(str, dic);
        return str;
    }

    /**
     * 在功能方案中替换总线占位符参数
     *
     * @param str 查询字符串
     * @return 查询字符串
     */
    public String replaceQuoteBus(String str) {
        // Matches ?BusId? or ?BusId[Key]?. Unlike the other passes, each hit is substituted at
        // once with String.replace, which treats the placeholder literally and so needs no
        // escaping.
        Matcher m = Pattern.compile("\\?[\\w|\\u4E00-\\u9FA5]+(\\[[\\w|\\u4E00-\\u9FA5]+])?\\?").matcher(str);
        while (m.find()) {
            // 1.获取表达式名称
            Matcher m2 = Pattern.compile("[\\w|\\u4E00-\\u9FA5]+").matcher(m.group());
            // The first token is the bus id; a placeholder naming an unknown bus is left
            // untouched.
            m2.find();
            String expId = m2.group();

            // 2.查找是否存在参数名称
            if (!buses.containsKey(expId)) {
                continue;
            }
            String placeholder = "?" + expId;
            String strKey = "";
            // 3.查找第二位参数
            if (m2.find()) {
                // The bracketed key, when present, is added back so that placeholder equals the
                // exact matched text.
                strKey = m2.group();
                placeholder += "[" + strKey + "]";
            }
            placeholder += "?";
            Object o = buses.get(expId).getBusValue();
            // A ROW bus whose value is a DataRow yields the named field, an RCD bus yields
            // getValueFromStruct(key), and any other bus yields its value's text; for ROW and RCD,
            // a placeholder without a key becomes empty. Example: a ROW bus Order whose row has
            // No=42 turns "?Order[No]?" into "42". A ROW bus whose value is not a DataRow falls
            // through to the RCD check and then to toString.
            if (o instanceof DataRow && buses.get(expId).getDataType().equals("ROW")) {
                if (!strKey.equals("")) {
                    o = ((DataRow) o).get(strKey);
                } else {
                    o = "";
                }
            } else if (buses.get(expId).getDataType().equals("RCD")) {
                if (!strKey.equals("")) {
                    o = buses.get(expId).getValueFromStruct(strKey);
                } else {
                    o = "";
                }
            } else {
                o = o != null ? o.toString() : "";
            }
            // 4.替换占位符
            str = str.replace(placeholder, o != null ? o.toString() : "");
        }
        // The matcher keeps scanning the original string even though str is reassigned. A
        // placeholder that repeats is therefore matched again, and its second replace finds
        // nothing left to change.
        return str;
    }

    /**
     * Applies each entry with replaceAll, so keys act as regular expressions and values as
     * replacement strings, where backslash and '$' have special meaning.
     */
    private String replaceValue(String str, Map<String, String> dic) {

        for (Map.Entry<String, String> entry : dic.entrySet()) {
            String val = entry.getValue();
            // 1.判断val值包含特殊字符
            val = val.replace("\\", "\\\\");
            // Backslashes are doubled first, then '$', '&' and each '|' of '||' get a backslash in
            // front; replaceAll turns every escaped character back into itself. Example: the value
            // "a$1" becomes "a\$1" and is inserted as "a$1" instead of being read as a group
            // reference.
            val = val.replaceAll("\\$", "\\\\\\$");
            val = val.replaceAll("\\&", "\\\\\\&");
            val = val.replaceAll("\\|\\|", "\\\\\\|\\\\\\|");
            // 2.替换占位符
            str = str.replaceAll(entry.getKey(), val);
        }
        return str;
    }

    /**
     * 显示异常
     *
     * @param ex 异常
     */
    public void showException(Exception ex) {
        // Shown through Environment with getContext(), so the extend context is used when one is
        // set.
        Environment.showException(this.getContext(), ex);
    }

    public HashMap<String, ObaEvo> getEvos() {
        return evos;
    }

    /**
     * Reads the "Objects" array of windowResult and returns a new array sorted by the integer
     * field sortField: ascending when sortFlag is "ASC" in any case, descending for anything else.
     * The source array is not reordered, and a missing "Objects" array yields an empty result.
     * Example: Order values 3, 1, 2 with "ASC" give 1, 2, 3.
     */
    public JSONArray obaItemsSort(final JSONObject windowResult, final String sortField, final String sortFlag) {
        try {
            JSONArray objects = windowResult.getJSONArray(PROPERTY_OBJECT);
            List obaItemsList = new ArrayList();
            for (int i = 0; i < objects.length(); i++) {
                JSONObject item = (JSONObject) objects.get(i);
                obaItemsList.add(item);
            }
            Object[] oabArray = obaItemsList.toArray();
            // Arrays.sort on objects is stable, so equal keys keep their input order. A missing or
            // non-integer field prints a stack trace and makes the pair compare as equal.
            Arrays.sort(oabArray, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    int result = 0;
                    try {
                        if (sortFlag.equalsIgnoreCase("ASC")) {
                            if ((((JSONObject) o1).getInt(sortField)) < ((JSONObject) o2).getInt(sortField)) {
                                result = -1;
                            } else if (((JSONObject) o1).getInt(sortField) > ((JSONObject) o2).getInt(sortField)) {
                                result = 1;
                            } else {
                                result = 0;
                            }
                        } else {
                            if ((((JSONObject) o1).getInt(sortField)) < ((JSONObject) o2).getInt(sortField)) {
                                result = 1;
                            } else if (((JSONObject) o1).getInt(sortField) > ((JSONObject) o2).getInt(sortField)) {
                                result = -1;
                            } else {
                                result = 0;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return result;
                }
            });
            return new JSONArray(Arrays.asList(oabArray));
        } catch (JSONException ex) {
            return new JSONArray();
        }
    }

    /**
     * Sorts columnList in place and returns the same list. "View" and "Edit" compare the view or
     * edit position, with an empty position read as -1, so unplaced columns come first. Example:
     * positions "2", "", "1" sort to "", "1", "2". Any other sortType except "ButtonPanel" leaves
     * both keys at -1, and the stable sort keeps the input order. A non-numeric position makes
     * parseInt throw NumberFormatException.
     */
    public List sortColumn(final String sortType, List columnList) {
        Collections.sort(columnList, new Comparator<DSOColumn>() {
            @Override
            public int compare(DSOColumn o1, DSOColumn o2) {
                int t1 = -1;
                int t2 = -1;
                if (sortType.equals("View")) {
                    if (!o1.getView_Position().equals("")) {
                        t1 = Integer.parseInt(o1.getView_Position());
                    }
                    if (!o2.getView_Position().equals("")) {
                        t2 = Integer.parseInt(o2.getView_Position());
                    }
                }
                if (sortType.equals("Edit")) {
                    if (!o1.getEdit_Position().equals("")) {
                        t1 = Integer.parseInt(o1.getEdit_Position());
                    }
                    if (!o2.getEdit_Position().equals("")) {
                        t2 = Integer.parseInt(o2.getEdit_Position());
                    }
                }
                if (sortType.equals("ButtonPanel")) {
                    if (sortType.equals("ButtonPanel")) {
                        try {
                            // If reading a property fails, the exception is printed and any key
                            // not yet assigned stays -1.
                            t1 = Integer.parseInt(o1.getPropertyValue("COM:OBAButtonPanel.Position").toString());
                            t2 = Integer.parseInt(o2.getPropertyValue("COM:OBAButtonPanel.Position").toString());
                        } catch (OBAPropertyException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (t1 > t2) {
                    return 1;
                } else if (t1 == t2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        return columnList;

    }

    private static final String PROPERTY_OBJECT = "Objects";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_PRT_OBJ_ID = "PrtObjID";

    /**
     * Returns the leading numeric prefix of num. The pattern is anchored at the start and every
     * part is optional, so find succeeds and may return an empty string. Examples: "-12.5kg" gives
     * "-12.5", "1.2.3" gives "1.2" and "abc" gives "". String.valueOf turns null into "null",
     * which also gives "".
     */
    public String checkNumber(String num) {
        String reg = "^(-)?[0-9]*\\.?([0-9]*)?";     //正负数，整形和小数
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(String.valueOf(num));
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }


    public static final int DBO_QUOTETYPE_CURRENT = 1;

    /**
     * 组件初始化
     *
     * @param controlType   类型
     * @param obaWindow     窗口
     * @param obaBaseObject 配置字符串
     * @return 返回执行结果
     */
    public OBAItem getControl(String controlType, OBAWindow obaWindow, JSONObject obaBaseObject) throws JSONException, OBAException {
        // Maps a control type string to a new control bound to obaWindow and configured from
        // obaBaseObject. Matching is exact and case-sensitive, and controlType must not be null.
        // Several names share one class: "PAWLabel" and "OBALabel" both build OBALabel,
        // "OBAExtendPanel" builds OBAExpandPanel and "OBATVPDF" builds OBAPdfViewer. An unknown
        // type returns null, which callers must handle. Exceptions from a control's constructor
        // propagate, and a new type needs its own branch here.
        if (controlType.equals("OBAButton"))
            return new OBAButton(obaWindow, obaBaseObject);
        else if (controlType.equals("OBADropDown"))
            return new OBADropDown(obaWindow, obaBaseObject);
        else if (controlType.equals("OBALabel"))
            return new OBALabel(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWLabel"))
            return new OBALabel(obaWindow, obaBaseObject);
        else if (controlType.equals("OBATextBox"))
            return new OBATextBox(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWDateTimePicker"))
            return new OBADateTimePicker(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAUpload"))
            return new OBAUpload(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWUploadCom"))
            return new OBAUploadCom(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWMap") || controlType.equals("OBAMap"))
            return new OBAMap(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWImageView"))
            return new OBAImageView(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAImageView"))
            return new OBAImageView(obaWindow, obaBaseObject);
        else if (controlType.equals("DRO"))
            return new OBADro(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAFTPVIEW"))
            return new OBAFtpView(obaWindow, obaBaseObject);
        //OBACamera 摄像头原生插件
        else if (controlType.equals("OBACamera"))
            return new OBACamera(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAWebRequest"))
            return new OBAWebRequest(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWStackPanel"))
            return new OBAStackPanel(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAStackPanel"))
            return new OBAStackPanel(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAButtonPanel"))
            return new OBAButtonPanel(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAExtendPanel"))
            return new OBAExpandPanel(obaWindow, obaBaseObject);
        else if (controlType.equals("OBACheckBox"))
            return new OBACheckBox(obaWindow, obaBaseObject);
        else if (controlType.equals("OBARadioButton"))
            return new OBARadioButton(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWVideo"))
            return new OBAVideo(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWMqtt"))
            return new OBAMqtt(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAMQXMessageTrigger"))
            return new OBAMQXMessageTrigger(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWImageButton"))
            return new OBAImageButton(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAImageButton"))
            return new OBAImageButton(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAHost"))
            return new OBAHost(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWWorkFlow"))
            return new OBAWorkflow(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWHyperlink"))
            return new OBAHyperLink(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAHyperlink"))
            return new OBAHyperLink(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWFileSelector"))
            return new OBAFileSelector(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWScrollPanel"))
            return new OBAScrollPanel(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAScrollPanel"))
            return new OBAScrollPanel(obaWindow, obaBaseObject);
        else if (controlType.equals("PAWDownload"))
            return new OBADownload(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAEVOButton"))
            return new OBAEVOButton(obaWindow, obaBaseObject);
        else if (controlType.equals("OBADateEdit"))
            return new OBADateEdit(obaWindow, obaBaseObject);
        else if (controlType.equals("OBATimeEdit"))
            return new OBATimeEdit(obaWindow, obaBaseObject);
        //OBALanrelinGauge 卡尺测厚仪插件
        else if (controlType.equals("OBALanrelinGauge"))
            return new OBALanrelinGauge(obaWindow, obaBaseObject);
        //OBAZicoxBluetoothPrint 蓝牙打印插件
        else if (controlType.equals("OBAZicoxBluetoothPrint"))
            return new OBAZicoxBluetoothPrint(obaWindow, obaBaseObject);
        else if (controlType.equals("OBACodeList"))
            return new OBACodeList(obaWindow, obaBaseObject);
        else if (controlType.equals("OBANumericUpDown"))
            return new OBANumericUpDown(obaWindow, obaBaseObject);
        else if (controlType.equals("DSO"))
            return new DSO(obaWindow, obaBaseObject);
        else if (controlType.equals("OBADSOButton"))
            return new OBADSOButton(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAPictureBox"))
            return new OBAPictureBox(obaWindow, obaBaseObject);
        else if (controlType.equals("Grid"))
            return new OBAGrid(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAPOPrint"))
            return new OBAPOPrint(obaWindow, obaBaseObject);
        //OBABluetoothPrint 蓝牙打印插件
        else if (controlType.equals("OBABluetoothPrint"))
            return new OBABluetoothPrint(obaWindow, obaBaseObject);

        else if (controlType.equals("OBAPOPrintButton"))
            return new OBAPOPrintButton(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAPOImexportButton"))
            return new OBAPOImexportButton(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAPOImexport"))
            return new OBAPOImexport(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAFileIOButton"))
            return new OBAFileIOButton(obaWindow, obaBaseObject);
        else if (controlType.equals("OBABusTrigger"))
            return new OBABusTrigger(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAVPSMessageTrigger"))
            return new OBAVPSMessageTrigger(obaWindow, obaBaseObject);
        else if (controlType.equals("OBATabControl"))
            return new OBATabControl(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAChart"))
            return new OBAChart(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAPieChart"))
            return new OBAPieChart(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAGaugeChart"))
            return new OBAGaugeChart(obaWindow, obaBaseObject);
        else if (controlType.equals("OBATimerTrigger"))
            return new OBATimerTrigger(obaWindow, obaBaseObject);
        else if (controlType.equals("OBASpeech"))
            return new OBASpeech(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAActionObj"))
            return new OBAActionObj(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAActionButton"))
            return new OBAActionButton(obaWindow, obaBaseObject);
        else if (controlType.equals("OBASelectList"))
            return new OBASelectList(obaWindow, obaBaseObject);
        else if (controlType.equals("OBACheckGroup"))
            return new OBACheckGroup(obaWindow, obaBaseObject);
        else if (controlType.equals("OBARadioGroup"))
            return new OBARadioGroup(obaWindow, obaBaseObject);
        else if (controlType.equals("OBATVPDF"))
            return new OBAPdfViewer(obaWindow, obaBaseObject);
        else if (controlType.equals("OBABarCode"))
            return new OBABarCode(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAUniversalViewer"))
            return new OBAUniversalViewer(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAGeoFence"))
            return new OBAGeoFence(obaWindow, obaBaseObject);
        //OBAFileUploader 文件上传组件
        else if (controlType.equals("OBAFileUploader"))
            return new OBAFileUploader(obaWindow, obaBaseObject);
        else if (controlType.equals("OBASwitch"))
            return new OBASwitch(obaWindow, obaBaseObject);
        else if (controlType.equals("OBASlider"))
            return new OBASlider(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAExpander"))
            return new OBAExpander(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAProgress"))
            return new OBAProgress(obaWindow, obaBaseObject);
        else if (controlType.equals("OBARate"))
            return new OBARate(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAHandwritingBoard"))
            return new OBAHandwritingBoard(obaWindow, obaBaseObject);
        else if (controlType.equals("OBAPictureViewer"))
            return new OBAPictureViewer(obaWindow, obaBaseObject);
        else
            return null;
    }

    /**
     * funTitle is set only through setFunTitle and stays null until then.
     */
    public String getFunTitle() {
        return funTitle;
    }

    @Override
    public void setFunTitle(String sTitle) {
        funTitle = sTitle;
    }

    /**
     * Registers a global-layout listener on root's view tree and returns it; pass that same object
     * to cancelControlKeyboardLayout to remove it.
     */
    public ViewTreeObserver.OnGlobalLayoutListener controlKeyboardLayout(View root, View scrollToView) {
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }

    public void cancelControlKeyboardLayout(View root, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Removal needs the exact listener instance that controlKeyboardLayout returned.
        root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    @Override
    public void setExtendContext(Context context) {
        // Changes what getContext returns from now on; a loading-layer manager that already exists
        // keeps its earlier context.
        this.mExtendContext = context;
    }

    /**
     * 初始化指定编号所在的EVO或分页控件，并逐级处理其父组件
     *
     * @param prtId 组件编号
     */
    public void initEvoAndTabItem(String prtId) {
        // "*" marks the top of the parent chain and stops the walk. EVO ids are checked first, and
        // a matching EVO is initialized and ends the walk.
        if (prtId.equals("*")) return;
        ObaEvo obaEvo = this.evos.get(prtId);
        if (obaEvo != null) {
            obaEvo.init();
            return;
        }
        // Lookup order is registered items, then the main window's contents searched recursively,
        // then the contents of each non-empty EVO. The main-window step needs mainWindow to be set
        // whenever the id is neither an EVO nor a registered item.
        OBAItem item = this.findItem(prtId);
        if (item == null && mainWindow.getContents() != null && mainWindow.getContents().size() > 0) {
            item = find(prtId, mainWindow.getContents());
        }
        if (item == null && (this.evos != null) && this.evos.size() > 0) {
            for (Map.Entry<String, ObaEvo> eachEvo : this.evos.entrySet()){
                // 跳过没有内容的EVO
                if (eachEvo.getValue().getContents() == null || eachEvo.getValue().getContents().size() <= 0){
                    continue;
                }
                item = find(prtId, eachEvo.getValue().getContents());
                if (item != null){
                    break;
                }
            }
        }
        // A tab control is initialized and ends the walk; instanceof is false for null, so an id
        // found nowhere falls through to the parent check.
        if (item instanceof OBATabControl){
            OBATabControl obaTabControl = (OBATabControl) item;
            obaTabControl.init();
            return;
        }
        try {
            // Otherwise the walk climbs to the item's "PrtObjID" parent. Example: a text box whose
            // parent is the tab control "Tab1" leads to Tab1.init(), while a parent that is a
            // plain panel passes the walk on to its own parent. The walk stops at a missing or
            // empty parent id or at an id found nowhere.
            if (item != null && item.getJsonSetting() != null && item.getJsonSetting().has(PROPERTY_PRT_OBJ_ID) && !StringUtils.isEmpty(item.getJsonSetting().getString(PROPERTY_PRT_OBJ_ID))) {
                initEvoAndTabItem(item.getJsonSetting().getString(PROPERTY_PRT_OBJ_ID));
            }
        } catch (JSONException e) {
            // A JSONException from reading the setting is shown and logged, not rethrown.
            Environment.showException(e);
            log.error(e.getMessage(), e);
        }
    }

    /**
     * Compares every direct child before descending, then searches each IOBAContainer child
     * recursively in list order. The first match wins, so a direct child hides a nested control
     * with the same id; returns null when nothing matches.
     */
    public OBAItem find(String prtId, List<OBAItem> contents) {
        for (int i = 0; i < contents.size(); i++) {
            OBAItem oiItem = contents.get(i);
            if (prtId.equals(oiItem.getObjId()))
                return oiItem;
        }
        for (int i = 0; i < contents.size(); i++) {
            if (!(contents.get(i) instanceof IOBAContainer))
                continue;
            OBAItem oiItem = find(prtId, ((IOBAContainer) contents.get(i)).getContents());
            if (oiItem != null)
                return oiItem;
        }
        return null;
    }


}
