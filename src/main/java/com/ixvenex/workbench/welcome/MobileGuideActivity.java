/*
 * Mobile guide that opens MobileLoginActivity from the start button; the base class finishes the
 * guide after this hook returns.
 */
package com.ixvenex.workbench.welcome;

import android.content.Intent;

import com.ixvenex.workbench.MobileLoginActivity;
import com.ixvenex.workbench.common.welcome.GuideActivity;

public class MobileGuideActivity extends GuideActivity {
    @Override
    protected void enterLoginActivity() {
        Intent intent = new Intent(this, MobileLoginActivity.class);
        startActivity(intent);
    }
}
