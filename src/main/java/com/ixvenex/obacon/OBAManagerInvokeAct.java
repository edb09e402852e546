/*
 * Runs ObaFunction.invokeAct for one act id on an AsyncTask background thread, then reports on the
 * UI thread. An exception from the background step is logged and kept in exp. onPostExecute
 * rethrows it so that it reaches manager.showException wrapped in an OBAException. The optional
 * callback runs only when nothing was stored, whether invokeAct returned true or false.
 */
package com.ixvenex.obacon;

import android.os.AsyncTask;

import com.ixvenex.obacon.callback.EventCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAManagerInvokeAct extends AsyncTask<Void, Void, Boolean> {
    private static final Logger log = LoggerFactory.getLogger(OBAManagerInvokeAct.class);
    private ObaFunction manager;
    private Exception exp;
    private String actId;
    private EventCallback actCallBack;

    public OBAManagerInvokeAct(ObaFunction manager, String actId) {
        this.manager = manager;
        this.actId = actId;
    }

    public OBAManagerInvokeAct(ObaFunction manager, String actId, EventCallback actCallBack) {
        this.manager = manager;
        this.actId = actId;
        this.actCallBack = actCallBack;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            boolean success =  manager.invokeAct(actId);
            exp = null;
            return success;
        } catch (Exception ex) {
            this.exp = ex;
            log.error(ex.getLocalizedMessage(), ex);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            if (this.exp != null)
                throw this.exp;
            if(actCallBack != null) {
                actCallBack.eventCallback();
            }
        }
        catch (Exception exception){
            // A throw from the callback itself also ends up here and is shown the same way.
            manager.showException(new com.ixvenex.obacon.OBAException(manager, exception));
        }
    }
}
