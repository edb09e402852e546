/*
 * Runs the mobile main screen: a drawer layout hosting the home, sidebar, message and settings
 * fragments, from which function windows are opened through lazily created helper objects. Open
 * functions live in the managers map keyed by function id, and runFun and runFragment keep them in
 * most-recent-last order for the sidebar. Work launched for a result (scanner, camera, file
 * picker, import) first stores its listener, action or control in a field, and onActivityResult
 * later reads that field and usually clears it. init registers with EventBus and the message
 * listeners, and onDestroy unregisters them. The Environment listener is attached only between
 * onStart and onStop.
 */
package com.ixvenex.workbench;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IObaFunction;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.enums.ApplicationState;
import com.ixvenex.common.events.CameraOpenEvent;
import com.ixvenex.common.events.FilePickerOpenEvent;
import com.ixvenex.common.events.ObaFunctionOpenEvent;
import com.ixvenex.common.events.ObaFunctionOpenResultEvent;
import com.ixvenex.common.events.ScannerOpenEvent;
import com.ixvenex.common.events.UploadFileSourcePickerOpenEvent;
import com.ixvenex.common.javabeans.Hints;
import com.ixvenex.common.javabeans.function.FunctionGroupNode;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.listener.CameraListener;
import com.ixvenex.common.listener.EnvironmentEventListener;
import com.ixvenex.common.scanner.ScannerListener;
import com.ixvenex.common.scanner.enums.ScanDriveTypeEnum;
import com.ixvenex.common.util.IBackListener;
import com.ixvenex.oba.api.DataImportExportRequest;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAFileIOButton;
import com.ixvenex.obacon.control.OBAHost;
import com.ixvenex.obacon.control.OBAPOImexport;
import com.ixvenex.obacon.control.OBAUpload;
import com.ixvenex.plugin.MessageAmountInfo;
import com.ixvenex.plugin.communication.AlertDetail;
import com.ixvenex.plugin.communication.AlertSender;
import com.ixvenex.plugin.communication.ISelectRelatedId;
import com.ixvenex.plugin.communication.MyItemClickListener;
import com.ixvenex.plugin.communication.NoticeDetail;
import com.ixvenex.plugin.communication.NoticeReader;
import com.ixvenex.plugin.communication.PersonHint;
import com.ixvenex.plugin.communication.SendNote;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.workbench.common.CheckNewVersion;
import com.ixvenex.workbench.common.HomeFragment;
import com.ixvenex.workbench.common.IShowMessageFrag;
import com.ixvenex.workbench.common.MainActivity;
import com.ixvenex.workbench.common.MainString;
import com.ixvenex.workbench.common.NotificationReceiver;
import com.ixvenex.workbench.common.OBAAllFragment;
import com.ixvenex.workbench.common.OBAFragment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobileMainActivity extends MainActivity implements IBackListener, IShowMessageFrag,
		EnvironmentEventListener, MyItemClickListener, ISelectRelatedId,
		ActivityCompat.OnRequestPermissionsResultCallback {
	private static final Logger log = LoggerFactory.getLogger(MobileMainActivity.class);
	/**
	 * Read once by the scan branch of onActivityResult and then set back to null, so each scan
	 * result reaches one listener only once.
	 */
	public ScannerListener scannerListener;
	/**
	 * Stored by startCameraActivity and consumed, then cleared, by the camera branch of
	 * onActivityResult, whether or not the capture succeeded.
	 */
	public CameraListener cameraListener;

	/**
	 * Assigned in init; most methods call getFragmentManager() directly instead.
	 */
	protected FragmentManager fragmentManager;
	// 侧边栏
	public MobileSidebarFragment leftFragment = null;
	/**
	 * Built when the activity is constructed, so getHomeFragment, showHomeFragment and
	 * onAfterLoadFunction all share this one instance.
	 */
	public MobileHomeFragment homeFragment = new MobileHomeFragment(this);
	public MobileMessageFragment messageFragment;
	public MobileSetFragment setFragment;
	SendNote sendFragment;
	NoticeReader noticeFragment;
	AlertSender alertSenderFragment;
	PersonHint hintFragment;
	/**
	 * The temporary file and its URI are built together by startCameraUpload; the URI is handed to
	 * the camera app as the output target.
	 */
	private File cameraUploadTempImg;
	private Uri cameraUploadTempImgUri;
	/**
	 * Remembered so startCamera can launch the same intent action later without arguments, for
	 * example after the camera permission is granted.
	 */
	private String action;
	public OBAUpload obaUpload;
	/**
	 * The last import/export control passed to startImport or startExport; the import result later
	 * reads its IEID property, dieFileNo and ieParams.
	 */
	public OBAPOImexport obaImexport;
	OBAFileIOButton obaFileIOButtonExt;
	private Intent intentCamera;
	public ScanDriveTypeEnum scanDriveTypeEnum;
	public DrawerLayout drawerLayout;
	public LinearLayout ll_themecolor;
	public SharedPreferences sharedPref;
	/**
	 * These helpers are created on first use and reused afterwards.
	 */
	BackHelper backHelper;
	CheckNewVersion checkNewVersion;
	ShowFunHelp showFunHelp;
	ShowMessageFunHelp showMessageFunHelp;
	/**
	 * Filled from the file-picker result, and returned by getFileSelectPath.
	 */
	public String fileSelectPath;
	String funDetailId = "";
	/**
	 * Function id to open function. getManagerItem, onConfigurationChanged and the close callback
	 * look functions up here, and onLogout closes and empties it.
	 */
	public HashMap<String, ObaFunction> managers = new HashMap<>();
	/**
	 * Kept in order with the most recently shown entry last; addRun removes an earlier copy before
	 * appending, so each id appears once.
	 */
	public List<String> runFun = new ArrayList<>();
	public List<Fragment> runFragment = new ArrayList<>();
	public static Long UI_THREAD_ID;

	@Override
	public String getFileSelectPath() {
		return this.fileSelectPath;
	}

	public void setFileSelectPath(String filePath){
		this.fileSelectPath = filePath;
	}


	/**
	 * 得到ObaFunction对象
	 * 
	 * @param funId
	 * @return
	 */
	@Override
	public IObaFunction getManagerItem(String funId){
		return this.managers.get(funId);
	}
	
	
	public static boolean isIntentAvailable(Context context,String action) {
		// Returns true when at least one activity resolves the action with MATCH_DEFAULT_ONLY; the
		// camera starters use it to show a message instead of starting an intent nothing can
		// handle.
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
		        PackageManager.MATCH_DEFAULT_ONLY);
		if (resolveInfo.size() > 0) {
		    return true;
		}
		return false;
	}

	@Override
	public Class<? extends NotificationReceiver> getNotificationReceiverClass() {
		return MobileNotificationReceiver.class;
	}

	@Override
	public void openSidebar() {
		drawerLayout.openDrawer(Gravity.START);
	}

	@Override
	public void closeSidebar() {
		drawerLayout.closeDrawer(Gravity.START);
	}

	@Override
	public void showMessageFragment() {
		// Shares one lazily created helper with showMessageFrag and showMessageFunction.
		if (showMessageFunHelp == null) {
			showMessageFunHelp = new ShowMessageFunHelp();
		}
		showMessageFunHelp.showMessageFragment(this);
	}

	@Override
	public HomeFragment getHomeFragment() {
		return homeFragment;
	}
	
	@Override
	protected void init(Bundle savedInstanceState) {
		System.out.println("========================================================= onCreate start =========================================================");
		// Registered first so events posted while the rest of setup runs already reach the
		// @Subscribe methods.
		EventBus.getDefault().register(this);
		MessageAmountInfo messageAmount = getMessageAmountInfo();
		fragmentManager = getFragmentManager();
		messageListener();

		messageFragment = new MobileMessageFragment();
		setFragment = new MobileSetFragment();

		// Each counter comes from its own preferences file, and a missing key gives 0.
		messageAmount.setNoticeNum(getSharedPreferences("NoticeNum", MODE_PRIVATE).getInt("NoticeNums", 0));
		messageAmount.setAlertNum(getSharedPreferences("AlertNum", MODE_PRIVATE).getInt("AlertNums", 0));
		messageAmount.setHintNum(getSharedPreferences("HintNum", MODE_PRIVATE).getInt("HintNums", 0));
		messageAmount.setWorkflowNum(getSharedPreferences("WorkflowNum", MODE_PRIVATE).getInt("WorkflowNums", 0));
		messageAmount.setTotalNum(getSharedPreferences("TotalNum", MODE_PRIVATE).getInt("TotalNums", 0));

		if (checkNewVersion==null) {
			checkNewVersion = new CheckNewVersion();
		}
		checkNewVersion.checkVersion(this);
		sharedPref = SPUtil.getSP(this);

		// The theme is set before setContentView so the layout is inflated with that style.
		setTheme(R.style.MyStyle);
		setContentView(R.layout.default_main_activity);
		// Must follow setContentView, because initView looks up views in the inflated layout.
		initView();

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			// permitAll stops StrictMode from flagging disk or network work on this thread; the
			// version test passes on every release after Gingerbread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		Hints.reset();
		NotificationReceiver.addListener(this);
		NoticeDetail.addListener(this);
		AlertDetail.addListener(this);
		// Home is placed in the container before the sidebar is built; addRun later relies on
		// leftFragment being set.
		showHomeFragment();
		initLeftFragment();
		invalidateOptionsMenu();
		initSelfStartingFunctions();
		System.out.println("========================================================= onCreate end =========================================================");
	}

	/**
	 * 消息监听，及拦截
	 */
	private void messageListener() {
		// Makes this activity the back listener of the three message screens, so their back
		// requests come to backTo.
		NoticeReader.addBackListener(this);
		AlertSender.addBackListener(this);
		PersonHint.addBackListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Added here and removed in onStop, so environment events reach this activity only while
		// it is started.
		Environment.addListener(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		String isShowMessage = getIntent().getStringExtra("ShowMessageFragment");
	}

	/*
	 * 初始化组件
	 */
	private void initView() {
		ll_themecolor = findViewById(R.id.ll_themecolor);
		// Color.parseColor throws IllegalArgumentException if the theme colour string is not in a
		// format it accepts.
		ll_themecolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 切换vs是否拦截back事件
	 */
	Boolean isBack = true;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Trace: the scan is cancelled, so isBack is false; the next BACK key-up skips back(),
		// sets isBack to true and falls through to super.
		if ( keyCode == KeyEvent.KEYCODE_BACK) {
			if (isBack) {
				back();
				return true;
			}
			isBack = true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void back() {
		Fragment curFrag = getCurrentView();
		// On the home screen the task is sent to the background, and BackHelper still runs after
		// that.
		if (curFrag instanceof MobileHomeFragment){
			moveTaskToBack(true);
		}

		if (backHelper == null) {
			backHelper = new BackHelper();
		}
		backHelper.back(this);
	}

	@Override
	public void startLoginActivity() {
		Intent intent = new Intent(this, MobileLoginActivity.class);
		// The reLogin extra marks the login screen as a repeat login; finish removes this activity
		// from the stack.
		intent.putExtra("reLogin", true);
		this.startActivity(intent);
		this.finish();
	}

	@Override
	public void showModifyPassword() {
		Intent intent = new Intent(this, ModifyPswActivity.class);
		this.startActivity(intent);
	}

	@Override
	public void onLogout(String errorMessage) {
		super.onLogout(errorMessage);

		// close Obas
		if (!this.managers.isEmpty()) {
			Iterator<String> it = this.managers.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				ObaFunction manager = this.managers.get(key);
				try {
					manager.close();
				} catch (Exception ce) {
					log.error(ce.getLocalizedMessage(), ce);
				}
			}
			this.managers.clear();
		}
		// The login screen is opened only while the application is not exiting, so an exit does
		// not bring it back.
		if (IxvenexApplication.getInstance().getState() != ApplicationState.Exiting) {
			startLoginActivity();
		}

	}

	@Override
	public void onPassWordExpired() {
	}

	public void saveOrUpdateUserInfo(Context context, String userEid, String userName, String nickName, String mobilePhone,
			String profileEmail, String imgName, String userDep, int editable, String position) {
	}

	@Override
	public void onAfterLoadFunction(ArrayList<FunctionGroupNode> groups, Map<String, FunctionNode> funcMap) {
		// Posted: the ordered function list is filled only after the listeners have run. The
		// shortcut row is built again too: at the first login home was made before the functions.
		Environment.post(new Runnable() {
			@Override
			public void run() {
				homeFragment.refreshShortFunctionList();
				refreshFunctionList();
			}
		});
	}

	public void refreshFunctionList() {
		homeFragment.refreshFunctionList();
	}

	@Override
	protected void onStop() {
		// Removed before super.onStop, matching the add in onStart.
		Environment.removeListener(this);
		super.onStop();
	}

	// 屏幕配置变化后，按新尺寸重新布局当前功能窗口
	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);

		// Size trace: with no OBAHost and no Tv activity, a 1920 screen height, a 60 status bar
		// and a 140 action bar give 1720 when the screen height is not less than the view height;
		// otherwise only the status bar is taken off, giving 1860.
		if (getCurrentView() instanceof OBAFragment) {
			String currentFunId = ((OBAFragment) getCurrentView()).getFunId();
			final ObaFunction obaFunction = managers.get(currentFunId);
			ObaFunction manager = obaFunction.getMainWindow().getManager();

			int viewWidth;
			int viewHeight;
			if (manager.getHostLayout() instanceof OBAHost) {
				OBAHost obaHost = (OBAHost) manager.getHostLayout();
				viewWidth = obaHost.getWidth();
				viewHeight = obaHost.getHeight();
			} else if (manager.getMesActivity().getLocalClassName().contains("Tv")) {
				viewWidth = Environment.getScreenWidth(manager.getMesActivity());
				viewHeight = Environment.getScreenHeight(manager.getMesActivity());
			} else {
				viewWidth = Environment.getScreenWidth(manager.getMesActivity());
				int screenHeight = Environment.getScreenHeight(manager.getMesActivity());
				int statusBarHeight = Environment.getStatusBarHeight(manager.getMesActivity());
				if (screenHeight < Environment.getViewHeight(manager.getMesActivity())) {
					viewHeight = screenHeight - statusBarHeight;
				} else {
					int actionBarHeight = Environment.getActionBarHeight(manager.getMesActivity());
					viewHeight = screenHeight - statusBarHeight - actionBarHeight;
				}
			}
			FrameLayout.LayoutParams ffp = new FrameLayout.LayoutParams(viewWidth, viewHeight);
			obaFunction.getMainWindow().setLayoutParams(ffp);
			// initLayout is posted so that it runs after the new layout params have been applied.
			Environment.post(new Runnable() {
				@Override
				public void run() {
					obaFunction.getMainWindow().initLayout();
				}
			});
		}
	}

	/**
	 * 展示功能
	 * 
	 * @param funid
	 * @param showParameter 展示用参数
	 */
	public void showFuncitonFragment(String funid,String showParameter) {
		// A new fragment is created for every call.
		MobileObaFragment fg = new MobileObaFragment();
		fg.show(this,funid, showParameter);
	}


	@Override
	public void showAllFun(Boolean isShowFragilistFragment, String title, String url){
		OBAAllFragment allFragment = new OBAAllFragment();
		allFragment.show(this,isShowFragilistFragment, title, url);
	}

	@Override
	public void showFunction(String funId) {
		showFunction(funId, "");
	}

	public void showFunction(String funId,final String showParameter){
		showFunction(funId,showParameter,null);
	}

	/**
	 * 传递直接跳转的主信息数据
	 * @param funId
	 * @param showParameter
	 */
	public void showFunction(String funId, String showParameter, Map<String, String> args){
		// The function id is passed as the title to showMessageFunction, with filterOnlyFolist
		// false, before the function itself is shown.
		showMessageFunction(funId, false);
		if (showFunHelp == null) {
			showFunHelp = new ShowFunHelp();
		}
		// args is null when reached from the two-argument overload.
		showFunHelp.show(this, funId, showParameter, args);
	}


	/**
	 * 是否需要展示点击消息提醒功能之后展示的folist
	 * @param title
	 * @param filterOnlyFolist
	 */
	@Override
	public void showMessageFunction(String title, Boolean filterOnlyFolist){
		if (showMessageFunHelp == null) {
			showMessageFunHelp = new ShowMessageFunHelp();
		}
		showMessageFunHelp.show(this, title, filterOnlyFolist);
	}
	
	@Subscribe
	public void onObaFunctionOpenEvent(ObaFunctionOpenEvent event) {
		if (showFunHelp == null) {
			showFunHelp = new ShowFunHelp();
		}
		// Child ids are prefixed with the parent id and a comma: parent A with child B gives
		// "A,B", and no parent gives just "B".
		String fId = (event.getParentFunction()!=null?event.getParentFunction().getFunId()+",":"")+event.getFunId();
		showFunHelp.show(this, event.getContext(), fId,
				event.getIfWinName(), event.getInArgs(), event.getRenderTo(),
                new OBAFunctionEventListener(){

					@Override
					public void onInitialized(OBAFunctionEventArg arg) {
						ObaFunction manager = arg.getObaFunction();
						// The result carries the original event id, so whoever posted the open
						// event can match the reply; success comes from the callback data.
						ObaFunctionOpenResultEvent result = new ObaFunctionOpenResultEvent(event.getEventId(),
								arg.getData().getBoolean("success"), manager.getFunId(),
								manager.getObaIfWinId(), manager);
						EventBus.getDefault().post(result);						
					}

					@Override
					public void onClosed(OBAFunctionEventArg arg) {
						// Parent P and child C are open and C closes: P's first show page is shown
						// instead of going back. With one open function, or no parent, back()
						// runs.
						if (managers.size() > 1) {
							if (arg.getObaFunction().getFunId().equalsIgnoreCase(event.getFunId())
									&& event.getParentFunction() != null) {
								ObaFunction parentManager = managers.get(event.getParentFunction().getFunId());
								if (parentManager != null && parentManager.getShowPage() != null) {
									parentManager.getShowPage().get(0).showPage();
									return;
								}
							}
						}
						back();
					}

        });
	}
	
	@Subscribe
	@Override
	public void onCameraOpenEvent(CameraOpenEvent event) {
		super.onCameraOpenEvent(event);
	}
	
	/**
	 * WEB UPLOAD 设置上传文件来源
	 */
	@Subscribe
	@Override
	public void onUploadFileSourcePickerOpenEvent(UploadFileSourcePickerOpenEvent event) {
	    super.onUploadFileSourcePickerOpenEvent(event);
	}
	
	
	@Subscribe
	@Override
	public void onScannerOpenEvent(ScannerOpenEvent event) {
	    super.onScannerOpenEvent(event);
	}

    @Subscribe
    @Override
    public void onFilePickerOpenEvent(FilePickerOpenEvent event) {
        super.onFilePickerOpenEvent(event);
    }
    

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Undoes the EventBus registration and the detail listeners added in init.
        EventBus.getDefault().unregister(this);
		NoticeDetail.removeListener(this);
		AlertDetail.removeListener(this);
	}

	@Override
	public void addRun(Fragment obaFragment, String currentFunId) {
		// Moves the fragment and id to the end of their lists: [A, B] after addRun of A becomes
		// [B, A]. The sidebar list is then refreshed.
		setCurrentView(obaFragment);
		if (this.runFragment.contains(obaFragment))
			this.runFragment.remove(obaFragment);
		this.runFragment.add(obaFragment);
		if (this.runFun.contains(currentFunId))
			this.runFun.remove(currentFunId);
		this.runFun.add(currentFunId);
		this.leftFragment.mAdapter.fresh();
	}

	@Override
	public List<Fragment> getRunningObaFunctions() {
		return this.runFragment;
	}

	@Override
	public List<String> getRunningObaFunctionIds() {
		return this.runFun;
	}

	public void hideCurrentFragment() {
		if (getCurrentView() != null) {
			// commitAllowingStateLoss avoids the exception a plain commit throws once the activity
			// state has been saved.
			getFragmentManager().beginTransaction().hide(getCurrentView()).commitAllowingStateLoss();
		}
	}

	@Override
	public void showHomeFragment() {
		System.out.println("========================================================= MobileMainActivity showHomeFragment start =========================================================");
		// Returns early so that a home screen that is already current is not replaced again.
		if (getCurrentView() instanceof MobileHomeFragment) {
			return;
		}
		getFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commitAllowingStateLoss();
		getFragmentManager().beginTransaction().show(homeFragment).commit();
		setCurrentView(homeFragment);
		System.out.println("========================================================= MobileMainActivity showHomeFragment end =========================================================");
	}

	public void initLeftFragment() {
		System.out.println("========================================================= MobileMainActivity initLeftFragment start =========================================================");
		// Each call builds a new sidebar and replaces whatever is in the leftFragment container.
		leftFragment = new MobileSidebarFragment(this);
		getFragmentManager().beginTransaction().replace(R.id.leftFragment, leftFragment).commitAllowingStateLoss();
		System.out.println("========================================================= MobileMainActivity initLeftFragment end =========================================================");
	}
	

	@Override
	public void startCameraActivity(CameraListener listener, String action) {
		if(!isIntentAvailable(this, action)) {
		    Environment.showMessage(this, getResources().getString(R.string.exeception_no_carmea_application_found), null);
		    return;
		}
		// Listener and action are stored before the permission request (code 2), so the capture
		// can start once permission arrives.
		this.cameraListener = listener;
		this.action = action;
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.CAMERA },
					2);
			return;
		}
		startCamera();
	}

	public void startCamera(){
        intentCamera = new Intent(action);
        startActivityForResult(intentCamera, MainString.REQUESTCODE_CAMERA);
	}

	PermissionsResult permissionsResult;
	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
		// The result is handled by PermissionsResult first, and then passed to super.
		if (permissionsResult==null){
			permissionsResult = new PermissionsResult();
		}
		permissionsResult.pResult(this,requestCode,permissions,grantResults);
		super.onRequestPermissionsResult(requestCode,permissions,grantResults);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MainString.REQUESTCODE_ZXING_SCAN) {
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String scanResult = bundle.getString("result");
				String tmpStr = "";
				try {
					// The scan text is turned back into bytes as ISO-8859-1 and decoded as GBK;
					// the GBK text is kept only when it differs from the UTF-8 decoding. Plain
					// ASCII such as "ABC" decodes the same both ways and stays unchanged.
					tmpStr = new String(scanResult.getBytes("ISO-8859-1"), "GBK");
					if (!tmpStr.equals(new String(scanResult.getBytes("ISO-8859-1"), "UTF-8"))) {
						scanResult = tmpStr;
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					// Falls back to whatever the GBK step produced, which is still empty if that
					// step threw.
					scanResult = tmpStr;
				}
				
				String scanResultFormat = data.getStringExtra("SCAN_RESULT_FORMAT");
				this.scannerListener.onScan(false, scanResult, scanResultFormat);
				this.isBack = true;
			} else {
				// A cancelled scan tells the listener true with empty text and format.
				this.scannerListener.onScan(true, "", "");
				this.isBack = false;
			}
			this.scannerListener = null;
		}else if (requestCode == MainString.REQUESTCODE_CAMERA){
            if(resultCode == RESULT_OK){
                Bundle bundle = data.getExtras();
                // The captured image arrives as the bitmap in the "data" extra.
                Bitmap bm = (Bitmap) bundle.get("data");
				this.cameraListener.onCapture(bm);
            }
			this.cameraListener = null;
		} else if (requestCode == MainString.REQUESTCODE_GETFILEPATH) {

				if (resultCode == RESULT_OK && data != null) {
					// 获取选中文件的定位符
					Uri uri = data.getData();
					// 使用ContentProvider通过URI获取文件路径
					ContentResolver resolver = getContentResolver();
					// The picked URI is resolved through the content resolver and the _data column
					// of the first row is used as the path.
					String[] arr = { MediaStore.Files.FileColumns.DATA };
					Cursor cursor = resolver.query(uri, arr, null, null, null);
					cursor.moveToFirst();
					fileSelectPath = cursor.getString(cursor.getColumnIndex("_data"));
					cursor.close();
					this.setFileSelectPath(fileSelectPath);
				}

		} else if (requestCode == MainString.REQUESTCODE_IMPORT) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// The URI path is used when that file exists; otherwise the media DATA column
					// is queried to get a real path.
					String imsImportPath = data.getData().getPath();
					File d = new File(imsImportPath);
					if (!d.exists()) {
						imsImportPath = "";
						String[] proj = { MediaStore.Images.Media.DATA };
						Cursor actualimagecursor = this.getContentResolver().query(data.getData(), proj, null, null,
								null);
						actualimagecursor.moveToFirst();
						imsImportPath = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
						actualimagecursor.close();
					}
					try {
						// The control's import id, file number and parameters come from the
						// control stored by startImport.
						DataImportExportRequest.exeImport(obaImexport.getPropertyValue("IEID").toString(),
								obaImexport.dieFileNo, "", "", "", obaImexport.ieParams, imsImportPath, obaImexport);
					} catch (Exception e) {
						Environment.showException(this, e);
					}
				}
			}
		}else if(requestCode == MainString.REQUESTCODE_CAMERAUPLOAD) {
        }else{
			// Any request code not handled above goes to the superclass.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}


	/**
	 * Same checks as startCameraActivity, but the permission request uses code 3.
	 */
	public void startCameraUploadPermission(){
		if(!isIntentAvailable(this, MediaStore.ACTION_IMAGE_CAPTURE)) {
		    Environment.showMessage(this, getResources().getString(R.string.exeception_no_carmea_application_found), null);
		    return;
		}
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.CAMERA },
					3);
			return;
		}
		startCameraUpload();
	}

	public void startCameraUpload(){
	    // The photo goes to an IxvenexCamera folder on external storage, created if missing, in a
	    // file named after the current milliseconds plus .jpg.
	    File d = new File(android.os.Environment.getExternalStorageDirectory() + "/IxvenexCamera");
	    if (!d.exists()) {
	        d.mkdirs();
	    }

	    String imsImportPath = "" + System.currentTimeMillis() + ".jpg";

	    this.cameraUploadTempImg = new File(d, imsImportPath);
	    // Before Android N a file URI is used; from N on a FileProvider content URI is used, since
	    // passing file URIs to other apps throws FileUriExposedException there.
	    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
	        this.cameraUploadTempImgUri = Uri.fromFile(this.cameraUploadTempImg);
	    } else {
	        this.cameraUploadTempImgUri = FileProvider.getUriForFile(this, "com.ixvenex.obacon.fileprovider",
	                this.cameraUploadTempImg);
	    }
	    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    intent.putExtra("orientation", 0);
	    // "output" is the MediaStore output extra, so the full-size photo is written to the
	    // temporary file.
	    intent.putExtra("output", this.cameraUploadTempImgUri);
	    startActivityForResult(intent, MainString.REQUESTCODE_CAMERAUPLOAD);
	}
	
	@Override
	public void startImport(View fCh) {
		// A view that is not an OBAPOImexport leaves the previously stored control in place.
		if (fCh instanceof OBAPOImexport) {
			this.obaImexport = (OBAPOImexport) fCh;
		}

		// Opens a picker for any openable file; the choice comes back in the import branch of
		// onActivityResult.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, MainString.REQUESTCODE_IMPORT);
	}

	@Override
	public void startExport(View fCh) {

		if (fCh instanceof OBAPOImexport) {
			this.obaImexport = (OBAPOImexport) fCh;
		}

		try {
			// Export runs immediately, with no picker, and any failure is shown to the user.
			DataImportExportRequest.exeExport(obaImexport.getPropertyValue("IEID").toString(), obaImexport.dieFileNo, "", "", "",
					obaImexport.ieParams, obaImexport);

		} catch (Exception e) {
			Environment.showException(this, e);
		}

	}

	@Override
	public void getFilePath() {
		// The picked file comes back in the REQUESTCODE_GETFILEPATH branch, which fills
		// fileSelectPath.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");// 设置类型，这里设置是所有类型
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		startActivityForResult(intent, MainString.REQUESTCODE_GETFILEPATH);
	}

	@Override
	public void showSetFragment() {
		drawerLayout.closeDrawer(Gravity.START);
		FragmentTransaction transaction = getFragmentManager().beginTransaction();

		// While the settings fragment's mainActivity is null it is added to the container; after
		// that it is only shown again.
		if (setFragment.mainActivity == null) {
			transaction.hide(getCurrentView()).add(R.id.container, setFragment);
		} else
			transaction.hide(getCurrentView()).show(setFragment);

		transaction.commitAllowingStateLoss();
		setCurrentView(setFragment);
		// Moves the settings fragment to the end of runFragment; runFun is not changed here.
		this.runFragment.remove(setFragment);
		this.runFragment.add(setFragment);

	}

	@Override
	public void exit() {
		super.exit();
		// The superclass exit runs first, then the whole application is exited.
		IxvenexApplication.exitApp();
	}

	@Override
	public void onForceLogin() {
	}
	
	@Override
	public void onLogin() {
	}

	@Override
	public void onFun(String funId, String detailid) {
		// The detail id is kept in funDetailId before the function opens.
		funDetailId = detailid;
		this.showFunction(funId);

	}


	@Override
	public void onItemClick(View v, String shell) {
		// Shell names are compared ignoring case; the clicked view is kept before the matching
		// fragment handles the click.
		if (shell.equalsIgnoreCase("Shell_Note")) {
			noticeView = v;
			noticeFragment.onItemClick(v, shell);
		} else if (shell.equalsIgnoreCase("Shell_Alert")) {
			alertView = v;
			alertSenderFragment.onItemClick(v, shell);
		}
	}

	View noticeView;
	View alertView;

	@Override
	public void onDeleteCilck(View v, int position) {
		// Deletions are always forwarded to the alert sender fragment.
		alertSenderFragment.onDeleteCilck(v, position);

	}

	@Override
	public void showMessageFrag() {
		// Uses the same shared helper as showMessageFragment.
		if (showMessageFunHelp == null) {
			showMessageFunHelp = new ShowMessageFunHelp();
		}
		showMessageFunHelp.showMessageFragment(this);
	}

	@Override
	public void backTo(Fragment fragment) {
		// The fragment argument is ignored; the normal back handling runs.
		back();
	}

}
