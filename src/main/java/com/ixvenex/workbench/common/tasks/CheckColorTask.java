/*
 * Downloads the color list and rebuilds the shared Color.VALUES map from it, keyed by color
 * number. It then hands the new Color objects to UpdateColorTask. doInBackground only records the
 * response or the exception. onPostExecute does all the work on the main thread and logs every
 * failure instead of surfacing it.
 */
package com.ixvenex.workbench.common.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixvenex.common.javabeans.Color;
import com.ixvenex.common.task.UpdateColorTask;
import com.ixvenex.oba.api.UtilityRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ColorInfoVo;

import java.util.ArrayList;
import java.util.List;

public class CheckColorTask extends AsyncTask<Void, Void, Boolean> {
    String objects = "";
    Exception exp;
    ApiResponse<List<ColorInfoVo>> resColor;
    Context context;

    public CheckColorTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * Returns true only when the request returned without throwing. The caught exception is kept
     * in exp for onPostExecute to rethrow.
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        boolean ret = false;
        try {
            resColor = UtilityRequest.checkColor();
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
                if (!resColor.isSuccess()) {
                    throw new Exception(resColor.getMessage());
                }
                List<ColorInfoVo> list = resColor.getResult();
                if (list == null) {
                    return;
                }
                // A null or empty list returns before the clear, so the previous Color.VALUES
                // survive a reply with no colors.
                if (list.size() == 0) {
                    return;
                }
                Color color;
                ArrayList<Color> colors = new ArrayList<Color>();
                // The map is cleared only once a non-empty list is in hand, then refilled. If two
                // entries share a color number, the map keeps the last one, while the list passed
                // on keeps both.
                Color.VALUES.clear();
                for (int i = 0; i < list.size(); i++) {
                    ColorInfoVo vo = list.get(i);
                    color = new Color(context, vo);
                    Color.VALUES.put(color.getColorNo(), color);
                    colors.add(color);
                }
                new UpdateColorTask(context, colors).execute();
            } else {
                // Rethrowing exp sends a request failure into the same logging catch as an
                // unsuccessful response.
                throw exp;
            }
        } catch (Exception ex) {
            Log.e("checkColor", "e:" + ex);
        }
    }
}
