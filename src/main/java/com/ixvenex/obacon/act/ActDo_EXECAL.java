/*
 * Places a phone call straight away: execute reads the number from the CalEXP setting through
 * getActDoVal, builds an ACTION_CALL intent with a tel: URI, starts it from the manager's context
 * and then reports success.
 */
package com.ixvenex.obacon.act;

import android.content.Intent;
import android.net.Uri;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直接拨打CalEXP对应的电话号码。
 */
public class ActDo_EXECAL extends OBAActDo {
    private int PERMISSIONS_REQUEST_CALL_PHON = 1;
    private String value = "";
    private Intent intent;
    private ObaFunction manager;

    public ActDo_EXECAL(OBAAct act, OBAActDo item, JSONObject jsonObject) throws JSONException {
        super(act, item, jsonObject);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object eventSender) throws OBAException {
        // The number is kept in a field because startCall takes no argument, and it is appended
        // after "tel:" unchanged.
        value = getActDoVal("CalEXP");
        startCall();
        return true;
    }

    private void startCall() {
        intent = new Intent(
                Intent.ACTION_CALL, Uri.parse("tel:" + value));
        act.getManager().getContext().startActivity(intent);
    }
}
