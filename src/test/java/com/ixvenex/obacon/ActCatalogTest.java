/*
 * Tests run under Robolectric that each act code of the W_ACTS definition does its work and leaves
 * a result behind. Results are checked in bus variables, database rows, screen texts, dialogs,
 * toasts and started activities. Most acts run through ObaHost.act. Dialog and scanner acts go
 * through invokeActAsyn, and the test drives them by idling the shared driver. The EXESAD and
 * EXESQL cases build an OBAAct straight from JSON and read the boolean that execute returns.
 */
package com.ixvenex.obacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvenex.common.scanner.ScannerActivity;
import com.ixvenex.common.scanner.ScannerActivityTest;
import com.ixvenex.host.AppDriver;
import com.ixvenex.obacon.act.OBAAct;
import com.ixvenex.workbench.AppRun;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The act codes not run by the job tests, each from a definition (W_ACTS), with what each leaves behind; GETBC with the scanner. */
@RunWith(RobolectricTestRunner.class)
public class ActCatalogTest extends AppRun.Case {

    @Before
    public void setUp() throws Exception {
        // The definition is posted to the run's stub server before every test, so each
        // ObaHost.inApp call below can open W_ACTS.
        ObaHost.define(run.server, "W_ACTS");
    }

    @Test
    public void everyActRuns() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_ACTS");
        AppDriver driver = run.driver;
        ObaHost.act(driver, f, "aNoop");
        ObaHost.act(driver, f, "aEnv");
        ObaHost.act(driver, f, "aBus");
        // These texts are kept so they can be compared with the window again after aClose returns
        // to it.
        String texts = AppDriver.texts(f.getMesActivity()).toString();
        assertEquals("no-op codes, DSLEEP and WRTLOG ran through", "noop-done", ObaHost.bus(f, "vX"));
        assertEquals("GETENV and $CPVRB", "[W_ACTS, ×, MBL, ×, set by OBJSET, handed down]", texts);

        ObaHost.act(driver, f, "aDb");
        assertEquals("VIN001", run.server.db().scalar("SELECT VIN FROM AUTOPRINTLOG"));
        assertEquals("EXEDBR", "300", ObaHost.bus(f, "vQty"));
        assertEquals("EXEDBP", "3|505.5", ObaHost.bus(f, "vCount") + "|" + ObaHost.bus(f, "vTotal"));
        assertEquals("EXESAD", "螺栓 M8", ObaHost.bus(f, "vSad"));
        assertEquals("LOOPDT over the queried rows", "3.0", ObaHost.bus(f, "vLoop"));
        ObaHost.act(driver, f, "aJson");
        assertEquals("JSONLP over the items", "2.0|{\"n\":\"2\"}", ObaHost.bus(f, "vLoop2") + "|" + ObaHost.bus(f, "vJ"));

        ObaHost.act(driver, f, "aEvo");
        assertEquals("[明细, ×]", AppDriver.texts(f.getMesActivity()).toString());
        ObaHost.act(driver, f, "aClose");
        // Only the first six texts are compared, the count kept earlier; subList throws if the
        // window then shows fewer than six.
        assertEquals("CLOSIF went back to the window", texts, AppDriver.texts(f.getMesActivity()).subList(0, 6).toString());
        ObaHost.act(driver, f, "aEvo2");
        assertEquals("[明细, ×]", AppDriver.texts(f.getMesActivity()).toString());

        com.ixvenex.common.IxvenexApplication.geoloc = ""; // no fix yet (the static outlives earlier tests here)
        ObaHost.act(driver, f, "aDev");
        assertEquals("没有获取到经纬度", ShadowToast.getTextOfLatestToast());
        assertEquals("中国,北京市,北京市,东城区,东长安街,北京市东城区东长安街", ObaHost.bus(f, "vAddr"));
        // aDev starts a dial intent, and its data string carries the tel: URI that this asserts.
        assertEquals("tel:10086", Shadows.shadowOf(f.getMesActivity()).getNextStartedActivity().getDataString());

        ObaHost.act(driver, f, "aSns");
        assertEquals("t|c", run.server.db().scalar("SELECT TOPIC || '|' || CONTENT FROM MESSAGE_PUBLISH_LOG"));

        // The act runs without blocking the test, so the test can answer each dialog; every idle
        // lets the main looper show the next one.
        f.invokeActAsyn("aMsg", "");
        driver.idle(1000);
        assertEquals("消息|显示消息|确定|", AppRun.dialogTexts());
        // Pressing the single button of the first message lets the act reach the yes/no message.
        run.clickDialog("确定");
        driver.idle(1000);
        assertEquals("消息|确认消息|否|是|", AppRun.dialogTexts());
        run.clickDialog("是");
        driver.idle(1000);
        assertEquals("the act went on after both dialogs", "answered", ObaHost.bus(f, "vX"));

        ObaHost.act(driver, f, "aPop");
        assertTrue("POPWIN shows the other function", AppDriver.texts(f.getMesActivity()).contains("[物料编码]"));
    }

    /** GETBC opens the scanner screen, whose camera sees a barcode; its text comes back to the variable, and the step no longer listens. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void getbcTakesTheScannedText() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_ACTS");
        // The camera scene is pointed at a generated barcode image, and the finally block clears
        // it so later tests do not see it.
        System.setProperty("ixvenex.camera.scene", ScannerActivityTest.barcode("IT0002").getPath());
        try {
            OBAManagerInvokeActTask task = f.invokeActAsyn("aScan", "", null);
            // awaitNext waits up to 3000 ms for the next started activity, which must be the
            // scanner screen opened by GETBC.
            assertTrue(run.driver.awaitNext(3000) instanceof ScannerActivity);
            // This polls at most 50 times at 100 ms each, about five seconds, and the assertions
            // follow whether or not the task completed.
            for (int i = 0; i < 50 && !task.isCompleted(); i++) {
                run.driver.idle(100);
            }
            assertEquals("IT0002", ObaHost.bus(f, "vX"));
            // The first Do object of aScan is the GETBC step; once the scan text is back, it must
            // no longer be registered on the default EventBus.
            assertFalse("the step leaves the event bus once the scan is back",
                    EventBus.getDefault().isRegistered(f.getActs().get("aScan").getActDoObj().get(0)));
        } finally {
            System.clearProperty("ixvenex.camera.scene");
        }
    }

    /** EXESAD: its hint variable is cleared when the process gives no hint, and a failed process ends the act. */
    @Test
    public void exesadSetsItsHintAndAFailureEndsTheAct() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_ACTS");
        // vX starts as "old" so that clearing the hint shows up as an empty value.
        f.getBuses().get("vX").setBusVaule("", "old");
        OBAAct sad = new OBAAct(f, new JSONObject("{\"ObjID\":\"a\",\"ActID\":\"Sad2\",\"Dos\":[{\"DoType\":\"EXESAD\","
                + "\"Propties\":[{\"ProptyID\":\"SADNo\",\"ProptyValue\":\"SAD_ITEM_INFO\"}],\"ResVrbID\":\"vSad\",\"HintVrbID\":\"vX\","
                + "\"Params\":[{\"ParamID\":\"CODE\",\"IOType\":\"F\",\"ValueModel\":\"F\",\"ValueEXP\":\"IT0002\"}]}]}"));
        assertTrue("EXESAD with a hint variable", sad.execute(null));
        // Joining both values with a bar checks them in one assertion, and the empty text after
        // the bar is the cleared hint.
        assertEquals("螺母 M8|", ObaHost.bus(f, "vSad") + "|" + ObaHost.bus(f, "vX"));

        OBAAct failing = new OBAAct(f, new JSONObject("{\"ObjID\":\"a\",\"ActID\":\"Sad3\",\"Dos\":[{\"DoType\":\"EXESAD\","
                + "\"Propties\":[{\"ProptyID\":\"SADNo\",\"ProptyValue\":\"SAD_NOT_THERE\"}]}]}"));
        // No process named SAD_NOT_THERE exists, so the step fails and execute returns false
        // instead of running further steps.
        assertFalse("a failed EXESAD ends the act", failing.execute(null));
    }

    /** EXESQL sends its parameters with the statement, which runs with their values. */
    @Test
    public void exesqlRunsWithItsParameters() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_ACTS");
        // The placeholders sit inside quotes in the SQL text, and the ParamIDs below name them
        // exactly, colon included.
        String sql = "UPDATE DEMO_ITEM SET ITEM_NAME = ':pName' WHERE ITEM_CODE = ':pCode'";
        // The expression is registered under sRename, the id that the step's SQL property names,
        // before the act is built.
        f.getSqlExps().put("sRename", new OBASqlExp(f, new JSONObject().put("SQLID", "sRename").put("OrgEXP", sql)));
        OBAAct rename = new OBAAct(f, new JSONObject("{\"ObjID\":\"a\",\"ActID\":\"Sql2\",\"Dos\":[{\"DoType\":\"EXESQL\","
                + "\"Propties\":[{\"ProptyID\":\"CalEXP\",\"SQL\":\"sRename\",\"ProptyValue\":\"" + sql + "\"}],"
                + "\"Params\":[{\"ParamID\":\":pName\",\"IOType\":\"F\",\"ValueModel\":\"F\",\"ValueEXP\":\"垫圈 M8\"},"
                + "{\"ParamID\":\":pCode\",\"IOType\":\"F\",\"ValueModel\":\"F\",\"ValueEXP\":\"IT0002\"}]}]}"));
        assertTrue(rename.execute(null));
        assertEquals("垫圈 M8", run.server.db().scalar("SELECT ITEM_NAME FROM DEMO_ITEM WHERE ITEM_CODE = 'IT0002'"));
    }

    /** A message, and then a yes/no message, closed with back instead of a button lets the act go on. */
    @Test
    public void messageClosedWithBackLetsTheActGoOn() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_ACTS");
        f.invokeActAsyn("aMsg", "");
        run.driver.idle(1000);
        // Closing with back presses no button, yet the act must still go on to the yes/no message
        // and then set vX.
        ShadowDialog.getLatestDialog().onBackPressed();
        run.driver.idle(1000);
        assertEquals("消息|确认消息|否|是|", AppRun.dialogTexts());
        ShadowDialog.getLatestDialog().onBackPressed();
        run.driver.idle(1000);
        assertEquals("answered", ObaHost.bus(f, "vX"));
    }
}
