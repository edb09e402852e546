package com.ixvenex.obacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixvenex.common.data.DataRowState;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.host.AppDriver;
import com.ixvenex.oba.component.data.dbo.column.OBADBOColumn;
import com.ixvenex.oba.component.data.dbo.column.OBADBOValidator;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBADBO;
import com.ixvenex.obacon.control.OBADataGridView;
import com.ixvenex.workbench.AppRun;
import com.ixvenex.workbench.MobileMainActivity;
import com.ixvenex.workbench.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

/** The seeded function opened from the main screen, its form, query / save / delete, the add panel with an auto number, a required column, and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FunctionDataTest extends AppRun.Case {

    @Test
    public void seededFunctionQueriesSavesAndDeletes() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "F_ITEM");
        assertNotNull("function opened", f);
        MobileMainActivity main = (MobileMainActivity) f.getMesActivity();
        String form = AppRun.texts(main);
        assertTrue(form, form.contains("物料|[物料编码]|×|[物料名称]") && form.contains("保存"));
        assertTrue("definition cached", com.ixvenex.common.Environment.getFunctionDefines().containsKey("F_ITEM")
                || com.ixvenex.common.Environment.getFunctionDefines().containsKey("W_DEMO_ITEM"));

        click(f, "bQuery");
        assertTrue(AppRun.texts(main).contains("IT0002|螺母 M8|300"));
        DSO dso = (DSO) f.getItems().get("dItems");
        assertEquals("queried rows unchanged", DataRowState.Unchanged, dso.getDBO().getDataTable().getRows().get(0).getRowState());

        type(f, "tCode", "IT0100");
        type(f, "tName", "Hex bolt");
        click(f, "bSave");
        assertEquals("Hex bolt", run.server.db().scalar("SELECT ITEM_NAME FROM DEMO_ITEM WHERE ITEM_CODE = 'IT0100'"));
        assertTrue("saved row in the next query", AppRun.texts(main).contains("IT0100|Hex bolt|0"));
        AppDriver.png(main, new File("target/screens/function-form.png"));

        click(f, "bDelete");
        assertEquals("0", run.server.db().scalar("SELECT COUNT(*) FROM DEMO_ITEM WHERE ITEM_CODE = 'IT0100'"));
        assertTrue(!AppRun.texts(main).contains("IT0100|Hex bolt"));

        click(f, "bAdd"); // the DSO's add panel, confirmed with its required name left empty
        PopupWindow panel = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        panel.getContentView().findViewById(com.ixvenex.obacon.R.id.btn_confirm).performClick();
        View label = dso.getDsoEditWindow().getEditPanelAdapter().getView(1, null, null)
                .findViewById(com.ixvenex.obacon.R.id.label);
        assertTrue("the panel stays, the required column marked", panel.isShowing() && ((ColorDrawable) label.getBackground()).getColor() == Color.RED);
        assertEquals("3", run.server.db().scalar("SELECT COUNT(*) FROM DEMO_ITEM"));
        addByPanel(main, panel, "Washer"); // the code is the auto number ITEM
        click(f, "bAdd");
        addByPanel(main, Shadows.shadowOf(main.getApplication()).getLatestPopupWindow(), "Nut");
        assertEquals("5", run.server.db().scalar("SELECT COUNT(*) FROM DEMO_ITEM"));
        assertTrue(AppRun.texts(main).contains("IT0004|Washer|IT0005|Nut"));

        f.getmView().findViewById(R.id.ib_toogleleft).performClick();
        run.driver.idle(1000);
        assertTrue("back closes the function", f.isClosed());
        assertTrue("home again", AppRun.texts(main).contains("物料查询"));
    }

    /** A click on a row of the seeded function's grid reaches that grid's left-button-down listeners, and not another grid's. */
    @Test
    public void gridRowClickReachesItsOwnListeners() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "F_ITEM");
        click(f, "bQuery");
        OBADataGridView grid = ((DSO) f.getItems().get("dItems")).gridView;
        int[] heard = new int[2];
        grid.addListener(() -> heard[0]++);
        new OBADataGridView(f.getMainWindow(), null).addListener(() -> heard[1]++);
        ListView rows = grid.findViewById(com.ixvenex.obacon.R.id.lv_content);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        run.driver.idle(1000);
        assertEquals("this grid once, the other never", "1 0", heard[0] + " " + heard[1]);
    }

    @Test
    public void dboCommitDeletesTheDeletedRowAndKeepsTheOthers() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "F_ITEM");
        click(f, "bQuery");
        OBADBO dbo = ((DSO) f.getItems().get("dItems")).getDBO();
        dbo.getDataTable().getRows().get(0).reject(); // IT0001: changes undone, the row itself unchanged
        dbo.getDataTable().getRows().get(1).setRowState(DataRowState.Deleted); // IT0002
        assertEquals("the commit succeeds", true, dbo.updateToDB()[0]);
        assertEquals("the deleted row goes", "0", run.server.db().scalar("SELECT COUNT(*) FROM DEMO_ITEM WHERE ITEM_CODE = 'IT0002'"));
        assertEquals("the other rows stay", "2", run.server.db().scalar("SELECT COUNT(*) FROM DEMO_ITEM WHERE ITEM_CODE IN ('IT0001', 'IT0003')"));
    }

    private void click(ObaFunction f, String objId) {
        ((View) f.getItems().get(objId)).performClick();
        run.driver.idle(3000);
    }

    /** Types a name into the add panel's name line and confirms the panel. */
    private void addByPanel(MobileMainActivity main, PopupWindow panel, String name) {
        ListView lines = panel.getContentView().findViewById(com.ixvenex.obacon.R.id.lvPanel);
        lines.performItemClick(lines.getAdapter().getView(1, null, lines), 1, 1);
        View line = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        find(line, EditText.class).setText(name);
        line.findViewById(com.ixvenex.obacon.R.id.btn_confirm).performClick();
        panel.getContentView().findViewById(com.ixvenex.obacon.R.id.btn_confirm).performClick();
        run.driver.idle(3000);
    }

    /** Types into the control's text field, as the user does. */
    static void type(ObaFunction f, String objId, String text) {
        EditText edit = find((View) f.getItems().get(objId), EditText.class);
        edit.setText(text);
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A name with a backslash (a path, a size) is saved as typed. */
    @Test
    public void nameWithABackslashIsSavedAsTyped() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "F_ITEM");
        type(f, "tCode", "IT0100");
        type(f, "tName", "M8\\10 bolt");
        click(f, "bSave");
        assertEquals("M8\\10 bolt", run.server.db().scalar("SELECT ITEM_NAME FROM DEMO_ITEM WHERE ITEM_CODE = 'IT0100'"));
    }

    /** A second caller shows the loading layer; the first caller's hide leaves it up until the second hides too. */
    @Test
    public void loadingLayerStaysForItsLastCaller() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "F_ITEM");
        Object query = new Object(), save = new Object();
        f.showLoadingLayer(query);
        f.showLoadingLayer(save);
        Dialog layer = ShadowDialog.getLatestDialog();
        f.hideLoadingLayer(query);
        run.driver.idle(1000);
        assertTrue("still loading", layer.isShowing());
        f.hideLoadingLayer(save);
        run.driver.idle(1000);
        assertTrue("all done", !layer.isShowing());
    }

    /** On SQL Server the add panel's row is saved under the auto number the server hands out. */
    @Test
    public void sqlServerRowIsSavedUnderTheServersAutoNumber() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "F_ITEM");
        MobileMainActivity main = (MobileMainActivity) f.getMesActivity();
        ((DSO) f.getItems().get("dItems")).getDBO().setPropertyValue("DataBaseType", "SqlServer");
        click(f, "bAdd");
        addByPanel(main, Shadows.shadowOf(main.getApplication()).getLatestPopupWindow(), "Washer");
        assertEquals("Washer", run.server.db().scalar("SELECT ITEM_NAME FROM DEMO_ITEM WHERE ITEM_CODE = 'IT0004'"));
    }

    /** The delete check lets a row go that no referring table holds, and stops one that a referring table holds. */
    @Test
    public void deleteCheckStopsOnlyRowsWithChildRecords() throws Exception {
        run.server.db().update("CREATE TABLE DEMO_ITEM_LOT (LOT_NO VARCHAR2(20) PRIMARY KEY, ITEM_CODE VARCHAR2(20) REFERENCES DEMO_ITEM (ITEM_CODE))");
        run.server.db().update("INSERT INTO DEMO_ITEM_LOT VALUES ('L1', 'IT0002')");
        ObaFunction f = ObaHost.inApp(run, "F_ITEM");
        click(f, "bQuery");
        DSO dso = (DSO) f.getItems().get("dItems");
        OBADBOValidator validator = new OBADBOValidator(dso);
        DataRow free = dso.getDBO().getDataTable().getRows().get(0); // IT0001
        DataRow held = dso.getDBO().getDataTable().getRows().get(1); // IT0002
        assertEquals(true, validator.validateDeletedData(free, free.getRowState())[0]);
        assertEquals("数据库表DEMO_ITEM_LOT中含有1条子记录。", validator.validateDeletedData(held, held.getRowState())[1]);
    }

    /** A swap of two rows' order whose first update fails (the row is locked elsewhere) leaves both orders as they were. */
    @Test
    public void swapStopsWhenItsFirstUpdateFails() throws Exception {
        assertEquals("120 300", swapFirstTwoRowsWithOneLocked("IT0001"));
    }

    /** A swap whose second update fails (that row is locked elsewhere) is reported, and the two rows are not left at one order. */
    @Test
    public void swapReportsAFailedUpdate() throws Exception {
        String orders = swapFirstTwoRowsWithOneLocked("IT0002");
        run.driver.idle(1000);
        assertEquals("系统错误，请联系系统管理员", AppRun.lastToast());
        assertNotEquals("300 300", orders);
    }

    /** A swap on a DBO with no key column is refused for that reason, before an update without a WHERE condition is sent. */
    @Test
    public void swapWithoutAKeyColumnSaysSo() throws Exception {
        ObaFunction f = ObaHost.inApp(run, "F_ITEM");
        click(f, "bQuery");
        DSO dso = (DSO) f.getItems().get("dItems");
        dso.setPropertyValue("RowOrderColumnId", "QTY");
        for (OBADBOColumn column : dso.getDBO().getColumns()) {
            column.setPrimaryKey(false);
        }
        com.ixvenex.common.Environment.setDebug(true);
        List<DataRow> rows = dso.getDBO().getDataTable().getRows();
        new OBADBOValidator(dso).ransposal(rows.get(0), rows.get(1));
        run.driver.idle(1000);
        assertEquals("调试模式下显示详细错误：没有主键列或唯一键列", AppRun.lastToast());
    }

    /** Swaps the order (QTY) of F_ITEM's first two rows while the given item's row is locked from another connection; returns the two orders after. */
    private String swapFirstTwoRowsWithOneLocked(String lockedItemCode) throws Exception {
        ObaFunction f = ObaHost.inApp(run, "F_ITEM");
        click(f, "bQuery");
        DSO dso = (DSO) f.getItems().get("dItems");
        dso.setPropertyValue("RowOrderColumnId", "QTY");
        List<DataRow> rows = dso.getDBO().getDataTable().getRows();
        run.server.db().update("SET DEFAULT_LOCK_TIMEOUT 500");
        try (Connection other = run.server.db().connect()) {
            other.setAutoCommit(false);
            PreparedStatement lock = other.prepareStatement("UPDATE DEMO_ITEM SET ITEM_NAME = ITEM_NAME WHERE ITEM_CODE = ?");
            lock.setString(1, lockedItemCode);
            lock.executeUpdate();
            new OBADBOValidator(dso).ransposal(rows.get(0), rows.get(1));
            other.rollback();
        }
        return String.valueOf(run.server.db().scalar(
                "SELECT LISTAGG(QTY, ' ') WITHIN GROUP (ORDER BY ITEM_CODE) FROM DEMO_ITEM WHERE ITEM_CODE IN ('IT0001', 'IT0002')"));
    }
}
