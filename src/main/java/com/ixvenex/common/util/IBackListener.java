package com.ixvenex.common.util;

import android.app.Fragment;

/**
 * Told when a message screen asks to go back from the given fragment.
 */
public interface IBackListener {
    void backTo(Fragment fragment);
}
