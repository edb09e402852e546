/*
 * Binds the generic login screen to mobile classes by returning the launcher, password-change and
 * settings activity classes that the base login activity asks for.
 */
package com.ixvenex.workbench;

import com.ixvenex.workbench.common.LauncherActivity;
import com.ixvenex.workbench.common.LoginActivity;
import com.ixvenex.workbench.common.SettingActivity;

/**
 * 功能说明：登录Activity
 */


public class MobileLoginActivity extends LoginActivity {

    @Override
    public Class<? extends LauncherActivity> getLauncherActivityClass() {
        return MobileLauncherActivity.class;
    }

    @Override
    public Class<? extends ModifyPswActivity> getModifyPasswordActivityClass() {
        return ModifyPswActivity.class;
    }

    @Override
    public Class<? extends SettingActivity> getSettingActivityClass() {
        return SettingActivity.class;
    }

}
