package com.ixvenex.common.callback;

/** Called after the local resources are read; ex is null on success. */
public interface LoadLocalResourceCallBack {
    void onLoadLocalResourceCallBack(Exception ex);
}
