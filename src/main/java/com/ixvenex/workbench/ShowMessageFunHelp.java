/*
 * Switches the activity's fragment container to message screens. show picks a screen by tag,
 * creates a new fragment and stores it in the matching mainActivity field. It then hides either
 * the message fragment or the current view, adds the new fragment under the tag, commits and
 * registers it with addRun; the workflow tag instead navigates through ARouter.
 * showMessageFragment brings the activity's messageFragment forward and records it as both the
 * current and a running fragment.
 */
package com.ixvenex.workbench;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.plugin.communication.AlertSender;
import com.ixvenex.plugin.communication.NoticeReader;
import com.ixvenex.plugin.communication.PersonHint;
import com.ixvenex.plugin.communication.SendNote;

public class ShowMessageFunHelp {
	/**
	 * 显示消息处理view
	 * @param tag
	 * @param state 状态:true是从消息视图开始启动，false是从其他地方直接启动
	 */
	public void show(MobileMainActivity mainActivity,String tag,Boolean state) {
		FragmentTransaction fragmentTransaction = mainActivity.getFragmentManager().beginTransaction();
		// Tags are compared ignoring case, and a tag that matches no branch changes nothing. state
		// is unboxed, so it must not be null for the first three tags.
		if(tag.equalsIgnoreCase("Shell_Note")){
			mainActivity.noticeFragment = new NoticeReader();
			if(state){
				fragmentTransaction.hide(mainActivity.messageFragment)
						.add(R.id.container, mainActivity.noticeFragment, tag);
			}else{
				fragmentTransaction.hide(mainActivity.getCurrentView())
						.add(R.id.container, mainActivity.noticeFragment, tag);
			}
			// commitAllowingStateLoss commits even after the activity has saved its state, and the
			// change can then be lost if that saved state is restored.
			fragmentTransaction.commitAllowingStateLoss();
			// addRun gets the same tag the fragment was added under.
			mainActivity.addRun(mainActivity.noticeFragment, tag);
		}else if(tag.equalsIgnoreCase("Shell_Alert")){
			mainActivity.alertSenderFragment = new AlertSender();
			if(state){
				fragmentTransaction.hide(mainActivity.messageFragment)
						.add(R.id.container, mainActivity.alertSenderFragment, tag);
			}else{
				fragmentTransaction.hide(mainActivity.getCurrentView())
						.add(R.id.container, mainActivity.alertSenderFragment, tag);
			}
			fragmentTransaction.commitAllowingStateLoss();
			mainActivity.addRun(mainActivity.alertSenderFragment, tag);
		}else if(tag.equalsIgnoreCase("Shell_Hint")){
			mainActivity.hintFragment = new PersonHint();
			if(state){
				fragmentTransaction.hide(mainActivity.messageFragment)
						.add(R.id.container, mainActivity.hintFragment, tag);
			}else{
				fragmentTransaction.hide(mainActivity.getCurrentView())
						.add(R.id.container, mainActivity.hintFragment, tag);
			}
			fragmentTransaction.commitAllowingStateLoss();
			mainActivity.addRun(mainActivity.hintFragment, tag);
		}else if(tag.equalsIgnoreCase("Shell_SendNote")){
			// SendNote ignores state and always hides the current view.
			mainActivity.sendFragment = new SendNote();
			// 始终从当前页面启动
			fragmentTransaction.hide(mainActivity.getCurrentView())
					.add(R.id.container, mainActivity.sendFragment, tag);
			fragmentTransaction.commitAllowingStateLoss();
			mainActivity.addRun(mainActivity.sendFragment, tag);
		}else if(tag.equalsIgnoreCase("Workflow_Process")){
			// 工作流在自己的页面中打开，同消息页
			ARouter.getInstance().build("/workflow/main").navigation();
		}
	}
	
	 public void showMessageFragment(MobileMainActivity mainActivity) {
	        FragmentManager fragmentManager = mainActivity.getFragmentManager();
	        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

	        // When messageFragment's mainActivity field is null, the fragment is added to the
	        // container; otherwise it is treated as already added and is only shown again.
	        if (mainActivity.messageFragment.mainActivity == null) {            
	            fragmentTransaction.hide(mainActivity.getCurrentView())
	               .add(R.id.container, mainActivity.messageFragment);
	        } else {
	            fragmentTransaction.hide(mainActivity.getCurrentView())
	                .show(mainActivity.messageFragment);
	        }

	        fragmentTransaction.commitAllowingStateLoss();
	        // Notices are reloaded on every call, whether the fragment was just added or only
	        // shown.
	        mainActivity.messageFragment.reloadNotice();

	        // Making the message fragment the current view means a later show call with state
	        // false hides this fragment.
	        mainActivity.setCurrentView(mainActivity.messageFragment);
	        mainActivity.runFragment.add(mainActivity.messageFragment);
	    }
}
