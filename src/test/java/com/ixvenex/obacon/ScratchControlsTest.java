package com.ixvenex.obacon;

import android.view.View;

import com.ixvenex.host.AppDriver;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAWindow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchControlsTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception { server = ObaHost.serve(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void controls() throws Exception {
        ObaHost host = Robolectric.buildActivity(ObaHost.class).setup().get();
        ObaFunction f = new ObaFunction(host, "F_ITEM", "W_DEMO_ITEM");
        host.setContentView(f.getmView());
        driver.idle(3000);
        OBAWindow w = f.getMainWindow();
        String types = "OBAButton OBADropDown OBALabel PAWLabel OBATextBox PAWDateTimePicker OBAUpload PAWUploadCom PAWMap OBAMap PAWImageView OBAImageView DRO OBAFTPVIEW OBACamera OBAWebRequest PAWStackPanel OBAStackPanel OBAButtonPanel OBAExtendPanel OBACheckBox OBARadioButton PAWVideo PAWMqtt OBAMQXMessageTrigger PAWImageButton OBAImageButton OBAHost PAWWorkFlow PAWHyperlink OBAHyperlink PAWFileSelector PAWScrollPanel OBAScrollPanel PAWDownload OBAEVOButton OBADateEdit OBATimeEdit OBALanrelinGauge OBAZicoxBluetoothPrint OBACodeList OBANumericUpDown DSO OBADSOButton OBAPictureBox Grid OBAPOPrint OBABluetoothPrint OBAPOPrintButton OBAPOImexportButton OBAPOImexport OBAFileIOButton OBABusTrigger OBAVPSMessageTrigger OBATabControl OBAChart OBAPieChart OBAGaugeChart OBATimerTrigger OBASpeech OBAActionObj OBAActionButton OBASelectList OBACheckGroup OBARadioGroup OBATVPDF OBABarCode OBAUniversalViewer OBAGeoFence OBAFileUploader OBASwitch OBASlider OBAExpander OBAProgress OBARate OBAHandwritingBoard OBAPictureViewer";
        StringBuilder bad = new StringBuilder();
        for (String t : types.split(" ")) {
            String step = "new";
            try {
                JSONObject json = new JSONObject("{\"ObjID\":\"x" + t + "\",\"CtrlType\":\"" + t + "\",\"Objects\":[]}");
                OBAItem item = f.getControl(t, w, json);
                step = "before"; item.initBeforeLinkEventProperty();
                step = "bind"; item.bindEvents(null);
                step = "after"; item.initAfterLinkEventProperty();
                step = "load"; item.onLoad();
                if (item instanceof View) {
                    step = "draw";
                    w.addView((View) item);
                    driver.idle(200);
                    w.removeView((View) item);
                }
                step = "default"; item.getDefaultPropertyValue();
                step = "clear"; item.clear();
            } catch (Throwable e) {
                bad.append(t).append(" @").append(step).append(": ").append(e).append(" at ").append(e.getStackTrace().length > 0 ? e.getStackTrace()[0] : "").append("\n");
            }
        }
        System.out.println("BAD:\n" + bad);
    }
}
