package com.ixvenex.common.base;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

/**
 * Base of the app's full-screen activities that host fragments; popBackStack closes the screen when
 * no fragment is left to pop.
 */
public abstract class BaseFragmentActivity extends QMUIFragmentActivity {
}
