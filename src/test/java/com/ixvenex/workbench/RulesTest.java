/*
 * Checks rules that the screens depend on. The HTTPS flag must be saved where the next launch
 * reads it. A notice broadcast must open the notice list in the running main screen or in a newly
 * started one. The home refresh must lay personal settings over the app settings, and odd app
 * settings must still load. Tests edit the run's database before the app reads it.
 */
package com.ixvenex.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixvenex.common.Environment;
import com.ixvenex.plugin.communication.NoticeReader;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.workbench.common.setting.ServerAddressInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Rules the screens rest on: settings read back at start, a pushed notice, personal settings on refresh. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppRun.Case {

    /** The server address details are saved where the launcher reads them (HTTPS under the one name "isHttps"). */
    @Test
    public void httpsSettingIsReadAtNextStart() {
        // The extras fill in the detail screen's address fields, just as ServerAddressActivity
        // would.
        Intent intent = new Intent().putExtra("ip", "127.0.0.1").putExtra("port", "8443").putExtra("path", "");
        // setup() takes the activity through create, start and resume, so its views can be used.
        ServerAddressInfoActivity detail = Robolectric.buildActivity(ServerAddressInfoActivity.class, intent).setup().get();
        ((android.widget.Switch) detail.findViewById(R.id.et_isHttps)).setChecked(true);
        detail.findViewById(R.id.btn_confirm).performClick();
        // The flag is stored in the IS_HTTPS preferences under the key isHttps.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("IS_HTTPS", 0).getBoolean("isHttps", false));
        run.launch();
        assertEquals("https://127.0.0.1:8443/api", AjaxInfo.getAjax());
    }

    /**
     * A pushed notice (topic SYSOBA__NOTICE) opens the notice list on the messages tab: in the main screen on top,
     * and in one the notice starts when the app is in the background.
     */
    @Test
    public void pushedNoticeOpensNoticeList() {
        MobileMainActivity main = run.mainScreen();
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MobileMainActivity.class);
        // The shadow ActivityManager reports the main screen as the top task, so the receiver
        // treats the app as being in the foreground.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        Intent notice = new Intent("notification_clicked").putExtra("topic", "SYSOBA__NOTICE")
                .putExtra("message", "{\"topic\":\"SYSOBA__NOTICE\",\"content\":\"新公告\"}");
        new MobileNotificationReceiver().onReceive(app, notice);
        run.driver.idle(1500);
        assertTrue("notice list shown, got " + main.getCurrentView(), main.getCurrentView() instanceof NoticeReader);
        // The list shows the notice text held in the server's database, not the pushed content.
        assertTrue(AppRun.texts(main.getCurrentView()).contains("系统维护通知|"));

        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
        // Another app's task is now listed first, so the app counts as being in the background and
        // the receiver has to start a main screen.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(java.util.Arrays.asList(other, top));
        new MobileNotificationReceiver().onReceive(app, notice);
        // follow launches the activity the receiver started.
        MobileMainActivity started = (MobileMainActivity) run.driver.follow();
        run.driver.idle(1500);
        assertTrue("notice list shown, got " + started.getCurrentView(), started.getCurrentView() instanceof NoticeReader);
    }

    /** The home refresh reloads the app settings and then the user's personal settings over them. */
    @Test
    public void refreshAppliesPersonalSettings() throws Exception {
        MobileMainActivity main = run.mainScreen();
        // The app settings alone give 4 function rows.
        assertEquals(4, Environment.applicationOptions.getWorkbenchOptions().getMainPageOption().getFunListRows());
        // A personal setting for ADMIN of 2 rows must override the app setting after the refresh.
        run.server.db().update("INSERT INTO SYS_PERSONAL_SETTING VALUES ('ADMIN', 'setting', '{\"FunListRows\":2}')");
        run.click(main.homeFragment.getView().findViewById(R.id.iv_funRefresh));
        run.driver.idle(2000);
        assertEquals(2, Environment.applicationOptions.getWorkbenchOptions().getMainPageOption().getFunListRows());
        // The refresh must not start any screen within 500 ms.
        Activity none = run.driver.awaitNext(500);
        assertEquals(null, none);
    }

    /** App settings with a window mode code the app does not know and no embedded functions (null) still apply. */
    @Test
    public void appSettingsWithUnknownModeAndNullListApply() throws Exception {
        com.alibaba.fastjson.JSONObject setting = com.alibaba.fastjson.JSONObject.parseObject(
                run.server.db().scalar("SELECT SETTING_JSON FROM SYS_APP_SETTING"));
        setting.put("startUpWindowMode", 5);
        setting.getJSONObject("workbenchOptions").getJSONObject("mainPageOption").put("embeddedFuns", null);
        // WriteMapNullValue keeps the null embeddedFuns member in the JSON. Without it fastjson
        // drops null members, and the null case would not be tested.
        run.server.db().update("UPDATE SYS_APP_SETTING SET SETTING_JSON = ?",
                com.alibaba.fastjson.JSON.toJSONString(setting, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue));
        // Replaced so that login reads the edited settings rather than options left from an
        // earlier test.
        Environment.applicationOptions = new com.ixvenex.common.options.ApplicationOptions();
        run.mainScreen();
        assertEquals(4, Environment.applicationOptions.getWorkbenchOptions().getMainPageOption().getFunListRows());
        assertEquals(com.ixvenex.common.options.enumeration.StartUpWindowModeEnum.Normal,
                Environment.applicationOptions.getStartUpWindowMode());
        // A null embedded list must come out empty rather than null.
        assertTrue(Environment.applicationOptions.getWorkbenchOptions().getMainPageOption().getEmbeddedFuns().isEmpty());
    }
}
