/*
 * Hosts a single SetFragment and passes it the "IS_SHOW" extra, which defaults to true and
 * controls the exit area.
 */
package com.ixvenex.workbench.common;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

public class SettingActivity extends Activity {

    private SetFragment setFragment;
    private Boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_shell_set);
        Intent intent = getIntent();
        isShow = intent.getBooleanExtra("IS_SHOW", true);
        setDefaultFragment();
    }

    /**
     * 设置默认的Fragment
     */
    private void setDefaultFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        setFragment = new SetFragment();
        // This must run before the fragment builds its view, since initview reads the value.
        setFragment.setShow(isShow);
        transaction.replace(R.id.content, setFragment);
        // The commit is allowed to go ahead even after the activity state has been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called from the SetFragment back area when it is hosted here.
     */
    public void setBack() {
        finish();
    }
}
