/*
 * Invokes the act named by itemAct on a background thread. actId is only logged and handed to the
 * callback. A failure is shown at once through Environment.showException, stored, then rethrown in
 * onPostExecute so that manager.showException also receives it. The callback fires only when
 * invokeAct returned true and nothing was thrown.
 */
package com.ixvenex.obacon;

import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.callback.EventCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAManagerInvokeActTask extends AsyncTask<Void, Void, Boolean> {
    private static final Logger log = LoggerFactory.getLogger(OBAManagerInvokeActTask.class);
    private ObaFunction manager;
    private String itemAct;
    private Exception exp;
    private String actId;
    private EventCallback actCallBack;
    /**
     * Volatile because it is written on the UI thread and may be polled from another thread.
     */
    private volatile boolean isCompleted = false;

    public OBAManagerInvokeActTask(ObaFunction manager, String itemAct, String actId) {
        this.manager = manager;
        this.itemAct = itemAct;
        this.actId = actId;
    }

    public OBAManagerInvokeActTask(ObaFunction manager, String itemAct, String actId, EventCallback actCallBack) {
        this.manager = manager;
        this.itemAct = itemAct;
        this.actId = actId;
        this.actCallBack = actCallBack;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            log.debug("OBAManagerInvokeActTask === doInBackground：actId === {}，itemAct === {}", actId, itemAct);
            boolean success =  manager.invokeAct(itemAct);
            exp = null;
            return success;
        } catch (Exception ex) {
            this.exp = ex;
            Environment.showException(ex);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        log.debug("OBAManagerInvokeActTask === onPostExecute：actId === {}，itemAct === {}，Exception === {}", actId, itemAct, exp);
        try {
            if (this.exp != null)
                throw this.exp;
            // A false result skips the callback without reporting anything.
            if(actCallBack != null && Boolean.TRUE.equals(result)) {
                actCallBack.eventCallback(actId);
            }
        }
        catch (Exception exception){
            manager.showException(exception);
        }
        finally {
            // Set in finally so that a poller sees completion after success, failure or a throwing
            // callback alike.
            isCompleted = true;
        }
    }

    public boolean isCompleted() {
        return isCompleted;
    }
}
