/*
 * Covers the messages tab of the main screen, using the stub server's data. It opens the notice,
 * alert and hint lists as tagged fragments, along with their detail activities, and sends a note
 * from the all-functions grid. Each test acts through run.click and run.driver, then checks both
 * the screen (adapter counts and joined view texts) and the server tables through db. Screenshots
 * taken with AppRun.png rely on the native graphics mode and the fixed screen size set on the
 * class.
 */
package com.ixvenex.plugin.communication;

import static com.ixvenex.workbench.AppRun.item;
import static com.ixvenex.workbench.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvenex.workbench.AppRun;
import com.ixvenex.workbench.MobileMainActivity;
import com.ixvenex.workbench.common.OBAAllFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** The messages tab against the stand-in server: notices, alerts, personal hints, send a note. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesTest extends AppRun.Case {

    /**
     * The main screen AppRun has logged in to, which each test's steps act on.
     */
    private MobileMainActivity main;

    @Before
    public void setUp() throws Exception {
        main = run.mainScreen();
        // Every test starts from the messages tab, reached through the home screen's message
        // button.
        run.click(main.homeFragment.getView().findViewById(R.id.btn_message));
    }

    /**
     * Query results come back as text, so counts are compared as strings such as "0".
     */
    private String db(String sql) throws Exception {
        return run.server.db().scalar(sql);
    }

    /** Notices: the tab shows the unread count; opening one shows it and marks it read. */
    @Test
    public void noticesAreListedAndRead() throws Exception {
        String tab = texts(main.messageFragment);
        // The tab's joined text shows each of the three rows with a count of 2.
        assertTrue(tab, tab.contains("公告|2|") && tab.contains("警讯|2|") && tab.contains("提醒|2|"));
        AppRun.png(main, "messages");
        run.click(main.messageFragment.getView().findViewById(R.id.rl_notice));
        run.driver.idle(1500);
        // Each list screen is found by its fragment tag on the main screen's fragment manager.
        RecyclerView list = main.getFragmentManager().findFragmentByTag("Shell_Note").getView().findViewById(R.id.rv_notice);
        assertEquals(2, list.getAdapter().getItemCount());
        AppRun.png(main, "notices");
        run.click(item(list, 0).findViewById(R.id.ll_item));
        // awaitNext waits up to 3000 ms for the activity the click started.
        Activity detail = run.driver.awaitNext(3000);
        assertTrue(detail instanceof NoticeDetail);
        assertTrue(AppRun.texts(detail), AppRun.texts(detail).contains("系统维护通知|"));
        run.driver.idle(1500);
        // Viewing the notice stores one read row for it and the user, and the list then drops it,
        // going from 2 rows to 1.
        assertEquals("1", db("SELECT COUNT(*) FROM COMM_NOTICE_READ WHERE MBNO = 1 AND USER_ID = 'ADMIN'"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Notices opened a second time take their count off the messages total only once. */
    @Test
    public void noticesOpenedTwiceLowerTheTotalOnce() throws Exception {
        // Both counts are read before the loop, so the expected drop is the notice count at the
        // start.
        int total = main.getMessageAmountInfo().getTotalNum();
        int notices = main.getMessageAmountInfo().getNoticeNum();
        // Opening and leaving the notices twice must lower the total by the notice count once, not
        // twice.
        for (int i = 0; i < 2; i++) {
            run.click(main.messageFragment.getView().findViewById(R.id.rl_notice));
            run.driver.idle(1500);
            run.click(main.getFragmentManager().findFragmentByTag("Shell_Note").getView().findViewById(R.id.btn_back));
            run.driver.idle(500);
        }
        assertEquals(total - notices, main.getMessageAmountInfo().getTotalNum());
    }

    /** Alerts: modify one, send it (it leaves the unsent list), delete the other. */
    @Test
    public void alertsAreModifiedSentAndDeleted() throws Exception {
        run.click(main.messageFragment.getView().findViewById(R.id.rl_alert));
        run.driver.idle(1500);
        RecyclerView list = main.getFragmentManager().findFragmentByTag("Shell_Alert").getView().findViewById(R.id.rv_notice);
        assertEquals(2, list.getAdapter().getItemCount());
        // Opens the detail activity of the first of the two unsent alerts.
        run.click(item(list, 0).findViewById(R.id.ll_item));
        Activity detail = run.driver.awaitNext(3000);
        assertTrue(detail instanceof AlertDetail);
        run.click(detail, R.id.tv_modify);
        Activity modify = run.driver.awaitNext(3000);
        AppRun.type(modify, R.id.et_title, "库存不足：垫圈");
        // On the modify screen the title view saves, and the new title must reach the server row.
        run.click(modify, R.id.tv_title);
        run.driver.idle(1500);
        assertEquals("库存不足：垫圈", db("SELECT TITLE FROM COMM_ALERT WHERE IANO = 1"));
        // Hands the modify screen's result back to the detail, which then shows the new title.
        run.returnResult(detail, modify);
        assertTrue(AppRun.texts(detail), AppRun.texts(detail).contains("库存不足：垫圈"));
        // On the detail, the title view sends the alert: the detail closes and the row gets a send
        // time.
        run.click(detail, R.id.tv_title);
        run.driver.idle(1500);
        assertTrue(detail.isFinishing());
        assertFalse(db("SELECT SENDTIME FROM COMM_ALERT WHERE IANO = 1") == null);

        run.click(item(list, 1).findViewById(R.id.tv_delete));
        run.driver.idle(1500);
        // After the other alert is deleted, no unsent row is left on the server or in the list.
        assertEquals("0", db("SELECT COUNT(*) FROM COMM_ALERT WHERE SENDTIME IS NULL"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** On the sent tab, deleting an alert reloads the sent list, not the unsent one. */
    @Test
    public void alertDeletedOnSentTabLeavesSentList() throws Exception {
        run.click(main.messageFragment.getView().findViewById(R.id.rl_alert));
        run.driver.idle(1500);
        View alerts = main.getFragmentManager().findFragmentByTag("Shell_Alert").getView();
        RecyclerView list = alerts.findViewById(R.id.rv_notice);
        // Switches to the sent tab, which holds one alert.
        run.click(alerts.findViewById(R.id.tv_read));
        run.driver.idle(1500);
        assertEquals(1, list.getAdapter().getItemCount());
        run.click(item(list, 0).findViewById(R.id.tv_delete));
        run.driver.idle(1500);
        assertEquals("0", db("SELECT COUNT(*) FROM COMM_ALERT WHERE IANO = 3"));
        // An empty list here shows that the sent list was reloaded after the delete.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Personal hints: one that may be fixed is set to zero on the server and leaves the list. */
    @Test
    public void hintIsFixed() throws Exception {
        run.click(main.messageFragment.getView().findViewById(R.id.rl_hint));
        run.driver.idle(1500);
        RecyclerView list = main.getFragmentManager().findFragmentByTag("Shell_Hint").getView().findViewById(R.id.rv_hint);
        assertEquals(2, list.getAdapter().getItemCount());
        // Opens the second hint, which the rest of the test sets to zero.
        run.click(item(list, 1).findViewById(R.id.ll_item));
        Activity detail = run.driver.awaitNext(3000);
        assertTrue(detail instanceof HintDetail);
        AppRun.png(detail, "hint-detail");
        // Setting a hint to zero asks for a remark in a popup window before it is confirmed.
        run.click(detail, R.id.tv_zero);
        View pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) pop.findViewById(R.id.et_msg)).setText("已补货");
        run.click(pop.findViewById(R.id.btn_confirm));
        run.driver.idle(1500);
        assertTrue(AppRun.dialogTexts().contains("提醒次数已归零"));
        // The server keeps a count of 0 along with the remark, and the row leaves the list, going
        // from 2 rows to 1.
        assertEquals("0|已补货", db("SELECT HINTNUM || '|' || FIXEDREMARK FROM COMM_PERSON_HINT WHERE SACNO = 'SAC01'"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Two hints set to zero one after the other: each time the clicked row leaves the list. */
    @Test
    public void twoHintsAreFixedInTurn() throws Exception {
        // Adds a third hint for the user, so the list starts with three rows.
        run.server.db().update("INSERT INTO COMM_PERSON_HINT VALUES ('SAC03', 'B003', '单据审核', '有 1 张出库单待审核', 'ADMIN', 2,"
                + " TIMESTAMP '2024-03-02 08:00:00', TIMESTAMP '2024-03-02 08:00:00', '*', NULL)");
        run.click(main.messageFragment.getView().findViewById(R.id.rl_hint));
        run.driver.idle(1500);
        RecyclerView list = main.getFragmentManager().findFragmentByTag("Shell_Hint").getView().findViewById(R.id.rv_hint);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is clicked twice: once the first row set to zero leaves, the next one moves up
        // into index 1.
        for (int row : new int[]{1, 1}) {
            run.click(item(list, row).findViewById(R.id.ll_item));
            Activity detail = run.driver.awaitNext(3000);
            run.click(detail, R.id.tv_zero);
            View pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            run.click(pop.findViewById(R.id.btn_confirm));
            run.driver.idle(1500);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        String left = texts(main.getFragmentManager().findFragmentByTag("Shell_Hint"));
        // Only the hint with the named text must remain.
        assertTrue(left, left.contains("有 2 张入库单待审核"));
    }

    /** Send a note: category, recipients from the picker, urgent; the server stores it for them. */
    @Test
    public void noteIsSentToPickedUsers() throws Exception {
        OBAAllFragment all = new OBAAllFragment();
        all.show(main, false, "", "");
        run.driver.idle(500);
        android.widget.GridView grid = all.getView().findViewById(R.id.gv_funB);
        // Clicks the grid tile tagged Shell_SendNote, found by building each tile's view through
        // the adapter.
        for (int i = 0; i < grid.getCount(); i++) {
            if ("Shell_SendNote".equals(grid.getAdapter().getView(i, null, grid).getTag())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        // Gives the note screen time to open.
        run.driver.idle(1500);
        SendNote note = (SendNote) main.getFragmentManager().findFragmentByTag("Shell_SendNote");
        View v = note.getView();
        run.click(v.findViewById(R.id.et_type));
        View pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView types = pop.findViewById(R.id.lv_type);
        // Picks the first category from the popup list.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        run.click(v.findViewById(R.id.ib_add));
        Activity picker = run.driver.awaitNext(3000);
        run.driver.idle(1500);
        android.widget.ListView tree = picker.findViewById(R.id.lv_tree);
        // Uses the AddUserTest helpers on the picker's tree to tick one user under a department.
        AddUserTest.expand(tree, "全公司");
        AddUserTest.expand(tree, "生产部");
        AddUserTest.tick(tree, "张三");
        run.click(picker, R.id.tv_title);
        ((android.widget.Switch) v.findViewById(R.id.swt_urgent)).setChecked(true);
        ((android.widget.EditText) v.findViewById(R.id.et_title)).setText("明早例会");
        ((android.widget.EditText) v.findViewById(R.id.et_content)).setText("8 点会议室");
        assertTrue(texts(note), texts(note).contains("通知|") && texts(note).contains("张三|"));
        AppRun.png(main, "sendnote");
        // Sending must end with the success toast checked below.
        run.click(v.findViewById(R.id.tv_send));
        run.driver.idle(1500);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("发布成功"));
        run.click(v.findViewById(R.id.btn_back));
        // The back button must leave the note screen.
        assertTrue(main.getCurrentView() != note);
        // The stored notice has the first category, the urgent mark and a single user target.
        assertEquals("01|*|U|U002", db("SELECT N.MSGTYPE || '|' || N.URGENTMARK || '|' || T.TO_TYPE || '|' || T.TO_ID"
                + " FROM COMM_NOTICE N JOIN COMM_NOTICE_TO T ON T.MBNO = N.MBNO WHERE N.TITLE = '明早例会'"));
    }
}
