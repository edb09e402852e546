package com.ixvenex.workbench;

import static org.junit.Assert.assertEquals;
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

/** Job 5: home grid, all functions, search, a function opened and listed in the sidebar, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest extends AppRun.Case {

    @Test
    public void gridAllFunctionsSearchAndSidebar() {
        run.mainScreen();
        // the next start: the functions stored at the first login are there from the beginning
        MobileMainActivity main = (MobileMainActivity) run.restart();
        run.driver.idle(1500);
        String home = AppRun.texts(main.homeFragment);
        assertTrue(home, home.contains("物料|") && home.contains("物料查询|") && home.contains("更多|"));
        AppRun.png(main, "home");

        GridView grid = main.homeFragment.getView().findViewById(R.id.gv_fun);
        int more = grid.getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(more, null, grid), more, more);
        run.driver.idle(1000);
        assertTrue(main.getCurrentView() instanceof OBAAllFragment);
        OBAAllFragment all = (OBAAllFragment) main.getCurrentView();
        String groups = AppRun.texts(all);
        assertTrue(groups, groups.contains("基础|") && groups.contains("查询|") && groups.contains("物料查询|"));
        AppRun.png(main, "all-functions");

        run.click(all.getView().findViewById(R.id.et_searchtext));
        Activity search = run.driver.awaitNext(3000);
        assertTrue(search instanceof SearchActivity);
        AppRun.type(search, R.id.et_searchtext, "查询");
        ListView found = search.findViewById(R.id.lv_search);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        run.driver.idle(4000);
        Fragment shown = main.getCurrentView();
        assertTrue("function screen, got " + shown, shown instanceof MobileObaFragment);
        assertEquals("F_ITEM_VIEW", ((MobileObaFragment) shown).getFunId());

        main.openSidebar();
        run.driver.idle(500);
        assertTrue(AppRun.texts(main.leftFragment), AppRun.texts(main.leftFragment).contains("物料查询|"));
        AppRun.png(main, "sidebar");
        main.closeSidebar();
        main.back();
        run.driver.idle(1000);
        assertTrue(main.getCurrentView() instanceof OBAAllFragment);
        View running = main.leftFragment.getView().findViewById(R.id.ll_runfun);
        assertEquals(View.GONE, running.getVisibility());
    }
}
