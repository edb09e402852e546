/*
 * Asks the server which locally stored materials need updating and, when it names any, runs a
 * Material task on them. onPreExecute reads every IFMID and UPDATETIME row of SYS_MATERIAL from
 * the local database on the main thread and builds the request text in res. doInBackground sends
 * that text with the platform "android", and onPostExecute reads the update list, logging any
 * failure.
 */
package com.ixvenex.workbench.common.tasks;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.ixvenex.common.task.Material;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.DBAccessManager;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.CheckResResultVo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckMaterialTask extends AsyncTask<Void, Void, Boolean> {
    private static final Logger log = LoggerFactory.getLogger(CheckMaterialTask.class);
    /**
     * Starts empty and stays empty when the table has no rows, so the request is then sent with an
     * empty string rather than "[]".
     */
    String res = "";
    Exception exp;
    ApiResponse<CheckResResultVo> resPSD;
    Context context;

    public CheckMaterialTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        Cursor cs = DBAccessManager.getConntect(context, LocalDBUtil.DB_FILENAME_MES)
                .rawQuery("select IFMID,UPDATETIME from SYS_MATERIAL", new String[]{});
        if (cs.getCount() > 0) {
            while (cs.moveToNext()) {
                String resid = cs.getString(cs.getColumnIndex("IFMID"));
                String updatetime = cs.getString(cs.getColumnIndex("UPDATETIME"));
                String str;
                // A row with an empty update time is sent with its id alone. For example, rows (A,
                // t1) and (B, "") become {resid:'A',updatetime:'t1'} and {resid:'B'}.
                if (!updatetime.equals("")) {
                    str = "{resid:'" + resid + "',updatetime:'" + updatetime + "'}";
                } else {
                    str = "{resid:'" + resid + "'}";
                }
                // A comma is added only before the second and later items.
                if (res.equals("")) {
                    res += str;
                } else {
                    res += "," + str;
                }
            }
        }
        cs.close();
        // Brackets are added only when at least one row was read, giving for example
        // [{resid:'A',updatetime:'t1'},{resid:'B'}].
        if (!res.equals(""))
            res = "[" + res + "]";
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean ret = false;
        try {
            resPSD = ResourceRequest.checkResourceVersion("android", res);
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
                if (!resPSD.isSuccess()) {
                    throw new Exception(resPSD.getMessage());
                }
                CheckResResultVo vo = resPSD.getResult();
                List<CheckResResultVo.ResouceVo> list = vo.getUpdateList();
                // A non-empty update list starts Material, and an empty one does nothing.
                if (list.size() > 0) {
                    Material material = new Material(context, list);
                    material.execute();
                }
            } else {
                // A request failure is rethrown here so it is logged like an unsuccessful
                // response.
                throw exp;
            }
        } catch (Exception ex) {
            log.error(ex.getLocalizedMessage(), ex);
        }
    }
}
