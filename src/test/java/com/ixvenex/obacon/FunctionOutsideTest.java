/*
 * Opens the W_OUTSIDE function and runs three acts that call out of the app: web requests, a .NET
 * call followed by an RFC call, and a mail. Each act is checked on the receiving side. The checks
 * read the stub server's request and call log tables, a variable filled from an answer, and a
 * GreenMail SMTP server that runs only around the mail act.
 */
package com.ixvenex.obacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.ixvenex.host.AppDriver;
import com.ixvenex.workbench.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.mail.internet.MimeMessage;


/** A function's outside calls, each to its stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class FunctionOutsideTest extends AppRun.Case {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = run.driver;
        // vUrl carries the stub server's base URL, so the web acts reach that server.
        ObaHost.define(run.server, "W_OUTSIDE", "vUrl", run.server.baseUrl());
    }

    @Test
    public void webNetRfcAndMailActsReachTheirStandIns() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_OUTSIDE");

        ObaHost.act(driver, f, "wWeb");
        // Ordered by call time, the rows must list the three requests in step order, and the
        // middle one posts no parameters.
        assertEquals("WEBREQ, PSTURL, CALINS", "[{METHOD=POST, PARAMS={\"who\":\"webreq\"}}, {METHOD=POST, PARAMS={}},"
                        + " {METHOD=GET, PARAMS={\"who\":\"calins\"}}]",
                run.server.db().rows("SELECT METHOD, PARAMS FROM WEB_REQUEST_LOG ORDER BY CALL_TIME").toString());
        assertEquals("PSTURL's answer in its variable", "{}", f.getBuses().get("vPost").getBusValue());

        ObaHost.act(driver, f, "wNet");
        assertEquals("EXENET ran UPPER on the .NET stand-in", "DOTNET", f.getBuses().get("vNet").getBusValue());
        assertEquals("CALRFC sent the variable to the RFC system", "[{\"ParamName\":\"MATNR\",\"ParamValue\":\"DOTNET\"}]",
                run.server.db().scalar("SELECT IN_PARAMS FROM IPS_CALL_LOG WHERE SYS_NO = 'SAP01'"));

        // The SMTP server starts before the mail act and stops in finally, so a failed wait still
        // frees its port.
        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
        smtp.start();
        try {
            ObaHost.act(driver, f, "wMail");
            assertTrue(smtp.waitForIncomingEmail(5000, 1));
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals("OBA", mail.getSubject());
            assertEquals("store@example.com", mail.getAllRecipients()[0].toString());
        } finally {
            smtp.stop();
        }
    }
}
