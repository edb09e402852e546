/*
 * Fetches the language list and replaces Language.VALUES with a fresh array built from it in
 * response order. It then starts UpdateLanguageTask with the same objects. A
 * LoadDefineValueCallBack is invoked from a finally block, so the caller is notified whether the
 * load succeeded, failed or threw.
 */
package com.ixvenex.workbench.common.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvenex.common.callback.LoadDefineValueCallBack;
import com.ixvenex.common.javabeans.Language;
import com.ixvenex.common.task.UpdateLanguageTask;
import com.ixvenex.oba.api.UtilityRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.LanguageInfoVo;

import java.util.ArrayList;
import java.util.List;

public class CheckLanguageTask extends AsyncTask<Void, Void, Boolean> {
    private String objects = "";
    private Exception exp;
    private ApiResponse<List<LanguageInfoVo>> resLanguage;
    private Context context;
    /**
     * May be null, and it is only called when set.
     */
    private LoadDefineValueCallBack loadDefineValueCallBack;

    public CheckLanguageTask(Context context, LoadDefineValueCallBack loadDefineValueCallBack) {
        this.context = context;
        this.loadDefineValueCallBack = loadDefineValueCallBack;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean ret = false;

        try {
            resLanguage = UtilityRequest.checkLanguage();
            ret = true;
        } catch (Exception ex) {
            this.exp = ex;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(Boolean ret) {
        try {
            if (ret) {
                if (!resLanguage.isSuccess()) {
                    throw new Exception(resLanguage.getMessage());
                }
                ArrayList<Language> languages = new ArrayList<>();
                List<LanguageInfoVo> list = resLanguage.getResult();
                // The array is sized to the list. An empty result therefore leaves Language.VALUES
                // as an empty array and passes an empty list on, because there is no early return
                // here.
                Language.VALUES = new Language[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    LanguageInfoVo vo = list.get(i);
                    // Each Language goes into both the array and the list, so both hold the same
                    // instances.
                    Language.VALUES[i] = new Language(context, vo);
                    languages.add(Language.VALUES[i]);
                }
                new UpdateLanguageTask(context, languages).execute();
            } else {
                throw exp;
            }
        } catch (Exception ex) {
            Log.e("checkLanguage", "e:" + ex);
        } finally {
            if (loadDefineValueCallBack != null) {
                loadDefineValueCallBack.onLoadDefineValueCallBack();
            }
        }
    }
}
