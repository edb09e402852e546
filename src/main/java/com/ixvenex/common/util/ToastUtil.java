/*
 * Shows short or long toast messages near the bottom of the screen, using a Context stored by
 * registerContext, which must be called first. Each new message cancels and replaces one shared
 * Toast, so messages do not queue. On TV devices the text is resized, and on Android M and later
 * the toast's internal handler is wrapped so exceptions raised while it is displayed are
 * swallowed. Errors are logged, not thrown.
 */
package com.ixvenex.common.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.common.manager.FontManager;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToastUtil {

	private static final Logger log = LoggerFactory.getLogger(ToastUtil.class);

	private static volatile Toast toast;
	private static Context context;

	public static void showBottomShortToast(String message) {
		showBottomToast(message, Toast.LENGTH_SHORT);
	}

	public static void showBottomLongToast(String message) {
		showBottomToast(message, Toast.LENGTH_LONG);
	}

	private static void showBottomToast(String message, int duration){
		try {
			Toast mToast = createToast(message, duration);
			// The offset is 64 dp in pixels: at density 2.0, 64 × 2 + 0.5 = 128.5, truncated to
			// 128 px above the bottom.
			mToast.setGravity(Gravity.BOTTOM, 0, dip2px(context, 64));
			if(DeviceManager.isTv()){
				View v = mToast.getView();
				// instanceof also rejects a null view, which leaves the default text size.
				if(v instanceof LinearLayout){
					LinearLayout layout = (LinearLayout)v;
					if(layout.getChildCount() > 0){
						View v1 = layout.getChildAt(0);
						if(v1 instanceof TextView){
							TextView textView = (TextView)v1;
							textView.setTextSize(FontManager.autoFontSize());
						}
					}
				}
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				ToastCompat.hook(mToast);
			}
			mToast.show();
		}catch (Throwable ex){
			// 捕获显示toast时的错误，防止apk异常退出
			log.error(ex.getLocalizedMessage(), ex);
		}

	}

	private static Toast createToast(CharSequence text, int duration) {
		try {
			// If makeText throws, the previous, already cancelled toast or null is returned, and
			// the caller's Throwable handler absorbs the failure.
			if (toast == null) {
				toast = Toast.makeText(context, text, duration);
			} else {
				toast.cancel();
				toast = Toast.makeText(context, text, duration);
			}
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}
		return toast;
	}

	private static class ToastCompat {
		private Toast mToast;

		private static Field sField_TN;
		private static Field sField_TN_Handler;

		static {
			// A failure leaves both fields null; hook then throws internally and does nothing.
			try {
				sField_TN = Toast.class.getDeclaredField("mTN");
				sField_TN.setAccessible(true);
				sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
				sField_TN_Handler.setAccessible(true);
			} catch (Exception e) {
			}
		}

		public static void hook(Toast toast) {
			try {
				Object tn = sField_TN.get(toast);
				Handler preHandler = (Handler) sField_TN_Handler.get(tn);
				sField_TN_Handler.set(tn, new SafelyHandlerWarpper(preHandler));//hook住mHandler
			} catch (Exception e) {
			}
		}


		public static class SafelyHandlerWarpper extends Handler {
			private Handler impl;

			public SafelyHandlerWarpper(Handler impl) {
				this.impl = impl;
			}

			@Override
			public void dispatchMessage(Message msg) {
				try {
					// The base dispatch runs the message callback or handleMessage, so exceptions
					// from either are dropped here.
					super.dispatchMessage(msg);
				} catch (Exception e) {
				}
			}

			@Override
			public void handleMessage(Message msg) {
				impl.handleMessage(msg);//需要委托给原Handler执行
			}
		}

		public void showToast(Context context, CharSequence text, int mDuration) {
			if (mToast == null) {
				// Only the first call creates the toast, so later calls change the text but keep
				// the first duration.
				mToast = Toast.makeText(context, text, mDuration);
			}else {
				mToast.setText(text);
			}
			ToastCompat.hook(mToast);
			mToast.show();
		}
	}

	public static int dip2px(Context context, float dpValue){
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel.
		return (int) (dpValue * scale + 0.5f);
	}

	public static void registerContext(Context ctx){
		context = ctx;
	}

}
