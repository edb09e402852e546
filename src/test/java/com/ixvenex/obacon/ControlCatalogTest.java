package com.ixvenex.obacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;
import com.ixvenex.host.AppDriver;
import com.ixvenex.obacon.control.CirCleProgressBar;
import com.ixvenex.obacon.control.NumberProgressBar;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAGrid;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAPOImexport;
import com.ixvenex.obacon.control.OBAPOPrint;
import com.ixvenex.obacon.control.OBATab;
import com.ixvenex.obacon.control.OBATabControl;
import com.ixvenex.obacon.control.OBATabItem;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.hyperlink.LocalModeActivity;
import com.ixvenex.utility.string.AjaxInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.TreeMap;

import stubserver.StubServer;

/** Every control type that ObaFunction.getControl names, built from one definition (W_CONTROLS) and shown; the date picker and the local-mode link. */
@RunWith(RobolectricTestRunner.class)
public class ControlCatalogTest {
    private static final String NON_VISUAL = " OBAWebRequest OBAMQXMessageTrigger PAWUploadCom PAWWorkFlow OBABusTrigger"
            + " OBAVPSMessageTrigger OBATimerTrigger OBASpeech OBAActionObj OBAGeoFence OBAZicoxBluetoothPrint"
            + " OBABluetoothPrint OBALanrelinGauge PAWFileSelector PAWDownload OBAPOPrint ";
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        server = ObaHost.serve();
        ObaHost.define(server, "W_CONTROLS");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void everyControlIsBuiltAndShown() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        TreeMap<String, String> built = new TreeMap<>();
        StringBuilder notShown = new StringBuilder();
        for (OBAItem item : ((OBAGrid) f.getMainWindow().getContents().get(0)).getContents()) {
            String type = item.getJsonSetting().getString("CtrlType");
            built.put(type, item.getClass().getSimpleName());
            boolean shown = item instanceof View && ((View) item).isAttachedToWindow();
            if (shown == NON_VISUAL.contains(" " + type + " ")) {
                notShown.append(type).append(' ');
            }
        }
        assertEquals("one control per type", 77, built.size());
        assertEquals("PAW names share the OBA classes", "OBALabel|OBAMap|OBAHyperLink|OBADateTimePicker",
                built.get("PAWLabel") + "|" + built.get("PAWMap") + "|" + built.get("PAWHyperlink") + "|" + built.get("PAWDateTimePicker"));
        assertEquals("views are on the window, the others are not views", "", notShown.toString());

        // The date edit's picker (the PickerView stand-in): the chosen date is shown in the control.
        View dateEdit = (View) f.getItems().get("xOBADateEdit");
        dateEdit.findViewById(com.ixvenex.obacon.R.id.btnDrop).performClick();
        driver.idle(300);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        FunctionDataTest.find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2024, 4, 6);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.idle(300);
        assertEquals("20240506", f.getItems().get("xOBADateEdit").getDefaultPropertyValue());

        // A code list pick (千克 of UNIT) shows its name in the control.
        OBAItem unit = f.getItems().get("xOBACodeList");
        unit.setPropertyValue("CodeId", "UNIT");
        driver.idle(1000);
        ((View) unit).findViewById(com.ixvenex.obacon.R.id.comboBoxTarget).performClick();
        driver.idle(300);
        ((ListView) ReflectionHelpers.getField(unit, "lv_tableValue")).performItemClick(null, 2, 2);
        driver.idle(300);
        assertTrue("the picked name shows", AppDriver.texts(f.getMesActivity()).contains("千克"));

        // A hyperlink in local mode opens the in-app web view screen.
        String url = server.baseUrl() + "/Demo/Echo";
        f.getItems().get("xOBAHyperlink").setPropertyValue("NativeUrl", url);
        ((View) f.getItems().get("xOBAHyperlink")).performClick();
        Intent next = Shadows.shadowOf(f.getMesActivity()).getNextStartedActivity();
        LocalModeActivity page = Robolectric.buildActivity(LocalModeActivity.class, next).setup().get();
        assertEquals(url, Shadows.shadowOf((WebView) page.findViewById(com.ixvenex.obacon.R.id.wv_local_mode)).getLastLoadedUrl());
    }

    /** A date edit set to the current date and time shows the time it stores: hour, minute and second each from their own digits. */
    @Test
    public void dateEditSetToNowShowsTheStoredTime() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem dateEdit = f.getItems().get("xOBADateEdit");
        dateEdit.setPropertyValue("Format", "DateTime");
        dateEdit.setPropertyValue("SetCurrent", "True");
        driver.idle(300);
        String shown = ((TextView) ((View) dateEdit).findViewById(com.ixvenex.obacon.R.id.textBoxTarget)).getText().toString();
        assertEquals(dateEdit.getDefaultPropertyValue(), shown.replaceAll("[\u4e00-\u9fa5]+", ""));
    }

    @Test
    public void codeListTakesOnlyCodesOfItsList() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem unit = f.getItems().get("xOBACodeList");
        unit.setPropertyValue("OBATextValue", "BOX");
        unit.setPropertyValue("CodeId", "UNIT");
        driver.idle(1000);
        assertEquals("a code set before its list loads is kept", "BOX", unit.getDefaultPropertyValue());
        unit.setPropertyValue("OBATextValue", "LITRE");
        assertEquals("a code that is not in the list is not taken", "", unit.getDefaultPropertyValue());
    }

    /** The picture viewer's enlarge and narrow buttons step the zoom from 1 while no Zoom is set yet. */
    @Test
    public void pictureViewerZoomButtonsStartFromOne() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem viewer = f.getItems().get("xOBAPictureViewer");
        ((View) ReflectionHelpers.getField(viewer, "pv_enlarge")).performClick();
        assertEquals("1.1", viewer.getPropertyValue("Zoom"));
    }

    /** A picture loaded into the viewer keeps its JPEG bytes, as Base64 text, in ImageBytes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureViewerKeepsTheBytesOfItsPicture() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        File picture = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        OBAItem viewer = f.getItems().get("xOBAPictureViewer");
        viewer.setPropertyValue("Source", picture.getPath());
        byte[] bytes = Base64.decode(viewer.getPropertyValue("ImageBytes").toString(), Base64.DEFAULT);
        assertEquals(8, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }

    /** The slider takes a box value on a decimal step, and a lone minus sign in the box neither crashes nor moves it. */
    @Test
    public void sliderTakesDecimalStepsAndALoneSign() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem slider = f.getItems().get("xOBASlider");
        slider.setPropertyValue("Step", "0.1");
        RangeSlider bar = ReflectionHelpers.getField(slider, "sliderTarget");
        EditText box = ReflectionHelpers.getField(slider, "sliderRightText");
        box.setText("0.3");
        assertEquals(0.3f, bar.getValues().get(0), 0.0001f);
        box.setText("-");
        assertEquals(0.3f, bar.getValues().get(0), 0.0001f);
        ((View) ReflectionHelpers.getField(slider, "sliderRightPlus")).performClick();
        assertEquals(0.4f, bar.getValues().get(0), 0.0001f);
    }

    /** A scroll panel set to the orientation it already has, or to horizontal twice, keeps working. */
    @Test
    public void scrollPanelTakesTheSameOrientationAgain() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem panel = f.getItems().get("xOBAScrollPanel");
        panel.setPropertyValue("Orientation", "Vertical");
        panel.setPropertyValue("Orientation", "Horizontal");
        panel.setPropertyValue("Orientation", "Horizontal");
        assertEquals(1, ((ViewGroup) panel).getChildCount());
        assertEquals("Horizontal", panel.getPropertyValue("Orientation"));
    }

    /** A stack panel set up without an orientation stacks its children in a column, as its empty Orientation says. */
    @Test
    public void stackPanelWithoutOrientationIsAColumn() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem panel = f.getItems().get("xOBAStackPanel");
        assertEquals("", panel.getPropertyValue("Orientation"));
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) panel).getOrientation());
    }

    /** A chart of a function that is closed is no longer held among the data sources' listeners. */
    @Test
    public void chartOfAClosedFunctionLeavesTheDataSourceListeners() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem chart = f.getItems().get("xOBAChart");
        Collection<?> listeners = ReflectionHelpers.getStaticField(DSO.class, "dataSourceDSOListeners");
        assertTrue(listeners.contains(chart));
        f.close();
        assertTrue(!listeners.contains(chart));
    }

    /** A print whose request fails (the server cannot be reached) shows no popup and does not crash. */
    @Test
    public void printThatCannotReachTheServerShowsNothing() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        AjaxInfo.setAjax("http://127.0.0.1:9/api");
        OBAItem print = f.getItems().get("xOBAPOPrint");
        ((OBAPOPrint) print).print();
        driver.idle(2000);
        assertNull("no popup with its PDF view is built", ReflectionHelpers.getField(print, "pdfView"));
    }

    /** An export sends the parameters that were set after the control was built. */
    @Test
    public void exportSendsParametersSetAfterTheControlWasBuilt() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAPOImexport imexport = (OBAPOImexport) f.getItems().get("xOBAPOImexport");
        imexport.setPropertyValue("IEID", "IE_ITEM_OUT");
        imexport.setPropertyValue("inParameters", "[{\"ParamID\":\"WH\",\"ParamValue\":\"A1\"}]");
        imexport.execuate();
        driver.idle(1000);
        assertEquals("[{'ParamId':'WH','ParamValue':'A1'}]", imexport.ieParams);
    }

    /** An import's success message that arrives on a background thread is shown, and that thread goes on. */
    @Test
    public void importMessageFromABackgroundThreadLetsTheThreadGoOn() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAPOImexport imexport = (OBAPOImexport) f.getItems().get("xOBAPOImexport");
        Thread answer = new Thread(() -> imexport.callBack("{\"Success\":true,\"Message\":\"导入 1 行\"}"));
        answer.setDaemon(true);
        answer.start();
        answer.join(3000);
        driver.idle(300);
        assertTrue("the thread goes on", !answer.isAlive());
        assertEquals("导入 1 行", ShadowToast.getTextOfLatestToast());
    }

    /** A text box stores what is typed: a filtered word blocks only itself, not the text typed after it; a padded value takes the edit. */
    @Test
    public void textBoxStoresWhatIsTyped() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem box = f.getItems().get("xOBATextBox");
        box.setPropertyValue("IsSqlFilter", "true");
        for (String typed : new String[] {"o", "or", "ord"}) {
            FunctionDataTest.type(f, "xOBATextBox", typed);
            driver.idle(100);
        }
        assertEquals("ord", box.getDefaultPropertyValue());
        box.setPropertyValue("IsLeftComplete", "True");
        box.setPropertyValue("CompleteChar", "0");
        box.setPropertyValue("CompleteLength", "5");
        FunctionDataTest.type(f, "xOBATextBox", "42");
        driver.idle(100);
        assertEquals("00042", box.getDefaultPropertyValue());
        FunctionDataTest.type(f, "xOBATextBox", "000427");
        driver.idle(100);
        assertEquals("00427", box.getDefaultPropertyValue());
    }

    /** A tab page that holds a non-visual item (a timer) beside a control is readied when first shown. */
    @Test
    public void tabPageWithATimerIsReadied() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBATabItem page = new OBATabItem((OBATabControl) f.getItems().get("xOBATabControl"), new JSONObject("{\"ObjID\":\"xTab2\","
                + "\"Objects\":[{\"ObjID\":\"xTabTimer\",\"CtrlType\":\"OBATimerTrigger\"},{\"ObjID\":\"xTabText\",\"CtrlType\":\"OBATextBox\","
                + "\"BeforeEventPropties\":[{\"ProptyID\":\"OBATextValue\",\"ProptyValue\":\"ready\"}]}]}"));
        page.initChild();
        assertEquals("the control after the timer gets its properties", "ready", f.getItems().get("xTabText").getDefaultPropertyValue());
    }

    /** A read-only time edit keeps its value when its clear button is tapped. */
    @Test
    public void readOnlyTimeEditKeepsItsValue() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem time = f.getItems().get("xOBATimeEdit");
        time.setPropertyValue("OBATextValue", "08:30");
        time.setPropertyValue("IsReadOnly", "True");
        ((View) time).findViewById(com.ixvenex.obacon.R.id.btnClear).performClick();
        driver.idle(300);
        assertEquals("08:30", time.getDefaultPropertyValue());
    }

    /** A drop-down takes a value of its rows and clears one that is not among them. */
    @Test
    public void dropDownTakesOnlyValuesOfItsRows() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem item = f.getItems().get("xOBADropDown");
        item.setPropertyValue("ValueMember", "ITEM_CODE");
        item.setPropertyValue("DisplayMember", "ITEM_NAME");
        item.setPropertyValue("Sql", "SELECT ITEM_CODE, ITEM_NAME FROM DEMO_ITEM ORDER BY ITEM_CODE");
        driver.idle(1000);
        item.setPropertyValue("OBATextValue", "IT0002");
        assertEquals("IT0002", item.getDefaultPropertyValue());
        item.setPropertyValue("OBATextValue", "IT0009");
        assertEquals("a value that is not in the rows is not taken", "", item.getDefaultPropertyValue());
    }

    /** The point key in a number box that already has a point before the cursor moves the point there. */
    @Test
    public void numericBoxMovesItsPointToTheCursor() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem number = f.getItems().get("xOBANumericUpDown");
        EditText box = ReflectionHelpers.getField(number, "textBoxTarget");
        box.setText("12.34");
        box.setSelection(4);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
        assertEquals("123.4", box.getText().toString());
        box.setSelection(box.length());
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD));
        assertEquals("1234.", box.getText().toString());
    }

    /** A number box with no decimal places keeps the whole part of a typed fraction, within its maximum. */
    @Test
    public void numericBoxWithoutPlacesKeepsTheWholePart() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem number = f.getItems().get("xOBANumericUpDown");
        number.setPropertyValue("Maximum", "100");
        ((EditText) ReflectionHelpers.getField(number, "textBoxTarget")).setText("12.5");
        assertEquals("12", number.getDefaultPropertyValue());
    }

    /** A number box whose decimal places are left empty stores the number typed as it is. */
    @Test
    public void numericBoxWithEmptyPlacesStoresTheNumberTyped() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem number = f.getItems().get("xOBANumericUpDown");
        number.setPropertyValue("DecimalPlaces", "");
        ((EditText) ReflectionHelpers.getField(number, "textBoxTarget")).setText("12.5");
        assertEquals("12.5", number.getDefaultPropertyValue());
    }

    /** A number box takes the next edit after one that its maximum cut back to the value it already had. */
    @Test
    public void numericBoxTakesTheEditAfterOneCutToItsValue() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem number = f.getItems().get("xOBANumericUpDown");
        number.setPropertyValue("Maximum", "100");
        EditText box = ReflectionHelpers.getField(number, "textBoxTarget");
        box.setText("100");
        driver.idle(100);
        box.setText("1000");
        driver.idle(100);
        box.setText("7");
        assertEquals("7", number.getDefaultPropertyValue());
    }

    /** Enter in a number box runs its EnterKeyDown event and reloads the controls linked to it. */
    @Test
    public void numericBoxEnterReloadsItsLinkedControls() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem number = f.getItems().get("xOBANumericUpDown");
        number.getJsonSetting().put("Events", new JSONArray("[{\"EventID\":\"EnterKeyDown\"}]"));
        number.bindEvents(null);
        StringBuilder reloaded = new StringBuilder();
        f.getItems().put("xLinked", (OBAItem) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {OBAItem.class, IOBAReloadDataProvider.class}, (p, m, a) -> {
                    reloaded.append(m.getName());
                    return null;
                }));
        number.setPropertyValue("ReloadDataControl", "xLinked");
        EditText box = ReflectionHelpers.getField(number, "textBoxTarget");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("_reloadData", reloaded.toString());
    }

    /** A slider told to show its input box, with the position left at its default, shows the box after it. */
    @Test
    public void sliderShowsItsInputBoxAtTheDefaultPosition() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem slider = f.getItems().get("xOBASlider");
        slider.setPropertyValue("ShowInput", "True");
        assertEquals(View.VISIBLE, ((View) ReflectionHelpers.getField(slider, "sliderRight")).getVisibility());
    }

    /** Every listener on a tab strip hears of a tab that is selected. */
    @Test
    public void everyTabListenerHearsOfTheSelection() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBATab tabs = ((OBATabControl) f.getItems().get("xOBATabControl")).getObaTab();
        StringBuilder heard = new StringBuilder();
        tabs.addListener(id -> heard.append("a:").append(id).append(' '));
        tabs.addListener(id -> heard.append("b:").append(id).append(' '));
        tabs.add("t9", "T9");
        tabs.selectTab("t9");
        assertTrue(heard.toString(), heard.toString().contains("a:t9") && heard.toString().contains("b:t9"));
    }

    /** A progress set to a fractional value shows it on the circle and, rounded, on the number bar. */
    @Test
    public void progressTakesAFractionalValue() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem progress = f.getItems().get("xOBAProgress");
        progress.setPropertyValue("OBATextValue", "42.5");
        assertEquals(42.5f, ((CirCleProgressBar) ReflectionHelpers.getField(progress, "circleProgressBar")).getCurrentProgress(), 0.0001f);
        assertEquals(43, ((NumberProgressBar) ReflectionHelpers.getField(progress, "numberProgressBar")).getProgress());
    }

    /** The pie and gauge charts take their own settings without a property error. */
    @Test
    public void chartsTakeTheirOwnSettings() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        f.getItems().get("xOBAPieChart").setPropertyValue("Doughnut", "True");
        f.getItems().get("xOBAGaugeChart").setPropertyValue("MinValue", "10");
        assertEquals("True|10", f.getItems().get("xOBAPieChart").getPropertyValue("Doughnut") + "|" + f.getItems().get("xOBAGaugeChart").getPropertyValue("MinValue"));
    }

    /** A pie chart set to doughnut sends that to its page's script once the page has loaded. */
    @Test
    @Config(shadows = LoggedWebView.class)
    public void pieChartSendsDoughnutWhenItsPageHasLoaded() throws Exception {
        ObaFunction f = ObaHost.open(driver, "W_CONTROLS");
        OBAItem pie = f.getItems().get("xOBAPieChart");
        pie.setPropertyValue("Doughnut", "True");
        LoggedWebView.urls.clear();
        Shadows.shadowOf((WebView) pie).getWebViewClient().onPageFinished((WebView) pie, "file:///android_asset/webapp/views/PieChart.html");
        assertTrue(LoggedWebView.urls.toString(), LoggedWebView.urls.contains("javascript:ixvenex.charts.Func.setDoughnut('True')"));
    }

    /** Keeps every URL a web view is told to load. */
    @Implements(WebView.class)
    public static class LoggedWebView extends ShadowWebView {
        static final List<String> urls = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            urls.add(url);
            super.loadUrl(url);
        }
    }
}
