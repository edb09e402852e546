/*
 * Runs a DingTalk sign-in authorization round trip through a short-lived activity. requestLogin
 * and requestBindingAccount store the pending operation (and forceLogin) in static fields, then
 * start the activity with requestType "sns_login", and onResume sends the auth request. A later
 * launch whose intent carries no requestType goes to handleIntent, which can call back onResp. On
 * success, the stored operation picks login or bindAccount with the returned code and is then
 * cleared. Every onResume ends by setting RESULT_OK and finishing, so the static fields are the
 * only state that outlives one instance.
 */
package com.ixvenex.obacon.ddshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.ixvenex.common.Environment;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.widget.LoadingLayer;
import com.ixvenex.oba.api.UserRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.workbench.common.LoginActivity;

import org.apache.commons.lang3.StringUtils;

public class DDShareActivity extends Activity implements IDDAPIEventHandler {
	/**
	 * Created in onCreate with the login app id; it stays null if the factory call throws.
	 */
	private IDDShareApi ddShareApi = null;
	private LoadingLayer loadingLayer = null;

	/**
	 * Static so the value set before startActivity is still there when a separate instance
	 * receives the response in onResp.
	 */
	private static String operation = null;
	/**
	 * Read only by login and reset to false after each login call.
	 */
	private static boolean forceLogin = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String appId = Environment.getDingTalkLoginAppId();
		this.loadingLayer = new LoadingLayer(this);
		try {
			ddShareApi = DDShareApiFactory.createDDShareApi(DDShareActivity.this, appId, true);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		String requestType = this.getIntent().getStringExtra("requestType");
		try {
			if (StringUtils.isNotBlank(requestType)) {
				// Blanking the extra means a later resume of this same intent takes the
				// handleIntent branch instead of sending a second request.
				this.getIntent().putExtra("requestType", "");
				if (requestType.equals("sns_login")) {
					this.sendAuthReq();
				} else {
					ToastUtil.showBottomShortToast("未知操作");
				}
			} else {
				ddShareApi.handleIntent(this.getIntent(), this);
			}
		} finally {
			// Runs after either branch or an exception, so the activity never stays on screen once
			// it has been resumed.
			this.setResult(Activity.RESULT_OK);
			DDShareActivity.this.finish();
		}
	}

	public void sendAuthReq() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "sns_login";
		req.state = "test";

		// If the request needs a newer API level than the installed app reports, the user gets a
		// toast and no request is sent.
		if (req.getSupportVersion() > ddShareApi.getDDSupportAPI()) {
			Toast.makeText(DDShareActivity.this, "钉钉版本过低，不支持登录授权", Toast.LENGTH_SHORT).show();
			return;
		}
		ddShareApi.sendReq(req);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		int errCode = resp.mErrCode;
		// 100: response to an auth request
		if (resp.getType() == 100) {
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp authResp = (SendAuth.Resp) resp;
				switch (errCode) {
				case 0:
					// This local shadows the static field and is read once, before the field is
					// cleared below.
					String operation = DDShareActivity.operation;
					if (operation != null) {
						switch (operation) {
						case "login":
							this.login(authResp.code);
							break;
						case "bindAccount":
							this.bindAccount(authResp.code);
							break;
						}
						// Values other than "login" and "bindAccount" match no case but are still
						// cleared here, so one stored operation is consumed by one successful
						// response at most.
						DDShareActivity.operation = null;
					}
					break;
				case -2:// 授权取消
					Toast.makeText(DDShareActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
					break;
				default:
					Toast.makeText(DDShareActivity.this, "授权异常" + resp.mErrStr, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public static void setOperation(String operation) {
		DDShareActivity.operation = operation;
	}

	public static void setForceLogin(boolean forceLogin) {
		DDShareActivity.forceLogin = forceLogin;
	}

	private void bindAccount(final String code) {
		// Shown on the calling thread and hidden in the finally block, so it is dismissed on
		// success, on a failed response and on an exception.
		DDShareActivity.this.loadingLayer.show();
		(new Thread() {
			@Override
			public void run() {
				try {
					final ApiResponse response = UserRequest.bindingDingTalk(Environment.getToken(), code);
					// The result is passed to Environment.post and is not shown from this worker
					// thread.
					Environment.post(new Runnable() {
						@Override
						public void run() {
							if (response.isSuccess()) {
								ToastUtil.showBottomShortToast("绑定成功");
							} else {
								// A blank server message falls back to the default busy text.
								ToastUtil.showBottomShortToast(
										StringUtils.defaultIfBlank(response.getMessage(), "系统繁忙，请稍后重试！"));
							}
						}
					});
				} catch (Exception ex) {
					Environment.showException(ex);
				} finally {
					Environment.post(new Runnable() {
						@Override
						public void run() {
							DDShareActivity.this.loadingLayer.hide();
						}
					});
				}
				Thread.currentThread().interrupt();
			}
		}).start();
	}

	private void login(String code) {
		Environment.loginWithTokenFromDingTalk(LoginActivity.INSTANCE, code, forceLogin, null);
		// Resetting here means a later login started without forceLogin=true is not forced.
		forceLogin = false;
	}

	protected static void openActivity(Context context, String requestType, String operation) {
		try {
			Intent intent = new Intent(context, DDShareActivity.class);
			intent.putExtra("requestType", requestType);
			// The operation is stored before the activity starts, so it is in place when onResp
			// reads it.
			DDShareActivity.setOperation(operation);
			context.startActivity(intent);
		} catch (Exception ex) {
			Environment.showException(ex);
		}
	}

	public static void requestBindingAccount(Context context) {
		openActivity(context, "sns_login", "bindAccount");
	}

	public static void requestLogin(Context context, boolean forceLogin) {
		// forceLogin must be set before openActivity, because login reads it later.
		DDShareActivity.setForceLogin(forceLogin);
		openActivity(context, "sns_login", "login");
	}
}
