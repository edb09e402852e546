/*
 * Runs one leave job through three users in a single test. A fresh server is started before the
 * test, the app is pointed at it, and the server is stopped afterwards. Each user's turn logs in
 * through the app's own request, opens the workflow activity, acts on the screen on top, and then
 * finishes that activity before the next login. Stage rows are addressed by index: 0 is the draft
 * stage, 1 the to-handle stage and 6 the completed stage. The completed count goes from 1 at the
 * start to 2 after the manager ends the job.
 */
package com.ixvenex.workflow;

import static org.junit.Assert.assertTrue;

import com.ixvenex.workflow.flowinterface.JobFlowSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * From the workflow route the stages show the server's counts; a leave job is created and started by
 * admin, dealt by the department leader to the manager, and ended by the manager.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkflowJobTest {
    private StubServer server;
    /**
     * Holds the activity opened last; each open() replaces it, and finish() closes it before the
     * user changes.
     */
    private final WorkflowScreens ui = new WorkflowScreens();

    @Before
    public void start() throws Exception {
        server = WorkflowScreens.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void jobIsCreatedStartedDealtAndEnded() throws Exception {
        WorkflowScreens.logIn("admin", "admin123");
        ui.open();
        ui.awaitTop(JobStageListFragment.class);
        ui.awaitText("已完成");
        // count reads the count text of stage row 6 once it is laid out; await retries until it
        // matches or 10 seconds pass.
        ui.await("the completed count", () -> "1".equals(ui.count(6)));
        ui.png("1-stages");

        // 草稿箱 -> "+" -> pick the leave workflow -> title -> confirm: the start screen opens
        ui.tapRow(R.id.lv_process, 0);
        ui.awaitTop(JobListFragment.class);
        ui.tap("+");
        ui.awaitTop(JobCreateFragment.class);
        ui.tap("类别");
        ui.awaitTop(JobStartNodePickerFragment.class);
        ui.awaitText("请假申请");
        // Row 0 of the picker is the leave workflow; the create screen then fills a title of the
        // workflow name plus the user's name.
        ui.tapRow(R.id.lv_data, 0);
        ui.awaitTop(JobCreateFragment.class);
        ui.awaitText("请假申请-管理员");
        ui.type(R.id.et_title, "年假两天");
        ui.type(R.id.et_summary, "十一月");
        ui.png("2-create");
        ui.tap("确定");
        ui.awaitTop(JobStartFragment.class);
        // The start screen shows the next node and its handler as sent by the server, before
        // anything is confirmed.
        ui.awaitText("部门审批");
        ui.awaitText("李四");
        ui.png("3-start");
        ui.tap("确定");
        ui.awaitTop(JobListFragment.class);
        // Finishing here matters: the next open() must build a new activity for the newly
        // logged-in user.
        ui.finish();

        // the leader deals it on (the node's line and handler are the server's)
        WorkflowScreens.logIn("li", "li123");
        ui.open();
        ui.await("li's to-handle count", () -> "1".equals(ui.count(1)));
        ui.tapRow(R.id.lv_process, 1);
        ui.awaitText("年假两天");
        ui.tapRow(R.id.lv_data, 0);
        ui.awaitTop(JobDetailFragment.class);
        ui.awaitText("十一月");
        ui.png("4-detail");
        ui.tap("流转表");
        // The flow sheet is a fragment rather than a screen on top, so the wait scans the visible
        // fragments for it.
        ui.await("the flow sheet", () -> ui.activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof JobFlowSheet && f.isVisible()));
        ui.awaitText("1.  起草");
        ui.png("5-flow-sheet");
        // action opens the detail's popup with the suspension icon and taps the named entry inside
        // it.
        ui.action("办理");
        ui.awaitTop(JobHandleFragment.class);
        ui.awaitText("经理审批");
        ui.awaitText("王五");
        ui.png("6-handle");
        ui.tap("确定");
        // Confirming handling asks once more through a message dialog, whose positive button
        // confirmDialog clicks.
        ui.confirmDialog();
        ui.awaitTop(JobListFragment.class);
        ui.finish();

        // the manager ends it
        WorkflowScreens.logIn("wang", "wang123");
        ui.open();
        ui.await("wang's to-handle count", () -> "1".equals(ui.count(1)));
        ui.tapRow(R.id.lv_process, 1);
        ui.tapRow(R.id.lv_data, 0);
        ui.awaitTop(JobDetailFragment.class);
        ui.action("办理");
        ui.awaitTop(JobHandleFragment.class);
        ui.awaitText("同意");
        ui.tap("确定");
        ui.confirmDialog();
        ui.awaitTop(JobListFragment.class);
        ui.finish();

        WorkflowScreens.logIn("admin", "admin123");
        ui.open();
        // Back as admin, the completed stage must count the ended job on top of the one it showed
        // at the start.
        ui.await("admin's completed count", () -> "2".equals(ui.count(6)));
        ui.tapRow(R.id.lv_process, 6);
        ui.awaitText("年假两天");
        assertTrue(ui.texts().contains("已结束"));
        ui.png("7-completed");
    }
}
