package com.ixvenex.workbench.common;

import android.app.Activity;

import com.ixvenex.common.Environment;
import com.ixvenex.workbench.common.tasks.CheckVersionTask;

public class CheckNewVersion{
	//检查版本更新
	public void checkVersion(Activity activity){
		// No version check task is created while the network is unavailable.
		if(!Environment.isNetworkAvailable()) return;
		String versionName = Environment.getVersionName();
		CheckVersionTask checkVersionTask = new CheckVersionTask(activity,versionName);
		//检查新版本
		checkVersionTask.execute();
	}
}
