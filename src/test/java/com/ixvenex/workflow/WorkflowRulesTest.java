package com.ixvenex.workflow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.ixvenex.common.Environment;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.flowinterface.JobDataTable;
import com.ixvenex.workflow.flowinterface.JobFileView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import org.robolectric.shadows.ShadowToast;

/** The rules the workflow job rests on: going back, handing a step over, the detail's tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkflowRulesTest {
    private StubServer server;
    private final WorkflowScreens ui = new WorkflowScreens();

    @Before
    public void start() throws Exception {
        server = WorkflowScreens.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static int count(String state) throws Exception {
        return Integer.parseInt(WorkflowRequest.getTotalCount(Environment.getToken(), Environment.getUserId(), "*", state)
                .getResult().toString());
    }

    /** Going back sends the node picked in the go-back picker, which the back-node row shows. */
    @Test
    public void goBackReturnsTheJobToThePickedNode() throws Exception {
        WorkflowScreens.leaveJob("调休");
        WorkflowScreens.logIn("wang", "wang123");
        ui.openJob(1, "调休");
        ui.action("办理");
        ui.awaitTop(JobHandleFragment.class);
        ui.awaitText("退回");
        ui.tap("退回");
        ui.awaitText("部门审批");
        ui.tap("退回节点");
        ui.awaitTop(JobGoBackNodePickerFragment.class);
        ui.awaitText("起草");
        ui.tapRow(R.id.lv_data, 1);
        ui.awaitTop(JobHandleFragment.class);
        ui.awaitText("起草");
        ui.tap("确定");
        ui.confirmDialog();
        ui.awaitTop(JobListFragment.class);
        assertEquals(0, count("1"));
        WorkflowScreens.logIn("admin", "admin123");
        assertEquals("the job is admin's draft again", 1, count("0"));
    }

    /** Transfer and undertake hand the step over, with the node's preset readers (sent as ids joined with ";"). */
    @Test
    public void transferAndUndertakeHandTheStepOver() throws Exception {
        WorkflowScreens.leaveJob("婚假");
        WorkflowScreens.logIn("wang", "wang123");
        ui.openJob(1, "婚假");
        ui.action("转办");
        ui.awaitTop(JobTransferFragment.class);
        ui.awaitText("管理员, 李四");
        ui.tap("转办给");
        ui.awaitTop(JobTransferPeoplePickerFragment.class);
        ui.awaitText("赵六");
        ui.tapRow(R.id.lv_data, 0);
        ui.awaitText("赵六");
        ui.tap("确定");
        ui.awaitTop(JobListFragment.class);
        ui.finish();
        assertEquals(0, count("1"));
        assertEquals("wang may take it back", 1, count("4"));

        ui.openJob(4, "婚假");
        ui.action("承办");
        ui.awaitTop(JobUndertakeFragment.class);
        ui.awaitText("管理员, 李四");
        ui.tap("确定");
        ui.awaitTop(JobListFragment.class);
        assertEquals(1, count("1"));
        WorkflowScreens.logIn("admin", "admin123");
        assertEquals("admin reads each hand-over", 2, count("3"));
    }

    /** 调急 to a third urgency (特急) sets it on the server and the detail shows the picked row's name. */
    @Test
    public void urgentShowsThePickedUrgency() throws Exception {
        WorkflowScreens.leaveJob("事假");
        WorkflowScreens.logIn("wang", "wang123");
        ui.openJob(1, "事假");
        ui.action("调急");
        ui.awaitTop(JobUrgentTypePickerFragment.class);
        ui.awaitText("特急");
        ui.tapRow(R.id.lv_data, 2);
        ui.awaitTop(JobDetailFragment.class);
        ui.awaitText("特急");
        assertEquals("3", server.db().scalar("SELECT URGENTTYPE FROM SYSWF_INFO WHERE TITLE = ?", "事假"));
    }

    /** The files tab opens a text file with a text viewer; the create screen's tabs follow its category, and its data table opens as a page. */
    @Test
    public void filesAndDataTableTabs() throws Exception {
        WorkflowScreens.logIn("admin", "admin123");
        ui.openJob(6, "年假三天");
        ui.tap("附件表");
        ui.await("the file list", () -> ui.activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof JobFileView && f.isVisible()));
        ui.awaitText("请假单.txt");
        ui.tapRow(R.id.lv_fileview, 0);
        ui.await("the text viewer", () -> {
            Intent next = shadowOf(ui.activity).peekNextStartedActivity();
            return next != null && "text/plain".equals(next.getType());
        });
        ui.finish();

        pickLeaveCategory();
        ui.awaitText("数据表");
        // 类别 picked again: the new category's tabs replace the earlier ones
        ui.tap("类别");
        ui.awaitText("报销申请");
        ui.tapRow(R.id.lv_data, 1);
        ui.awaitTop(JobCreateFragment.class);
        ui.await("报销申请's tabs alone", () -> ui.texts().toString().endsWith("[备注], 详情, 流转表]"));
        ui.tap("类别");
        ui.awaitText("请假申请");
        ui.tapRow(R.id.lv_data, 0);
        ui.awaitText("数据表");
        assertEquals("one set of tabs", 1, java.util.Collections.frequency(ui.texts(), "数据表"));
        ((ViewGroup) WorkflowScreens.find(ui.root(), "数据表").getParent()).getChildAt(0).performClick();
        ui.awaitTop(JobDataTable.class);
        ui.await("the data table's rows", () -> ui.texts().contains("字段: HOURS\n名称: 小时数\n类型: Decimal"));
    }

    /** The create screen shows the category's interface window tab beside its fixed tabs. */
    @Test
    public void createShowsTheInterfaceWindowTab() throws Exception {
        WorkflowScreens.logIn("admin", "admin123");
        pickLeaveCategory();
        ui.awaitText("数据表");
        ui.awaitText("物料查询");
    }

    /** A flow direction whose handler the user picks drops the earlier node's handler: confirm asks for one. */
    @Test
    public void startAsksForTheHandlerOfANewFlowDirection() throws Exception {
        server.db().update("INSERT INTO SYSWF_NODE VALUES ('WF_LEAVE', 'N3', '人事备案', 'N', 'D', 'R', 'U', 'S',"
                + " 'WF_LEADER', NULL, NULL, 'V', NULL, NULL, NULL, NULL, 'N', 0)");
        server.db().update("INSERT INTO SYSWF_LINE VALUES ('WF_LEAVE', 'S0', 'N3', 2)");
        WorkflowScreens.logIn("admin", "admin123");
        pickLeaveCategory();
        ui.awaitTop(JobCreateFragment.class);
        ui.type(R.id.et_title, "病假一天");
        ui.tap("确定");
        ui.awaitTop(JobStartFragment.class);
        ui.awaitText("李四");
        ui.tap("部门审批");
        ui.awaitTop(JobFlowDirectionPickerFragment.class);
        ui.awaitText("人事备案");
        ui.tapRow(R.id.lv_data, 1);
        ui.awaitTop(JobStartFragment.class);
        ui.awaitText("人事备案");
        ui.tap("确定");
        ui.await("the ask for a handler", () -> ShadowToast.showedToast("请选择办理人员"));
        assertEquals("no step sent to 人事备案", "0", server.db().scalar("SELECT COUNT(*) FROM SYSWF_STEP WHERE NODEID = 'N3'"));
    }

    /** From the stages, 草稿箱's "+" opens the create screen, and 类别 picks 请假申请. */
    private void pickLeaveCategory() throws Exception {
        ui.open();
        ui.awaitTop(JobStageListFragment.class);
        ui.tapRow(R.id.lv_process, 0);
        ui.awaitTop(JobListFragment.class);
        ui.tap("+");
        ui.tap("类别");
        ui.awaitText("请假申请");
        ui.tapRow(R.id.lv_data, 0);
    }

    /** A name typed into the people picker before its list arrives filters the list, and a row picks the user it shows. */
    @Test
    public void peoplePickerFiltersTheListThatArrivesAfterTyping() throws Exception {
        openPeoplePickerTyping("赵");
        ui.awaitText("赵六");
        ui.tapRow(R.id.lv_data, 0);
        ui.awaitTop(JobEndorsementFragment.class);
        ui.awaitText("赵六");
    }

    /** Leaving the delay screen while its request runs: the delay is made and the app goes on. */
    @Test
    public void delayAnswerAfterLeavingIsDropped() throws Exception {
        WorkflowScreens.leaveJob("丧假");
        WorkflowScreens.logIn("wang", "wang123");
        ui.openJob(1, "丧假");
        ui.action("延办");
        ui.awaitTop(JobDelayFragment.class);
        ui.type(R.id.et_reason, "出差");
        WorkflowScreens.find(ui.root(), "确定").performClick();
        ui.activity.onBackPressed();
        ui.activity.getSupportFragmentManager().executePendingTransactions();
        ui.driver.idle(2000);
        ui.awaitTop(JobDetailFragment.class);
        assertEquals("出差", server.db().scalar("SELECT DEALNOTE FROM SYSWF_STEP WHERE DEALNOTE = ?", "出差"));
    }

    /** With a name typed, the select icon marks the row shown and unmarks it; the list keeps showing that one row. */
    @Test
    public void peoplePickerSelectIconKeepsTheFilteredRow() throws Exception {
        openPeoplePickerTyping("赵");
        ui.awaitText("赵六");
        android.widget.ListView list = ui.root().findViewById(R.id.lv_data);
        list.getChildAt(0).findViewById(R.id.iv_select).performClick();
        ui.driver.idle(300);
        assertEquals("marked", 1, list.getAdapter().getCount());
        list.getChildAt(0).findViewById(R.id.iv_select).performClick();
        ui.driver.idle(300);
        assertEquals("unmarked", 1, list.getAdapter().getCount());
        ui.awaitText("赵六");
    }

    /** Opens the endorsement people picker of wang's 产假 job and types the given name into its search box. */
    private void openPeoplePickerTyping(String name) throws Exception {
        WorkflowScreens.leaveJob("产假");
        WorkflowScreens.logIn("wang", "wang123");
        ui.openJob(1, "产假");
        ui.action("加签");
        ui.awaitTop(JobEndorsementFragment.class);
        ui.root().findViewById(R.id.ib_add).performClick();
        ui.activity.getSupportFragmentManager().executePendingTransactions();
        ui.type(R.id.et_search, name);
    }
}
