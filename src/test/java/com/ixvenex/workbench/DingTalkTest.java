/*
 * Turns on DingTalk login in the server's app settings. It then checks two paths: the login
 * screen's DingTalk button and the binding entry in user management each lead to DDShareActivity,
 * which shows the same toast. Each test gets a fresh run from AppRun.Case, so setUp edits that
 * run's database before the app is launched.
 */
package com.ixvenex.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.ddshare.DDShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DingTalk sign-in and binding, with the SDK stand-in (DingTalk not installed on this host). */
@RunWith(RobolectricTestRunner.class)
public class DingTalkTest extends AppRun.Case {

    @Before
    public void setUp() throws Exception {
        // The SQL puts a loginOption member in front of the stored JSON object.
        // SUBSTR(SETTING_JSON, 2) drops the opening brace, and the new text brings its own brace
        // and a trailing comma, so '{"a":1}' becomes '{"loginOption":{...},"a":1}'. This needs the
        // stored value to be an object with at least one member.
        run.server.db().update("UPDATE SYS_APP_SETTING SET SETTING_JSON = '{\"loginOption\":{\"thridLoginOption\":"
                + "{\"dingtalkLoginOption\":{\"useDingtalkLogin\":true,\"dingtalkAppId\":\"ding-test\"}}},' || SUBSTR(SETTING_JSON, 2)");
    }

    @Test
    public void signInAndBindingAnswerThatDingTalkIsMissing() {
        Activity login = run.launch();
        // Lets the login screen finish setting up its buttons, which it does after its language
        // check, before the DingTalk area's visibility is read.
        run.driver.idle(1000);
        assertEquals(View.VISIBLE, login.findViewById(R.id.third_party_login_area).getVisibility());
        run.click(login, R.id.dingtalk_login_btn);
        // awaitNext answers the activity the tap started within three seconds, or null.
        Activity ding = run.driver.awaitNext(3000);
        assertTrue(ding instanceof DDShareActivity);
        assertTrue(ding.isFinishing());
        assertEquals("钉钉版本过低，不支持登录授权", AppRun.lastToast());
        // The failed DingTalk sign-in must leave nobody logged in.
        assertTrue(!Environment.isLogin());

        // The cast relies on the admin login reaching the main screen; any other screen fails here
        // with a ClassCastException.
        MobileMainActivity main = (MobileMainActivity) run.login(login, "admin", "admin123");
        run.click(main.homeFragment.getView().findViewById(R.id.btn_set));
        run.click(main.setFragment.getView().findViewById(R.id.usermanage));
        Activity users = run.driver.awaitNext(3000);
        // Waits for the user screen to load, because the DingTalk item and its bind text appear
        // only after that.
        run.driver.idle(1500);
        assertEquals(View.VISIBLE, users.findViewById(R.id.dingtalk_acounnt_item).getVisibility());
        assertTrue(AppRun.texts(users), AppRun.texts(users).contains("[绑定]"));
        run.click(users, R.id.dingtalk_operate);
        assertTrue(run.driver.awaitNext(3000) instanceof DDShareActivity);
        assertEquals("钉钉版本过低，不支持登录授权", AppRun.lastToast());
    }
}
