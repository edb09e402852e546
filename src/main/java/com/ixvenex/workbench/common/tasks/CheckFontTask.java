/*
 * Follows the same flow for fonts. It fetches the font list on a worker thread, then on the main
 * thread rebuilds Environment.FONTS keyed by font number and passes the Font objects to
 * UpdateFontTask. A failure in either phase ends as an error log line.
 */
package com.ixvenex.workbench.common.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.Font;
import com.ixvenex.common.task.UpdateFontTask;
import com.ixvenex.oba.api.UtilityRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.FontInfoVo;

import java.util.ArrayList;
import java.util.List;

public class CheckFontTask extends AsyncTask<Void, Void, Boolean> {
    String objects = "";
    Exception exp;
    ApiResponse<List<FontInfoVo>> resFont;
    Context context;

    public CheckFontTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * ret becomes true only after the request and its logging finish. If checkFont returned null,
     * resFont.toString() throws here, so the problem is recorded in exp rather than reaching the
     * response checks.
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        boolean ret = false;
        try {
            Log.i("调用 CheckFontTask", "执行API请求");
            resFont = UtilityRequest.checkFont();
            Log.i("调用 CheckFontTask", "API请求响应");
            Log.e("CheckFontTask", resFont.toString());
            ret = true;
        } catch (Exception ex) {
            this.exp = ex;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(Boolean ret) {
        try {
            Log.i("调用 CheckFontTask", "处理api响应");
            if (ret) {
                if (!resFont.isSuccess()) {
                    throw new Exception(resFont.getMessage());
                }
                // A null or empty list returns early and leaves Environment.FONTS as it was.
                List<FontInfoVo> list = resFont.getResult();
                if (list == null) {
                    return;
                }
                if (list.size() == 0) {
                    return;
                }
                Font font;
                ArrayList<Font> fonts = new ArrayList<Font>();
                // The map is cleared only after a non-empty list arrives. A duplicate font number
                // keeps the last entry in the map but both in the list.
                Environment.FONTS.clear();
                for (int i = 0; i < list.size(); i++) {
                    FontInfoVo vo = list.get(i);
                    font = new Font(context, vo);
                    Environment.FONTS.put(font.getFontNo(), font);
                    fonts.add(font);
                }
                // Logs the rebuilt map before the hand-off to UpdateFontTask.
                Log.e("CheckFontTask", Environment.FONTS.toString());
                new UpdateFontTask(context, fonts).execute();
            } else {
                // Rethrowing the stored exception sends request failures to the same catch as an
                // unsuccessful response.
                throw exp;
            }
        } catch (Exception ex) {
            Log.e("checkFont", "e:" + ex);
        }
    }
}
