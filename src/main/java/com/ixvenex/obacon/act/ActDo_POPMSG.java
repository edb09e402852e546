/*
 * Shows a yes/no message dialog with the CalEXP text and blocks the calling thread until the
 * dialog is dismissed. The dialog is built in a runnable passed to Environment.post. Its button
 * and dismiss listeners report back through a Bundle that also serves as the lock. After the wait,
 * child steps with term type "T" run on yes and those with "F" run otherwise; execute always
 * returns true.
 */
package com.ixvenex.obacon.act;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDo_POPMSG extends OBAActDo {

    private static final String TAG = ActDo_POPMSG.class.getSimpleName();
    private Context context;

    public ActDo_POPMSG(OBAAct act, OBAActDo actDo, JSONObject jsonObject) throws JSONException {
        super(act, actDo, jsonObject);
        this.context = act.getManager().getContext();
    }

    @Override
    public boolean execute(Object sender) throws OBAException {
        String calExp = this.getActDoVal("CalEXP");
        // A missing CalEXP shows an empty message.
        final String text = calExp == null ? "" : calExp.toString();

        final Bundle manualEvent = new Bundle();

        // The dialog is built on the posted runnable while this thread waits below for it to
        // close.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                DialogUtil.Builder builder = new DialogUtil.Builder(context, "消息", text);
                builder.setPositiveButton(R.string.action_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        synchronized (manualEvent) {
                            // The answer is stored before dismiss, so it is already in the Bundle
                            // when the dismiss listener sets "closed" and wakes the waiter; the
                            // notify here alone does not end the loop.
                            manualEvent.putBoolean("REUSLT", true);
                            manualEvent.notify();
                        }
                        dialog.dismiss();
                    }
                });

                builder.setNavigateButton(R.string.action_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        synchronized (manualEvent) {
                            manualEvent.putBoolean("REUSLT", false);
                            manualEvent.notify();
                        }
                        dialog.dismiss();
                    }
                });

                DialogUtil dialog = builder.create();
                dialog.setOnDismissListener(d -> {
                    synchronized (manualEvent) {
                        // Both buttons dismiss the dialog, so "closed" is the one signal the
                        // waiter ends on.
                        manualEvent.putBoolean("closed", true);
                        manualEvent.notify();
                    }
                });
                dialog.show();
            }
        });

        synchronized (manualEvent) {
            try {
                // An interrupt, or closing the dialog without a button, ends the wait with no
                // answer stored. getBoolean then returns false for the missing key, so the "F"
                // children run.
                while (!manualEvent.getBoolean("closed"))
                    manualEvent.wait();
            } catch (InterruptedException e) {
            }
        }

        // The key is spelled the same way in both button handlers; a different spelling there
        // would always read false here.
        boolean result = manualEvent.getBoolean("REUSLT");

        for (int i = 0; i < this.dos.size(); i++) {
            OBAActDo actDo = this.dos.get(i);
            String termType = actDo.getTermType();
            // Example: pressing yes gives result true, so only "T" children run, in list order;
            // children with other term types never run, and the children's return values are
            // ignored.
            if ((termType.equals("T") && result == true) || (termType.equals("F") && result == false)) {
                actDo.execute(sender);
            }
        }

        return true;
    }
}
