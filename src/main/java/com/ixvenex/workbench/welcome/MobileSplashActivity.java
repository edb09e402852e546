/*
 * Ties the base splash routing to the mobile launcher, main and login activities. The base class
 * calls these getters when it builds the intent after the fade-in.
 */
package com.ixvenex.workbench.welcome;

import com.ixvenex.workbench.MobileLauncherActivity;
import com.ixvenex.workbench.MobileLoginActivity;
import com.ixvenex.workbench.MobileMainActivity;
import com.ixvenex.workbench.common.LauncherActivity;
import com.ixvenex.workbench.common.LoginActivity;
import com.ixvenex.workbench.common.MainActivity;
import com.ixvenex.workbench.common.welcome.SplashActivity;

public class MobileSplashActivity extends SplashActivity {

    @Override
    protected Class<? extends LauncherActivity> getLauncherActivityClass() {
        return MobileLauncherActivity.class;
    }

    @Override
    protected Class<? extends MainActivity> getMainActivityClass() {
        return MobileMainActivity.class;
    }

    @Override
    protected Class<? extends LoginActivity> getLoginActivityClass() {
        // Read only by enterLoginActivity, which the base splash flow never calls on its own.
        return MobileLoginActivity.class;
    }
}
