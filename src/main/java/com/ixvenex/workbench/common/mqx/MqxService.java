/*
 * Android service that starts the shared communication container on a background thread each time
 * it gets a start command, and closes the container when destroyed. stopService and onDestroy
 * clear the running flag, and the worker thread reads it, so a start handled after shutdown skips
 * init. A failure in init is logged and reported through Environment.showException rather than
 * escaping the thread.
 */
package com.ixvenex.workbench.common.mqx;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixvenex.common.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqxService extends Service {
    private static final Logger log = LoggerFactory.getLogger(MqxService.class);

    /**
     * Volatile so the worker thread sees the value written on the main thread.
     */
    private volatile boolean running = true;

    @Override
    public boolean stopService(Intent name) {
        running = false;
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        running = false;

        try {
            Environment.communicationContainer.close();
        } catch (InterruptedException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (running) {
                    log.debug("=====================================Mqx服务开始启动=====================================");
                    try {
						Environment.communicationContainer.init();
					} catch (Throwable e) {
						log.error(e.getLocalizedMessage(), e);
						Environment.showException(new RuntimeException("消息服务初始化错误"));
					}
                    log.debug("=====================================Mqx服务启动完成=====================================");
                }
                Thread.currentThread().interrupt();
            }
        }).start();
        // Returns the default start mode from the base Service.
        return super.onStartCommand(intent, flags, startId);
    }
}
