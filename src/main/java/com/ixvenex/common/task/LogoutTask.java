/*
 * Sends a logout request in the background with the user id, the login record number, the token
 * and device details, then reports the outcome on the main thread. doInBackground stores the
 * response in res or the error in exp. onPostExecute rethrows exp so that it goes to
 * Environment.showException through the same catch as any other error, while an unsuccessful
 * response is only logged.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.shell.api.AuthRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogoutTask extends AsyncTask<Void, Void, Boolean> {

	private static final Logger log = LoggerFactory.getLogger(LogoutTask.class);

	private Context context;

	private int autoNo;

	private String userId;

	/** 身份令牌(server生成) **/
	private String token ;
	private String deviceId;
	private String deviceType;
	private String deviceDescription;

	private ApiResponse res;

	private Exception exp;

	public LogoutTask(Context context, String userId, int autoNo, String token){
		this.context = context;
		this.autoNo = autoNo;
		this.userId = userId;
		this.token = token;
		//获取登录信息
		deviceId = DeviceManager.getDeviceId();
		deviceType = DeviceManager.getDeviceType();
		deviceDescription = "安卓设备";
	}
	@Override
	protected Boolean doInBackground(Void... voids) {
		try {

			res = AuthRequest.logout(userId, autoNo, token, deviceId, deviceType, deviceDescription);
			return true;
		} catch (Exception e){
			 exp = e;
			 return false;
		}
	}
	
	@Override
	protected void onPostExecute(Boolean res){
		try{
			if(!res){
				throw  exp;
			}

			if(!this.res.isSuccess()){
				// A blank server message is replaced by a fixed fallback text, so the logged line
				// is never blank.
				String msg = StringUtils.isBlank(this.res.getMessage()) ? "未知的登出异常" : this.res.getMessage();
				log.error(msg);

			}
		}catch (Exception e) {
			Environment.showException(context, e);
		}
	}
}
