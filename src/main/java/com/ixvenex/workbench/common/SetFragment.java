/*
 * Settings screen that can sit in MainActivity, where the title area opens the sidebar, or in
 * SettingActivity, where it closes that activity. onCreate records which host is present,
 * onCreateView builds the bottom tabs and the settings rows, and onResume reapplies the theme
 * color and the update badges. Clicks open sub-setting screens, log out or clear the cache. A new
 * server address arrives through onActivityResult or the ajax callback and is stored by setAjax.
 * The local database name is saved as the user types.
 */
package com.ixvenex.workbench.common;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.utility.string.ClientSetting;
import com.ixvenex.workbench.common.callback.AjaxCallBack;
import com.ixvenex.workbench.common.setting.AboutUs;
import com.ixvenex.workbench.common.setting.ClientSettingActivity;
import com.ixvenex.workbench.common.setting.InterfaceManageActivity;
import com.ixvenex.workbench.common.setting.ServerAddressActivity;
import com.ixvenex.workbench.common.setting.UserManageActivity;
import com.ixvenex.workbench.common.setting.VersionManageActivity;

/**
 * 设置的Fragment
 */
public class SetFragment extends Fragment implements View.OnClickListener, View.OnKeyListener
        , AjaxCallBack, TextWatcher{

    /**
     * Its image is chosen by host type: a menu icon in MainActivity, a back arrow in
     * SettingActivity.
     */
    private ImageView ib_back;
    private RelativeLayout serveraddress;//服务器地址的按钮
    private TextView ajaxserver;//服务器地址
    private RelativeLayout userManage;//用户管理按钮
    private RelativeLayout interfaceManage;//接口管理按钮
    private RelativeLayout versionManage;//版本管理按钮
    private RelativeLayout aboutUs;//关于我们按钮
    private View view;
    private TextView exit;//退出按钮
    private TextView tv_cacheSize;
    private ImageView iv_clearCache;
    private RelativeLayout exit_button_area;
    private RelativeLayout client_setting;

    protected LinearLayout btn_home;//首页
    protected LinearLayout btn_message;//消息
    protected LinearLayout btn_set;//我的
    private ImageView iv_set;
    private TextView tv_set;
    private ImageView iv_home;
    private TextView tv_home;
    private ImageView iv_message;
    private TextView tv_message;
    private ImageView iv_updateIcon;
    private ImageView iv_updateIcons;

    /**
     * Only the field matching the host is set. With any other host both stay null, the back area
     * does nothing and the title keeps its layout defaults.
     */
    public MainActivity mainActivity;
    public SettingActivity setActivity;
    private TextView tv_title;//标题
    private LinearLayout ll_back;//监听事件区
    private View v_divide;//分割线
    private LinearLayout ll_pager;//标题外框区
    private RelativeLayout rl_themeolor;
    /**
     * Null means no caller set it, and initview then shows the exit area.
     */
    private Boolean isShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so initview can already tell which host field is set.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        } else if (getActivity() instanceof SettingActivity) {
            setActivity = (SettingActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.default_shell_set_fragment, null);
        initNavigation();
        initview();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so a theme color changed on another screen shows when the user
        // returns.
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        // The settings tab icon is drawn from a vector path. Together with the theme-colored label
        // it marks this tab as the selected one.
        Bitmap iconaddbg = DrawSvg.getSvg(
                "M21.455,12.871 C25.562,12.871 28.903999,16.214 28.903999,20.319999 28.903999,21.586 28.580999,22.833999 27.969999,23.934 L25.059999,22.316 C25.396999,21.709999 25.575001,21.02 25.575001,20.319999 25.575001,18.048 23.726999,16.2 21.455,16.2 19.183001,16.2 17.334,18.048 17.334,20.319999 17.334,22.591999 19.183001,24.44 21.455,24.44 22,24.44 22.528999,24.336 23.028,24.129999 L24.299,27.205999 C23.396,27.58 22.438999,27.77 21.455,27.77 17.347,27.77 14.006,24.427999 14.006,20.319999 14.006,16.214 17.347,12.871 21.455,12.871 z M13.921,5.0949995 L11.676,6.3079998 C11.278,11.458 9,16.187 4,19.107 L4,21.533001 C9,24.452999 11.319,29.181999 11.718,34.332 L14.148,35.544998 C18.806999,33.314998 24.351999,33.314998 29.011,35.544998 L31.278,34.332 C31.677,29.181999 34,24.452999 39,21.533001 L39,19.107 C34,16.187 31.641001,11.458 31.242001,6.3079998 L28.771999,5.0949995 C24.114,7.3249995 18.58,7.3249995 13.921,5.0949995 z M14.206,0 L15.083,0.64099981 C18.988001,2.8949997 23.797001,2.8949997 27.702,0.64099981 L28.728001,0 35,3.717 35,4.9979999 C35,9.5069997 37.705002,13.708 41.610001,15.963 L43,16.603 43,24.037 41.610001,24.677 C37.706001,26.931999 35,31.134 35,35.641998 L35,36.923 28.754999,40.639999 27.837999,39.999 C23.933001,37.744999 19.135,37.744999 15.23,39.999 L14.226,40.639999 8,36.923 8,35.641998 C8,31.134 5.2940001,26.931999 1.39,24.677 L0,24.037 0,16.603 1.39,15.963 C5.2940001,13.708 8,9.5069997 8,4.9979999 L8,3.717 z");
        iv_set.setImageBitmap(iconaddbg);
        tv_set.setTextColor(Color.parseColor(Environment.themeColor));
        tv_set.setTextColor(Color.parseColor(Environment.themeColor));
        // The update badges were already set when the views were built; checking again here lets
        // them follow a change made while another screen was open.
        if  (Environment.updateIconFont){
            iv_updateIcon.setVisibility(View.VISIBLE);
            iv_updateIcons.setVisibility(View.VISIBLE);
        } else {
            iv_updateIcon.setVisibility(View.GONE);
            iv_updateIcons.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化底部导航
     */
    private void initNavigation() {
        // The home and message tabs get their unselected icons and grey labels. The settings tab
        // is colored later, in onResume.
        btn_home = (LinearLayout) view.findViewById(R.id.btn_home);
        iv_home = (ImageView) view.findViewById(R.id.iv_home);
        iv_home.setImageResource(R.drawable.default_mainactivity_home_unselect);
        tv_home = (TextView) view.findViewById(R.id.tv_home);
        tv_home.setTextColor(Color.parseColor("#999999"));
        btn_home.setOnClickListener(this);
        // Key events on each tab go to onKey, which flips the tab's background.
        btn_home.setOnKeyListener(this);

        btn_message = (LinearLayout) view.findViewById(R.id.btn_message);
        iv_message = (ImageView) view.findViewById(R.id.iv_message);
        iv_message.setImageResource(R.drawable.default_mainactivity_message_unselect);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_message.setTextColor(Color.parseColor("#999999"));
        btn_message.setOnClickListener(this);
        btn_message.setOnKeyListener(this);

        btn_set = (LinearLayout) view.findViewById(R.id.btn_set);
        iv_set = (ImageView) view.findViewById(R.id.iv_set);
        iv_updateIcons = (ImageView) view.findViewById(R.id.iv_updateIcons);
        if (Environment.updateIconFont){
            iv_updateIcons.setVisibility(View.VISIBLE);
        } else {
            iv_updateIcons.setVisibility(View.GONE);
        }
        tv_set = (TextView) view.findViewById(R.id.tv_set);
        btn_set.setOnClickListener(this);
        btn_set.setOnKeyListener(this);
    }

    /**
     * 初始化控件
     */
    private void initview() {
        rl_themeolor = (RelativeLayout) view.findViewById(R.id.rl_themeolor);

        ib_back = (ImageView) view.findViewById(R.id.ib_toogleleft);

        ll_back = (LinearLayout) view.findViewById(R.id.ll_back);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        v_divide = view.findViewById(R.id.v_divide);
        ll_pager = (LinearLayout) view.findViewById(R.id.ll_pager);

        // Inside MainActivity the menu icon is shown with the divider and pager area; inside
        // SettingActivity the back arrow is shown without them.
        if (mainActivity != null) {
            ib_back.setImageResource(R.drawable.default_mainactivity_title_menu);
            v_divide.setVisibility(View.VISIBLE);
            ll_pager.setVisibility(View.VISIBLE);
        } else if (setActivity != null) {
            ib_back.setImageResource(R.drawable.btnback);
            v_divide.setVisibility(View.GONE);
            ll_pager.setVisibility(View.GONE);
        }

        serveraddress = (RelativeLayout) view.findViewById(R.id.serveraddress);
        ajaxserver = (TextView) view.findViewById(R.id.ajaxserver);
        ajaxserver.setText(AjaxInfo.getAjax());
        // The stored name is filled in before addTextChangedListener is called further down, so
        // filling the field does not trigger a save.
        databasename = (EditText) view.findViewById(R.id.databasename);
        databasename.setText(ClientSetting.LOCAL_DB);
        // Puts the caret after the last character of the name.
        databasename.setSelection(databasename.getText().length());
        userManage = (RelativeLayout) view.findViewById(R.id.usermanage);
        interfaceManage = (RelativeLayout) view.findViewById(R.id.interfacemanage);
        iv_updateIcon = (ImageView) view.findViewById(R.id.iv_updateIcon);
        if (Environment.updateIconFont){
            iv_updateIcon.setVisibility(View.VISIBLE);
        } else {
            iv_updateIcon.setVisibility(View.GONE);
        }
        versionManage = (RelativeLayout) view.findViewById(R.id.versionmanage);
        aboutUs = (RelativeLayout) view.findViewById(R.id.aboutus);
        iv_clearCache = (ImageView) view.findViewById(R.id.iv_clearCache);
        exit_button_area = (RelativeLayout) view.findViewById(R.id.exit_button_area);
        client_setting = (RelativeLayout) view.findViewById(R.id.shell_client_setting);

        exit = (TextView) view.findViewById(R.id.exit);
        tv_cacheSize = (TextView) view.findViewById(R.id.tv_cacheSize);
        // The exit area is hidden only when isShow is false; both null and true show it.
        if (isShow != null) {
            if (isShow.booleanValue()) {
                exit_button_area.setVisibility(View.VISIBLE);
            } else {
                exit_button_area.setVisibility(View.GONE);
            }
        } else {
            exit_button_area.setVisibility(View.VISIBLE);
        }
        client_setting.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        serveraddress.setOnClickListener(this);
        databasename.addTextChangedListener(this);
        userManage.setOnClickListener(this);
        interfaceManage.setOnClickListener(this);
        versionManage.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        exit.setOnClickListener(this);
        iv_clearCache.setOnClickListener(this);
        // The cache size label is read once, when the view is built, and again after a clear.
        tv_cacheSize.setText(Environment.getCacheSize());

        if (DeviceManager.isSupportTranslucentStatus()){
            // With a translucent status bar the header's top padding is set to the status bar
            // height to keep its content below the bar.
            int statusHeight = DeviceManager.getStatusBarHeight(IxvenexApplication.getmAppContext());
            rl_themeolor.setPadding(rl_themeolor.getPaddingLeft(),statusHeight
                    ,rl_themeolor.getPaddingRight(),rl_themeolor.getPaddingBottom());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by identity against the views found in initview.
        if (v == ll_back) {
            if (mainActivity != null) {
                mainActivity.openSidebar();
            } else if (setActivity != null) {
                setActivity.setBack();
            }
        } else if (client_setting == v) {
            Intent intent = new Intent(getActivity(), ClientSettingActivity.class);
            // Sends the current address text under a label key.
            intent.putExtra("客户端设置", ajaxserver.getText());
            startActivity(intent);
        } else if (v == serveraddress) {
            Intent intent = new Intent(getActivity(), ServerAddressActivity.class);
            intent.putExtra("Ajax", ajaxserver.getText());
            // Request code 0 marks this request so onActivityResult can match its result.
            startActivityForResult(intent, 0);
        } else if (v == userManage) {
            Intent intent = new Intent(getActivity(), UserManageActivity.class);
            startActivity(intent);
        } else if (v == interfaceManage) {
            Intent intent = new Intent(getActivity(), InterfaceManageActivity.class);
            startActivity(intent);
        } else if (v == versionManage) {
            Intent intent = new Intent(getActivity(), VersionManageActivity.class);
            startActivity(intent);
        } else if (v == aboutUs) {
            Intent intent = new Intent(getActivity(), AboutUs.class);
            startActivity(intent);
        } else if (v == exit) {
            // Logout is given mainActivity, which is null when the host is SettingActivity; the
            // host activity is then finished.
            Environment.logout(mainActivity);
            getActivity().finish();
        } else if (v == iv_clearCache) {
            // The cache is cleared only when its size text is not "0B"; the label is then
            // refreshed and a toast is shown. When nothing is cached, a tap does nothing.
            if (!Environment.getCacheSize().equals("0B")) {
                Environment.clearCache();
                tv_cacheSize.setText(Environment.getCacheSize());
                ToastUtil.showBottomLongToast("清理完成");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel this fragment registers with ServerAddressActivity, so a later address can
        // arrive through ajax().
        code = resultCode;
        if (resultCode == Activity.RESULT_CANCELED) {
            ServerAddressActivity.addListener(this);
        }
        // Only a successful result for request 0 that carries data supplies an address, read from
        // the "ajaxAddress" extra.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            String ajaxAddress = data.getStringExtra("ajaxAddress");
            setAjax(ajaxAddress);
        }
    }

    /**
     * Updates the label, writes the address under "ajaxserver" in the private "AJAX" preferences
     * with a blocking commit, then sets AjaxInfo. The fragment must be attached, since
     * getActivity() supplies the preferences.
     */
    public void setAjax(String ajaxAddress) {
        ajaxserver.setText(ajaxAddress);
        SharedPreferences.Editor edit = getActivity().getSharedPreferences("AJAX", Context.MODE_PRIVATE).edit();
        edit.putString("ajaxserver", ajaxAddress);
        edit.commit();
        AjaxInfo.setAjax(ajaxAddress);
    }

    /**
     * Static holder for the last result code from the server address screen; -2 is its value
     * before any result and after ajax() runs.
     */
    public static int code = -2;

    @Override
    public void ajax(String str) {
        // Resets the stored result code, then stores the address delivered through the callback.
        code = -2;
        setAjax(str);
    }

    private String dataname="";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on each keystroke and saves the name only once it ends in ".db". Otherwise an empty
     * name is stored. Example: typing "app.d" stores "", and the next "b" stores "app.db".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dataname = s.toString();
        if (dataname.endsWith(".db")){
            saveDataInfo();
        } else {
            ClientSetting.setLocalDb(IxvenexApplication.getmAppContext(), "");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private EditText databasename;

    private void saveDataInfo() {
        ClientSetting.setLocalDb(IxvenexApplication.getmAppContext(), dataname);
    }

    /**
     * 接受退出按钮的出现
     * @param isShow
     */
    public void setShow(Boolean isShow){
        this.isShow = isShow;
    }

    /**
     * 导航栏触发事件
     *
     * @param v
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The tab's background must be a ColorDrawable or null, or this cast throws. Each call
        // switches light grey to white and anything else to light grey; no background counts as
        // not grey.
        ColorDrawable colorDrawable = (ColorDrawable) v.getBackground();
        if (colorDrawable != null) {
            if (colorDrawable.getColor() == Color.LTGRAY) {
                v.setBackgroundColor(Color.WHITE);
            } else {
                v.setBackgroundColor(Color.LTGRAY);
            }
        } else {
            v.setBackgroundColor(Color.LTGRAY);
        }

        // Returning false leaves the key event unconsumed, so normal handling goes on.
        return false;
    }
}
