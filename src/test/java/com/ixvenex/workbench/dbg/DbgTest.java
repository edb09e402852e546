package com.ixvenex.workbench.dbg;

import android.app.Activity;
import com.ixvenex.workbench.AppRun;
import com.ixvenex.workbench.welcome.MobileSplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void dbg() throws Exception {
        ShadowLog.stream = System.out;
        AppRun run = AppRun.start();
        Activity a = run.driver.launch(MobileSplashActivity.class);
        Activity login = run.launch();
        System.out.println("LAUNCHED " + login);
        AppRun.type(login, com.ixvenex.workbench.R.id.txtLogName, "admin");
        AppRun.type(login, com.ixvenex.workbench.R.id.txtPassword, "admin123");
        run.click(login, com.ixvenex.workbench.R.id.btn_login);
        for (int i = 0; i < 6; i++) {
            Activity n = run.driver.awaitNext(6000);
            System.out.println("NEXT " + n + " toast=" + AppRun.lastToast() + " dialog=" + AppRun.dialogTexts());
            if (n == null) break;
        }
        run.stop();
    }
}
