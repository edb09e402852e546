/*
 * Checks app start and login, and what is loaded and stored once login succeeds. The fixed-screen
 * runner and the run helper come from AppRun.Case. Each test drives screens through run and reads
 * results in several places: the app's shared preferences, the Environment statics, the local
 * database, and the server's database via scalar queries. The scenarios are: the first start with
 * the guide; a normal login that loads functions; refused logins; the remembered password with
 * auto-login on and off; an expired password; and a token sign-in through an added server route.
 */
package com.ixvenex.workbench;

import static com.ixvenex.workbench.AppRun.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.LocalAccess;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.workbench.welcome.MobileGuideActivity;

import org.apache.commons.lang3.SerializationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.Reply;

/** Start, log in, and what the app loads after login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAndLoginTest extends AppRun.Case {

    /**
     * The application context, used for shared preferences and the local database queries below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The first start copies the local database, shows the guide, then login; later starts go to login. */
    @Test
    public void firstStartShowsGuideThenLogin() {
        // Setting the first-open flag and deleting the local database file makes this a first
        // start, so the launcher must copy the database before the guide.
        SPUtil.setBoolean(app, "firstOpenApp", true);
        File db = new File(LocalDBUtil.DB_PATH, "mes.db");
        db.delete();
        assertTrue(run.fromSplash() instanceof MobileLauncherActivity);
        // The longer 10000 wait leaves room for the database copy, which the length check below
        // confirms.
        Activity guide = run.driver.awaitNext(10000);
        assertTrue(guide instanceof MobileGuideActivity);
        assertTrue("database copied", db.length() > 0);
        AppRun.png(guide, "guide");
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The pager is moved to index 2 before the start button is clicked, and the idle lets that
        // page change settle.
        run.driver.idle(300);
        run.click(guide, R.id.btn_startconfig);
        Activity login = run.driver.awaitNext(3000);
        assertTrue(login instanceof MobileLoginActivity);
        // The guide clears the flag; it is read with a default of true, so a missing key would
        // also fail.
        assertFalse(SPUtil.getBoolean(app, "firstOpenApp", true));

        // A second launch with the flag cleared and the database present goes straight to login.
        Activity again = run.launch();
        assertTrue("second start: login without the guide", again instanceof MobileLoginActivity);
        AppRun.png(again, "login");
    }

    /** The right password reaches the main screen with the user's functions, stored locally. */
    @Test
    public void loginReachesMainWithFunctions() {
        MobileMainActivity main = run.mainScreen();
        assertEquals("ADMIN", Environment.getUserId());
        // After login, Environment holds the user id, the function map and the message functions
        // the server returned for ADMIN.
        assertTrue(Environment.getFunctions().containsKey("F_ITEM"));
        assertTrue(Environment.messageFunctions.containsKey("Shell_Note"));
        assertTrue("app settings read", Environment.applicationOptions.getWorkbenchOptions() != null);
        // Serializing the options must succeed with a non-empty byte array, so the options object
        // can be stored.
        assertTrue("app settings can be stored", SerializationUtils.serialize(Environment.applicationOptions).length > 0);
        String home = AppRun.texts(main.homeFragment);
        assertTrue(home, home.contains("物料|") && home.contains("物料查询|") && home.contains("更多|"));
        AppRun.png(main, "main");
        // The idle lets the functions reach the local database; the query then expects exactly one
        // sys_fun row for F_ITEM_VIEW.
        run.driver.idle(2000);
        assertEquals(1, LocalAccess.executeQuery(app, LocalDBUtil.DB_FILENAME_MES,
                "select * from sys_fun where funId = 'F_ITEM_VIEW'", null).getRows().size());
    }

    /** A wrong password shows the server's message; an empty name is refused before any request. */
    @Test
    public void wrongPasswordAndEmptyNameAreRefused() throws Exception {
        Activity login = run.launch();
        // With a 3000 wait the helper returns null when no next screen opens; the toast then
        // carries the server's refusal and the user stays logged out.
        assertTrue(run.login(login, "admin", "wrong", 3000) == null);
        assertEquals("登录名或密码不正确", lastToast());
        assertFalse(Environment.isLogin());

        // Comparing the SYS_LOGIN count before and after shows the empty name was refused with no
        // login row added on the server.
        String before = run.server.db().scalar("SELECT COUNT(*) FROM SYS_LOGIN");
        assertTrue(run.login(login, "", "admin123", 1500) == null);
        assertEquals("请输入用户名", lastToast());
        assertEquals(before, run.server.db().scalar("SELECT COUNT(*) FROM SYS_LOGIN"));
    }

    /** A remembered password logs in at the next start; with auto-login off it only fills the fields. */
    @Test
    public void rememberedPasswordAndAutoLogin() throws Exception {
        run.mainScreen();
        // mainScreen left a remembered password, so restarting passes the login screen and lands
        // on main.
        Activity next = run.restart();
        assertTrue("auto-login reaches main, got " + next, next instanceof MobileMainActivity);
        MobileMainActivity main = (MobileMainActivity) next;
        // the password can be changed after an automatic login too
        main.leftFragment.getView().findViewById(R.id.ll_modifypsw).performClick();
        Activity modify = run.driver.awaitNext(3000);
        assertTrue(AppRun.texts(modify), AppRun.texts(modify).contains("admin|"));
        AppRun.type(modify, R.id.oldpsw, "admin123");
        AppRun.type(modify, R.id.newpsw, "admin456");
        AppRun.type(modify, R.id.newagain, "admin456");
        run.click(modify, R.id.confirm);
        run.driver.idle(1500);
        // The server row for ADMIN must hold the new password once the change screen is confirmed.
        assertEquals("admin456", run.server.db().scalar("SELECT PASSWORD FROM SYS_USER WHERE USER_ID = 'ADMIN'"));

        run.click(main.homeFragment.getView().findViewById(R.id.btn_set));
        run.click(main.setFragment.getView().findViewById(R.id.usermanage));
        Activity users = run.driver.awaitNext(3000);
        run.click(users, R.id.autologin);
        // The preference is read with a default of true, so only an explicit false written by the
        // switch passes.
        assertFalse(app.getSharedPreferences("AUTOLOGIN", 0).getBoolean("AutoLogin", true));
        Activity login = run.restart();
        run.driver.idle(3000);
        assertTrue(login instanceof MobileLoginActivity);
        // With auto-login off, the restart stops at login with the remembered name filled in, and
        // nothing further is started.
        assertEquals("admin", ((MobileLoginActivity) login).logEt.getText().toString());
        assertEquals(null, AppRun.nextStarted(login));
    }

    /** An expired password offers to change it; the new one is saved on the server and works. */
    @Test
    public void expiredPasswordLeadsToChangePassword() throws Exception {
        Activity login = run.launch();
        run.login(login, "zhang", "zhang123", 3000);
        // The expired-password dialog is the only way forward here; its change button opens
        // ModifyPswActivity.
        assertTrue(AppRun.dialogTexts(), AppRun.dialogTexts().contains("密码已过期"));
        run.clickDialog("修改密码");
        Activity modify = run.driver.awaitNext(3000);
        assertTrue(modify instanceof ModifyPswActivity);
        AppRun.type(modify, R.id.oldpsw, "zhang123");
        AppRun.type(modify, R.id.newpsw, "zhang456");
        AppRun.type(modify, R.id.newagain, "zhang456");
        run.click(modify, R.id.confirm);
        run.driver.idle(1500);
        // The new password is stored for U002 on the server, and logging in with it from the same
        // login screen reaches main.
        assertEquals("zhang456", run.server.db().scalar("SELECT PASSWORD FROM SYS_USER WHERE USER_ID = 'U002'"));
        assertTrue(run.login(login, "zhang", "zhang456") instanceof MobileMainActivity);
    }

    /** A DingTalk sign-in (no login name or password) keeps the remembered login and the language. */
    @Test
    public void dingTalkLoginKeepsRememberedLoginAndLanguage() throws Exception {
        MobileMainActivity main = run.mainScreen();
        String lggId = Environment.getLggId();
        // The added route answers the token sign-in with a user map and no password, so whatever
        // is stored locally must survive the sign-in.
        run.server.routes().add("/third-party/login/dingtalk", req -> Reply.ok(Reply.map("LogName", "admin",
                "UserId", "ADMIN", "UserName", "admin", "LoginAutoNo", 1, "Token", "ding")));
        main.leftFragment.getView().findViewById(R.id.ll_login).performClick();
        run.clickDialog("确定");
        Activity login = run.driver.awaitNext(5000);
        run.driver.idle(1000);
        // Called directly on the login screen, with code standing in for the token exchange's
        // input.
        Environment.loginWithTokenFromDingTalk(login, "code", false, null);
        run.driver.idle(1000);
        assertTrue("signed in by DingTalk", Environment.isLogin());
        // The stored password stays the one saved by the earlier admin login, and the language
        // read before the sign-in is unchanged.
        assertEquals("admin123", SPUtil.getString(app, "pref_key_login_password", ""));
        assertEquals(lggId, Environment.getLggId());
    }
}
