/*
 * Runs one button act of the W_LOGIC function and checks each effect it leaves behind: variable
 * values, the label text, the visibility and enabled state of items, and the toasts from a sub-act
 * and from the window's close act. Setup registers the definition with a menu parameter before the
 * function opens from the main screen. The test then types into a text box, clicks, waits, and
 * reads the variables back as text through ObaHost.bus.
 */
package com.ixvenex.obacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixvenex.host.AppDriver;
import com.ixvenex.workbench.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** A button's act of variables, expressions, loop, case, JSON, show/enable, a sub-act and return. */
@RunWith(RobolectricTestRunner.class)
public class FunctionLogicTest extends AppRun.Case {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = run.driver;
        // The one name/value pair gives vMode the value EDIT, and the act's case step later
        // switches on it.
        ObaHost.define(run.server, "W_LOGIC", "vMode", "EDIT");
    }

    @Test
    public void buttonActRunsTheFunctionLogic() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "W_LOGIC");
        assertEquals("default value", "a", f.getBuses().get("vA").getBusValue());
        assertEquals("menu parameter", "EDIT", f.getBuses().get("vMode").getBusValue());
        assertEquals("the window's load act ran", "loaded", ObaHost.bus(f, "vB"));
        FunctionDataTest.type(f, "tIn", "21");
        ((View) f.getItems().get("bGo")).performClick();
        // The click only starts the act, so the driver must idle until the act finishes before any
        // variable is read.
        driver.idle(5000);
        assertEquals("text box read into a variable; the step after RETURN did not run", "21", ObaHost.bus(f, "vA"));
        // Numeric results come back as the text of a double, hence the trailing .0.
        assertEquals("program expression", "42.0", ObaHost.bus(f, "vN"));
        assertEquals("loop until IFEXIT", "3.0", ObaHost.bus(f, "vI"));
        assertEquals("case on the menu parameter", "编辑模式", ObaHost.bus(f, "vOut"));
        assertTrue("variable target set the label", AppDriver.texts(f.getMesActivity()).contains("编辑模式"));
        assertEquals("label read back by OBJGET", "编辑模式", ObaHost.bus(f, "vB"));
        assertEquals("JSON row", "IT9", f.getBuses().get("vRow").getBusValue("code"));
        assertEquals("JSON type", "arr", ObaHost.bus(f, "vJson"));
        assertEquals(View.GONE, ((View) f.getItems().get("tIn")).getVisibility());
        assertEquals(false, f.getItems().get("bGo").getPropertyValue("IsEnabled"));
        assertEquals("sub-act ran", "完成", ShadowToast.getTextOfLatestToast());
        FunctionDataTest.type(f, "tIn", "IT0001");
        // ObaHost.act waits at most about 10 s (100 polls of 100 ms), then 300 ms more.
        ObaHost.act(driver, f, "aSad");
        assertEquals("EXESAD parameter from a text box in the window's grid", "螺栓 M8", ObaHost.bus(f, "vSad"));

        f.getMainWindow().close();
        driver.idle(1000);
        assertTrue(f.isClosed());
        assertEquals("the window's close act ran", "关闭", ShadowToast.getTextOfLatestToast());
    }
}
