// Stand-in for QMUI's arch module (com.qmuiteam:arch), which is not served by any registry: an activity
// whose content is one fragment container; fragments are started into it with a back stack.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public abstract class QMUIFragmentActivity extends AppCompatActivity {
    private static final int CONTEXT_VIEW_ID = 0x7f7f0f01;

    protected int getContextViewId() {
        return CONTEXT_VIEW_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(getContextViewId());
        setContentView(root);
    }

    public int startFragment(QMUIFragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        return getSupportFragmentManager().beginTransaction()
                .replace(getContextViewId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Pops the top fragment; the last one (or none) closes the activity. */
    public void popBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    /** Pops back to the topmost fragment of the given class; without one, pops the top fragment. */
    public void popBackStack(Class<? extends QMUIFragment> cls) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = cls.getSimpleName();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(tag, 0);
                return;
            }
        }
        popBackStack();
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }
}
