/*
 * Exercises the settings screens and the account actions on a fixed 360x640dp xhdpi screen. Before
 * each test the main activity is obtained from the shared run helper. Each settings screen is then
 * opened by clicking a row of the settings fragment and waiting for the next activity. One test
 * walks through user management, the interface screen (language, theme, icon file), the version
 * check, about, client settings and clearing the cache, changing a server row partway through. The
 * other test covers the exit, re-login and logout paths. The theme and language statics in
 * Environment change during the tests, so they are captured per instance and restored afterwards.
 */
package com.ixvenex.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.utility.string.ClientSetting;
import com.ixvenex.workbench.common.SetFragment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The settings screens, and the account actions of the sidebar and settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest extends AppRun.Case {

    /**
     * Set in setUp and reassigned in reloginLogoutAndExit after the second login, so later lookups
     * reach the new main activity.
     */
    private MobileMainActivity main;
    /**
     * JUnit creates a new instance for each test, so these three fields hold the Environment
     * values as they were just before this test; tearDown writes them back.
     */
    private final String theme = Environment.themeColor;
    private final String lggId = Environment.lggId;
    private final String lggName = Environment.lggName;

    @Before
    public void setUp() throws Exception {
        main = run.mainScreen();
    }

    @After
    public void tearDown() {
        // what this test chose stays in memory for the tests that follow in this run
        Environment.themeColor = theme;
        Environment.lggId = lggId;
        Environment.lggName = lggName;
    }

    /**
     * Clicks the settings row with the given id and returns the activity that click starts; if
     * none arrives within the 3000 wait, the assertion fails the test.
     */
    private Activity open(int id) {
        run.click(main.setFragment.getView().findViewById(id));
        Activity screen = run.driver.awaitNext(3000);
        assertNotNull(screen);
        return screen;
    }

    /** User management, interface (language, theme), version check, about, client settings, clear cache. */
    @Test
    public void settingsScreens() throws Exception {
        // Checked before the server's version row is raised further down, so an empty dialog list
        // means the current version triggered no prompt.
        assertTrue("no new-version prompt for the current version", AppRun.dialogTexts().isEmpty());
        run.click(main.homeFragment.getView().findViewById(R.id.btn_set));
        assertTrue(main.getCurrentView() instanceof SetFragment);
        AppRun.png(main, "settings");

        Activity users = open(R.id.usermanage);
        Switch remember = users.findViewById(R.id.memberpsw);
        // Turning the switch off and back on makes it store its preference; the assertion then
        // expects the log name typed at login, admin, under the log-name key.
        remember.setChecked(false);
        remember.setChecked(true);
        assertEquals("the log name is remembered, not the user id", "admin", SPUtil.getString(users, "pref_key_login_logname", ""));

        Activity ui = open(R.id.interfacemanage);
        run.click(ui, R.id.selectLgg);
        Activity languages = run.driver.awaitNext(3000);
        ListView list = languages.findViewById(R.id.lv_lgg);
        // Clicks the row at position 1 (id 1) of the language list; returnResult then hands the
        // picker's result back to the interface screen, which leaves en-US as the language.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        run.returnResult(ui, languages);
        assertEquals("en-US", Environment.getLggId());
        assertTrue(AppRun.texts(ui), AppRun.texts(ui).contains("English|"));
        TextView local = ui.findViewById(R.id.tv_local);
        // The local label's text colour must equal the current Environment.themeColor parsed as a
        // colour, so a theme change shows up here.
        assertTrue(local.getTextSize() > 0 && local.getCurrentTextColor() == Color.parseColor(Environment.themeColor));
        AppRun.png(ui, "interface");
        assertTrue("the size buttons sit below their label",
                ui.findViewById(R.id.function_List_segmented_group).getTop() >= ui.findViewById(R.id.function_list_size_label).getBottom());
        run.click(ui, R.id.iv_theme);
        Activity theme = run.driver.awaitNext(3000);
        run.click(theme, R.id.iv_turquoiseblue);
        run.click(theme, R.id.tv_apply);
        // The applied theme changes the static colour; tearDown restores it so later tests start
        // from the old value.
        assertEquals("#3269ab", Environment.themeColor);
        run.click(ui, R.id.iv_theme);
        Activity again = run.driver.awaitNext(3000);
        // Reopening the picker shows a drawable on the chosen theme's image, which marks it as the
        // current one.
        assertNotNull("the applied theme is marked", ((ImageView) again.findViewById(R.id.iv_turquoiseblue)).getDrawable());
        run.click(ui, R.id.iv_iconfont);
        // The idle gives the icon update time to write its file before the file check below.
        run.driver.idle(2000);
        assertTrue("the icon update writes to the Download folder",
                new File(android.os.Environment.getExternalStorageDirectory(), "Download/iconfont-map.json").isFile());

        Activity version = open(R.id.versionmanage);
        assertEquals("trace rows gone while trace is off", View.GONE, version.findViewById(R.id.trace_ip_layout).getVisibility());
        // Raising the server's version code and name makes the update check find a newer release;
        // the prompt text is English only because of the language picked above, so this step
        // depends on that order.
        run.server.db().update("UPDATE SYS_CLIENT_VERSION SET VERSION_CODE = '20', VERSION_NAME = '23.01.01'");
        run.click(version, R.id.versionupdate);
        run.driver.idle(2000);
        assertTrue("the hints of the language chosen", AppRun.dialogTexts().contains("New version found: 23.01.01"));

        Activity about = open(R.id.aboutus);
        assertTrue(AppRun.texts(about), AppRun.texts(about).contains("App v22.11.22a|"));

        Activity client = open(R.id.shell_client_setting);
        AppRun.type(client, R.id.client_setting_self_starting_function_id, "F_ITEM_VIEW");
        run.click(client, R.id.shell_client_setting_btn_confirm);
        assertEquals("F_ITEM_VIEW", ClientSetting.selfStartingFunctionIdList.get(0));

        // After clearing, the size label must match whatever Environment.getCacheSize reports at
        // that point, not a fixed number.
        run.click(main.setFragment.getView().findViewById(R.id.iv_clearCache));
        TextView size = main.setFragment.getView().findViewById(R.id.tv_cacheSize);
        assertEquals(Environment.getCacheSize(), size.getText().toString());
    }

    /** Re-login from the sidebar, logout from the settings, and the exit question. */
    @Test
    public void reloginLogoutAndExit() throws Exception {
        // Cancelling the exit question leaves the main activity running for the re-login steps
        // that follow.
        main.leftFragment.getView().findViewById(R.id.ll_exit).performClick();
        assertTrue(AppRun.dialogTexts().contains("确定退出程序吗？"));
        run.clickDialog("取消");

        main.leftFragment.getView().findViewById(R.id.ll_login).performClick();
        assertTrue(AppRun.dialogTexts().contains("确定重新登录吗？"));
        run.clickDialog("确定");
        Activity login = run.driver.awaitNext(5000);
        assertTrue(login instanceof MobileLoginActivity);
        // Confirming re-login must close the server's open session: no SYS_LOGIN row may be left
        // without a logout time.
        assertEquals("0", run.server.db().scalar("SELECT COUNT(*) FROM SYS_LOGIN WHERE LOGOUT_TIME IS NULL"));
        run.driver.idle(3000);
        // After waiting 3000, nothing further has been started from the login screen, so re-login
        // turns off the automatic login.
        assertEquals("no automatic login after re-login", null, AppRun.nextStarted(login));

        // The login helper returns the new main activity, which replaces the finished one for the
        // logout steps.
        main = (MobileMainActivity) run.login(login, "admin", "admin123");
        run.driver.idle(1500);
        run.click(main.homeFragment.getView().findViewById(R.id.btn_set));
        View exit = main.setFragment.getView().findViewById(R.id.exit);
        // Logging out from settings finishes main, opens the login screen and clears the logged-in
        // state, which the three assertions check in turn.
        run.click(exit);
        assertTrue(main.isFinishing());
        assertTrue(run.driver.awaitNext(5000) instanceof MobileLoginActivity);
        assertTrue(!Environment.isLogin());
    }
}
