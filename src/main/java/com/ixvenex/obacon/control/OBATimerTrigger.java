/*
 * A non-visual item that extends java.util.Timer to fire its bound ToWork event on a schedule
 * chosen by the TimerType and TriggerInfo properties. The constructor registers the item, then
 * init sets the type to "None", makes a first scheduling attempt that schedules nothing, and
 * subscribes to function events so onClosed stops the timer. trigTimer_Tick reads both properties
 * once, when it runs, and the tickStarted flag keeps a second call from adding another schedule.
 * So the properties must be set before initBeforeLinkEventProperty or start calls it, because
 * setting them later changes nothing already scheduled. Scheduled tasks run on the Timer's own
 * thread.
 */
package com.ixvenex.obacon.control;

import android.content.Context;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.callback.EventCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBATimerTrigger extends Timer implements OBAItem, EventCallback, OBAFunctionEventListener {
    /**
     * Application context taken from the manager's activity.
     */
    public Context context;
    public String objID = "";
    /**
     * Events keyed by event id; only the one whose id equals "ToWork" is ever invoked.
     */
    public Map<String, ObaEvent> actDatas = new HashMap<>();
    public OBAWindow window;
    private JSONObject jsonSetting;

    // 时钟触发源的类型（"P"-定期 "G"-间隔 "Z"-时区
    private String timerType = "";
    // 触发定时器时间（P:起始时间，G:间隔时间，单位秒 Z:起始时间-结束时间(间隔分钟)
    private String triggerInfo = "";
    /**
     * Set while a schedule is active, cleared when nothing was scheduled, on failure and on stop;
     * volatile so writes are visible across threads.
     */
    private volatile boolean tickStarted = false;
    /**
     * Created once at construction, so "P" and "Z" times fall on that day. A "P" time already past
     * moves to the next day; a past "Z" start runs immediately, because Timer does that for past dates.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Throws JSONException when "ObjID" is missing; the item is registered before init runs.
     */
    public OBATimerTrigger(OBAWindow window, final JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        super();
        this.jsonSetting = jsonSetting;
        this.window = window;
        objID = jsonSetting.getString("ObjID");
        window.getManager().getItems().put(getObjId(), this);

        context = window.getManager().getMesActivity().getApplicationContext();
        init();
    }

    private void init() {
        // With type "None", the tick call below falls to the final else and clears the flag,
        // leaving a later call free to schedule.
        this.timerType = "None";
        this.triggerInfo = "";

        trigTimer_Tick();
        // Subscribing here is what lets onClosed cancel the timer when the window closes.
        getWindow_2().getManager().addListener(this);
    }

    //通常用于根据触发器信息触发
    private void trigTimer_Tick() {
        // Repeated calls do nothing while a schedule is active.
        if (tickStarted) return;
        tickStarted = true;
        try {
            if (timerType.equals("P")) {
                // TriggerInfo is "HHmm", defaulting to 12:00. "0830" gives 08:30:00, moved to the
                // next day if already past, and it fires once, since no period is given.
                triggerInfo = triggerInfo.equals("") ? "1200" : triggerInfo;
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(triggerInfo.substring(0, 2)));
                calendar.set(Calendar.MINUTE, Integer.parseInt(triggerInfo.substring(2, 4)));
                calendar.set(Calendar.SECOND, 0);
                if (calendar.getTimeInMillis() < System.currentTimeMillis())
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                Date time = calendar.getTime();
                schedule(new TimerTask() {
                    @Override
                    public void run() {
                        exeAct();
                    }
                }, time);
            } else if (timerType.equals("G")) {
                // TriggerInfo is a period in seconds, defaulting to 10. "30" runs at 1 s, 31 s, 61
                // s and so on. A zero or negative period makes schedule throw, which the catch
                // reports.
                int second = Integer.parseInt(triggerInfo.equals("") ? "10" : triggerInfo);
                schedule(new TimerTask() {
                    @Override
                    public void run() {
                        exeAct();
                    }
                }, 1 * 1000, second * 1000);

            } else if (timerType.equals("Z")) {
                // TriggerInfo is "HHmm-HHmm(M)". The default starts at 04:00 today and runs every
                // 5 minutes, acting only from 400 to 500.
                triggerInfo = triggerInfo.equals("") ? "0400-0500(5)" : triggerInfo;
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(triggerInfo.substring(0, 2)));
                calendar.set(Calendar.MINUTE, Integer.parseInt(triggerInfo.substring(2, 4)));
                calendar.set(Calendar.SECOND, 0);
                Date time = calendar.getTime();
                final int begin = Integer.parseInt(triggerInfo.substring(0, 4));
                // begin and end compare as HHmm numbers, so a window crossing midnight, such as
                // 2300-0100, has begin above end and never acts.
                final int end = Integer.parseInt(triggerInfo.substring(5, 9));
                long minutes = Long.parseLong(triggerInfo.substring(triggerInfo.indexOf('(') + 1, triggerInfo.indexOf(')')));
                schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Calendar now = Calendar.getInstance();
                        // Current time as HHmm, so 04:35 becomes 435; both ends of the window
                        // count.
                        int hm = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE);
                        if (hm >= begin && hm <= end)
                            exeAct();
                    }
                }, time, minutes * 60 * 1000);
            } else {
                // An unrecognised type leaves nothing scheduled, so the flag is cleared.
                tickStarted = false;
            }
        } catch (Exception e) {
            // Parse errors and rejected schedules, including schedule on an already cancelled
            // Timer, land here; the flag is cleared so a later call can retry.
            tickStarted = false;
            Environment.showException(e);
        }
    }

    private void exeAct() {
        // Runs on the Timer thread; with no events bound it returns without invoking anything.
        if (actDatas.size() == 0)
            return;
        invokeAct(ObaEvent.EventTypeEnum.ToWork);
    }

    public void invokeAct(ObaEvent.EventTypeEnum eventType) {
        ObaEvent act = actDatas.get(eventType.toString());
        if (act != null) {
            act.invokeAct(eventType, this);
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public void clear() {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public Object getPropertyValue(String s) throws OBAPropertyException {
        // Names must match exactly; anything else throws.
        if (s.equals("TimerType"))
            return timerType;
        else if (s.equals("TriggerInfo"))
            return this.triggerInfo;
        throw new OBAInvalidatePropertyException(this, s);
    }

    @Override
    public void setDefaultPropertyValue(String s) {

    }

    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        // Only stores the value; an existing schedule is not changed.
        if (propertyName.equals("TimerType")) {
            this.timerType = value;
        } else if (propertyName.equals("TriggerInfo")) {
            this.triggerInfo = value;
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    @Override
    public void bindEvents(JSONObject jsonObjectEvents) throws JSONException {
        try {
            if (jsonSetting.has("Events")) {
                JSONArray jsonArrayEvents = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < jsonArrayEvents.length(); ++i) {
                    JSONObject jsonObjectEvent = jsonArrayEvents.getJSONObject(i);
                    ObaEvent actData = new ObaEvent(this, jsonObjectEvent);
                    actDatas.put(actData.getEventID(), actData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
        // Schedules after the event-before properties are initialised.
        trigTimer_Tick();
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    @Override
    public void eventCallback(Object... args) {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onInitialized(OBAFunctionEventArg functionEventArg) {

    }

    @Override
    public void onClosed(OBAFunctionEventArg functionEventArg) {
        stop();
    }

    public void start() {
        trigTimer_Tick();
    }

    public void stop() {
        // A cancelled Timer accepts no new tasks, so a later start fails inside trigTimer_Tick,
        // which reports the exception instead of scheduling again.
        cancel();
        tickStarted = false;
    }

}
