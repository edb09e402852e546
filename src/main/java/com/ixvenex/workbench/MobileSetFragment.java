/*
 * Routes the mobile settings screen's home and message buttons to those screens and drops this
 * fragment from the activity's runFragment collection; other clicks go to SetFragment.
 */
package com.ixvenex.workbench;

import android.app.FragmentTransaction;
import android.view.View;

import com.ixvenex.workbench.common.SetFragment;

public class MobileSetFragment extends SetFragment{
	@Override
	public void onClick(View v) {
		MobileMainActivity mainActivityReal = (MobileMainActivity)mainActivity;
		if(v==btn_home){
			FragmentTransaction transaction = mainActivityReal.getFragmentManager()
					.beginTransaction();
			// When the set fragment's activity reference is null, the home fragment is added to
			// the container; otherwise the existing one is shown.
			if(mainActivityReal.setFragment.mainActivity==null){
				transaction.hide(mainActivity.getCurrentView()).add(com.ixvenex.workbench.R.id.container, mainActivityReal.homeFragment);
			}else{
				transaction.hide(mainActivity.getCurrentView()).show(mainActivityReal.homeFragment);
			}
			transaction.commitAllowingStateLoss();
			mainActivityReal.setCurrentView(mainActivityReal.homeFragment);
			mainActivityReal.runFragment.remove(this);
		}else if(v==btn_message){
			mainActivityReal.showMessageFragment();
			mainActivityReal.runFragment.remove(this);
		}else{
			super.onClick(v);}
		}
}
