/*
 * Writes a value into a property of the target item and blocks until the write has run. The value
 * is CalEXP when the step defines it, otherwise the current value of the bus variable named by
 * VRBID. The write is preceded by manager.initEvoAndTabItem for the item's id. Both calls are
 * posted through Environment.postDelayed with a 50 ms delay, and execute waits on a shared flag
 * until the posted runnable has finished.
 */
package com.ixvenex.obacon.act;

import android.os.Bundle;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAItem;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActDo_OBJSET extends OBAActDo {


    private static final String TAG = ActDo_OBJSET.class.getSimpleName();
    private static final Logger log = LoggerFactory.getLogger(ActDo_OBJSET.class);


    ObaFunction manager = null;

    public ActDo_OBJSET(OBAAct act, OBAActDo actDo, JSONObject jsonObject) throws JSONException {
        super(act, actDo, jsonObject);
        manager = act.getManager();
    }

    @Override
    public boolean execute(final Object sender) throws OBAException {
        final OBAItem doItem = this.getOBAItem(OBAItem.class, "DoObjID", "DoObjectID");

        final String doProptyId = this.getActDoVal("DoProptyID");
        Object objValue = this.getActDoVal("CalEXP");

        // CalEXP wins even when VRBID is also set; the bus is consulted only when the property is
        // absent.
        if (!this.containsProperty("CalEXP")) {
            String vrbId = this.getActDoVal("VRBID");
            if (vrbId.equals("")) {
                throw new OBAException(manager, "执行方法OBJSET异常,DoEXP 和 VRBID 属性不能同时为空。");
            }

            if (!this.manager.getBuses().containsKey(vrbId)) {
                throw new OBAException(manager, "执行方法OBJSET异常,找不到 vrbID 对应的变量。");
            } else {
                OBABus objVrb = this.manager.getBuses().get(vrbId);
                objValue = objVrb.getBusValue();
            }
        }

        // Any value is passed on as its string form; a null value stays null rather than becoming
        // "null".
        final String sValue = objValue == null ? null : objValue.toString();

        try {

            final Bundle manualEvent = new Bundle();
            final AtomicBoolean done = new AtomicBoolean(false);

            Environment.postDelayed(new Runnable() {
                @Override
                public void run() {

                    manager.initEvoAndTabItem(doItem.getObjId());

                    try {
                        // A failed write is only logged; done is still set below, so the caller is
                        // released and execute still returns true.
                        doItem.setPropertyValue(doProptyId, sValue);
                    } catch (Exception e) {
                        log.error(e.getLocalizedMessage(), e);
                    }

                    synchronized (manualEvent) {
                        done.set(true);
                        manualEvent.notify();
                    }
                }
            }, 50);

            synchronized (manualEvent) {
                try {
                    // Looping on done covers spurious wakeups and also the case where the runnable
                    // finished before wait was reached.
                    while (!done.get()) {
                        manualEvent.wait();
                    }
                } catch (InterruptedException e) {
                }
            }
            return true;
        } catch (Exception e) {
            log.error("执行方法OBJSET异常,", e);
            Environment.showException(e);
            return false;
        }

    }
}
