/*
 * Runs a logon request off the main thread and, on success, sets up the user session for the app.
 * The constructor clears hints and collects device details. doInBackground sends those details
 * with the credentials through AuthRequest.logon, then keeps either the response in res or the
 * thrown error in exp. onPostExecute fires the callback first and then takes one of three paths:
 * it logs the error, passes a server user code to handleUserCode, or stores the credentials,
 * builds UserInfo, saves it through TokenUtil and notifies EVENT_LOG_IN listeners. The Boolean
 * result tells onPostExecute whether res or exp holds the outcome.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.R;
import com.ixvenex.common.exceptions.LogicException;
import com.ixvenex.common.javabeans.Hints;
import com.ixvenex.common.javabeans.UserInfo;
import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.util.TokenUtil;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.shell.api.AuthRequest;
import com.ixvenex.shell.model.LogonVo;
import com.ixvenex.utility.DateUtil;
import com.ixvenex.utility.string.LoginSetting;

import java.util.Date;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginWithTokenTask extends AsyncTask<Void, Void, Boolean> {

    private final static String TAG = "LoginWithTokenTask";

    private static final Logger log = LoggerFactory.getLogger(LoginWithTokenTask.class);

    private Context context;

    /**登录名**/
    private String logName ;

    /**密码**/
    private String password ;

    /**语言**/
    private String lggId ;

    /**注销的用户ID**/
    private String logoutUserId ;

    /**注销的用户登录记录ID**/
    private String logoutAutoNo ;

    /**设备UUID**/
    private String deviceId;

    /**设备型号**/
    private String deviceType;

    /**设备描述**/
    private String deviceDescription;

    /**强制登出标识**/
    private Boolean forceLogin;

    /**设备系统版本**/
    private String deviceSystemVersion;

    /**设备品牌**/
    private String deviceBrand;

    /**设备机型**/
    private String deviceModel;

    /**客户端版本**/
    private String clientVersion;

    /**
     * Set by doInBackground only when logon returns without throwing, and read by onPostExecute
     * only when the Boolean result is true.
     */
    protected ApiResponse<LogonVo> res;

    /**
     * Holds the failure caught in doInBackground; onPostExecute only logs it, because the
     * background catch has already posted it to Environment.showException.
     */
    protected Exception exp;


    /**登录回调接口**/
    private LoginCallback loginCallback;


    /**
     * The four empty strings fill logName, password, logoutUserId and logoutAutoNo, and lggId keeps
     * the current language, so only forceLogin and the callback come from the caller.
     */
    protected LoginWithTokenTask(Context context,@Nullable Boolean forceLogin, LoginCallback callback) {
        this(context,"","",Environment.getLggId(),"","",forceLogin,callback);
    }

    public LoginWithTokenTask(Context context, String logName, String password, String lggId, String logoutUserId,
                              String logoutAutoNo,@Nullable  Boolean forceLogin, LoginCallback loginCallback) {
        log.debug("{} 登陆线程构造建前", TAG);
        // The reset happens when the task is created, not when it executes, so hints are cleared
        // even if execute is never called.
        Hints.reset(); // 清空提示信息
        this.context = context;
        this.logName = logName;
        this.password = password;
        this.lggId = lggId;
        this.logoutUserId = logoutUserId;
        this.logoutAutoNo = logoutAutoNo;
        this.loginCallback = loginCallback;

        //获取登录信息
        deviceId=DeviceManager.getDeviceId();
        deviceType = DeviceManager.getDeviceType();
        deviceSystemVersion = DeviceManager.getDeviceSystemVersion();
        deviceBrand = DeviceManager.getDeviceBrand();
        deviceModel = DeviceManager.getDeviceModel();
        deviceDescription = "安卓设备";
        this.forceLogin = forceLogin;
        deviceSystemVersion = DeviceManager.getDeviceSystemVersion();
        deviceBrand = DeviceManager.getDeviceBrand();
        deviceModel = DeviceManager.getDeviceModel();
        // Every device field is read once here, so doInBackground sends these values unless a
        // setter changes them before execution.
        clientVersion = IxvenexApplication.getVersion();

        log.debug("{} 登陆线程构造建后", TAG);
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // A null forceLogin is sent as false, so null and FALSE both give false and only TRUE
            // gives true.
            res = AuthRequest.logon(logName, password, lggId, logoutUserId, logoutAutoNo, deviceId, deviceType, deviceSystemVersion, deviceBrand, deviceModel, deviceDescription,forceLogin != null && forceLogin);
            return true;
        } catch (final Exception e) {
            exp = e;
            // This catch runs on the background thread, so showing the exception is posted through
            // Environment.post instead of being done directly.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    Environment.showException(e);
                }
            });
            // False tells onPostExecute that res was never assigned and that exp holds the cause.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean res) {
        try {
            //等待登录才能执行的动作，如：关闭登录遮罩
            if(loginCallback!=null){
                // The callback runs before any result check, so it fires on failure, on a
                // user-code error and on success alike.
                loginCallback.onCompleted();
            }
            if(!res){
                //中断其它正常执行逻辑
                log.error("登录异常：",exp);
            }else{
                //服务器出现预期逻辑错误，如：登录名或密码不正确
                if(!this.res.isSuccess()){
                    //代码枚举
                    String userCode = StringUtils.defaultString(this.res.getUserCode());
                    //错误信息
                    String message = StringUtils.defaultString(this.res.getMessage());

                    // An unsuccessful response with a blank user code does not return here; it
                    // falls through to the null-result check below.
                    if(StringUtils.isNotBlank(userCode)){
                        //错误提示
                        handleUserCode(userCode,message);

                        //中断其它正常执行逻辑
                        return;
                    }
                }
                //服务器响应异常
                if(this.res.getResult() == null){
                    log.error("登录异常：" + this.res.toString());
                    // The thrown LogicException is caught by this method's own catch, logged and
                    // shown through Environment.showException.
                    throw new LogicException("登陆失败，服务器响应错误，("+this.res.getMessage()+")",500); //中断其它正常执行逻辑
                }

                //****************** 没有错误，正常登陆 *******************//
                //成功！
                // Credentials and language are stored only after the server returned a non-null
                // result; a login without a login name keeps the stored credentials.
                if (StringUtils.isNotEmpty(logName)) {
                    LoginSetting.LOGNAME = logName;
                    LoginSetting.PASSWORD = password;
                }
                // The language and Environment.psw are set even when logName is empty, so a login
                // through the short constructor sets Environment.psw to the empty password.
                LoginSetting.LANGUAGE = lggId;
                Environment.psw = password;

                //用户信息
                String time = DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
                LogonVo logonVo = this.res.getResult();
                // Both time arguments get the same yyyyMMddHHmmss string, taken once above, so the
                // two stored times start out equal.
                Environment.userInfo = new UserInfo(context, logonVo, lggId, time, time);

                //保存用户信息
                log.debug("{} 保存用户信息前", TAG);
                // Each value comes from an Environment getter, and the call is made after
                // Environment.userInfo was replaced above.
                TokenUtil.saveOrUpdateUserInfo(context,
                                Environment.getUserId(), Environment.getUserName(), Environment.getLogName(), Environment.getToken(),
                                Environment.getLastLoginTime(), Environment.getLastReqTime(), Environment.getGroupId(), Environment.getLoginAutoNo(), Environment.getLggId());
                log.debug("{} 保存用户信息后", TAG);

                // 登陆成功，运行监听下个动作
                Environment.notifyListeners(Environment.EVENT_LOG_IN);
                log.debug("登录成功");

            }


        } catch (Exception e) {
            log.error("登录失败：",e);
            Environment.showException(e);
        }
    }

    /**
     * Turns a server user code into UI. ShowChangePassword and Login_Fail_06 share a
     * password-expired dialog whose confirm button notifies listeners with 4. Login_Fail_10 offers
     * a forced login through forceLogin. Any other code shows the server message as a long toast.
     * It is called from onPostExecute, on the main thread, so the dialogs are built and shown
     * directly.
     */
    protected void handleUserCode(String userCode,String message){
        //具体的代码枚举
        switch (userCode){
            case "ShowChangePassword":
            case "Login_Fail_06":
                DialogUtil.Builder mm = new DialogUtil.Builder(context, R.string.alert, "密码已过期");
                mm.setPositiveButton(R.string.modifypwd, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Environment.notifyListeners(4);
                        dialog.dismiss();
                    }
                });
                mm.setNavigateButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mm.create().show();
                break;
            case "Login_Fail_10":
                DialogUtil.Builder db = new DialogUtil.Builder(context, R.string.alert,
                        context.getText(R.string.force_login_alert_msg).toString());
                db.setPositiveButton(R.string.force_login, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // forceLogin is protected, so a subclass can change what confirming the
                        // forced login does.
                        forceLogin();
                        dialog.dismiss();
                    }
                });
                db.setNavigateButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                db.create().show();
                break;
            default:
                // message was defaulted to an empty string, so a null server message produces an
                // empty toast.
                ToastUtil.showBottomLongToast(message);
                break;
        }
    }

    /**
     * 强制登出后，自动登录
     */
    protected void forceLogin(){
        // Only notifies listeners with EVENT_FORCE_LOGIN; no new login task is started here.
        Environment.notifyListeners(Environment.EVENT_FORCE_LOGIN);

    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Setters only matter when called before execute, because doInBackground reads the fields when
     * it runs.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public Boolean getForceLogin() {
        return forceLogin;
    }

    public void setForceLogin(Boolean forceLogin) {
        this.forceLogin = forceLogin;
    }

    public String getDeviceSystemVersion() {
        return deviceSystemVersion;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    /**
     * 登录结束时的接口
     */
    public interface LoginCallback{
        /**
         * Called once from onPostExecute, before the outcome is checked.
         */
        void onCompleted();
    }
}
