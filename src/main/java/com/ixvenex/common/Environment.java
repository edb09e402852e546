/*
 * Holds the app's process-wide session state in static fields: the logged-in user, the function
 * list with its icons and definitions, roles, options and login preferences. Login is handed to
 * token tasks. Logout runs a remote logout task, clears the token and resets the user and function
 * state. Changes are broadcast to registered EnvironmentEventListener objects through
 * notifyListeners, which maps event flags to callbacks. A Handler created when the class loads
 * carries toasts, dialogs and posted work to its thread, and other helpers measure screen sizes,
 * read server date values, switch debug and log level, and manage cache and local database paths.
 */
package com.ixvenex.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.exceptions.LogicException;
import com.ixvenex.common.javabeans.Font;
import com.ixvenex.common.javabeans.UserInfo;
import com.ixvenex.common.javabeans.function.FunctionDefine;
import com.ixvenex.common.javabeans.function.FunctionGroupNode;
import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.listener.EnvironmentEventListener;
import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.common.option.PersonalOptions;
import com.ixvenex.common.options.ApplicationOptions;
import com.ixvenex.common.options.LoginOption;
import com.ixvenex.common.options.SingleSignOnOption;
import com.ixvenex.common.options.enumeration.SingleSignOnModeEnum;
import com.ixvenex.common.options.workbench.ShortCutItemOptions;
import com.ixvenex.common.task.LoginWithTokenFromDingTalk;
import com.ixvenex.common.task.LoginWithTokenTask;
import com.ixvenex.common.task.LogoutTask;
import com.ixvenex.common.util.DataCleanManager;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.common.util.PackageUtils;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.util.TokenUtil;
import com.ixvenex.data.LocalAccess;
import com.ixvenex.nerwork.api.exception.NetworkException;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.utility.string.ClientSetting;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nullable;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xutils.common.util.DensityUtil;

/**
 * Environment
 * 应用程序环境类，主要用来保存登录后信息
 *
 */
public final class Environment {

    /**
     * Event flags for notifyListeners. Each flag except EVENT_FUNCTION_LIST_UIVIEW_CHANGE selects
     * one listener callback; that flag reaches no callback.
     */
    public static final int EVENT_LOG_IN  = 0;

    public static final int EVENT_LOG_OUT = 1;

    public static final int EVENT_AFTER_LOAD_FUNCTION = 2;

    public static final int EVENT_FUNCTION_LIST_UIVIEW_CHANGE = 3;
	public final static  int EVENT_PASSWORD_EXPIRED = 4;
	public final static int EVENT_FORCE_LOGIN = 5;
	public final static int EVENT_DING_TALK_FORCE_LOGIN = 6;

    private static final String TAG = ">>>Environment";

	/**
	 * 日志记录器
	 */
	static private final Logger log = LoggerFactory.getLogger(Environment.class);
    /**
     * 平台通信容器
     */
    public static final CommunicationContainer communicationContainer = new CommunicationContainer();

    /**
     * 保存下载下来的字体信息
     */
    public static final Map<String, Font> FONTS = new HashMap<>();

    public static Map<String, FunctionNode> functionNodes;
    /**相当于ListOBA*/
    public static final Map<String, FunctionNode> functions	= new HashMap<>();

    /**相当于ListRoles*/
    public static final Set<String> roles                     = new HashSet<String>();

    public static volatile PersonalOptions personalOptions      = null;
    /**
     * Read by loadFunction, getLoginOption and the communication getters. loadFunction needs its
     * whole workbench option chain to be non-null.
     */
    public static volatile ApplicationOptions applicationOptions = new ApplicationOptions();

    /**
     * getSysValue matches this case-insensitively to pick the SQL dialect for the server date
     * query. The default value falls to the last branch, the one that queries dual.
     */
    public static volatile String dbType = "Oracle";

    public static volatile String themeColor = "#5F4B8B"; // 基准主题颜色
    public static volatile Boolean updateIconFont  = true; // 强制从后台获取图标字体文件

    /**
     * 字体图标
     */
    public static Map<String, FunctionIcon> functionIcons = new HashMap<>();

    /**
     * 应用快捷图标
     */
    public static Map<String, FunctionIcon> shortFunctionIcons = new HashMap<>();

    /**
     * 功能定义字典
     */
    public static Map<String, FunctionDefine> functionDefines = new HashMap<>();

    /**消息和功能相关图标*/
    public static Map<String, FunctionNode> messageFunctions = new HashMap<>();
    public static Map<String, com.ixvenex.common.javabeans.function.FunctionIcon> messageFunIcon = new HashMap<>();
    /**
     * Rebuilt from functions by orderFunList, and getOrderFun hands out this same list, so callers
     * see each rebuild.
     */
    public static List<FunctionNode> orderFun = new ArrayList<>();

    public static ArrayList<FunctionGroupNode> functionGroups = new ArrayList<>();

    // 上次登录的密码，每次进行比对
    public static String psw = "";
    // 上次登录的语言ID，用于进行切换
    public static String lggId = "*";
    // 上次登录的语言名称，用于进行切换
    public static String lggName = "默认语言";
    // 已经过期的登录密码，可以直接进行登录
    public static String expiredLogName = "";
    // 系统是否选中记住密码
    public static boolean rememberPsw = false;
    // 系统是否选中自动登录
    public static boolean autoLogin = false;

    /**
     * 当前登录用户 业务对象
     */
    public static UserInfo userInfo = new UserInfo();

    /**
     * 获取屏幕宽度
     */
    public  static  int getScreenWidth( Activity activity ) {
        // Also stores the width in wScreen as a side effect. The height method below caches
        // nothing.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wScreen = dm.widthPixels;
        return dm.widthPixels;
    }
    public  static  int getScreenHeight( Activity activity ) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    /**
     * Uses the top edge of the decor view's visible display frame as the status bar height.
     */
    public static int getStatusBarHeight(Activity activity){
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
    /**
     * Height of the content view's drawing rect, which is the area left for the layout below any
     * action bar.
     */
    public static int getViewHeight(Activity activity){
        Rect frame = new Rect( );
        activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getDrawingRect(frame);
        return frame.height();
    }
    /**
     * Resolves the theme's actionBarSize and converts that complex dimension to pixels for the
     * current display metrics. Returns -1 when the theme does not define the attribute.
     */
    public static int getActionBarHeight(Activity activity) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                    activity.getResources().getDisplayMetrics());
        }else {
            actionBarHeight = -1;
        }
        return actionBarHeight;
    }
    public static void readLastLoginUserFromLocalDB(Context context) {

        // Descending order on sn with limit 0,1 keeps only the row with the highest sn, which is
        // taken as the last login.
        StringBuffer sql = new StringBuffer("select *");
        sql.append(" from sys_user");
        sql.append(" order by sn DESC limit 0,1");

        DataTable dt = LocalAccess.executeQuery(context, LocalDBUtil.DB_FILENAME_MES, sql.toString(), null);
        // When the table is missing or empty, userInfo is left unchanged.
        if (null != dt && dt.getRows().size() > 0) {
            DataRow row = dt.getRows().get(0);
            userInfo = new UserInfo(row);
        }
    }
    /*************************************************************************************************************
     * Method Name  : addListener
     * Description  : 加入监听器
     * @param listener
     **************************************************************************************************************/
    public static void addListener(EnvironmentEventListener listener) {

        if (!logListeners.contains(logListeners)) {
            // logListeners is a HashSet, so adding an equal listener a second time still leaves
            // one entry.
            logListeners.add(listener);
        }
    }

	/**
	 * Description:读取功能点,处理首页快捷栏
	 */
	public static void loadFunction() {

        //取出个性化设置中的首页快捷方式
        List<ShortCutItemOptions> itsOption = applicationOptions.getWorkbenchOptions().getTopRegionOption().getShortCutPartOption().getItemsOption();

        // Copies each shortcut item's showInMenu flag onto the function with the same id. Items
        // whose id is not in functions are skipped. Every getter in the chain above must return
        // non-null, or the method throws NullPointerException before anything changes.
        int count = itsOption.size();

        for (int i = 0; i < count; i++){
            ShortCutItemOptions option = itsOption.get(i);
            String functionId = option.getFunId();
            Boolean showInMenu = option.getShowInMenu();

            FunctionNode fn = Environment.getFunction(functionId);
            if (fn != null){
                fn.setShowInMenu(showInMenu);
            }
        }

        // Listeners run before orderFunList. A listener that reads getOrderFun during
        // onAfterLoadFunction therefore still sees the previous ordering.
        notifyListeners(EVENT_AFTER_LOAD_FUNCTION,functionGroups,functions);

		orderFunList();
	}

	/**
	 * Description:把功能列表按配置进行排序
	 */
	public static void orderFunList() {
		
		// Clearing first keeps the list in step with functions; without it, each call would append
		// every function again.
		orderFun.clear();
		for (String key : functions.keySet()) {
			orderFun.add(functions.get(key));
		}

		// Sorts ascending by listOrder, so orders 3, 1, 2 become 1, 2, 3. Collections.sort is
		// stable, so ties keep the HashMap iteration order, which has no defined sequence.
		// Integer.compare avoids the overflow that subtracting extreme values could hit.
		Collections.sort(orderFun, new Comparator<FunctionNode>() {
			@Override
			public int compare(FunctionNode o1, FunctionNode o2) {
				int i1 = o1.getListOrder();
				int i2 = o2.getListOrder();

                return Integer.compare(i1,i2);
			}
		});
	}

	/**
	 * Returns null for an id that is not loaded.
	 */
	public static FunctionNode getFunction(String funId) {
		return functions.get(funId);
	}

	public static Map<String, com.ixvenex.common.javabeans.function.FunctionIcon> getMessageFunIcon() {
		return messageFunIcon;
	}

	public static List<FunctionNode> getOrderFun() {
		return orderFun;
	}

	/**
	 *
	 * Description:获取登录者的系统参数
	 */
	public static String getSysValue(int svType) {
		// Types 1 and 2 read the current user. Types 3 and 4 are redirected to 5 and 6. Type 5
		// asks the server for its date as 8 digits (yyyymmdd), and type 6 for its date-time as 14
		// digits. Any other type returns an empty string.
		String result = "";
		JSONObject r;
		switch (svType) {
		case 1:// "User-ID"
			result = userInfo.getUserId();
			break;
		case 2:// "Group-ID"
			result = userInfo.getGroupId();
			break;
		case 3:
			Log.w(TAG, "已转为参数5");
			result = Environment.getSysValue(5);
			break;
		case 4:
			Log.w(TAG, "已转为参数6");
			result = Environment.getSysValue(6);
			break;
		case 5:// "D"
			try {
				String sql="";
				if (dbType.equalsIgnoreCase("MySql"))
					sql = "select date_format(now(),'%Y%m%d') as data";
				else if (dbType.equalsIgnoreCase("SqlServer"))
					sql = "select CONVERT(varchar(8),GETDATE(),112) as data";
				else
					sql = "select to_char(sysdate,'yyyymmdd') as data from dual";
				// Runs the query on the server as the current user. Success must equal true and
				// the value is read from Result.Value[0].data; any other reply leaves the result
				// empty.
				r = new JSONObject(DataServiceRequest.executeQuery(getUserId(), sql));
				if (r.getString("Success").equalsIgnoreCase("true")) {
					JSONObject ds = r.getJSONObject("Result").getJSONArray("Value").getJSONObject(0);
					if (ds != null)
						result = ds.getString("data");
					else
						result = "";
				} else
					result = "";
				// This break is reached only when no exception occurred. After any exception the
				// switch falls into case 6, so type 5 can return the 14-digit date-time instead of
				// 8 digits.
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 查询日期失败时继续查询日期时间
		case 6:// "DT"
			try {
				String sql = "";
				if (dbType.equalsIgnoreCase("MySql"))
					sql = "select date_format(now(),'%Y%m%d%H%i%s') as data";
				else if (dbType.equalsIgnoreCase("SqlServer"))
					sql = "select replace(replace(replace(CONVERT(varchar, getdate(), 120 ),'-',''),' ',''),':','') as data";
				else
					sql = "select to_char(sysdate,'yyyymmddhh24miss') as data from dual";
				r = new JSONObject(DataServiceRequest.executeQuery(getUserId(), sql));
				if (r.getString("Success").equalsIgnoreCase("true")) {
					JSONObject ds = r.getJSONObject("Result").getJSONArray("Value").getJSONObject(0);
					if (ds != null)
						result = ds.getString("data");
					else
						result = "";
				} else
					result = "";
			} catch (JSONException e) {
				// Only JSON and IO failures are caught here, which leaves the result empty. Other
				// runtime exceptions propagate to the caller.
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			}
			break;

		}
		return result;
	}

    /*************************************************************************************************************
     * Method Name  : loginWithToken
     * Description  : 通过token登录
     * @param userId
     * @param token
     * @param logName
     * @param lggId
     * @param lggName
     * @param callback
     **************************************************************************************************************/
    public static void loginWithToken(Context context, final String userId, final String token, final String logName,
                                      final String lggId, final String lggName, @Nullable Boolean whenSwitchAccount,
                                      final LoginWithTokenTask.LoginCallback callback) {
        // The login runs inside LoginWithTokenTask, which also receives the callback.
        // whenSwitchAccount may be null.
        new LoginWithTokenTask(context,userId,token,logName,lggId,lggName,whenSwitchAccount,callback).execute();
    }

    public static void loginWithTokenFromDingTalk(Context context, final String dingTalkToken, @Nullable Boolean whenSwitchAccount,
                                      final LoginWithTokenTask.LoginCallback callback) {
        // Same hand-off as loginWithToken, but only a third-party token is passed to its own task.
        new LoginWithTokenFromDingTalk(context,callback,dingTalkToken,whenSwitchAccount).execute();
    }


    public static void forceLogout() {
        // Uses the application context, so it can be called from places that hold no Activity.
        Context context = IxvenexApplication.getmAppContext();
        logout(context, true);
    }

    public static void logout(Context context) {
        logout(context, false);
    }

    private static void logout(Context context, boolean forceConfirm ) {
        String userId = "";
        try {
            // Only a logged-in user triggers the remote logout. The finally block clears the
            // stored token even if creating or starting the task throws.
            if (isLogin()) {
                userId = userInfo.getUserId();
                try {
                    LogoutTask logoutTask=new LogoutTask(context,userId,userInfo.getLoginAutoNo(),userInfo.getToken());
                    logoutTask.execute();
                } catch (Exception e) {
                    log.error(e.getLocalizedMessage(),e);
                } finally {
                    TokenUtil.setTokenAsNull(context,userId);
                }
            }
        } catch (Exception e) {
            // Errors are logged and never rethrown, so the reset below still runs.
            log.warn(e.getMessage(),e);
        }

        try {
            PrintManager.close();
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(),e);
        }

        // Only these collections are reset; functionGroups, orderFun, functionDefines and the
        // message maps keep their contents. Listeners then receive the old user id, or an empty
        // string when nobody was logged in.
        userInfo = new UserInfo();
        functions.clear();
        functionIcons.clear();
        shortFunctionIcons.clear();
        roles.clear();
        notifyListeners(EVENT_LOG_OUT,userId);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads Environment. That
     * thread must have a Looper, normally the main thread, and post, postDelayed, toasts and
     * dialogs all run on it.
     */
    private static Handler handler = new Handler();

    /*************************************************************************************************************
     * Method Name  : notifyListeners
     * Description  : 向监听器通知环境事件
     * @param eventFlag
     **************************************************************************************************************/
    public static void notifyListeners(int eventFlag, Object... params) {
        // params must match the flag: EVENT_LOG_OUT expects a String first, and
        // EVENT_AFTER_LOAD_FUNCTION expects an ArrayList of groups and then a Map of functions. A
        // wrong type throws ClassCastException. The set is iterated in HashSet order. A listener
        // that adds or removes listeners inside its callback can make the loop throw
        // ConcurrentModificationException.
        for (EnvironmentEventListener el : logListeners) {
            switch (eventFlag) {
                case EVENT_LOG_IN:
                    el.onLogin();
                    break;
                case EVENT_LOG_OUT:
                    el.onLogout((String)params[0]);
                    break;
                case EVENT_AFTER_LOAD_FUNCTION:
                    el.onAfterLoadFunction((ArrayList<FunctionGroupNode>)params[0],(Map<String, FunctionNode>)params[1]);
                    break;
                case EVENT_PASSWORD_EXPIRED:
                    el.onPassWordExpired();
                    break;
                case EVENT_FORCE_LOGIN:
                    el.onForceLogin();
                    break;
                case EVENT_DING_TALK_FORCE_LOGIN:
                    el.onDingTalkForceLogin();
            }
        }
    }

    /*################################
       按平台配置提供业务对象
     * */

    /**
     * 是否启用钉钉登录
     * @return
     */
    public static boolean isEnableDingTalkLogin() {
        // A null flag counts as false. The third-party login option and its child option must be
        // non-null, or this throws.
        Boolean enableDingTalkLogin = Environment.getLoginOption().getThridLoginOption().getDingtalkLoginOption().getUseDingtalkLogin();
        if ( enableDingTalkLogin == null ) {
            return false;
        }
        return enableDingTalkLogin;
    }

    /**
     * 获取钉钉登录应用编号
     * @return
     */
    public static String getDingTalkLoginAppId() {
        return Environment.getLoginOption().getThridLoginOption().getDingtalkLoginOption().getDingtalkAppId();
    }

    /**
     * 是否强制登录
     * @return
     */
    public static boolean isForceLogin(){
        // Only a policy value of 1 means forced login.
        return  getSingleSignOnOption().getSingleSignOnPolicy() == 1;
    }

    /**
     * 获取从登录服务器获取Token的时钟间隔
     * @return
     */
    public static int getSingleSignKeepAliveDetectInterval() {
        return  getSingleSignOnOption().getDetectInterval();
    }

    /**
     * 获取单点登录服务器地址
     * @return
     */
    public static String getSingleSignServerURI() {
        return  getSingleSignOnOption().getSingleSignOnAddress();
    }

    /**
     * 是否启用单点登录
     *
     */
    public static boolean isEnableSingleSign() {
        // Any mode other than None counts as enabled.
        return Environment.getLoginOption().getSingleSignOnOption().getSingleSignOnMode() != SingleSignOnModeEnum.None;
    }

    /**
     * 获取单点设置
     * @return
     */
    public static SingleSignOnOption getSingleSignOnOption() {
        return getLoginOption().getSingleSignOnOption();
    }

    /**
     * 获取配置项：是否启用第三方社交通信软件
     * @return
     */
    public static boolean isUseThirdPartMessage() {
        return Environment.applicationOptions.getCommunOption().getUseCommication();
    }

    /**
     * 获取第三方通信软件连接地址
     * @return
     */
    public static String getThirdPartAddress() {
        return Environment.applicationOptions.getCommunOption().getThirdPartAddress();
    }

    /**
     * 获取登录设置
     * @return
     */
    public static LoginOption getLoginOption(){
        // When applicationOptions holds no login option, each call returns a fresh default
        // LoginOption that is never stored, so changes made to it are lost.
        return ObjectUtils.defaultIfNull(applicationOptions.getLoginOption(), new LoginOption());
    }

    /**
     * 获取功能图标
     */
    public static  FunctionIcon getFunctionIcon(String funId) {
        return functionIcons.get(funId);
    }

    /**
     * 获取应用快捷图标
     */
    public static  FunctionIcon getShortFunctionIcon(String funId) {
        return shortFunctionIcons.get(funId);
    }

    /**
     * Returns the live shared map, not a copy; callers that modify it change the global function
     * list.
     */
    public static Map<String, FunctionNode> getFunctions(){
        return functions;
    }



    public static String getGroupId(){
        return userInfo.getGroupId();
    }

    /**
     * 获取密码
     * @return
     */
    public static String getPsw() {
        return psw;
    }
    /**
     * 获取语言ID
     * @return
     */
    public static String getLggId() {

        return lggId;
    }

    /**
     * 获取语言名称
     * @return
     */
    public static String getLggName() {

        return lggName;
    }
    /**
     * 获取记住密码
     * @return
     */
    public static boolean getRememberPsw() {
        return rememberPsw;
    }

    /**
     * 获取自动登录
     * @return
     */
    public static boolean getAutoLogin() {
        return autoLogin;
    }

    /**
     * 获取登录用户ID<br>
     * 警告:这是从公共变量中获取的值
     * @return
     */
    public static String getUserId() {
        return userInfo.getUserId();
    }

    public static int getLoginAutoNo() {
        return userInfo.getLoginAutoNo();
    }

    /**
     * 获取当前登录用户名<br>
     * 警告:这是从公共变量中获取的值
     * @return
     */
    public static String getUserName() {
        return userInfo.getUserName();
    }

	private static String versionName;

	/**
	 * Looked up once and then cached for the life of the process.
	 */
	public static String getVersionName(){
		if(versionName==null)
			versionName= PackageUtils.getVersionName(IxvenexApplication.getmAppContext());
		return versionName;
	}

	public static  Map<String, FunctionDefine> getFunctionDefines(){
		return functionDefines;
	}

    public static boolean isLogin() {
        // Logged in means a non-null user with a non-blank user id.
        return null != userInfo && StringUtils.isNotBlank(userInfo.getUserId());
    }

    public static String getLogName() {
        return userInfo.getLogName();
    }
	public static String getLastLoginTime() {
		return userInfo.getLastLoginTime();
	}
	public static String getLastReqTime() {return userInfo.getLastReqTime();}
    public static String getToken() {
        return userInfo.getToken();
    }
    public static Collection<String> getRoles() {
        return roles;
    }

    /**
     * Listeners registered through addListener and notified by notifyListeners.
     */
    private static Collection<EnvironmentEventListener> logListeners = new HashSet<>();

    /**
     * Description: 添加运行线程
     * @param runnable
     * @return: void
     */
    public static void post(Runnable runnable) {
        // Runs the runnable on the handler's thread, so callers on background threads can use it
        // to reach the UI.
        handler.post(runnable);
    }

    /** 延时执行*/
    public static void postDelayed(Runnable runnable, long delayMillis){
        handler.postDelayed(runnable,delayMillis);
    }

    public static Boolean isDebug(){
        // Read through SPUtil under the key IS_DEBUG, false when never set. showException uses it
        // to choose between detailed and generic messages.
        return SPUtil.getBoolean(IxvenexApplication.getmAppContext(), "IS_DEBUG", false);
    }

    public static void setDebug(boolean isDebug){
        SPUtil.setBoolean(IxvenexApplication.getmAppContext(), "IS_DEBUG", isDebug);
    }

    public static String getTraceIp() {
        // Returns these defaults when the preference has not been set.
        return SPUtil.getString(IxvenexApplication.getmAppContext(), "pref_key_trace_ip", "127.0.0.1");
    }

    public static int getTracePort() {
        return SPUtil.getInt(IxvenexApplication.getmAppContext(), "pref_key_trace_port", 2007);
    }

    public static  void removeListener(EnvironmentEventListener listener){
        // Does nothing when the listener is not registered.
        if(logListeners.contains(listener))
            logListeners.remove(listener);
    }

	public static void showException(Context context,Exception e) {
		showException(context, e, null);
	}

	public static void showException(Exception e) {
		showException( null, e, null);
	}

	public static void showException(Context context, final Throwable exp, final DialogInterface.OnClickListener onClickListener) {
		// Builds the user-facing text and, for errors that are not network errors, writes the full
		// trace to the log. The context and onClickListener are accepted here but play no part in
		// the text.
		String localMessage = exp == null ? null : exp.getLocalizedMessage();
		if (exp != null) {
			Throwable cause = exp.getCause();
			// Only the exception itself and its direct cause are checked. Network failures get the
			// fixed network message and are not logged.
			if (exp instanceof NetworkException ||
					exp instanceof ConnectException ||
                    exp instanceof TimeoutException ||
                    exp instanceof SocketTimeoutException ||
                    (cause != null && (cause instanceof ConnectException ||
                            cause instanceof SocketTimeoutException))) {
				localMessage = "网络错误，请联系网络管理员";
			} else {
				// A null message still yields non-blank text here: a NullPointerException with no
				// message shows the prefix followed by "null".
				if (isDebug()) {
					// 测试环境
					localMessage = "调试模式下显示详细错误：" + localMessage;
				} else {
					// 生产环境
					if (exp instanceof LogicException) {
						// In production only a LogicException shows its own message; every other
						// type shows the generic system-error text.
						localMessage = exp.getLocalizedMessage();
					} else {
						localMessage = "系统错误，请联系系统管理员";
					}
				}

				log.error(exp.getLocalizedMessage(),exp);

				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				pw.print(exp.getLocalizedMessage() + "\r\n");
				exp.printStackTrace(pw);
				int i = 0;
				// The limit of 50 ends the walk even if the cause chain loops back on itself.
				while (cause != null && i < 50) {
					cause.printStackTrace(pw);
					cause = cause.getCause();
					i++;
				}
				pw.flush();
				pw.close();

				String stringValue = sw.toString();

				String msg="\r\n"
						+ "====================================== 发生异常 start ============================================"
						+ "\r\n" + stringValue + "\r\n"
						+ "====================================== 发生异常 end ============================================" + "\r\n";
				log.error(msg);
			}
		}

		// Blank text, including a null exception, falls back to the busy message. The toast is
		// posted through the handler, so this can be called from any thread.
		final String finalMessage = StringUtils.isBlank(localMessage) ? "系统繁忙，请稍后重试" : localMessage;
		post(new Runnable() {
			@Override
			public  void run() {
                try {
					ToastUtil.showBottomLongToast(finalMessage);

                } catch (Exception exp2) {
                    log.error(exp2.getLocalizedMessage(),exp2);
                }
			}
		});
	}
    public static void showMessage(Context context, String msg,DialogInterface.OnClickListener onClickListener) {
        showMessage(context, msg,null,onClickListener);
    }

    public static void showMessage(Context context, String msg,String title,DialogInterface.OnClickListener onClickListener) {
    	// 设置标题,title
		showMessage(context, msg,title,null,onClickListener);
    }
	public static void showMessage(final Context context,final String msgStr,final String title,final Drawable drawable,final DialogInterface.OnClickListener onClickListener){
		// 由于Android弹出Dialog窗口，必须在UI线程上才能执行
		if (context == null) {
			// A null context shows nothing and raises no error.
			return;
		}
		post(new Runnable() {
			@Override
			public void run() {
				// Built and shown on the handler's thread, because dialogs must be created on the
				// UI thread.
				DialogUtil.Builder builder = new DialogUtil.Builder(context,title,msgStr);
				builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// The caller's listener runs first, and the dialog is dismissed afterwards
						// in every case.
						if(onClickListener!=null) {
							onClickListener.onClick(dialog,which);
						}
						dialog.dismiss();

					}
				});
				builder.create().show();
			}
		});
	}

    /**
     * Description: 消息类提示语重载类
     */
    public static void showExp(Context context,String exp,String msg) {
        // exp becomes the dialog's body text and msg its title.
        showMessage(context, exp,msg,null,null);
    }

    public static ArrayList<FunctionGroupNode> getGroups(){
        return functionGroups;
    }

    public static boolean isNetworkAvailable() {
        // Returns the last value given to setNetworkAvailable, false until then. It does not probe
        // the network.
        return Environment.networkAvailable;
    }

    public static void setNetworkAvailable(boolean networkAvailable) {
        Environment.networkAvailable = networkAvailable;
    }
	public static String getLocalDbFullPath() {
        // Uses the configured database under LOCAL_DB_PATH when that file exists. Otherwise it
        // falls back to DB_FILENAME_MES, a bare file name rather than a full path.
        String fullPath = LocalAccess.LOCAL_DB_PATH + ClientSetting.LOCAL_DB;

        if (StringUtils.isBlank(ClientSetting.LOCAL_DB) || !new File(fullPath).exists()) {// 没定义或者文件找不到
            fullPath = LocalDBUtil.DB_FILENAME_MES;
        }
		return fullPath;
	}

	public Boolean getUpdateIconFont(){
		return updateIconFont;
	}
	public static void setUpdateIconFont(Boolean updateIconFont){
		Environment.updateIconFont=updateIconFont;
	}


	/**
	 * 设置日志级别
	 * @param debug
	 */
	public static void setLogLevel(boolean debug) {
		// The cast holds only when logback is the SLF4J binding. The level is set on the
		// "com.ixvenex" logger, which child loggers inherit unless they set their own.
		LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
		ch.qos.logback.classic.Logger logger = lc.getLogger("com.ixvenex");

		if (debug) {
			logger.setLevel(Level.ALL);
		}else {
			logger.setLevel(Level.INFO);
		}
	}
	private static boolean	networkAvailable = false;
	/**
	 * Set only by getScreenWidth.
	 */
	private static    int    wScreen;
	private static    int    hScreen;

	public static void initButtonHeight( String fontSize, Button buttonLeft, Button buttonRight ) {
		float textSize = 0f;
		// isNumeric accepts digits only, so "12.5", blank or null strings go to Font.getFontSize
		// instead.
		if ( StringUtils.isNumeric(fontSize) ) {
			textSize = Float.parseFloat(fontSize);
		}
		else {
			textSize = com.ixvenex.common.javabeans.Font.getFontSize(fontSize);
		}

		TextView tv = new TextView(buttonLeft.getContext());
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		Paint.FontMetrics fontMetrics = tv.getPaint().getFontMetrics();

		// Height is the line height plus 2, minus 5. If descent minus top is 20.4, ceil gives 21,
		// plus 2 is 23, minus 5 is 18, so both buttons become 18 by 18 pixels.
		int realTextSize = (int)Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
		realTextSize = realTextSize -5;
		// Both buttons must already have layout params, or these lines throw NullPointerException.
		buttonLeft.getLayoutParams().height = realTextSize;
		buttonLeft.getLayoutParams().width  = realTextSize;

		buttonRight.getLayoutParams().height = realTextSize;
		buttonRight.getLayoutParams().width = realTextSize;
	}

	/**
	 * An empty fontSize is replaced by a derived value; a non-numeric defaultFontSize falls back
	 * to 40. On a density-3 screen, 40 dp becomes 120 px, divided by 2 gives 60, and integer
	 * division by 3 gives "20". At density 2 the result is "13".
	 */
	public static String initFontSize(String fontSize,String defaultFontSize) {
		// 未指定字号时，按缺省高度（默认40）换算
		fontSize = StringUtils.isEmpty(fontSize) ? String.valueOf(Math.round(DensityUtil.dip2px(StringUtils.isNumeric(defaultFontSize)?Float.parseFloat(defaultFontSize):40F)/2F)/3) : fontSize;
		return fontSize;
	}
	public static String getCacheSize() {

		// Any failure is printed and an empty string is returned.
		String size="";
		try{
			size=DataCleanManager.getTotalCacheSize(IxvenexApplication.getmAppContext());
		}catch(Exception e){
			e.printStackTrace();
		}
		return size;
	}
	public static void clearCache() {

		// Unlike getCacheSize, exceptions from clearing are not caught here.
		DataCleanManager.clearAllCache(IxvenexApplication.getmAppContext());

	}
}
