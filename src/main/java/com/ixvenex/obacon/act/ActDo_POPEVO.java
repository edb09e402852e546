/*
 * Shows the window registered in the manager's evos under DoObjID. An empty id does nothing, an
 * unknown id only logs an error, and execute returns true in every case.
 */
package com.ixvenex.obacon.act;

import android.util.Log;

import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDo_POPEVO extends OBAActDo {

    private static final String TAG = ActDo_POPEVO.class.getSimpleName();

    public ActDo_POPEVO(OBAAct act, OBAActDo actDo, JSONObject jsonObject) throws JSONException {
        super(act, actDo, jsonObject);
    }

    @Override
    public boolean execute(Object sender) throws OBAException {
        String doObjID = this.getActDoVal("DoObjID");
        if (!doObjID.equals("")) {
            if (!this.getAct().getManager().getEvos().containsKey(doObjID)) {
                Log.e(TAG, "执行方法POPEVO异常," + doObjID + "对应的窗体不存在");
            } else {
                this.getAct().getManager().getEvos().get(doObjID).show();
            }
        }


        return true;
    }
}
