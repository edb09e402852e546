/*
 * Shows a function menu: a header with a back button and either a search field or a title, a top
 * grid built from getListsB, and a list of catalogs that each hold a nested grid of functions.
 * show() puts the mode and funId into the arguments, adds this fragment over the current view and
 * registers it as running. onCreateView reads those arguments, and every onResume rebuilds both
 * adapters from TreeFunction, using either the root lists or the node stored under funId. Taps
 * open a function, open a message function or open a nested menu, either through onFun or by
 * calling MesActivity and MainActivity directly.
 */
package com.ixvenex.workbench.common;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.MesActivity;
import com.ixvenex.common.javabeans.TreeFunction;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.mdfont.MDFontsUtils;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.oba.util.ViewUtils;
import com.ixvenex.plugin.communication.ISelectFunListener;
import com.ixvenex.utility.string.PageSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;

//功能列表
public class OBAAllFragment extends Fragment implements ISelectFunListener {

    private LayoutInflater inflater;
    private ImageButton ib_back;
    private RelativeLayout rl_search;
    private EditText et_searchtext;
    private TextView tv_funGroup;
    public ListView lv_funM;
    private GridView gv_funB;
    private MainActivity mainActivity;
    private RelativeLayout rl_themeolor;
    /**
     * Key of the FunctionNode in TreeFunction.getFunction() whose lists are shown in submenu mode;
     * show() also uses it as the fragment tag.
     */
    public String funId;
    /**
     * True shows one node's submenu under a title, false shows the root menu with the search
     * field; onCreateView reads it from the arguments.
     */
    private Boolean isfunList;
    private TextView tv_title;
    /**
     * Header text for submenu mode; show() sets it directly instead of putting it in the
     * arguments, so it stays empty until show() runs.
     */
    String funText="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires a MainActivity host; back() and showMessageFunction are called on it
        // later.
        mainActivity = (MainActivity) getActivity();
        Bundle bundle = getArguments();
        if(bundle != null){
            isfunList=bundle.getBoolean("ISFUNLIST");
            funId=bundle.getString("FUNID");

        }
        // Kept so the adapters inflate their cells and rows with the same inflater.
        this.inflater = inflater;
        View win_shellfun_new = inflater.inflate(R.layout.default_allfragment, container, false);
        rl_themeolor = (RelativeLayout) win_shellfun_new.findViewById(R.id.rl_themeolor);
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        ib_back = (ImageButton) win_shellfun_new.findViewById(R.id.ib_back);
        rl_search = (RelativeLayout) win_shellfun_new.findViewById(R.id.rl_search);
        tv_title= (TextView) win_shellfun_new.findViewById(R.id.tv_title);
        // INVISIBLE rather than GONE, so the hidden view still takes up its space in the header
        // layout.
        if (isfunList){
            rl_search.setVisibility(View.INVISIBLE);
            tv_title.setVisibility(View.VISIBLE);
        }else {
            rl_search.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.INVISIBLE);
        }
        et_searchtext = (EditText) win_shellfun_new.findViewById(R.id.et_searchtext);
        // Not focusable, so a tap does not raise the keyboard and instead reaches the click
        // listener that opens SearchActivity.
        et_searchtext.setFocusable(false);
        tv_funGroup = (TextView) win_shellfun_new.findViewById(R.id.tv_fungroup);
        gv_funB = (GridView) win_shellfun_new.findViewById(R.id.gv_funB);
        lv_funM = (ListView) win_shellfun_new.findViewById(R.id.lv_funM);
        lv_funM.setDivider(null);

        // Listeners are attached here, but the adapters are only set in onResume, so the menus are
        // empty until the first resume.
        registerListener();

        if (isfunList){
            tv_funGroup.setText(funText);
            tv_title.setText(funText);
        }else {
            // Root mode shows a fixed label in place of funText.
            tv_funGroup.setText("功能");
        }
        return win_shellfun_new;
    }

    @Override
    public void onResume() {
        super.onResume();

        //设置搜索框背景
        String d="F1M595,58L29,58C13.05,58 0,44.95 0,29 0,13.05 13.05,0 29,0L595,0C610.95,0 624,13.05 624,29 624,44.95 610.95,58 595,58z";
        // The search background is drawn by DrawSvg from the path data in d and is rebuilt on
        // every resume.
        Bitmap fontbitmap= DrawSvg.getSvgLight(d);
        rl_search.setBackground(new BitmapDrawable(fontbitmap));

        // New adapters are built on each resume, so any change to TreeFunction since the fragment
        // was last shown appears.
        refreshFunB();
        refreshFunM();
        //切换可见性以重新显示列表
        lv_funM.setVisibility(View.GONE);
        lv_funM.setVisibility(View.VISIBLE);
    }

    private void registerListener() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.back();
            }
        });

        et_searchtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is registered before the activity starts, so a function picked in
                // the search can come back through onFun.
                SearchActivity.addListener(OBAAllFragment.this);
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        //单击B功能
        gv_funB.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is the node's funId, set in FunctionBAdapter.getView; a missing tag is
                // passed on as an empty string. Message screens open as from the search (onFun).
                String funId=view.getTag()==null?"":view.getTag().toString();
                onFun(funId);
            }
        });
    }


    /**
     * In submenu mode, uses the node's B list; in root mode, uses TreeFunction's own B list. If no
     * node exists for funId, it returns and leaves the previous adapter, if any, in place.
     */
    public void refreshFunB() {
        FunctionBAdapter fba;
        if (isfunList){
            FunctionNode node = TreeFunction.getFunction().get(funId);
            if (node == null) {
                return;
            }
            fba = new FunctionBAdapter(node.getListsB());
        }else {
            fba = new FunctionBAdapter(TreeFunction.getListsB());
        }
        gv_funB.setAdapter(fba);
    }

    //刷新功能列表
    public void refreshFunM() {
        //刷新M列表
        FunctionMAdapter fma;
        if (isfunList){
            FunctionNode node = TreeFunction.getFunction().get(funId);
            if (node == null) {
                return;
            }
            fma = new FunctionMAdapter(node.getListsM(), node.getFunctionM());
        }else{
            fma = new FunctionMAdapter(TreeFunction.getListsM(), TreeFunction.getFunctionM());
        }
        lv_funM.setAdapter(fma);
    }

    @Override
    public void onFun(String funId) {
        if(funId.equals("Shell_Note") || funId.equals("Shell_Alert") ||
                funId.equals("Shell_Hint") || funId.equals("Shell_SendNote")) {
            mainActivity.showMessageFunction(funId, false);
        } else {
            MesActivity mesActivity = (MesActivity) getActivity();
            if(mesActivity == null)
                return;

            if (!funId.equals("")) {
                mesActivity.showFunction(funId);
            }
        }
    }


    /**
     * Both branches store the same keys and differ only in the boolean. The arguments have to be
     * set before the fragment is added, because onCreateView reads them.
     */
    public void show(MainActivity mainActivity, Boolean isfunList, String funId,String funText) {
        this.funText=funText;
        if (isfunList){
            Bundle bundle = new Bundle();
            bundle.putBoolean("ISFUNLIST",true);
            bundle.putString("FUNID",funId);
            this.setArguments(bundle);
        }else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ISFUNLIST",false);
            bundle.putString("FUNID",funId);
            this.setArguments(bundle);
        }
        // Hides the current view, adds this fragment into R.id.container under the tag funId, and
        // commits while allowing state loss. The activity then records this fragment as its
        // current view and as a running function.
        FragmentTransaction transaction = mainActivity.getFragmentManager().beginTransaction();
        transaction.hide(mainActivity.getCurrentView()).add(R.id.container, this, funId);
        transaction.commitAllowingStateLoss();
        mainActivity.setCurrentView(this);
        mainActivity.getRunningObaFunctions().add(this);
    }



    /**
     * Adapter for the top grid. Each cell is tagged with its funId, which the grid's click
     * listener reads.
     */
    class FunctionBAdapter extends BaseAdapter {
        List<FunctionNode> funB;

        public FunctionBAdapter(List<FunctionNode> listsB) {
            funB = listsB;
        }

        @Override
        public int getCount() {
            return funB.size();
        }

        @Override
        public Object getItem(int position) {
            return funB.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            FunctionNode node = (FunctionNode) getItem(position);
            // Inflated without a parent, and convertView is ignored, so every call builds a new
            // cell.
            View v = OBAAllFragment.this.inflater.inflate(R.layout.default_shell_fun_grid_item, null);
            v.setTag(node.getFunId());
            TextView icon = (TextView) v.findViewById(R.id.fun_icon);
            // Sizes are in dp.
            icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PageSetting.getFunctionListItemIconSize());
            IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(getActivity(), node.getIconResId());
            icon.setText(iconInfo.getDecodeUnicodeIconCode());
            // The icon color is the color string for the node's base resource id, as returned by
            // ResourceRequest and parsed by Color.
            icon.setTextColor(Color.parseColor(ResourceRequest.getColorValue(node.getBaseResId())));
            MDFontsUtils.setTTFFont(iconInfo.getIconFileName(), icon);
            TextView text = (TextView) v.findViewById(R.id.fun_title);
            text.setText(node.getHeaderText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PageSetting.getFunctionListItemTextSize());
            return v;
        }
    }


    /**
     * List adapter in which each row is one catalog: its funId, its header text and a nested grid
     * of its children.
     */
    class FunctionMAdapter extends BaseAdapter {
        List<FunctionNode> funM;
        Map<String, FunctionNode> funMap;

        public FunctionMAdapter(List<FunctionNode> listsM, Map<String, FunctionNode> functionM) {
            funM = listsM;
            funMap = functionM;
        }

        @Override
        public int getCount() {
            return funM.size();
        }

        @Override
        public Object getItem(int position) {
            return funM.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Created once per inflated row and stored as the row's tag. It owns the row's nested grid
         * and adapter, so a recycled row keeps them and only receives new data through setList.
         */
        class ViewHolder {
            TextView tv_funid;
            TextView tv_catalog;
            GridViewAdapter adapter;
            GridView gv_fun;

            public ViewHolder(View view) {
                tv_funid = (TextView) view.findViewById(R.id.tv_funid);
                tv_catalog = (TextView) view.findViewById(R.id.tv_catalog);
                gv_fun = (GridView) view.findViewById(R.id.gv_fun);
                gv_fun.setFocusable(false);
                adapter = new GridViewAdapter(gv_fun);
                gv_fun.setAdapter(adapter);
                view.setTag(this);

                gv_fun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Ignores taps that arrive within 500 ms of the last accepted tap.
                        if (isFastClick()) {
                            return;
                        }
                        // The catalog id is read back from tv_funid because this holder is reused
                        // across positions; getView rewrites tv_funid on each bind, so the
                        // listener always sees the row's current catalog.
                        String tagCode = tv_funid.getText().toString();
                        FunctionNode top = funMap.get(tagCode);
                        String funType = top.getLists().get(position).getFunType();
                        String tagFunid = top.getLists().get(position).getFunId();
                        String headerText = top.getLists().get(position).getHeaderText();
                        // funType picks the action, ignoring case: B opens the function, U opens
                        // it as a message function, and any other type opens a nested
                        // all-functions menu for that child with its header text.
                        if (funType.equalsIgnoreCase("B")){
                            ((MesActivity) getActivity()).showFunction(tagFunid);
                        } else if (funType.equalsIgnoreCase("U")){
                            mainActivity.showMessageFunction(tagFunid, false);
                        }else{
                            ((MesActivity) getActivity()).showAllFun(true,tagFunid,headerText);
                        }

                    }
                });
                //这里重新设置列
                int size = PageSetting.getFunctionListItemWidth();
                // Column count is the width of gv_funB divided by the item width converted from
                // dp, and integer division drops any remainder. For example, 1080 px with 100 dp
                // items at density 3 (300 px) gives 3 columns.
                int numColumns = ViewUtils.getWidth(gv_funB) / DensityUtil.dip2px(size);
                gv_fun.setNumColumns(numColumns);
            }
        }

        /**
         * Adapter for one catalog's nested grid. It starts with an empty list, and the row's
         * getView passes in the catalog's children through setList.
         */
        private class GridViewAdapter extends BaseAdapter {
            List<FunctionNode> lists = new ArrayList<FunctionNode>();
            private GridView gridView;

            public GridViewAdapter(){

            }

            public GridViewAdapter(GridView gridView){
                this.gridView = gridView;
            }

            public void setList(List<FunctionNode> lists) {
                this.lists = lists;
                this.gridView = gridView;
            }

            @Override
            public int getCount() {
                return lists.size();
            }

            @Override
            public Object getItem(int position) {
                return lists.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FunctionNode node = (FunctionNode) getItem(position);
                View view;
                GridViewAdapter.ViewHolder viewHolder;
                if (convertView == null) {
                    // Inflated against the parent without attaching, so the view gets layout
                    // params that the holder below can resize.
                    view = OBAAllFragment.this.inflater.inflate(R.layout.default_shell_fun_grid_item, parent, false);
                    viewHolder = new GridViewAdapter.ViewHolder(view);
                } else {
                    view = convertView;
                    viewHolder = (GridViewAdapter.ViewHolder) view.getTag();
                }
                viewHolder.fun_title.setText(node.getHeaderText());
                TextView icon = viewHolder.fun_icon;
                icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PageSetting.getFunctionListItemIconSize());
                IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(getActivity(), node.getIconResId());
                icon.setText(iconInfo.getDecodeUnicodeIconCode());
                icon.setTextColor(Color.parseColor(ResourceRequest.getColorValue(node.getBaseResId())));
                MDFontsUtils.setTTFFont(iconInfo.getIconFileName(), icon);
                viewHolder.fun_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PageSetting.getFunctionListItemTextSize());
                return view;
            }
            class ViewHolder {
                TextView fun_icon;
                TextView fun_title;

                public ViewHolder(View view) {
                    fun_icon = (TextView) view.findViewById(R.id.fun_icon);
                    fun_title = (TextView) view.findViewById(R.id.fun_title);
                    view.setTag(this);
                    if(gridView != null) {
                        // Makes each cell square: the grid width divided by its column count sets
                        // both sides. For example, 900 px over 3 columns gives 300 by 300.
                        int width = ViewUtils.getWidth(gridView) / gridView.getNumColumns();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = width;
                    }
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Binding writes the catalog id into tv_funid, which the nested grid's click listener
            // reads to look the catalog up in funMap.
            FunctionNode top = (FunctionNode) getItem(position);
            ViewHolder viewHolder = null;
            View view;
            if (convertView == null) {
                view = OBAAllFragment.this.inflater.inflate(R.layout.default_allfragment_list_item, parent, false);
                viewHolder = new ViewHolder(view);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.tv_funid.setText(top.getFunId());
            viewHolder.tv_catalog.setText(top.getHeaderText());
            // Swaps in this catalog's children; notifyDataSetChanged makes a recycled row's grid
            // redraw with the new list.
            viewHolder.adapter.setList(top.getLists());
            viewHolder.adapter.notifyDataSetChanged();

            return view;
        }
    }



    private static final int CLICK_INTERVAL = 500;       //设置连续点击间隔
    /**
     * Static, so a single timestamp is shared by every grid in every instance of this fragment.
     */
    private static long lastClickTime;
    /**
     * Returns true when fewer than 500 ms have passed since the last accepted click; otherwise it
     * stores the current time as the new last click. An interval of zero or less counts as
     * accepted and resets the time.
     */
    private static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        long interval = curClickTime - lastClickTime;
        if (0 < interval && interval < CLICK_INTERVAL) {
            return true;
        } else {
            lastClickTime = curClickTime;
            return false;
        }
    }

    private int[] getFunctionMenuItemSize() {
        return null;
    }

}
