package com.ixvenex.workbench.common;

import android.app.Activity;

import com.ixvenex.common.Environment;
import com.ixvenex.workbench.common.tasks.CheckVersionTask;

public class CheckNewVersion{
	//检查版本更新
	public void checkVersion(Activity activity){
		// No version check task is created while the network is unavailable.
		if(!Environment.isNetworkAvailable()) return;
		// The server answers the newest version code, so the app's own code is compared with it.
		String versionCode = String.valueOf(com.ixvenex.workbench.BuildConfig.VERSION_CODE);
		CheckVersionTask checkVersionTask = new CheckVersionTask(activity,versionCode);
		//检查新版本
		checkVersionTask.execute();
	}
}
