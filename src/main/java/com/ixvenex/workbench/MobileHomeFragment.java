/*
 * Provides the mobile home fragment by passing the main activity to HomeFragment; since the class
 * has no body of its own, inherited methods meet both listed interfaces.
 */
package com.ixvenex.workbench;

import android.view.View;

import com.ixvenex.common.callback.LoadFunctionIconCallBack;
import com.ixvenex.workbench.common.HomeFragment;
import com.ixvenex.workbench.common.MainActivity;

/**
 * 功能说明：主页面Fragment
 */


public class MobileHomeFragment extends HomeFragment implements View.OnClickListener,LoadFunctionIconCallBack{

    public MobileHomeFragment(MainActivity mainActivity){
        super(mainActivity);
    }
}
