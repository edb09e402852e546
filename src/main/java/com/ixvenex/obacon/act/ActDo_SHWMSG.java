package com.ixvenex.obacon.act;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：显示消息框动作执行类。
 *
 */
public class ActDo_SHWMSG extends OBAActDo {
    private final static String TAG = "ActDo_SHWMSG";
    ObaFunction manager;

    public ActDo_SHWMSG(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
        this.manager = act.getManager();

    }

    /**
     * 执行“显示消息框”动作，等待用户确认后返回
     */
    @Override
    public boolean execute(Object data) throws OBAException{

        String calExp = getActDoVal("CalEXP");
        String msg = calExp == null ? "" : calExp.toString();
        // Blank or whitespace-only text shows no dialog and returns true at once.
        if (StringUtils.isNotBlank(msg)) {
            // The lock shared between this thread and the dialog; "closed" is set once the dialog closes.
            Bundle manualEvent = new Bundle();
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    DialogUtil.Builder builder = new DialogUtil.Builder(manager.getContext(), R.string.message, msg);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            synchronized (manualEvent) {
                                manualEvent.notify();
                            }
                            dialog.dismiss();
                        }
                    });
                    DialogUtil dialog = builder.create();
                    dialog.setOnDismissListener(d -> {
                        synchronized (manualEvent) {
                            manualEvent.putBoolean("closed", true);
                            manualEvent.notify();
                        }
                    });
                    dialog.show();
                }
            });
            // Blocks the calling thread until the dialog is closed, by confirm or otherwise. If the
            // caller is the thread that runs posted work, the dialog can never appear and this wait
            // never returns.
            synchronized (manualEvent) {
                try {
                    while (!manualEvent.getBoolean("closed"))
                        manualEvent.wait();
                } catch (InterruptedException e) {
                    // An interrupted wait surfaces as an unchecked exception, not as an
                    // OBAException.
                    throw new RuntimeException(e);
                }
            }
        }
        return true;
    }
}
