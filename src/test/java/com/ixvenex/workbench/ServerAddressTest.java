/*
 * Follows the server address from the login screen's settings button through SettingActivity,
 * ServerAddressActivity and ServerAddressInfoActivity. After each confirm, the result is handed
 * back by hand with returnResult. The test then checks the value saved in the AJAX preferences and
 * that a new launch sends requests there and can log in.
 */
package com.ixvenex.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvenex.common.Environment;
import com.ixvenex.host.AppDriver;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.workbench.common.SettingActivity;
import com.ixvenex.workbench.common.setting.ServerAddressActivity;
import com.ixvenex.workbench.common.setting.ServerAddressInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The server address is set from the login screen's settings, saved, and every request goes there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServerAddressTest extends AppRun.Case {

    @Test
    public void addressIsSavedAndUsed() {
        AppDriver.pointAt("http://127.0.0.1:1/api"); // nothing listens there
        // With the address pointing nowhere, the launch still reaches the login screen, and that
        // screen shows a network-error toast.
        Activity login = run.launch();
        assertTrue(login instanceof MobileLoginActivity);
        run.driver.idle(1000);
        assertTrue("the login screen warns of no network", org.robolectric.shadows.ShadowToast.showedToast("无网络连接，错误代码-1"));
        run.click(login, R.id.btn_set);
        Activity settings = run.driver.awaitNext(3000);
        assertTrue(settings instanceof SettingActivity);
        // The settings screen shows the address currently in use.
        assertTrue(AppRun.texts(settings), AppRun.texts(settings).contains("http://127.0.0.1:1/api"));
        run.click(settings, R.id.serveraddress);
        Activity address = run.driver.awaitNext(3000);
        assertTrue(address instanceof ServerAddressActivity);
        run.click(address, R.id.rl_ajaxserver);
        Activity detail = run.driver.awaitNext(3000);
        assertTrue(detail instanceof ServerAddressInfoActivity);
        AppRun.type(detail, R.id.et_ip, "127.0.0.1");
        // Uses the port of this run's server.
        AppRun.type(detail, R.id.et_port, String.valueOf(run.server.port()));
        AppRun.type(detail, R.id.et_path, "");
        AppRun.png(detail, "server-address-info");
        run.click(detail, R.id.btn_confirm);
        // Hands the detail screen's result to the address list, which must then show the new URL.
        run.returnResult(address, detail);
        String url = run.server.baseUrl();
        assertTrue(AppRun.texts(address), AppRun.texts(address).contains(url));
        run.click(address, R.id.confirm);
        assertEquals("the untouched platform field keeps the platform", "MBL", com.ixvenex.utility.string.ClientSetting.PLATFORM);
        run.returnResult(settings, address);
        // The address is saved in the AJAX preferences under the key ajaxserver.
        assertEquals(url, RuntimeEnvironment.getApplication().getSharedPreferences("AJAX", 0).getString("ajaxserver", ""));
        assertTrue(AppRun.texts(settings).contains(url));
        AppRun.png(settings, "settings-before-login");

        // Clears the user in memory so that launch starts from scratch and reads the saved
        // address.
        Environment.userInfo = new com.ixvenex.common.javabeans.UserInfo();
        Activity again = run.launch();
        // The next launch must send its requests to the saved address.
        assertEquals(url, AjaxInfo.getAjax());
        assertTrue(run.login(again, "admin", "admin123") instanceof MobileMainActivity);
    }
}
