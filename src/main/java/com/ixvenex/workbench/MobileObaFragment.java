/*
 * Opens a function screen on the mobile main activity: show hides the current fragment, adds one
 * carrying the function id and name as arguments, and records it with the activity under that id.
 */
package com.ixvenex.workbench;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.ixvenex.workbench.common.OBAFragment;

public class MobileObaFragment extends OBAFragment{
	public static final String ARG_FUNID = "funId";
	public static final String SHOWFUN = "funText";
	public String funId;
	public View view;


	//通过MobileObaFragment的show方法调转fragment
	public void show(MobileMainActivity mainActivity,String funId,String funName){
		// Each call makes a new instance, so the fragment that show is called on is never the one
		// displayed.
		MobileObaFragment obaFragment = new MobileObaFragment();
		Bundle args = new Bundle();
		args.putString(ARG_FUNID, funId);
		args.putString(SHOWFUN, funName);
		obaFragment.setArguments(args);
		FragmentTransaction transaction = mainActivity.getFragmentManager()
				.beginTransaction();
		mainActivity.hideCurrentFragment();
		transaction.add(R.id.container, obaFragment).commitAllowingStateLoss();
		mainActivity.addRun(obaFragment, funId);
	}

}
