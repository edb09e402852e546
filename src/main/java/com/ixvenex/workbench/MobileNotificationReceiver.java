/*
 * Supplies what the shared NotificationReceiver asks for: the launcher and main activity classes,
 * and the two package names used for its alive check.
 */
package com.ixvenex.workbench;

import android.app.Activity;

import com.ixvenex.workbench.common.NotificationReceiver;

public class MobileNotificationReceiver extends NotificationReceiver {

	@Override
	protected Class<? extends Activity> getAppLaunchActivityClass() {
		return MobileLauncherActivity.class;
	}

	@Override
	protected Class<? extends Activity> getAppMainActivityClass() {
		return MobileMainActivity.class;
	}

	@Override
	protected String[] getAppCheckAlivePackageName() {
		return new String[]{"com.ixvenex.workbench","com.ixvenex.obacon"};
	}

}
