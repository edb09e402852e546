package com.ixvenex.obacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.view.View;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.UserInfo;
import com.ixvenex.host.AppDriver;
import com.ixvenex.oba.common.json.JsonParser;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.OBACamera;
import com.ixvenex.obacon.control.OBADownload;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAUploadCom;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

/** The engine's rules on W_RULES: act flow, expressions, variables (buses) and permissions. */
@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        server = ObaHost.serve();
        ObaHost.define(server, "W_RULES");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void actFlow() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        // Unknown and disabled steps are passed over; only the IFELSE branch of the value runs; RETURN ends the act.
        assertFalse(f.invokeAct("rFlow"));
        assertEquals("f-branch", ObaHost.bus(f, "vS"));
        ObaHost.act(driver, f, "rBad");
        assertEquals("an IFELSE value other than T/F fails the act", "f-branch", ObaHost.bus(f, "vS"));
        ObaHost.act(driver, f, "rCase");
        assertEquals("CASEJG without a matching value runs the F steps", "default", ObaHost.bus(f, "vS"));
        try {
            f.invokeAct("rNone");
            throw new AssertionError("unknown act ran");
        } catch (OBAException e) {
            assertEquals("行为(rNone)不存在", e.getMessage());
        }
    }

    @Test
    public void expressionsAndPlaceholders() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        f.getBuses().get("vS").setBusVaule("", "IT0002");
        FunctionDataTest.type(f, "t1", "typed");
        assertEquals("server value with its quote filled", "螺母 M8", f.getExps().get("eSrv").getExpValue(true));
        assertEquals("T", f.getExps().get("eSrvL").getExpValue(true));
        assertEquals("7.0", f.getExps().get("eProg").getExpValue(true));
        assertEquals("IT0002|*|typed|?none?|~NONE~", f.replaceQuote("?vS?|~EXP~|#W_RULES.t1#|?none?|~NONE~"));
    }

    @Test
    public void variables() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBABus r = f.getBuses().get("vR");
        assertEquals("record item default, item names without case", "a0", r.getBusValue("a"));
        r.setBusVaule("B", "b1");
        assertEquals("b1|b1", r.getValueFromStruct("b") + "|" + f.replaceQuoteBus("?vR[B]?"));

        OBABus row = f.getBuses().get("vRow");
        row.setBusVaule("", JsonParser.GetJsonDict("{\"k\":\"v\"}"));
        row.setBusVaule("k", "w");
        assertEquals("a column of a row variable", "w", f.replaceQuoteBus("?vRow[k]?"));

        OBABus t = f.getBuses().get("vT");
        t.setBusVaule("", "x");
        t.setBusVaule("", "y");
        assertEquals("x", t.getBusValueOld());
        assertEquals("a target whose expression names the variable follows it", "copy of y", ObaHost.bus(f, "vCopy"));
        assertEquals("a target on another variable does not", "", f.getItems().get("t1").getDefaultPropertyValue());
        f.getBuses().get("vU").setBusVaule("", "u");
        ObaHost.act(driver, f, "rHand");
        assertEquals("ACTBUS hands down to every target", "from u", f.getItems().get("t1").getDefaultPropertyValue());
    }

    @Test
    public void permissions() throws Exception {
        assertEquals("sa holds every right", "{DEL=*, EXP=*, HID=*, OTH=*}",
                new java.util.TreeMap<>(ObaHost.open(driver, "W_RULES").getPermissions()).toString());

        server.db().update("INSERT INTO SYS_FUN_PERMISSION VALUES ('W_RULES', 'USER', 'EXP', 'B', 'N', 'A;B')");
        Environment.userInfo = new UserInfo() {
            {
                setUserId("U002");
            }
        };
        Environment.roles.clear();
        Environment.roles.add("USER");
        Environment.getFunctionDefines().clear();
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        assertEquals("granted values; function and hidden items open; others closed", "{DEL=*, EXP=A;B, HID=*, OTH=}",
                new java.util.TreeMap<>(f.getPermissions()).toString());
        assertEquals("A;B", f.replaceQuotePrem("~EXP~"));
    }

    /** A typed path goes into a query as written; a "#word#" without a window is left alone and does not stop the others. */
    @Test
    public void placeholdersTakeValuesAsWritten() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        FunctionDataTest.type(f, "t1", "C:\\temp\\a1");
        assertEquals("#abc# C:\\temp\\a1", f.replaceQuote("#abc# #W_RULES.t1#"));
    }

    /** An act that ends false does not go on to its caller's next step (a button's reload and close). */
    @Test
    public void actEndingFalseSkipsTheCallback() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        final java.util.List<Object> called = new java.util.ArrayList<>();
        EventCallback callback = new EventCallback() {
            @Override
            public void eventCallback(Object... param) {
                called.add(param[0]);
            }
        };
        OBAManagerInvokeActTask task = f.invokeActAsyn("rFlow", "flow", callback);
        for (int i = 0; i < 100 && !task.isCompleted(); i++) {
            driver.idle(100);
        }
        task = f.invokeActAsyn("rCase", "case", callback);
        for (int i = 0; i < 100 && !task.isCompleted(); i++) {
            driver.idle(100);
        }
        assertEquals("[case]", called.toString());
    }

    /** Record items default to an expression's value (mode 2) and to a system value (mode 3). */
    @Test
    public void recordItemsTakeExpressionAndSystemDefaults() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBABus r = new OBABus(f, new JSONObject("{\"VrbID\":\"vR2\",\"DataType\":\"RCD\",\"Struct\":["
                + "{\"Item\":\"E\",\"DataType\":\"STR\",\"DefaultMode\":\"2\",\"DefaultValue\":\"eProg\"},"
                + "{\"Item\":\"U\",\"DataType\":\"STR\",\"DefaultMode\":\"3\",\"DefaultValue\":\"1\"}]}"));
        assertEquals("7.0|ADMIN", r.getBusValue("E") + "|" + r.getBusValue("U"));
    }

    /** A check box with several events keeps each: its value change still feeds the variable named for it. */
    @Test
    public void checkBoxKeepsEachOfItsEvents() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBAItem box = withTwoEvents(f, "OBACheckBox", "c1", "OBATextValueChanged", "OBATextValue", "Click");
        box.bindEvents(null);
        box.setPropertyValue("OBATextValue", "True");
        assertEquals("True", ObaHost.bus(f, "vU"));
    }

    /** A time edit with several events keeps each: its value change still feeds the variable named for it. */
    @Test
    public void timeEditKeepsEachOfItsEvents() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBAItem time = withTwoEvents(f, "OBATimeEdit", "te1", "OBATextValueChanged", "OBATextValue", "DropDownClosed");
        time.bindEvents(null);
        time.setPropertyValue("OBATextValue", "08:30");
        driver.idle(300);
        assertEquals("08:30", ObaHost.bus(f, "vU"));
    }

    /** A date edit with several events keeps each: its value change still feeds the variable named for it. */
    @Test
    public void dateEditKeepsEachOfItsEvents() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBAItem date = withTwoEvents(f, "OBADateEdit", "de1", "OBATextValueChanged", "OBATextValue", "DropDownClosed");
        date.bindEvents(null);
        date.setPropertyValue("OBATextValue", "20240506");
        driver.idle(300);
        assertEquals("20240506", ObaHost.bus(f, "vU"));
    }

    /** An image button with several events keeps each: its click still feeds the variable named for it. */
    @Test
    public void imageButtonKeepsEachOfItsEvents() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBAItem button = withTwoEvents(f, "OBAImageButton", "ib1", "Click", "Content", "Loaded");
        button.onLoad();
        button.bindEvents(null);
        button.setPropertyValue("Content", "Go");
        ((View) button).performClick();
        assertEquals("Go", ObaHost.bus(f, "vU"));
    }

    /** A radio button with several events keeps each: its value change still feeds the variable named for it. */
    @Test
    public void radioButtonKeepsEachOfItsEvents() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBAItem radio = withTwoEvents(f, "OBARadioButton", "rb1", "OBATextValueChanged", "OBATextValue", "CheckedChanged");
        radio.bindEvents(null);
        radio.setPropertyValue("OBATextValue", "True");
        assertEquals("True", ObaHost.bus(f, "vU"));
    }

    /** A date-time picker with several events keeps each: its value change still feeds the variable named for it. */
    @Test
    public void dateTimePickerKeepsEachOfItsEvents() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBAItem picker = withTwoEvents(f, "PAWDateTimePicker", "dt1", "ValueChange", "TextValue", "Loaded");
        picker.bindEvents(null);
        picker.setPropertyValue("TextValue", "20240506");
        assertEquals(picker.getPropertyValue("TextValue"), ObaHost.bus(f, "vU"));
    }

    /** A download with several events keeps each: its before-download event still feeds the variable named for it. */
    @Test
    public void downloadKeepsEachOfItsEvents() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBAItem download = withTwoEvents(f, "PAWDownload", "dl1", "BeforeDownload", "DownloadSQL", "AfterDownload");
        download.bindEvents(null);
        download.setPropertyValue("DownloadSQL", "SELECT 1");
        ((OBADownload) download).download();
        assertEquals("SELECT 1", ObaHost.bus(f, "vU"));
    }

    /** A camera with several events keeps each: a taken picture still feeds the variable named for its value change. */
    @Test
    public void cameraKeepsEachOfItsEvents() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        OBAItem camera = withTwoEvents(f, "OBACamera", "cam1", "ValueChange", "ImageURI", "Loaded");
        camera.bindEvents(null);
        new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        ((OBACamera) camera).onCapture(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertEquals(((OBACamera) camera).getImageUri(), ObaHost.bus(f, "vU"));
    }

    /** An upload with several events keeps each: its click still feeds the variable named for it. */
    @Test
    public void uploadKeepsEachOfItsEvents() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_RULES");
        f.getControl("OBACamera", f.getMainWindow(), new JSONObject("{\"ObjID\":\"cam1\"}")).setPropertyValue("ImageURI", "/sdcard/a.jpg");
        OBAItem upload = withTwoEvents(f, "PAWUploadCom", "up1", "Click", "UploadSQL", "ValueChange");
        upload.bindEvents(null);
        upload.setPropertyValue("UploadSQL", "SELECT 1");
        ((OBAUploadCom) upload).upload();
        assertEquals("SELECT 1", ObaHost.bus(f, "vU"));
    }

    /** A control of the given type whose first event feeds vU from the given source, followed by a second event. */
    private static OBAItem withTwoEvents(ObaFunction f, String type, String objId, String firstEvent, String source, String secondEvent) throws Exception {
        return f.getControl(type, f.getMainWindow(), new JSONObject("{\"ObjID\":\"" + objId + "\",\"Events\":["
                + "{\"EventID\":\"" + firstEvent + "\",\"BusSource\":[{\"SourceString\":\"" + source + "\",\"VrbID\":\"vU\"}]},"
                + "{\"EventID\":\"" + secondEvent + "\"}]}"));
    }
}
