/*
 * Switches the current language id in LoginSetting.LANGUAGE on a worker thread, invalidating Hints
 * for the new id first. The result is the exception thrown, or null.
 */
package com.ixvenex.workbench.common.tasks;

import android.os.AsyncTask;

import com.ixvenex.common.javabeans.Hints;
import com.ixvenex.utility.string.LoginSetting;

public class SwitchLanguageTask extends AsyncTask<Void, Void, Exception> {
    private String lggId;

    public SwitchLanguageTask(String lggId) {
        this.lggId = lggId;
    }

    @Override
    protected Exception doInBackground(Void... params) {
        try {
            // The same id does nothing. Hints is invalidated before LANGUAGE changes, so if
            // invalidate throws, the old id stays.
            if (!lggId.equals(LoginSetting.LANGUAGE)) {
                Hints.invalidate(lggId);
                LoginSetting.LANGUAGE = lggId;
            }
        } catch (Exception ex) {
            return ex;
        }
        return null;
    }
}
