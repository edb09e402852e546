package com.ixvenex.obacon;

import static org.junit.Assert.assertEquals;

import com.ixvenex.common.Environment;
import com.ixvenex.host.AppDriver;
import com.ixvenex.oba.common.json.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The engine's rules on W_RULES: act flow, expressions, variables (buses) and permissions. */
@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {
    private StubServer server;
    private final AppDriver driver = new AppDriver();
    private ObaFunction f;

    @Before
    public void setUp() throws Exception {
        server = ObaHost.serve();
        ObaHost.define(server, "W_RULES");
        f = ObaHost.open(driver, "W_RULES");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void actFlow() throws Exception {
        System.out.println("flow=" + f.invokeAct("rFlow") + " vS=" + f.getBuses().get("vS").getBusValue());
        ObaHost.act(driver, f, "rBad");
        System.out.println("bad vS=" + f.getBuses().get("vS").getBusValue());
        ObaHost.act(driver, f, "rCase");
        System.out.println("case vS=" + f.getBuses().get("vS").getBusValue());
        try { f.invokeAct("nothing"); } catch (OBAException e) { System.out.println("unknown: " + e.getMessage()); }
    }

    @Test
    public void expressions() throws Exception {
        f.getBuses().get("vS").setBusVaule("", "IT0002");
        System.out.println("srv=" + f.getExps().get("eSrv").getExpValue(true) + " srvL=" + f.getExps().get("eSrvL").getExpValue(true)
            + " prog=" + f.getExps().get("eProg").getExpValue(true));
        System.out.println("quote=" + f.replaceQuote("?vS?|~EXP~|~DEL~|~HID~|~OTH~|#W_RULES.t1#|?none?"));
    }

    @Test
    public void buses() throws Exception {
        OBABus r = f.getBuses().get("vR");
        System.out.println("rcd a=" + r.getBusValue("a") + " b=" + r.getBusValue("B"));
        r.setBusVaule("B", "b1");
        System.out.println("rcd b=" + r.getValueFromStruct("b") + " quote=" + f.replaceQuoteBus("?vR[B]?/?vR?"));
        OBABus row = f.getBuses().get("vRow");
        row.setBusVaule("", JsonParser.GetJsonDict("{\"k\":\"v\"}"));
        row.setBusVaule("k", "w");
        System.out.println("row k=" + row.getBusValue("k") + " quote=" + f.replaceQuoteBus("?vRow[k]?"));
        OBABus t = f.getBuses().get("vT");
        t.setBusVaule("", "x");
        t.setBusVaule("", "y");
        System.out.println("t old=" + t.getBusValueOld() + " copy=" + f.getBuses().get("vCopy").getBusValue() + " t1=" + f.getItems().get("t1").getDefaultPropertyValue());
        f.getBuses().get("vU").setBusVaule("", "u");
        ObaHost.act(driver, f, "rHand");
        System.out.println("hand t1=" + f.getItems().get("t1").getDefaultPropertyValue());
    }

    @Test
    public void permissions() throws Exception {
        System.out.println("sa=" + f.getPermissions());
    }
}
