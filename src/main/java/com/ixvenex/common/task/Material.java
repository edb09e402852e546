/*
 * Walks a list of resource entries and starts one UpdateMaterialTask per entry, passing its id,
 * version and content style. The loop runs in doInBackground. If it throws, the error is kept and
 * shown on the main thread, and no entries after the failing one are scheduled.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.oba.model.CheckResResultVo;

import java.util.List;

public class Material extends AsyncTask<Void, Void, Boolean> {

    Exception exp;

    Context context;
    List<CheckResResultVo.ResouceVo> updateList;
    public Material(Context context, List<CheckResResultVo.ResouceVo> updateList){
        this.context = context;
        this.updateList = updateList;
    }
    @Override
    protected Boolean doInBackground(Void... strings) {
        try{
            for (int i = 0; i < updateList.size(); i++) {
                CheckResResultVo.ResouceVo resouceVo = updateList.get(i);
                saveOrUpdateMaterial(context,resouceVo);
            }
            return true;
        } catch (Exception e){
            exp = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean res){
        if(!res){
            Environment.showException(context,exp);
        }

    }

    private void saveOrUpdateMaterial(Context context,CheckResResultVo.ResouceVo resouceVo){
        final String resId = resouceVo.getResId();
        final String version = resouceVo.getVersion();
        final String contents = resouceVo.getContentStyle();
        // The two empty strings fill the third and fourth arguments; execute returns at once, so
        // the loop does not wait for each task to finish.
        new UpdateMaterialTask(context, resId, "", "", version,contents).execute();
    }
}
