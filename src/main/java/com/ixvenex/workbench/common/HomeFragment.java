/*
 * Builds the workbench home screen: a bottom navigation bar, a shortcut grid of at most four
 * configured functions, a grid of ordered functions that can end in a "More" cell, and a column of
 * embedded function panels. onCreateView inflates the layout, wires the listeners, fills the grids
 * from Environment and sizes the main grid from its width. onResume then reapplies the theme and
 * refills the main grid. Each grid item carries its function id as a view tag, which the click
 * listeners pass to the hosting MesActivity. Icon-load callbacks cache loaded icons in Environment
 * and persist them, and a static timestamp debounces grid taps.
 */
package com.ixvenex.workbench.common;

import android.app.Fragment;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.MesActivity;
import com.ixvenex.common.callback.LoadFunctionIconCallBack;
import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.common.mdfont.MDFontsUtils;
import com.ixvenex.common.options.workbench.EmbeddedFunOption;
import com.ixvenex.common.options.workbench.ShortCutItemOptions;
import com.ixvenex.common.task.UpdateFunctionIcon2LocalTask;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.common.util.ResourcesUtils;
import com.ixvenex.common.widget.LoadingLayer;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.oba.util.ViewUtils;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.utility.DensityUtil;
import com.ixvenex.utility.string.PageSetting;
import com.ixvenex.workbench.common.tasks.ApplicationTask;
import com.ixvenex.workbench.common.views.CustomGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HomeFragment extends Fragment implements View.OnClickListener, View.OnKeyListener, LoadFunctionIconCallBack {

    private static final Logger log = LoggerFactory.getLogger(HomeFragment.class);
    /**
     * Milliseconds used twice: as the window in which a second grid tap is ignored, and as the
     * shortest time the loading layer stays up after a refresh.
     */
    private static final int CLICK_INTERVAL = 500;

    private LinearLayout ll_root;
    private LinearLayout btn_home;
    private LinearLayout btn_message;
    private LinearLayout btn_set;
    private ImageView iv_home;
    public TextView tv_home;
    private ImageView iv_message;
    public TextView tv_message;
    private ImageView iv_set;
    public TextView tv_set;
    private ImageView iv_updateIcon;
    private ImageButton ib_toogleleft;
    private ImageView iv_funRefresh;
    private RelativeLayout embedded_detail;
    private GridView gv_fun;
    private GridView gv_shortfun;
    private LoadingLayer loadingLayer;

    private LayoutInflater inflater;
    public TextView tv_header_name;
    /**
     * Received through the constructor rather than from getActivity(), so it is used for sidebar,
     * fragment switching and resource lookups even before the fragment is attached.
     */
    private MainActivity mainActivity;

    public HomeFragment(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Holds each configured shortcut function once, in configuration order; FunctionAdapter also
     * reads it to hide functions that are both shortcuts and not shown in the menu.
     */
    public List<FunctionNode> shortFunctions = new ArrayList<>();
    /**
     * Kept index-aligned with the local embeddedOptions list in refreshEmbeddedList, because both
     * receive an entry in the same step.
     */
    private List<FunctionNode> embeddedFunctions = new ArrayList<>();
    public List<EmbeddedFunOption> embeddedLists;
    /**
     * Both flags start true, so shortcut cells always get a title and an icon; isShowText copies
     * the value of isShowIcon only once, at construction.
     */
    private Boolean isShowIcon = true;
    private Boolean isShowText = isShowIcon;
    private List<FunctionNode> viewFunctions = new ArrayList<>();

    /**
     * Written by the FunctionAdapter constructor and read by the gv_fun click listener, so the
     * listener decides on the "More" cell with the size of the list last given to the grid.
     */
    private volatile int funSize;// 功能列表中的功能数量
    /**
     * Read again at each refresh of the grid. While functionNodes is null this is 0, and a short
     * grid then gets no "More" cell.
     */
    private int allFunSize = Environment.functionNodes != null ? Environment.functionNodes.size() : 0; //所有功能数量

    /**
     * Starts at 12 and is recomputed in onCreateView as columns times configured rows.
     */
    int funListCount = 12;//功能列表显示的图标个数

    /**
     * Root of the inflated layout; it must be assigned before initNavigation and
     * refreshEmbeddedList run, as both look views up in it.
     */
    private View v;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The loading layer is built on the application context, not the activity.
        loadingLayer = new LoadingLayer(IxvenexApplication.getmAppContext());
        v = inflater.inflate(R.layout.default_home_fragment, container, false);
        ll_root = v.findViewById(R.id.ll_root);
        // Called after v is assigned, since it finds the navigation views inside v.
        initNavigation();
        ib_toogleleft = v.findViewById(R.id.ib_toogleleft);
        iv_funRefresh = v.findViewById(R.id.iv_funRefresh);
        gv_shortfun = (GridView)v.findViewById(R.id.gv_shortfun);
        gv_fun = (GridView)v.findViewById(R.id.gv_fun);
        embedded_detail = (RelativeLayout)v.findViewById(R.id.embedded_detail);
        tv_header_name = v.findViewById(R.id.tv_header_name);
        ib_toogleleft.setOnClickListener(this);
        iv_funRefresh.setOnClickListener(this);
        listListener();

        // The grids are filled before funListCount is recomputed below; FunctionAdapter reads
        // funListCount on each getCount call, so the new value applies when the grid is laid out.
        refreshShortFunctionList();
        refreshFunctionList();

        int functionListItemWidth = PageSetting.getFunctionListItemWidth();
        int widthPixels = ViewUtils.getWidth(gv_fun);
        int functionUnit = DensityUtil.dip2px(IxvenexApplication.getmAppContext(), functionListItemWidth);
        // Integer division drops the remainder, e.g. 1080 px width with a 90 dip item at density 3
        // (270 px) gives 4 columns; with 3 configured rows funListCount becomes 12.
        int numColumns = widthPixels/ functionUnit;
        gv_fun.setNumColumns(numColumns);
        int funListRows = Environment.applicationOptions.getWorkbenchOptions().getMainPageOption().getFunListRows();
        funListCount = numColumns * funListRows;
        tv_header_name.setText(ResourcesUtils.getString(mainActivity,"home_header_name", mainActivity.getPackageName()));
        try {
            // Failures while building the embedded panels are only logged here, so the rest of the
            // screen still shows.
            refreshEmbeddedList();
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        //沉浸式状态栏时为状态栏留出顶部空间
        if (DeviceManager.isSupportTranslucentStatus()) {
            // Top padding equal to the status bar height keeps the content below a translucent
            // status bar.
            int statusBarHeight = DeviceManager.getStatusBarHeight(IxvenexApplication.getmAppContext());
            ll_root.setPadding(ll_root.getPaddingLeft(), statusBarHeight, ll_root.getPaddingRight(), ll_root.getPaddingBottom());
        }
        return v;
    }

    private void initNavigation() {

        btn_home = (LinearLayout)v.findViewById(R.id.btn_home);
        iv_home = v.findViewById(R.id.iv_home);
        tv_home = v.findViewById(R.id.tv_home);
        btn_home.setOnClickListener(this);
        btn_home.setOnKeyListener(this);
        btn_message = (LinearLayout)v.findViewById(R.id.btn_message);
        iv_message = v.findViewById(R.id.iv_message);
        tv_message = v.findViewById(R.id.tv_message);
        // Message and settings labels start grey; the home label gets the theme color in onResume.
        tv_message.setTextColor(Color.parseColor("#999999"));
        btn_message.setOnClickListener(this);
        btn_message.setOnKeyListener(this);
        /** 设置按钮点击事件 */
        btn_set = (LinearLayout)v.findViewById(R.id.btn_set);
        iv_set = v.findViewById(R.id.iv_set);
        iv_updateIcon = v.findViewById(R.id.iv_updateIcon);
        // The update marker is shown only when Environment.updateIconFont is true; onResume
        // re-reads the flag.
        if (Environment.updateIconFont == true)
            iv_updateIcon.setVisibility(View.VISIBLE);
        else
            iv_updateIcon.setVisibility(View.GONE);
        tv_set = v.findViewById(R.id.tv_set);
        tv_set.setTextColor(Color.parseColor("#999999"));
        btn_set.setOnClickListener(this);
        btn_set.setOnKeyListener(this);

    }

    @Override
    public void onClick(View view) {

            // Clears any grey focus highlight that onKey may have left on the navigation buttons
            // before handling the click.
            btn_home.setBackgroundColor(Color.WHITE);
            btn_message.setBackgroundColor(Color.WHITE);
            btn_set.setBackgroundColor(Color.WHITE);

        if (view == ib_toogleleft) { // 展开菜单按钮
            mainActivity.openSidebar();
        } else if (view == iv_funRefresh) {
            // Start time of the refresh, so the loading layer can be kept visible for at least
            // CLICK_INTERVAL.
            final Date startTime = new Date();
            loadingLayer.show();
            new ApplicationTask(this, true, new ApplicationTask.CompleteCallback() {
                @Override
                public void complete() {
                    Date endTime = new Date();
                    long takeTime = endTime.getTime() - startTime.getTime();
                    // Example: a refresh that finishes in 120 ms hides the layer after a further
                    // 380 ms; one that takes 700 ms hides it at once.
                    if (takeTime < CLICK_INTERVAL) {
                        Environment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingLayer.hide();
                            }
                        },CLICK_INTERVAL - takeTime);
                    } else {
                        loadingLayer.hide();
                    }
                }
            }).execute();
        } else if (view == btn_message) { // 消息按钮

                mainActivity.showMessageFragment();
        } else if (view == btn_set) { // 设置按钮

                mainActivity.showSetFragment();

        }

    }

    /**
     * 按键实现选择效果
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The cast assumes the button background is a ColorDrawable; a null background counts as
        // not highlighted.
        ColorDrawable background = (ColorDrawable)view.getBackground();
        // Toggles between light grey and white on every key event this listener receives.
        view.setBackgroundColor((background != null && background.getColor() == Color.LTGRAY) ? Color.WHITE : Color.LTGRAY);
        // Returning false leaves the event unconsumed, so the view's default key handling,
        // including click on confirm keys, still runs.
        return false;
    }

    /**
     * @description 列表操作
     */
    private void listListener() {
        /** 功能列表点击响应事件 */
        gv_shortfun.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 防连续点击
                if (isFastClick())
                    return;

                // A cell without a tag passes an empty id to showFunction.
                String funId = view.getTag() == null ? "" : view.getTag().toString();
                ((MesActivity)HomeFragment.this.getActivity()).showFunction(funId);

            }
        });
        gv_fun.setOnItemClickListener(new GridView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 防连续点击
                if (isFastClick())
                    return;

                String funId = view.getTag() == null ? "" : view.getTag().toString();
                // The "More" cell is either the last slot of a full grid or the extra slot right
                // after the last function of a short one; e.g. with funListCount 12, funSize 5 and
                // allFunSize 20, position 5 opens the full list.
                if (position == (funListCount - 1) || (funSize < funListCount) && (funSize <= allFunSize) && position == funSize) {// 更多功能
                    ((MesActivity)getActivity()).showAllFun(false, funId, "");
                } else {
                    ((MesActivity)getActivity()).showFunction(funId);
                }
            }
        });
    }

    /***
     * 页面生命周期方法
     */
    @Override
    public void onResume() {
        super.onResume();

        // Re-read on each resume, so a theme color change in Environment shows when the fragment
        // returns.
        ll_root.setBackgroundColor(Color.parseColor(Environment.themeColor));

        String svgPath = "M2.4739999,21.187 L7.4739999,21.187 7.4739999,37.006001 C7.4739999,37.122627 7.4462966,37.177235 7.4280156,37.19994 L7.416407,37.21106 7.4150156,37.211735 C7.4114217,37.213882 7.4116248,37.214718 7.4142498,37.213127 L7.416407,37.21106 7.4234251,37.207661 C7.4427613,37.199696 7.4901246,37.187 7.5869998,37.187 L13.474,37.187 13.474,27.187 26.474001,27.187 26.474001,37.187 32.300999,37.187 C32.611,37.187 32.473999,37.317001 32.473999,37.006001 L32.473999,21.187 37.473999,21.187 37.473999,37.006001 C37.473999,39.800999 35.095001,42.187 32.300999,42.187 L22.474001,42.187 22.474001,31.187 18.474001,31.187 18.474001,42.187 7.5869998,42.187 C4.7930001,42.187 2.4739999,39.800999 2.4739999,37.006001 z M19.934999,0 L39.901001,17.239 36.958,20.649 19.938,5.9530001 2.9470001,20.648001 0,17.240999 z";
        // The fixed path string is rendered to a bitmap by DrawSvg and used as the home button
        // icon.
        Bitmap svg = DrawSvg.getSvg(svgPath);
        iv_home.setImageBitmap(svg);
        tv_home.setTextColor(Color.parseColor(Environment.themeColor));

        // Refilling here picks up function order changes made while the fragment was hidden.
        refreshFunctionList();

        if (Environment.updateIconFont == true)
            iv_updateIcon.setVisibility(View.VISIBLE);
        else
            iv_updateIcon.setVisibility(View.GONE);
    }

    /**
     * 得到快捷功能列表的id
     * 查询出快捷功能详情
     */
    public void refreshShortFunctionList() {
        // Needs an attached activity for the adapter context; before attachment it does nothing.
        if (getActivity() == null)
            return;
        /** 查询快捷功能 */
        if (Environment.applicationOptions != null) {
            // The list is cleared and rebuilt only when workbench options exist; otherwise the
            // previous shortcuts are kept and shown again below.
            if(Environment.applicationOptions.workbenchOptions != null){
                shortFunctions.clear();
                List<ShortCutItemOptions> itemsOption = Environment.applicationOptions.getWorkbenchOptions().getTopRegionOption()
                        .getShortCutPartOption().getItemsOption();
                int size = itemsOption.size();
                for(int i=0; i<size; i++){
                    ShortCutItemOptions shortCutItemOptions = itemsOption.get(i);
                    // Null entries, ids that Environment cannot resolve and duplicate functions
                    // are skipped.
                    if(shortCutItemOptions == null)
                        continue;
                    FunctionNode function = Environment.getFunction(shortCutItemOptions.getFunId());
                    if(function!=null && !shortFunctions.contains(function)){
                        shortFunctions.add(function);
                    }
                }
            }

            if (shortFunctions != null) {

                // The refresh button is tied to the shortcut grid: both are shown when at least
                // one shortcut resolves and hidden otherwise.
                if (shortFunctions.size() > 0) {
                    iv_funRefresh.setVisibility(View.VISIBLE);
                    gv_shortfun.setVisibility(View.VISIBLE);
                    ShortFunctionAdapter adapter = new ShortFunctionAdapter(getActivity(), shortFunctions);
                    gv_shortfun.setAdapter(adapter);
                } else {
                    iv_funRefresh.setVisibility(View.GONE);
                    gv_shortfun.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 用所有功能进行普通显示
     */
    public void refreshFunctionList() {
        if (getActivity() == null)
            return;
        /** 更新功能list */
        viewFunctions = Environment.getOrderFun();
        // allFunSize is refreshed before the adapter is built, so getCount compares against the
        // current total.
        allFunSize = Environment.functionNodes != null ? Environment.functionNodes.size() : 0;
        FunctionAdapter adapter = new FunctionAdapter(getActivity(), viewFunctions);
        gv_fun.setAdapter(adapter);
    }

    /**
     * 获取内崁列表并显示内崁功能
     */
    private void refreshEmbeddedList() {
        if (Environment.applicationOptions==null)
            return;
        // A copy of the configured list is stored in embeddedLists.
        embeddedLists = new ArrayList<>(Environment.applicationOptions.getWorkbenchOptions().getMainPageOption().getEmbeddedFuns());
        /** 查询显示的内崁功能 */
        embeddedFunctions.clear();
        // Collects the option of each accepted function so options and functions share indexes
        // below.
        List<EmbeddedFunOption> embeddedOptions = new ArrayList<>();
        for(int i=0; i<embeddedLists.size(); i++){
            EmbeddedFunOption embeddedFunOption = embeddedLists.get(i);
            if(embeddedFunOption == null){
                continue;
            }
            FunctionNode function = Environment.getFunction(embeddedFunOption.getFunId());
            if(function != null){
                // A function that repeats keeps only its first option.
                if(!embeddedFunctions.contains(function)){
                    embeddedFunctions.add(function);
                    embeddedOptions.add(embeddedFunOption);
                }
            }
        }

        /** 内崁列表不为零时执行内崁 */
        if (embeddedFunctions.size() > 0) {
            // Existing children that are not a CustomGridView are removed before new panels are
            // added, so repeated refreshes do not stack panels.
            LinearLayout ll_embedded = (LinearLayout)v.findViewById(R.id.ll_embedded);
            /** 先把其他的View清除掉，直接读取内崁列表 */
            int childCount = ll_embedded.getChildCount();
            int count = 0;
            for (int i = 0; i < childCount; i++) {
                // Each removal shifts later children down by one, so the index is reduced by the
                // removals so far; e.g. children A, grid, B: A at 0 is removed, the grid now at 0
                // is kept, B now at 1 is removed.
                View childAt = ll_embedded.getChildAt(i - count);
                // A missing child ends the whole method and no panels are added.
                if (childAt == null)
                    return;
                if (!(childAt instanceof CustomGridView)) {
                    ll_embedded.removeView(childAt);
                    ++count;
                }
            }
            for (int i = 0; i < embeddedFunctions.size(); i++) {
                // One panel layout is appended per embedded function, in the order of the
                // configured options.
                View viewItem = inflater.inflate(R.layout.default_home_fragment_embedded, null);
                ll_embedded.addView(viewItem);
                FunctionNode embeddedItem = embeddedFunctions.get(i);
                final String funId = embeddedItem.getFunId();
                String ifWinId = embeddedItem.getObaIfWinId();
                TextView embedded_icon = (TextView)viewItem.findViewById(R.id.embedded_icon);
                TextView embedded_id = (TextView)viewItem.findViewById(R.id.embedded_id);
                ImageView embedded_more = (ImageView)viewItem.findViewById(R.id.embedded_more);
                /** 点击更多打开该功能 */
                embedded_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MesActivity)getActivity()).showFunction(funId);
                    }
                });
                FrameLayout embedded_detail = (FrameLayout)viewItem.findViewById(R.id.embedded_layout);
                EmbeddedFunOption funOption = embeddedOptions.get(i);
                setIconFont(embeddedItem, embedded_icon);
                // The title is set only when the option asks for it; otherwise the inflated
                // layout's own text stays.
                if (funOption.getShowTitle())
                    embedded_id.setText(embeddedItem.getHeaderText());
                // Hands the panel's FrameLayout, the function id and its window id to ObaFunction.
                ObaFunction obaFunction = new ObaFunction(mainActivity,embedded_detail,funId,ifWinId);
            }
        }
    }

    /**
     * 回调函数：更新功能icon并保存到本地
     */
    @Override
    public void onLoadFunctionIconCallBack(FunctionNode function, ImageView imageView, FunctionIcon functionIcon) {
        try {
            // The bitmap is applied only when there is a view and the icon has content.
            if (imageView != null && functionIcon != null && functionIcon.getIconContent() != null) {
                imageView.setImageBitmap(functionIcon.getIconContent());
            }
            // The icon is cached under the function's icon resource id before a task is started to
            // store it locally; any exception is printed and not rethrown.
            Environment.functionIcons.put(function.getIconResId(), functionIcon);
            UpdateFunctionIcon2LocalTask updateFunctionIcon2LocalTask = new UpdateFunctionIcon2LocalTask(HomeFragment.this.getActivity(), functionIcon);
            updateFunctionIcon2LocalTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadShortFunctionIconCallBack(FunctionNode function, ImageView imageView, FunctionIcon functionIcon) {
        try {
            if (imageView != null && functionIcon != null && functionIcon.getIconContent() != null) {
                imageView.setImageBitmap(functionIcon.getIconContent());
            }
            // Same steps as onLoadFunctionIconCallBack, but the icon goes into the shortcut icon
            // cache.
            Environment.shortFunctionIcons.put(function.getIconResId(), functionIcon);
            UpdateFunctionIcon2LocalTask updateFunctionIcon2LocalTask = new UpdateFunctionIcon2LocalTask(HomeFragment.this.getActivity(), functionIcon);
            updateFunctionIcon2LocalTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class ShortFunctionAdapter extends ArrayAdapter<FunctionNode> {
        List<FunctionNode> shortFunctions;

        public ShortFunctionAdapter(Context context, List<FunctionNode> shortFunctions) {
            // No list is passed to the base class, so getCount and getView are overridden to work
            // from the field instead.
            super(context, 0);
            this.shortFunctions = shortFunctions;
        }

        @Override
        public int getCount() {
            // Shows at most four shortcuts; e.g. six configured shortcuts give four cells and two
            // give two.
            int defaultCount = 4; //默认快捷功能个数
            if (shortFunctions.size() >= defaultCount) {
                return defaultCount;
            } else {
                return shortFunctions.size();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every position; convertView is not reused.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.default_shell_shortfun_item, null);
            TextView tv_functionIcon = (TextView)itemView.findViewById(R.id.funItem_icon);
            TextView funItem_title = (TextView)itemView.findViewById(R.id.funItem_title);
            final FunctionNode function = shortFunctions.get(position);
            if (isShowText) {
                funItem_title.setText(function.getHeaderText());
                funItem_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PageSetting.getFunctionListItemTextSize());
            }
            if (isShowIcon) {
                setIconFontWhite(function, tv_functionIcon);
                tv_functionIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PageSetting.getFunctionListItemIconSize());
            }
            // The tag is the function id that the gv_shortfun click listener reads.
            itemView.setTag(function.getFunId());
            return itemView;
        }
    }

    class FunctionAdapter extends ArrayAdapter<FunctionNode> {
        List<FunctionNode> funs;

        public FunctionAdapter(Context context, List<FunctionNode> funs) {
            super(context, 0, funs);
            this.funs = funs;
            // Publishes the list size to the fragment for the click listener's "More" test.
            funSize = funs.size();
        }

        @Override
        public int getCount() {
            // A short list gets one extra cell for "More" when it is non-empty and not larger than
            // allFunSize; e.g. 5 of 20 functions with funListCount 12 gives 6 cells, and 0
            // functions gives none.
            if (funs.size() < funListCount) {
                if (funSize <= allFunSize && funSize>0) {
                    return funs.size() + 1;
                }
                return funs.size();
            } else {
                // A full list is cut to funListCount cells, the last of which becomes "More".
                return funListCount;//返回页面配置显示的图标个数
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.default_shell_fun_grid_item, null);
            FunctionNode function;
            // With an empty list a blank item is returned, without icon, title or tag.
            if (funs.size() == 0) {
                return itemView;
            }
            TextView tv_icon = (TextView)itemView.findViewById(R.id.fun_icon);
            TextView funItem_title = (TextView)itemView.findViewById(R.id.fun_title);
            tv_icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PageSetting.getFunctionListItemIconSize());
            funItem_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PageSetting.getFunctionListItemTextSize());
            // Must match the "More" test in the gv_fun click listener, since a "More" cell gets no
            // tag and the listener decides by position alone.
            if ((funs.size() >= funListCount && position >= (funListCount - 1)) || ((funSize < funListCount) && (funSize <= allFunSize) && position == funSize)) {// 写“更多功能”
                funItem_title.setText("更多");
                IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(getActivity(), "C2T");
                tv_icon.setText(iconInfo.getDecodeUnicodeIconCode());
                tv_icon.setTextColor(Color.rgb(0xaa, 0xaa, 0xaa));
                MDFontsUtils.setTTFFont(iconInfo.getIconFileName(), tv_icon);
            } else {
                try {
                    function = getItem(position);
                    Boolean showInMenu = function.isShowInMenu();
                    funItem_title.setText(function.getHeaderText());
                    setIconFont(function, tv_icon);
                    itemView.setTag(function.getFunId());
                    // A function already in the shortcut grid whose menu flag is false gets a GONE
                    // item view in the main grid.
                    if(shortFunctions.contains(function) && !showInMenu){
                        itemView.setVisibility(View.GONE);
                    }else{
                        itemView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Errors while filling one cell are logged and the partly filled view is still
                    // returned.
                    log.error(e.getLocalizedMessage(), e);
                }

            }

            return itemView;
        }
    }

    /**
     * 刷新功能列表
     */
    public void refresh() {
        // Rebuilds the shortcut grid and the embedded panels, but not the main function grid.
        refreshShortFunctionList();
        refreshEmbeddedList();
    }

    /**
     * Unlike setIconFont, this does not check that the font file exists and always colors the icon
     * white.
     */
    private void setIconFontWhite(FunctionNode function, TextView tv_icon) {
        IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(getActivity(), function.getIconResId());
        tv_icon.setText(iconInfo.getDecodeUnicodeIconCode());
        tv_icon.setTextColor(Color.WHITE);
        MDFontsUtils.setTTFFont(iconInfo.getIconFileName(), tv_icon);
    }

    /**
     * 设置图标字体icon，从assets目录下ttf文件查找展示
     *
     * @param tv_icon
     */
    public void setIconFont(FunctionNode function, TextView tv_icon) {
        IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(getActivity(), function.getIconResId());
        // When no asset font file matches, a fixed fallback code point is used instead of the
        // function's own icon code.
        if (isFileExists(tv_icon.getContext(), iconInfo.getIconFileName()) == false)// 字体文件不存在时使用默认图标
        {
            iconInfo.setIconCode("\uE627");
        }
        tv_icon.setText(iconInfo.getDecodeUnicodeIconCode());
        // The icon color comes from the color value looked up for the function's base resource id.
        tv_icon.setTextColor(Color.parseColor(ResourceRequest.getColorValue(function.getBaseResId())));
        MDFontsUtils.setTTFFont(iconInfo.getIconFileName(), tv_icon);
    }

    /**
     * 图标判断
     * @param context
     * @param name
     * @return
     */
    private boolean isFileExists(Context context, String name) {
        AssetManager am = context.getAssets();
        boolean isFount = false;
        try {
            String[] strings = am.list("fonts");
            for (String str : strings) {
                // Matches by substring, so any asset file in "fonts" whose name contains the given
                // name counts as present.
                if (str.contains(name)) {
                    isFount = true;
                    break;
                }
            }
        } catch (IOException e) {
            // A failure to list the assets is logged and reported as not found.
            log.error(e.getLocalizedMessage(), e);
        }
        return isFount;
    }

    public void setTotalNum(int status) {

    }


    /**
     * Static, so the debounce is shared by both grids and by every HomeFragment instance.
     */
    private static long lastClickTime = 0;

    /**
     * 是否为快速连续点击的判断
     * @return
     */
    private static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: last accepted tap at 1000 ms and a new one at 1300 ms gives 300 ms, so it is
        // ignored and lastClickTime stays 1000; a tap at 1600 ms gives 600 ms and is accepted. A
        // zero or negative gap is also accepted.
        if (0 < time - lastClickTime && time - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
