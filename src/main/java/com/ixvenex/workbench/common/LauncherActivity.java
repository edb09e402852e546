/*
 * Runs app startup behind a splash screen. It asks for runtime permissions, loads the server,
 * trace and client settings from shared preferences, and then picks one of two paths. On a first
 * launch or a version change it copies the bundled database and opens the guide. Otherwise it
 * checks that the database exists, registers as an Environment listener, tests the network
 * (optionally waiting for it) and hands off to the subclass's setup. Later Environment events
 * (token check, local resources loaded, function list loaded) move the user to home, login or
 * guide. isFirstOpen is shared between the permission callback and the token callback, and
 * waitingForNetworkConnection is shared between a background polling thread and the back key.
 */
package com.ixvenex.workbench.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.api.HelloRequest;
import com.ixvenex.common.callback.CheckTokenCallBack;
import com.ixvenex.common.callback.LoadLocalResourceCallBack;
import com.ixvenex.common.javabeans.Hints;
import com.ixvenex.common.javabeans.function.FunctionGroupNode;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.listener.EnvironmentEventListener;
import com.ixvenex.common.option.EnviromentConfigManager;
import com.ixvenex.common.option.PersonalOptions;
import com.ixvenex.common.task.LoadFunctionFromNetTask;
import com.ixvenex.common.task.TestNetworkTask;
import com.ixvenex.common.task.UpdateFunction2LocalTask;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.common.util.ResourcesUtils;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.widget.GifViewer;
import com.ixvenex.log.core.bean.TraceInfo;
import com.ixvenex.nerwork.api.callback.TestNetworkCallBack;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.shell.api.PersonalSettingRequest;
import com.ixvenex.utility.FileUtil;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.utility.string.ClientSetting;
import com.ixvenex.utility.string.LoginSetting;
import com.ixvenex.utility.string.PageSetting;
import com.ixvenex.workbench.common.exception.MyUncaughtExceptionHandler;
import com.ixvenex.workbench.common.tasks.ApplicationTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LauncherActivity extends Activity implements EnvironmentEventListener, LoadLocalResourceCallBack,
        CheckTokenCallBack {

	/**
	 * Used as an SLF4J format string, so the message passed after it fills the {} placeholder,
	 * e.g. "LauncherActivity 检测app完整性".
	 */
	public static final String TAG = "LauncherActivity {}";

	private static final Logger log = LoggerFactory.getLogger(LauncherActivity.class);

	/**
	 * 是否第一次打开app
	 */
	private boolean isFirstOpen;

	/**
	 * 定义splash
	 */
	private RelativeLayout splashEl;

	/**
	 * True only while waitingForNetwork is polling; onKeyDown on the UI thread clears it to stop
	 * the loop on the worker thread, hence the atomic type.
	 */
	private AtomicBoolean waitingForNetworkConnection = new AtomicBoolean(false);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全局未捕获异常处理
		Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());

		//去掉title栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		RelativeLayout layout = (RelativeLayout) View.inflate(this, R.layout.default_shell_load_activity, null);
		GifViewer gifViewer = (GifViewer) layout.findViewById(R.id.v_gif);
		TextView version = (TextView) layout.findViewById(R.id.version);
		String versionInfo = IxvenexApplication.getVersionInfo();
		version.setText(versionInfo);
		gifViewer.setMovieResource(R.raw.default_shell_load);

		setContentView(layout);

		// Looked up after setContentView because the activity's findViewById searches the content
		// view. The drawable's name is itself read from the string resource "launcher_page_logo"
		// and then resolved to an id in the same package.
		ImageView logoIV = (ImageView) findViewById(R.id.iv_logo);
		logoIV.setImageResource(ResourcesUtils.getDrawableId(this, ResourcesUtils.getString(this,
				"launcher_page_logo", getPackageName()), getPackageName()));

		final LauncherActivity self = this;

		// Everything in this Callable runs only once the permission flow finishes (on Android 6.0
		// and later) or immediately on older versions.
		requestPermission(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				//从偏好设置刷新客户端设置
				ClientSetting.invalidate(PreferenceManager.getDefaultSharedPreferences(LauncherActivity.this),
						IxvenexApplication.getmAppContext());
				//加载客户端上存储的信息
				loadAjaxInfo();
				//加载日志的信息
				loadTraceInfo();

				// A missing first-open flag counts as a first open, while a missing stored version
				// defaults to the current one and so counts as unchanged.
				isFirstOpen = SPUtil.getBoolean(self, "firstOpenApp", true);
				String appVersionName = SPUtil.getString(self, "appVersionName", Environment.getVersionName());

				// The normal path needs both conditions. For example, with a stored version "1.0"
				// and a current "1.1", the else branch runs and the database is recopied even for
				// an existing user.
				if (!isFirstOpen && StringUtils.equals(appVersionName, Environment.getVersionName())) {
					log.debug(TAG, "检测app完整性");
					if (!FileUtil.exists(LocalDBUtil.DB_PATH + File.separator + "mes.db")) {
						log.debug(TAG, "数据库不存在");
						ToastUtil.showBottomLongToast("app已损坏，请卸载重装");
						// Returns without navigating anywhere, so the splash screen stays up after
						// the toast.
						return null;
					}

					// Registered before init so that the token, resource and function events
					// raised later reach this activity; onDestroy removes it again.
					Environment.addListener(LauncherActivity.this);
					// 清空登录缓存
					LoginSetting.invalidateLogin(SPUtil.getSP(LauncherActivity.this));
					LoginSetting.invalidateLogo(SPUtil.getSP(LauncherActivity.this));
					PageSetting.loadFromSharedPreferences();
					Hints.reset();
					log.debug("检测网络是否可用");
					init();
				} else {
					log.debug(TAG, "拷贝数据库文件");
					// Copies the bundled "databases/mes.db" into DB_PATH and stores the current
					// version so the next launch takes the normal path. The firstOpenApp flag is
					// not written here.
					LocalDBUtil.copy(self, "databases" + File.separator + "mes.db", LocalDBUtil.DB_PATH, "mes.db");
					SPUtil.setString(self, "appVersionName", Environment.getVersionName());
					enterGuideActivity();
				}

				return null;
			}
		});
	}

	/**
	 * 初始化
	 */
	protected void init() {
		// The test result is stored in Environment first, so _setup and waitingForNetwork read it
		// rather than the callback argument.
		new TestNetworkTask(new TestNetworkCallBack() {
			@Override
			public void onTestNetworkCallBack(boolean networkAvailable) {
				Environment.setNetworkAvailable(networkAvailable);
				Environment.post(new Runnable() {
					@Override
					public void run() {
						// Waiting sleeps in one-second steps, so it runs on a new thread to keep
						// the main thread free for the back key; without waiting, _setup runs
						// directly.
						if (ClientSetting.startupWaitingForNetwork)
							new Thread(new Runnable() {
								@Override
								public void run() {
									waitingForNetwork(new Callable<Void>() {
										@Override
										public Void call() throws Exception {
											_setup();
											return null;
										}
									});
									// Clears any pending interrupt status on the worker thread
									// just before it ends.
									Thread.interrupted();
								}
							}).start();
						else
							_setup();
					}
				});
			}
		}).execute();
	}

	/**
	 * With a network, ApplicationTask runs first and setup is called from its completion callback;
	 * offline, setup is called straight away.
	 */
	private void _setup() {
		if (Environment.isNetworkAvailable()) {
			new ApplicationTask(null, false, new ApplicationTask.CompleteCallback() {
				@Override
				public void complete() {
					setup();
				}
			}).execute();
		} else {
			setup();
		}
	}

	/**
	 * Skips the loop when Environment already reports a network. Otherwise it asks HelloRequest
	 * once per round, toasts a reminder and sleeps a second until the server answers or the back
	 * key clears the flag. On success it runs the callback and passes any exception to
	 * Environment.showException. On cancel it marks the network unavailable and opens login
	 * instead.
	 */
	private void waitingForNetwork(Callable<Void> callback) {
		waitingForNetworkConnection.set(true);
		boolean networkAvailable = Environment.isNetworkAvailable();
		while (!networkAvailable) {
			networkAvailable = HelloRequest.isNetworkAvailable();

			if (networkAvailable || !waitingForNetworkConnection.get())
				break;

			Environment.post(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showBottomShortToast("等待网络连接，取消等待请按返回键");
				}
			});

			try {
				// An interrupt is only logged and the loop goes on, so only a reachable network or
				// the cleared flag ends the wait.
				TimeUnit.SECONDS.sleep(1);
			} catch (InterruptedException e) {
				log.error(e.getLocalizedMessage(), e);
			}
		}

		waitingForNetworkConnection.set(false);

		if (networkAvailable) {
			Environment.setNetworkAvailable(true);
			try {
				callback.call();
			} catch (Exception e) {
				Environment.showException(e);
			}
		} else {
			Environment.setNetworkAvailable(false);
			// 进入登录页面
			enterLoginActivity();
		}
	}

	/**
	 * Only onFinish runs the callable, posted through Environment; onClose exits the app after
	 * five seconds, and onDeny merely warns. Below Android 6.0 permissions come with installation,
	 * so the callable runs synchronously and any failure is rethrown unchecked out of onCreate.
	 */
	private void requestPermission(final Callable<Void> callable) {
		// 6.0才用动态权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<PermissionItem> permissionItems = new ArrayList<PermissionItem>() {
				{
					add(new PermissionItem(Manifest.permission.BLUETOOTH, "蓝牙",
							R.drawable.permission_ic_phone));
					add(new PermissionItem(Manifest.permission.BLUETOOTH_ADMIN, "蓝牙管理",
							R.drawable.permission_ic_phone));
					add(new PermissionItem(Manifest.permission.CAMERA, "照相机",
							R.drawable.permission_ic_camera));
					add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取sd卡",
							R.drawable.permission_ic_storage));
					add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入sd卡",
							R.drawable.permission_ic_storage));
					add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位",
							R.drawable.permission_ic_location));
					add(new PermissionItem(Manifest.permission.ACCESS_NOTIFICATION_POLICY, "通知",
							R.drawable.permission_ic_sms));
				}
			};
			HiPermission.create(this)
					.permissions(permissionItems)
					.filterColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()))
					.checkMutiPermission(new PermissionCallback() {
						@Override
						public void onClose() {
							ToastUtil.showBottomShortToast("权限被拒绝，APP将在5秒后自动退出");
							Environment.postDelayed(new Runnable() {
								@Override
								public void run() {
									IxvenexApplication.exitApp();
								}
							}, TimeUnit.SECONDS.toMillis(5));
						}

						@Override
						public void onFinish() {
							Environment.post(new Runnable() {
								@Override
								public void run() {
									try {
										callable.call();
									} catch (Throwable e) {
										ToastUtil.showBottomShortToast("发生致命异常");
										log.error(e.getLocalizedMessage(), e);
									}
								}
							});
						}

						@Override
						public void onDeny(String permission, int position) {
							ToastUtil.showBottomShortToast("拒绝" + permission + "权限可能引发APP崩溃");
						}

						@Override
						public void onGuarantee(String permission, int position) {
						}
					});
		} else {
			try {
				callable.call();
			} catch (Throwable e) {
				log.error(e.getLocalizedMessage(), e);
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Called once startup has tested the network and, when online, after ApplicationTask
	 * completes.
	 */
	protected abstract void setup();

	/**
	 * 加载客户端上存储的ajax信息
	 */
	protected void loadAjaxInfo() {
		// Each value lives in its own preference file. The defaults are ClientSetting.SERVER_AJAX
		// for the server, empty strings for ip, port and path, and false for HTTPS.
		SharedPreferences oldPreferences = getSharedPreferences("AJAX", Context.MODE_PRIVATE);
		AjaxInfo.setAjax(oldPreferences.getString("ajaxserver", ClientSetting.SERVER_AJAX));
		oldPreferences = getSharedPreferences("IP", Context.MODE_PRIVATE);
		AjaxInfo.setIp(oldPreferences.getString("IP", ""));
		oldPreferences = getSharedPreferences("PORT", Context.MODE_PRIVATE);
		AjaxInfo.setPort(oldPreferences.getString("PORT", ""));
		oldPreferences = getSharedPreferences("IS_HTTPS", Context.MODE_PRIVATE);
		AjaxInfo.setIsHttps(oldPreferences.getBoolean("isHttps", false));
		oldPreferences = getSharedPreferences("PATH", Context.MODE_PRIVATE);
		AjaxInfo.setPath(oldPreferences.getString("PATH", ""));
	}

	/**
	 * 加载日志跟踪信息
	 */
	protected void loadTraceInfo() {
		TraceInfo.setEnable(Environment.isDebug());
		TraceInfo.setIp(SPUtil.getString(this, "pref_key_trace_ip", "127.0.0.1"));
		TraceInfo.setPort(String.valueOf(SPUtil.getInt(this, "pref_key_trace_port", 2007)));
		boolean writeLog = SPUtil.getBoolean(this, "pref_key_trace_writelog", false);
		TraceInfo.setWriteLog(writeLog);
		TraceInfo.setEncoding(SPUtil.getString(this, "pref_key_trace_encoding", "gbk"));
		// The log level follows the same write-log preference as the tracer.
		Environment.setLogLevel(writeLog);
	}

	/**
	 * 从存储userId的SharedPreferences中获取当前用户的userId
	 *
	 * @return 当前用户Id
	 */
	public String getSavedUserId() {
		// Returns an empty string when no user id has been saved.
		SharedPreferences userInfo = getSharedPreferences("USERID", Context.MODE_PRIVATE);
		return userInfo.getString("userId", "");
	}

	/**
	 * 设置个人偏好设置后操作 加载资源/进入登录界面
	 */
	public void personAfter() {
		// Reached from PersonalSettingTask.onPostExecute whether or not the settings were fetched.
		if (Environment.isLogin()) {
			log.debug(TAG, "已登录，无需“token”验证");
			loadResource();
		} else {
			log.debug(TAG, "验证“token”前");
			enterLoginActivity();
		}
	}

	/**
	 * 验证token 后操作 加载资源/进入向导或登录界面
	 */
	@Override
	public void onCheckTokenCallBack(boolean isVailed) {
		log.debug(TAG, "验证“token”后");
		if (isVailed) {
			log.debug(TAG, "token 验证通过");
			loadResource();
		} else {
			log.debug(TAG, "“token”不存在或失效");
			// isFirstOpen was set in the permission callback during onCreate, so an invalid token
			// sends a first-time user to the guide and everyone else to login.
			if (isFirstOpen) {
				enterGuideActivity();
			} else {
				enterLoginActivity();
			}
		}
	}

	@Override
	public void onDingTalkForceLogin() {
	}

	@Override
	public void onAfterLoadFunction(final ArrayList<FunctionGroupNode> assets,
			final Map<String, FunctionNode> functionNodes) {
		// The local list arrives first and opens the home screen; the server's list that follows,
		// when the activity is already finishing, is still stored locally.
		log.debug(TAG, "从服务器加载功能列表后");
		// 跳转到首页菜单
		if (!isFinishing()) enterHomeActivity();

		// Copies both inputs so the task gets its own collections, turning null inputs into empty
		// ones.
		final ArrayList<FunctionGroupNode> groupNodes = new ArrayList<FunctionGroupNode>();
		if (assets != null)
			groupNodes.addAll(assets);
		final Map<String, FunctionNode> fs = new LinkedHashMap<String, FunctionNode>();
		if (functionNodes != null)
			fs.putAll(functionNodes);

		UpdateFunction2LocalTask task = new UpdateFunction2LocalTask(this, groupNodes, fs);
		task.execute();
	}

	/**
	 * 加载本地资源后，从服务器加载功能列表
	 */
	@Override
	public void onLoadLocalResourceCallBack(Exception ex) {
		log.debug(TAG, "加载本地资源后");
		// When offline, the cached groups and functions are broadcast as EVENT_AFTER_LOAD_FUNCTION
		// so that onAfterLoadFunction still runs and opens the home screen.
		if (Environment.isNetworkAvailable()) {
			log.debug(TAG, "从服务器加载功能列表前");
			LoadFunctionFromNetTask loadFunctionFromNetTask = new LoadFunctionFromNetTask(Environment.getUserId(),
					Environment.getLggId(), ClientSetting.PLATFORM);
			loadFunctionFromNetTask.execute();
		} else {
			Environment.notifyListeners(Environment.EVENT_AFTER_LOAD_FUNCTION, Environment.getGroups(), Environment.getFunctions());
		}
	}

	protected abstract void loadResource();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Environment.removeListener(this);
	}

	/**
	 * Fetches the user's personal settings off the main thread, and only when Environment reports
	 * a network; otherwise doInBackground yields null. onPostExecute parses a successful,
	 * non-empty result into Environment.personalOptions and merges it into the configuration. Any
	 * exception shows a toast, and personAfter is always called at the end.
	 */
	public class PersonalSettingTask extends AsyncTask<Void, Void, ApiResponse> {
		String userId;

		String platform;

		String clientType;

		String keyId;

		public PersonalSettingTask(String userId, String platform, String clientType, String keyId) {
			this.userId = userId;
			this.platform = platform;
			this.clientType = clientType;
			this.keyId = keyId;
		}

		@Override
		protected ApiResponse doInBackground(Void... params) {
			ApiResponse ar = null;
			if (Environment.isNetworkAvailable()) {
				try {
					ar = PersonalSettingRequest.getPersonalSetting(clientType, platform, userId, keyId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return ar;
		}

		@Override
		protected void onPostExecute(ApiResponse result) {
			super.onPostExecute(result);
			try {
				if (result.isSuccess()) {
					String pref = result.getResult().toString();
					if (!StringUtils.isEmpty(pref)) {
						Environment.personalOptions = new PersonalOptions(new JSONObject(result.getResult().toString()));
						EnviromentConfigManager.merge();
					}
				}
			} catch (Exception e) {
				log.error(e.getLocalizedMessage(), e);
				Environment.post(new Runnable() {
					@Override
					public void run() {
						ToastUtil.showBottomShortToast("获取个人设置失败");
					}
				});
			}
			personAfter();
		}
	}

	@Override
	public void onLogin() {
	}

	@Override
	public void onLogout(String ssoUrl) {
	}

	@Override
	public void onPassWordExpired() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key only cancels an active network wait here; the waiting thread sees the
		// cleared flag on its next round.
		if (keyCode == KeyEvent.KEYCODE_BACK && waitingForNetworkConnection.get()) {
			waitingForNetworkConnection.set(false);
			Environment.post(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showBottomShortToast("正在取消网络等待中");
				}
			});
		}
		// Returns false, reporting the key event as not handled.
		return false;
	}

	/**
	 * 进入首页菜单界面
	 */
	protected abstract void enterHomeActivity();

	/**
	 * 进入登录界面
	 */
	protected abstract void enterLoginActivity();

	/**
	 * 进入向导页面
	 */
	protected abstract void enterGuideActivity();
}
