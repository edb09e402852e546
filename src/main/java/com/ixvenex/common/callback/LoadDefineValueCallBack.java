package com.ixvenex.common.callback;

/** Called once the define values (hints, languages) are loaded. */
public interface LoadDefineValueCallBack {
    void onLoadDefineValueCallBack();
}
