/*
 * Handles the back action for the main activity by choosing, from the current fragment, what to
 * pop and what to show. Message and settings fragments are left in place. List fragments are
 * removed, and the previous runFragment entry or homeFragment is shown. For a function fragment
 * the top page decides: an ObaEvo is closed; a window whose function is still open gets close(); a
 * window whose function is finished first copies bus return values into the parent and shows the
 * parent's current page. The handler changes runFragment, runFun, the current view and funDetailId
 * on the activity.
 */
package com.ixvenex.workbench;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IObaFunction;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBABusRtn;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvo;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.workbench.common.OBAAllFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 功能说明：返回按钮帮助类
 */


public class BackHelper {
    /**
     * Set on each back call so that removeLeftFun reaches the same activity.
     */
    MobileMainActivity mainActivity;

    public void back(MobileMainActivity mainActivity){
        this.mainActivity = mainActivity;

        // Back does nothing while the message or settings fragment is current.
        boolean isBackMsg = mainActivity.getCurrentView() instanceof MobileMessageFragment;
        if (isBackMsg){
            return;
        }
        boolean isBackSetting = mainActivity.getCurrentView() instanceof MobileSetFragment;
        if (isBackSetting){
            return;
        }

        // 查找列表Fragment
        boolean isBackAllFragement =mainActivity.getCurrentView() instanceof OBAAllFragment;
        if (isBackAllFragement){
            FragmentTransaction ft = mainActivity.getFragmentManager().beginTransaction();
            Fragment fragment = null;
            // runFragment is treated as a stack whose last entry is the current fragment, so the
            // entry at size-2 is the one underneath; with fewer than two entries, homeFragment is
            // shown instead.
            if (mainActivity.runFragment.size()>=2) {
                fragment = mainActivity.runFragment.get(mainActivity.runFragment.size()-2);
            }else{
                fragment = mainActivity.homeFragment;
            }

            if (fragment instanceof OBAAllFragment){
                OBAAllFragment f = (OBAAllFragment)fragment;
                // 返回时强制刷新分组列表
                f.lv_funM.setVisibility(View.GONE);
                f.lv_funM.setVisibility(View.VISIBLE);
                // Turning the list off and on and then calling onResume makes it redraw before it
                // is shown again.
                fragment.onResume();
            }

            //停止当前，显示上一个
            ft.remove(mainActivity.getCurrentView()).show(fragment);
            mainActivity.runFragment.remove(mainActivity.getCurrentView());//从运行的里面去除关闭的
            mainActivity.setCurrentView(fragment);
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, at the cost of losing it if that state is restored.
            ft.commitAllowingStateLoss();

            return;
        }

        // From here on, an empty runFragment means nothing was pushed, so back is ignored.
        int size = mainActivity.runFragment.size();
        //判断back数量
        if (size==0){
            return;
        }
        // With one running fragment the target is homeFragment; with runFragment [A, B] and B
        // current, the target is A.
        Fragment backFrament = mainActivity.homeFragment;
        //获取后退的fragment
        if (size > 1) {
            backFrament = mainActivity.runFragment
                    .get(mainActivity.runFragment.size()-2);
        }

        if(mainActivity.getCurrentView()instanceof MobileObaFragment){
            MobileObaFragment obaFragment = (MobileObaFragment) mainActivity.getCurrentView();
            String funId = obaFragment.getFunId();
            // managers is keyed by the fragment's function id, and showPage lists the function's
            // open pages with the topmost last.
            ObaFunction obaFunction = mainActivity.managers.get(funId);
            ArrayList<IOBAContainer> showPage = obaFunction.getShowPage();
            int size1 = showPage.size();
            if (size1 == 0 ){
                //如果0，直接return
                return;
            }
            IOBAContainer iobaContainer = showPage.get(size1 - 1);

            if (iobaContainer instanceof OBAWindow){
                OBAWindow obaWindow = (OBAWindow)iobaContainer;

                // A function that is missing, closed or closing counts as finished, and its
                // fragment is popped; otherwise the function is asked to close and the fragment
                // stays.
                IObaFunction iFunction = mainActivity.getManagerItem(funId);
                if (iFunction == null || iFunction.isClosed() || iFunction.isClosing()){
                    ObaFunction parentManager = obaWindow.getManager().parentManager;
                    if (parentManager != null ){
                        // Return values are copied to the parent only when the parent has a
                        // current page to show.
                        IOBAContainer prePage = parentManager.getCurrentPage();
                        if (prePage!=null){
                            //退出当前fragement并且显示上一个fragment里面的当前

                            // 从已开启功能列表开去除
                            if (mainActivity.runFun.contains(funId)) {
                                // runFun is pruned here and again below; the second check finds
                                // the id already gone, so the adapter refreshes only once.
                                mainActivity.runFun.remove(funId);
                                mainActivity.leftFragment.mAdapter.fresh();
                            }

                            ObaFunction obaFunction1 = mainActivity.managers.get(funId);
                            if (obaFunction1!=null){
                                // 把返回值写回上级功能的bus
                                HashMap<String, OBABus> buses = obaFunction1.getBuses();
                                HashMap<String, OBABusRtn> busRtns = obaFunction1.busRtns;
                                // Each return entry names a child bus (vrbID) and a column. The
                                // child bus's prtVrbID selects the parent bus, and the value is
                                // written into that column. For example, an entry with vrbID V and
                                // colID C writes its value into column C of the parent bus keyed
                                // by V's prtVrbID.
                                if(busRtns!=null && busRtns.size() > 0){
                                    Set<Map.Entry<String, OBABusRtn>> entrySet = busRtns.entrySet();
                                    Iterator<Map.Entry<String, OBABusRtn>> iterator = entrySet.iterator();
                                    while(iterator.hasNext()){
                                        Map.Entry<String, OBABusRtn> next = iterator.next();
                                        OBABusRtn value = next.getValue();
                                        String vrbID = value.getVrbID();
                                        if (buses!=null && buses.size() > 0) {
                                            OBABus bus = buses.get(vrbID);
                                            String colID = value.getColID();
                                            Object val = value.getValue();
                                            OBABus prtBus;
                                            try {
                                                prtBus = parentManager.getBuses().get(bus.getPrtVrbID());
                                                if(prtBus!=null){
                                                    prtBus.setBusVaule(colID, val);
                                                }
                                            } catch (OBAException e) {
                                                // An OBAException while writing one value is shown,
                                                // and the loop continues with the next entry.
                                                Environment.showException(e);
                                            }
                                        }
                                    }
                                }
                            }

                            // Only OBAWindow and ObaEvo pages are shown again; other page types
                            // are left as they are.
                            if (prePage instanceof OBAWindow) {
                                OBAWindow oba = (OBAWindow) prePage;
                                oba.show();
                            }else if (prePage instanceof ObaEvo) {
                                ObaEvo oba = (ObaEvo) prePage;
                                oba.show();
                            }
                        }
                    }

                    // 从已开启功能列表开去除
                    if (mainActivity.runFun.contains(funId)) {
                        mainActivity.runFun.remove(funId);
                        mainActivity.leftFragment.mAdapter.fresh();
                    }
                }else {
                    //关闭功能
                    iFunction.close();
                    return;
                }
            }else if (iobaContainer instanceof ObaEvo){
                // Only the ObaEvo page is closed and the fragment stays, so this back press pops
                // just that page.
                iobaContainer.closePage();
                return;
            }else {

                // 从已开启功能列表开去除
                if (mainActivity.runFun.contains(funId)) {
                    // For any other top page, the function id is dropped from the running list and
                    // the fragment is popped below.
                    mainActivity.runFun.remove(funId);
                    mainActivity.leftFragment.mAdapter.fresh();
                }
            }
        }

        // Notice, alert and hint fragments also remove their module from the communication
        // container and drop their Shell_ id from the running list.
        FragmentTransaction ft = mainActivity.getFragmentManager().beginTransaction();

        // 判断当前是否是通知fragment或alertfragment
        if (mainActivity.getCurrentView() == mainActivity.noticeFragment) {
            ft.hide(mainActivity.getCurrentView())
                    .show(backFrament);
            // 清空消息机制中的当前实例对象
            if (Environment.communicationContainer.getModules() != null&&Environment.communicationContainer.getModules().size()>0&&
                    Environment.communicationContainer
                            .getModules().containsKey("notice")) {
                Environment.communicationContainer
                        .removeModule("notice");
            }
            removeLeftFun("Shell_Note");
        } else if (mainActivity.getCurrentView() == mainActivity.alertSenderFragment) {
            ft.hide(mainActivity.getCurrentView())
                    .show(backFrament);
            if (Environment.communicationContainer.getModules() != null&&Environment.communicationContainer.getModules().size()>0&&
                    Environment.communicationContainer
                            .getModules().containsKey("alert")) {
                Environment.communicationContainer
                        .removeModule("alert");
            }
            removeLeftFun("Shell_Alert");
        }else if (mainActivity.getCurrentView() == mainActivity.hintFragment) {
            ft.hide(mainActivity.getCurrentView()).show(backFrament);
            if (Environment.communicationContainer.getModules() != null&&Environment.communicationContainer.getModules().size()>0&&
                    Environment.communicationContainer
                            .getModules().containsKey("hint")) {
                Environment.communicationContainer
                        .removeModule("hint");
            }
            removeLeftFun("Shell_Hint");
        }

        // Every fragment reaching this point, including the three special ones hidden above, is
        // removed here while backFrament is shown.
        ft.remove(mainActivity.getCurrentView()).show(backFrament);
        ft.commitAllowingStateLoss();

        // size was already checked to be non-zero above, so this removal always runs and drops the
        // fragment just removed in the transaction.
        if (size > 0) {
            mainActivity.runFragment.remove(mainActivity.getCurrentView());//从运行的里面去除关闭的
        }
        mainActivity.setCurrentView(backFrament);

        // 对于某些功能需要在fragment退出时刷新数据
        if (mainActivity.funDetailId.equals("Shell_Note")) {
            // funDetailId must be non-null here; a Shell_Note or Shell_Alert value replays the
            // item click on the matching fragment after the switch.
            mainActivity.noticeFragment.onItemClick(
                    mainActivity.noticeView,
                    "Shell_Note");
        } else if (mainActivity.funDetailId.equals("Shell_Alert")) {
            mainActivity.alertSenderFragment.onItemClick(
                    mainActivity.alertView,
                    "Shell_Alert");
        }
        // Clearing funDetailId makes the refresh above fire only for this back press.
        mainActivity.funDetailId = "";
    }

    /**
     * 从已开启功能列表移除
     * @param funId
     */
    private void removeLeftFun(String funId){
        // Refreshes the adapter only when the id was present, so nothing is redrawn when the list
        // is unchanged.
        if (mainActivity.runFun.contains(funId)) {
            mainActivity.runFun.remove(funId);
            mainActivity.leftFragment.mAdapter.fresh();
        }
    }

}
