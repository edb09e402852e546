package com.ixvenex.oba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.UserInfo;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.manager.PrintManager;
import com.ixvenex.host.AppDriver;
import com.ixvenex.oba.component.device.OBALanrelinGauge;
import com.ixvenex.oba.component.device.OBAZicoxBluetoothPrint;
import com.ixvenex.oba.component.media.OBAUniversalViewer;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.ObaHost;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.utility.string.AjaxInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;

import stubserver.StubServer;

/**
 * From a function (W_DEVICES): its Bluetooth print control prints the seeded template
 * ITEM_LABEL to a label printer, its gauge reads the reading set on this machine, its geofence reports in / out
 * for the position set on this machine, its web request gets the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFunctionTest {

    /** A bare activity hosting the function's view, whose Bluetooth is on. */
    public static class Host extends ObaHost {
        @Override public void openBluetooth(com.ixvenex.common.callback.OpenBluetoothCallback callback) { callback.call(true); }
    }

    private final AppDriver driver = new AppDriver();
    private StubServer server;
    private ObaFunction function;
    private BluetoothDevice printer;

    @Before
    public void open() throws Exception {
        server = StubServer.start();
        AppDriver.pointAt(server.baseUrl());
        AjaxInfo.setAjax(server.baseUrl());
        Environment.userInfo = new UserInfo() {
            {
                setUserId("ADMIN");
            }
        };
        Environment.roles.add("sa");
        Environment.setNetworkAvailable(true);
        Environment.functionNodes = new HashMap<String, FunctionNode>();
        // the label printer the print control names (PrinterName LPK130-01), paired with this device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        printer = adapter.getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(printer).setName("LPK130-01");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        function = new ObaFunction(host, "F_DEVICES", "W_DEVICES");
        host.setContentView(function.getmView());
        driver.idle(1500);
    }

    @After
    public void close() {
        System.clearProperty("ixvenex.location");
        AjaxInfo.setAjax("");
        PrintManager.close();
        server.stop();
    }

    @Test
    public void labelReachesThePrinter() throws Exception {
        // opening the function connected the print control to the printer it names
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        assertTrue(socket.isConnected());
        ByteArrayOutputStream received = drain(shadowOf(socket).getOutputStreamSink());

        ((View) function.getItems().get("bPrint")).performClick();
        driver.idle(500);
        String label = text(received, "PRINT 1,1");
        assertTrue(label, label.startsWith("SIZE 72 mm,50 mm\r\nGAP 2 mm,0 mm\r\nCLS\r\n"));
        assertTrue(label, label.contains("TEXT 208,10,\"TSS24.BF2\",0,2,2,\"物料标签\""));
        assertTrue(label, label.contains("TEXT 8,80,\"TSS24.BF2\",0,1,1,\"编码\"\r\nTEXT 98,80,\"TSS24.BF2\",0,1,1,\"IT0001\""));
        assertTrue(label, label.contains("\"名称\"") && label.contains("\"螺栓 M8\"") && label.contains("\"数量\""));
        assertTrue(label, label.contains("TEXT 68,330,\"TSS24.BF2\",0,1,1,\"1/1\""));
        assertTrue(label, label.contains("BAR 8,70,560,2"));
        assertTrue(label, label.contains("BARCODE 338,250,\"128\",60,1,0,2,2,\"IT0001\""));
    }

    @Test
    public void receiptReachesTheZicoxPrinter() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:AA:BB:FF");
        shadowOf(printer).setName("QSPrinter");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        ByteArrayOutputStream received = drain(shadowOf(socket).getOutputStreamSink());

        OBAZicoxBluetoothPrint item = (OBAZicoxBluetoothPrint) function.getItems().get("zPrint");
        item.selectDevice();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        driver.idle(300);
        item.connect();
        item.print();
        String sent = text(received, "x 120");
        assertTrue(sent, sent.startsWith("\u001b@\u001d!\u0000\u001bE\u0000出库单\u001d!\u0000\u001bE\u0001IT0001 螺栓 M8 x 120"));
    }

    @Test
    public void gaugeReadingReachesTheFunction() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice gauge = adapter.getRemoteDevice("00:11:22:AA:BB:EE");
        shadowOf(gauge).setName("Gauge-01");
        shadowOf(adapter).setBondedDevices(Collections.singleton(gauge));
        System.setProperty("ixvenex.gauge.reading", "12.5,30.5");
        try {
            OBALanrelinGauge item = (OBALanrelinGauge) function.getItems().get("mGauge");
            item.showPicker();
            driver.idle(300);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            driver.idle(300);
            assertEquals("00:11:22:AA:BB:EE", item.getBluetoothId());
            assertEquals("12.5 \u00b5m,30.5 \u00b5m", item.getPropertyValue("OBATextValue"));
        } finally {
            System.clearProperty("ixvenex.gauge.reading");
        }
    }

    @Test
    public void fenceStatusReachesTheFunction() throws Exception {
        OBAItem fence = function.getItems().get("gFence");
        assertNotNull(fence);
        System.setProperty("ixvenex.location", "121.48,31.23");
        assertEquals("in", awaitStatus(fence, "in"));
        System.setProperty("ixvenex.location", "121.55,31.23");
        assertEquals("out", awaitStatus(fence, "out"));
    }

    @Test
    public void documentOpensInTheViewer() throws Exception {
        OBAUniversalViewer viewer = (OBAUniversalViewer) function.getItems().get("vDoc");
        viewer.setPropertyValue("Url", server.baseUrl() + "/Print/GetPDF?PrintType=ITEM_LABEL&Parameters="
                + java.net.URLEncoder.encode("[{\"ParamId\":\"CODE\",\"ParamValue\":\"IT0001\"}]", "UTF-8"));
        driver.idle(300);
        WebView web = find(viewer, WebView.class);
        assertEquals("file:///android_asset/h5-libs/pdfjs/web/viewer.html?disableDefaultUrl=1", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        driver.idle(300);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertEquals("ixvenex.pdfViewer.setScale('auto')", js);
        viewer.startPlay();
        driver.idle(100);
        assertEquals("ixvenex.pdfViewer.startPlay(5,true);", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void webRequestGetsTheAnswer() throws Exception {
        OBAItem request = function.getItems().get("wEcho");
        request.setPropertyValue("Url", server.baseUrl() + "/Demo/Echo");
        request.setPropertyValue("Parameters", "{\"Label\": \"物料标签\"}");
        ((View) function.getItems().get("bSend")).performClick();
        driver.idle(500);
        assertEquals("物料标签", new JSONObject(request.getPropertyValue("RequestResult").toString()).getString("Label"));
        assertEquals("POST", server.db().scalar("SELECT METHOD FROM WEB_REQUEST_LOG"));
    }

    private String awaitStatus(OBAItem fence, String expected) throws Exception {
        for (int i = 0; i < 10 && !expected.equals(fence.getPropertyValue("Status")); i++) {
            driver.idle(1000);
        }
        return String.valueOf(fence.getPropertyValue("Status"));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(Collections.singleton(root));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (type.isInstance(v)) {
                return type.cast(v);
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** What the printer receives, read on a thread of its own. */
    private static ByteArrayOutputStream drain(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Thread t = new Thread(() -> {
            byte[] buf = new byte[4096];
            try {
                for (int n; (n = in.read(buf)) >= 0; ) {
                    synchronized (out) {
                        out.write(buf, 0, n);
                    }
                }
            } catch (Exception ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
        return out;
    }

    private static String text(ByteArrayOutputStream received, String end) throws InterruptedException {
        String s = "";
        for (int i = 0; i < 200 && !s.contains(end); i++) {
            Thread.sleep(20);
            synchronized (received) {
                s = new String(received.toByteArray(), Charset.forName("GBK"));
            }
        }
        return s;
    }

    /** A key pressed on a viewer whose settings list its KeyDown event before another one fills the bus of the KeyDown event. */
    @Test
    public void keyDownEventListedFirstStillRuns() throws Exception {
        function.getBuses().put("vKey", new OBABus(function, new JSONObject("{\"VrbID\": \"vKey\"}")));
        OBAUniversalViewer viewer = new OBAUniversalViewer(function.getMainWindow(), new JSONObject("{\"ObjID\": \"vKeys\", \"Events\": ["
                + "{\"EventID\": \"KeyDown\", \"BusSource\": [{\"SourceString\": \"KeyDownCode\", \"VrbID\": \"vKey\"}]},"
                + " {\"EventID\": \"Loaded\"}]}"));
        viewer.bindEvents(null);
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(KeyEvent.KEYCODE_ENTER, function.getBuses().get("vKey").getBusValue());
    }
}
