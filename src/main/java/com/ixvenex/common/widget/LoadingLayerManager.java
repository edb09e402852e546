/*
 * Shares one LoadingLayer among callers, each named by a holder object. The layer appears on the
 * first show and hides only after the last registered holder calls hide, and never before it has
 * been visible for minDisplayTimes. The holder list and start time are changed under holderLock,
 * and a hide that comes too early is deferred through Environment.postDelayed. Once close has run,
 * checkStatus rejects every later call and logs an error.
 */
package com.ixvenex.common.widget;

import android.content.Context;

import com.ixvenex.common.Environment;
import com.ixvenex.common.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * loading 显示层管理器.<br>
 * 层次关系：manager -  display lay
 */
public class LoadingLayerManager {
    private static final Logger log = LoggerFactory.getLogger(LoadingLayerManager.class);
    /**
     * Set once by close and never reset.
     */
    private volatile boolean closed;  //是否已经关闭状态

    /**
     * Epoch milliseconds of the current visible period; reset to 0 when the last holder leaves.
     */
    private volatile long startDisplayTimes;  //开始显示毫秒时间

    private volatile long minDisplayTimes = 800L;   //最小显示时间

    /**
     * Holders are matched with equals, so showing twice with the same holder registers it once.
     */
    private List<Object> holders = new ArrayList<Object>();

    private Object holderLock = new Object();
    private LoadingLayer loadingLayer;

    public final Context context;

    public LoadingLayerManager(Context context) {
        this.context = context;
        loadingLayer = new LoadingLayer(context);
    }

    public void show(Object holder) {
        // Uses the loading_text string resource as the default message.
        show(holder, this.context.getResources().getText(R.string.loading_text).toString());
    }

    /**
     * 设置显示内容
     */
    public void show(Object holder, String text) {
        if (!checkStatus()) {
            return;
        }

        // While the layer is visible, a call records its holder and updates the text.
        //临界区
        synchronized (holderLock) {
            // Skipping a duplicate means a single hide from that holder releases it.
            if (!holders.contains(holder)) {
                holders.add(holder);
            }
            //为了减少 hide 与 show 交错时产生的嵌套冲突, 只会记载一次开始显示时间
            if (!loadingLayer.isShowing()) {
                loadingLayer.show();
                startDisplayTimes = (new Date()).getTime();
            }
        }

        // The text is set outside the lock, and blank text falls back to a fixed message.
        if (StringUtils.isNotBlank(text)) {
            loadingLayer.setText(text);
        } else {
            loadingLayer.setText("加载中，请稍后！");
        }
    }


    public void hide(Object holder) {
        if (!checkStatus()) {
            return;
        }

        long curTimes = (new Date()).getTime();

        if (loadingLayer.isShowing()) {
            //临界区
            synchronized (holderLock) {
                // Removing an unknown holder returns false, so the layer stays visible even when
                // the list is empty.
                boolean isRemoved = holders.remove(holder);
                if (holders.size() == 0 && isRemoved) {
                    // For example, with show at 1000 ms and a minimum of 800 ms, a hide at 1500 ms
                    // defers by 300 ms. A hide at 1780 ms gives 20 ms, which is raised to 50 ms.
                    if (curTimes >= (startDisplayTimes + minDisplayTimes)) {
                        loadingLayer.hide();
                    } else {
                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                // The check repeats when the task runs, so a show arriving in
                                // between keeps the layer visible.
                                if (holders.size() == 0) {
                                    loadingLayer.hide();
                                }
                            }
                        };

                        long diff = startDisplayTimes + minDisplayTimes - curTimes;
                        diff = diff <= 50l ? 50l : diff;
                        Environment.postDelayed(task, diff);
                    }
                    startDisplayTimes = 0l;
                }
            }
        }
    }

    /**
     * 不可逆转
     */
    public void close() {
        if (!checkStatus()) {
            return;
        }

        //临界区
        closed = true;
        // Clears every holder and hides the layer; later show and hide calls are refused by
        // checkStatus.
        synchronized (holderLock) {
            holders.clear();
            if (loadingLayer.isShowing()) {
                loadingLayer.hide();
            }
        }
    }

    /**
     * Protected so subclasses can reuse the closed check in their own operations.
     */
    protected boolean checkStatus() {
        if (closed) {
            log.error(this.getClass().getSimpleName() + "is closed");
            return false;
        }
        return true;
    }

    public Context getContext() {
        return context;
    }

}
