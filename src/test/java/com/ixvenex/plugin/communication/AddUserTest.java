/*
 * Drives the AddUser recipient picker against a stub server. The picker loads a user tree and a
 * computer tree into one ListView. Rows expand on an item click and are ticked through their
 * select view, and a click on the title hands the ticked ids and names to the static listener. The
 * package-level helpers settle, expand and tick are also used by MessagesTest, so any change to
 * them affects both tests.
 */
package com.ixvenex.plugin.communication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvenex.utility.string.AjaxInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The recipient picker of a note: user and computer trees from the server, what is ticked goes back. */
@RunWith(RobolectricTestRunner.class)
public class AddUserTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server and points the shared Ajax base at it, and tearDown
        // stops that server.
        server = StubServer.start();
        AjaxInfo.setAjax(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tickedUsersGroupsAndComputersGoBackToTheNote() {
        List<String[]> picked = new ArrayList<>();
        // The listener stores each callback's six strings in order, and the title click below
        // fires it once.
        AddUser.addListener((users, groups, computers, userNames, groupNames, computerNames) ->
                picked.add(new String[]{users, groups, computers, userNames, groupNames, computerNames}));
        AddUser screen = Robolectric.buildActivity(AddUser.class).setup().get();
        ListView tree = screen.findViewById(R.id.lv_tree);
        settle();
        assertEquals("[全公司]", rows(tree));
        screen.findViewById(R.id.tv_user).performClick(); // the tab loaded again shows its tree once
        settle();
        assertEquals("[全公司]", rows(tree));
        expand(tree, "全公司");
        expand(tree, "信息部");
        // Expanding the root and then one department shows their children, and the rows are sorted
        // because child order is not fixed.
        assertEquals("[信息部, 全公司, 生产部, 管理员]", sorted(tree));
        tick(tree, "管理员");
        tick(tree, "生产部");

        screen.findViewById(R.id.tv_computer).performClick();
        settle();
        expand(tree, "一号线");
        assertEquals("[一号线, 二号线, 工位01, 工位02]", sorted(tree));
        tick(tree, "工位01");

        screen.findViewById(R.id.tv_title).performClick();
        assertEquals(1, picked.size());
        // Ticked items come back as ids and names in parallel fields: one user, one group and one
        // computer.
        assertArrayEquals(new String[]{"ADMIN", "G02", "PC01", "管理员", "生产部", "工位01"}, picked.get(0));
    }

    @Test
    public void aTickedComputerLineSendsItsComputers() {
        List<String[]> picked = new ArrayList<>();
        AddUser.addListener((users, groups, computers, userNames, groupNames, computerNames) ->
                picked.add(new String[]{computers, computerNames}));
        AddUser screen = Robolectric.buildActivity(AddUser.class).setup().get();
        ListView tree = screen.findViewById(R.id.lv_tree);
        settle();
        screen.findViewById(R.id.tv_computer).performClick();
        settle();
        // Ticking the line alone must send both of its computers, and the ids are sorted because
        // their order is not fixed.
        tick(tree, "一号线"); // not expanded
        screen.findViewById(R.id.tv_title).performClick();
        String[] p = picked.get(picked.size() - 1);
        List<String> ids = new ArrayList<>(java.util.Arrays.asList(p[0].split(",")));
        java.util.Collections.sort(ids);
        assertEquals("[PC01, PC02]", ids.toString());
    }

    @Test
    public void userTabTappedWhileLoadingShowsItsTreeOnce() {
        AddUser screen = Robolectric.buildActivity(AddUser.class).setup().get();
        ListView tree = screen.findViewById(R.id.lv_tree);
        screen.findViewById(R.id.tv_user).performClick(); // the first load is still running
        settle();
        assertEquals("[全公司]", rows(tree));
    }

    /**
     * Gives time to both the main looper and background threads. Each of the 30 rounds advances
     * looper time by 100 ms and sleeps 30 ms of real time, about 3 s of simulated time in all. An
     * interrupt ends the loop early.
     */
    static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static String rows(ListView tree) {
        List<String> texts = new ArrayList<>();
        ListAdapter a = tree.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            texts.add(((TextView) row(tree, i).findViewById(R.id.contentText)).getText().toString());
        }
        return texts.toString();
    }

    /** The rows' texts in sorted order (the tree lists a group's children in no fixed order). */
    private static String sorted(ListView tree) {
        List<String> texts = new ArrayList<>();
        for (String t : rows(tree).replaceAll("[\\[\\]]", "").split(", ")) {
            texts.add(t);
        }
        java.util.Collections.sort(texts);
        return texts.toString();
    }

    private static View row(ListView tree, int i) {
        // With no view to reuse, the adapter is asked for a row view of its own, and the clicks
        // made by expand and tick act on that view.
        return tree.getAdapter().getView(i, null, tree);
    }

    private static int position(ListView tree, String text) {
        ListAdapter a = tree.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (text.contentEquals(((TextView) row(tree, i).findViewById(R.id.contentText)).getText())) {
                return i;
            }
        }
        // When no row matches, the test fails with every row's text; otherwise the first matching
        // row wins.
        throw new AssertionError("no row " + text + " in " + rows(tree));
    }

    static void expand(ListView tree, String text) {
        int i = position(tree, text);
        // An item click at the row's position, with the same value as its id, expands that row.
        tree.performItemClick(row(tree, i), i, i);
    }

    static void tick(ListView tree, String text) {
        // A tick clicks the row's select view, not the row itself.
        row(tree, position(tree, text)).findViewById(R.id.tv_select).performClick();
    }
}
