package com.ixvenex.common.callback;

/** Told whether the saved token is still valid. */
public interface CheckTokenCallBack {
    void onCheckTokenCallBack(boolean isValid);
}
