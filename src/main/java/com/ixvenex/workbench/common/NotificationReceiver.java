/*
 * Routes incoming pushed messages according to the app's state. After checking that the topic and
 * message extras are present, it compares running tasks with the package names supplied by the
 * subclass. In the foreground, MainActivity.INSTANCE handles the message directly; in the
 * background, the main activity is started with the message; when the app is not running, the
 * launch activity is started with it. It also keeps listeners that notifyListeners can trigger.
 */
package com.ixvenex.workbench.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvenex.common.Environment;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.IllegalFormatFlagsException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NotificationReceiver extends BroadcastReceiver {
    private final static Logger log = LoggerFactory.getLogger(NotificationReceiver.class);
    /**
     * A set backed by a WeakHashMap, so registering does not keep a listener reachable; entries
     * disappear once their listener is garbage collected.
     */
    private static Collection<IShowMessageFrag> showMessageFrags = Collections.newSetFromMap(new WeakHashMap<IShowMessageFrag, Boolean>());
    public final int SHOWMESSAGEFRSG = 0;
    public static final String TOPIC = "topic";

    public static void addListener(IShowMessageFrag showMessageFrag) {
        showMessageFrags.add(showMessageFrag);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        String topic = intent.getStringExtra(TOPIC);
        // If either extra is null, empty or whitespace, the broadcast is logged, reported through
        // Environment.showException and dropped.
        if (StringUtils.isAnyBlank(topic, message)) {
            IllegalFormatFlagsException exception = new IllegalFormatFlagsException("收到错误格式的MQX消息");
            log.error("收到错误格式的MQX消息，message=" + message, exception);
            Environment.showException(exception);
            return;
        }
        // 1 means foreground, 2 means running in the background, and 0 means not running.
        int aliveCode = isAppAlive(context, getAppCheckAlivePackageName());
        if (aliveCode != 0) {
            log.info("NotificationReceiver {}", "the app process is alive");//进程存在
            topic.equals("MESSAGE__NOTICE");
            Intent notifintent=new Intent(context, getAppMainActivityClass());
            notifintent.putExtra("message",message);
            if(aliveCode == 2){
                notifintent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(notifintent);
            }else{
                handleMessage(message);
            }

        } else {
            Intent startIntent = new Intent(context, getAppLaunchActivityClass());
            startIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.putExtra("message", message);
            Bundle bundle = new Bundle();
            startIntent.putExtra("prefExtra", bundle);
            context.startActivity(startIntent, bundle);
        }
    }

    public void notifyListeners(int listenerType) {
        // Only listenerType SHOWMESSAGEFRSG (0) calls showMessageFrag; any other value iterates
        // without notifying.
        for (IShowMessageFrag showMessageFrag : showMessageFrags) {
            switch (listenerType) {
                case SHOWMESSAGEFRSG:
                    showMessageFrag.showMessageFrag();
                    break;
                default:
                    // 不通知
                    break;
            }

        }
    }

    /**
     * Examines at most 20 running tasks. If the first task's top package is in the list, it
     * returns 1; if any task's top package matches, it returns 2; otherwise it returns 0.
     */
    public static int isAppAlive(Context context, String[] packageNames) {
        List<String> packageList = Arrays.asList(packageNames);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(20);
        if(!appProcesses.isEmpty() && packageList.contains(appProcesses.get(0).topActivity.getPackageName())) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo appProcess : appProcesses) {
            String packageName = appProcess.topActivity.getPackageName();
            if (Arrays.asList(packageNames).contains(packageName)) {
                return 2;//进程存在但不在前台
            }
        }
        return 0;//进程不存在
    }

    /**
     * 交由 MainActivity 处理消息
     *
     * @param message 收到的消息
     */
    protected void handleMessage(String message) {
        MainActivity.INSTANCE.handleMessage(message);
    }

    protected abstract String[] getAppCheckAlivePackageName();

    protected abstract Class<? extends Activity> getAppLaunchActivityClass();

    protected abstract Class<? extends Activity> getAppMainActivityClass();
}
