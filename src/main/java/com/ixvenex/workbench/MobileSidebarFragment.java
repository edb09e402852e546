/*
 * A mobile sidebar fragment that only passes its host activity to SidebarFragment's constructor.
 */
package com.ixvenex.workbench;

import com.ixvenex.workbench.common.MainActivity;
import com.ixvenex.workbench.common.SidebarFragment;

public class MobileSidebarFragment extends SidebarFragment {

	public MobileSidebarFragment(MainActivity mainActivity) {
		super(mainActivity);
	}
}
