/*
 * Sends a password change for the user in Environment.expiredLogName on a worker thread. The
 * result is always null. An IOException is passed to Environment.showException from within
 * doInBackground.
 */
package com.ixvenex.workbench.common.tasks;

import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.shell.api.AuthRequest;

import java.io.IOException;

/**
 * modify password
 */
public class ModifyPswTask extends AsyncTask<Void, Void, Exception> {
    private String oldPsw;
    private String newPsw;

        /**
         * @param oldPsw old password
         * @param newPsw new password
         */
    public ModifyPswTask(String oldPsw, String newPsw) {
        this.oldPsw = oldPsw;
        this.newPsw = newPsw;
    }

    @Override
    protected Exception doInBackground(Void... params) {
        try {
            // The user name is read from Environment when the task runs, not taken from the
            // constructor.
            AuthRequest.changePassword(Environment.expiredLogName, this.oldPsw, this.newPsw);
        } catch (IOException e) {
            Environment.showException(e);
        }
        return null;
    }
}
