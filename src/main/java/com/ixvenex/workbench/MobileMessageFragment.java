/*
 * Routes the mobile message screen's set and home buttons to those screens, dropping this fragment
 * from the activity's runFragment collection; other clicks go to MessageFragment.
 */
package com.ixvenex.workbench;

import android.app.FragmentTransaction;
import android.view.View;

import com.ixvenex.workbench.common.MessageFragment;

public class MobileMessageFragment extends MessageFragment {

	@Override
	public void onClick(View v) {
		MobileMainActivity mainActivityReal = (MobileMainActivity)mainActivity;
		if(v==btn_set){
			mainActivityReal.showSetFragment();
			mainActivityReal.runFragment.remove(this);
		}else if(v==btn_home){
			FragmentTransaction transaction = mainActivity.getFragmentManager()
					.beginTransaction();
			// A null activity reference on the message fragment makes the home fragment get added
			// to the container; otherwise the already added one is shown.
			if(mainActivityReal.messageFragment.mainActivity==null){
				transaction.hide(mainActivity.getCurrentView()).add(com.ixvenex.workbench.R.id.container, mainActivity.getHomeFragment());
			}else{
				transaction.hide(mainActivity.getCurrentView()).show(mainActivity.getHomeFragment());
			}
			transaction.commitAllowingStateLoss();
			mainActivity.setCurrentView(mainActivity.getHomeFragment());
			mainActivityReal.runFragment.remove(this);
		}else{
			super.onClick(v); 
		}
	}
}
