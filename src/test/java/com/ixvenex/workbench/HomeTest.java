/*
 * Drives the home grid, the all-functions page, the search screen and the sidebar as a logged-in
 * admin, using functions and settings served from the run's database. Several tests log in and
 * then restart, so that data stored at the first login must already be there when the app starts
 * again. The class runs with native graphics and a fixed screen size so that AppRun.png can write
 * screenshots.
 */
package com.ixvenex.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.ixvenex.workbench.common.OBAAllFragment;
import com.ixvenex.workbench.common.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Home grid, all functions, search, a function opened and listed in the sidebar, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest extends AppRun.Case {

    @Test
    public void gridAllFunctionsSearchAndSidebar() {
        // The first login stores the functions. restart then clears the user kept in memory and
        // starts again from the splash screen.
        run.mainScreen();
        // the next start: the functions stored at the first login are there from the beginning
        MobileMainActivity main = (MobileMainActivity) run.restart();
        run.driver.idle(1500);
        String home = AppRun.texts(main.homeFragment);
        assertTrue(home, home.contains("物料|") && home.contains("物料查询|") && home.contains("更多|"));
        AppRun.png(main, "home");

        GridView grid = main.homeFragment.getView().findViewById(R.id.gv_fun);
        // The last grid cell is the "more" entry: with 8 cells, more is 7, which is used as both
        // the position and the id.
        int more = grid.getCount() - 1;
        // getView with a null convertView builds a fresh cell only so that a view can be passed to
        // the click.
        grid.performItemClick(grid.getAdapter().getView(more, null, grid), more, more);
        run.driver.idle(1000);
        assertTrue(main.getCurrentView() instanceof OBAAllFragment);
        OBAAllFragment all = (OBAAllFragment) main.getCurrentView();
        String groups = AppRun.texts(all);
        assertTrue(groups, groups.contains("基础|") && groups.contains("查询|") && groups.contains("物料查询|"));
        AppRun.png(main, "all-functions");

        // Tapping the search field opens SearchActivity rather than letting the user type in
        // place.
        run.click(all.getView().findViewById(R.id.et_searchtext));
        Activity search = run.driver.awaitNext(3000);
        assertTrue(search instanceof SearchActivity);
        AppRun.type(search, R.id.et_searchtext, "查询");
        ListView found = search.findViewById(R.id.lv_search);
        // Typing in the field alone filters the list. Exactly one function must match, so the test
        // can safely tap position 0.
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // Opening a function loads it from the server, so this waits longer than the other steps.
        run.driver.idle(4000);
        Fragment shown = main.getCurrentView();
        assertTrue("function screen, got " + shown, shown instanceof MobileObaFragment);
        assertEquals("F_ITEM_VIEW", ((MobileObaFragment) shown).getFunId());

        main.openSidebar();
        run.driver.idle(500);
        // The sidebar lists the function that is running.
        assertTrue(AppRun.texts(main.leftFragment), AppRun.texts(main.leftFragment).contains("物料查询|"));
        AppRun.png(main, "sidebar");
        main.closeSidebar();
        // Going back from the function returns to the all-functions page and clears the sidebar's
        // running-function block.
        main.back();
        run.driver.idle(1000);
        assertTrue(main.getCurrentView() instanceof OBAAllFragment);
        View running = main.leftFragment.getView().findViewById(R.id.ll_runfun);
        assertEquals(View.GONE, running.getVisibility());
    }

    /** Shortcuts (also when the functions arrive after home was made, as at a first login), refresh, a message screen from all functions. */
    @Test
    public void shortcutsRefreshAndMessageScreenFromAllFunctions() {
        MobileMainActivity main = run.mainScreen();
        View home = main.homeFragment.getView();
        GridView shortcuts = home.findViewById(R.id.gv_shortfun);
        // Emptying Environment.functions and refreshing the shortcuts gives a home screen without
        // functions. The task below then loads them afterwards, as happens at a first login.
        com.ixvenex.common.Environment.functions.clear();
        main.homeFragment.refreshShortFunctionList();
        // Loads the functions for the current user, language id and platform, and the shortcut
        // grid must take them up.
        new com.ixvenex.common.task.LoadFunctionFromNetTask(com.ixvenex.common.Environment.getUserId(),
                com.ixvenex.common.Environment.getLggId(), com.ixvenex.utility.string.ClientSetting.PLATFORM).execute();
        run.driver.idle(2000);
        assertEquals(View.VISIBLE, shortcuts.getVisibility());
        // Each shortcut cell is tagged with its function id.
        assertEquals("F_ITEM", shortcuts.getAdapter().getView(0, null, shortcuts).getTag());
        // refresh ends although no personal settings are stored
        run.click(home.findViewById(R.id.iv_funRefresh));
        run.driver.idle(3000);
        // loadingLayer is private, so it is read through reflection. The refresh must close it
        // even though no personal settings are stored.
        assertFalse(((android.app.Dialog) org.robolectric.util.ReflectionHelpers.getField(main.homeFragment, "loadingLayer")).isShowing());
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("系统错误，请联系系统管理员"));

        // Opens the all-functions page directly instead of through the grid's more cell.
        main.showAllFun(false, "", "");
        run.driver.idle(1000);
        GridView funB = main.getCurrentView().getView().findViewById(R.id.gv_funB);
        // Clicks every cell tagged Shell_SendNote. The loop does not break, so if the tag appears
        // twice both cells are clicked.
        for (int i = 0; i < funB.getCount(); i++) {
            View cell = funB.getAdapter().getView(i, null, funB);
            if ("Shell_SendNote".equals(cell.getTag())) {
                funB.performItemClick(cell, i, i);
            }
        }
        run.driver.idle(3000);
        // The fragment shown for a function carries the function id as its tag.
        assertEquals("Shell_SendNote", main.getCurrentView().getTag());
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("系统错误，请联系系统管理员"));
    }

    /** An embedded entry whose function is unknown does not lend its options to the next one. */
    @Test
    public void embeddedFunctionKeepsItsOwnOptions() throws Exception {
        // Reads the stored settings JSON, edits it with fastjson and writes it back before the app
        // reads it at login.
        com.alibaba.fastjson.JSONObject setting = com.alibaba.fastjson.JSONObject.parseObject(
                run.server.db().scalar("SELECT SETTING_JSON FROM SYS_APP_SETTING"));
        // The unknown F_NONE comes first, and F_ITEM after it asks for its title. The assertion
        // below checks that F_ITEM's own title still shows.
        setting.getJSONObject("workbenchOptions").getJSONObject("mainPageOption").put("embeddedFuns",
                com.alibaba.fastjson.JSONArray.parseArray("[{\"funId\":\"F_NONE\"},{\"funId\":\"F_ITEM\",\"showTitle\":true}]"));
        run.server.db().update("UPDATE SYS_APP_SETTING SET SETTING_JSON = ?", setting.toJSONString());
        // applicationOptions is a static field, so it is replaced here. This makes the app read
        // the edited settings rather than keep options from an earlier test in the same process.
        com.ixvenex.common.Environment.applicationOptions = new com.ixvenex.common.options.ApplicationOptions();
        run.mainScreen();
        MobileMainActivity main = (MobileMainActivity) run.restart();
        run.driver.idle(1500);
        android.widget.TextView title = main.homeFragment.getView().findViewById(R.id.embedded_id);
        assertEquals("物料", title.getText().toString());
    }

    /** A caller that closed the search without a choice is not told of the choice made at a later opening. */
    @Test
    public void searchTellsOnlyTheCallerOfItsOpening() {
        MobileMainActivity main = run.mainScreen();
        main.showAllFun(false, "", "");
        run.driver.idle(1000);
        OBAAllFragment all = (OBAAllFragment) main.getCurrentView();
        run.click(all.getView().findViewById(R.id.et_searchtext));
        Activity search = run.driver.awaitNext(3000);
        // Closes the first search without choosing anything.
        run.click(search, R.id.ib_back);
        final java.util.List<String> picked = new java.util.ArrayList<>();
        // The listener is registered only after that search is closed, so only the second opening
        // should report to it.
        SearchActivity.addListener(new com.ixvenex.plugin.communication.ISelectFunListener() {
            @Override
            public void onFun(String funId) {
                picked.add(funId);
            }
        });
        // The second search is launched directly, with no caller screen behind it.
        Activity again = run.driver.launch(SearchActivity.class);
        AppRun.type(again, R.id.et_searchtext, "查询");
        ListView found = again.findViewById(R.id.lv_search);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        run.driver.idle(3000);
        assertEquals(java.util.Collections.singletonList("F_ITEM_VIEW"), picked);
        // The all-functions fragment must still be on screen, unchanged.
        assertTrue("the closed search's caller opened nothing", main.getCurrentView() == all);
    }
}
