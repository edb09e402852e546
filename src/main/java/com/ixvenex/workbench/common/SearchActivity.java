/*
 * Lets the user filter the ordered function list by title and pick one function, reporting its id
 * to listeners registered beforehand through addListener. initView loads the list, copies it into
 * funFilter in the same order and binds the adapter. Each text change rebuilds funFilter from the
 * full list and rebinds it. A row tap reads the node from funFilter at the tapped position,
 * notifies the listeners and finishes, which also empties the static listener set. getView hides
 * rows rather than removing them, so adapter positions stay equal to funFilter indexes.
 */
package com.ixvenex.workbench.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.common.mdfont.MDFontsUtils;
import com.ixvenex.common.options.workbench.ShortCutItemOptions;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.common.util.StringUtils;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.plugin.communication.ISelectFunListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SearchActivity extends Activity {

    /**
     * Full ordered list from Environment; filter passes only read it, and each pass starts again
     * from it.
     */
    private List<FunctionNode> fun = new ArrayList<>();
    /**
     * Current matches; row taps index into this list, so it must hold the same nodes in the same
     * order as the adapter's list.
     */
    private List<FunctionNode> funFilter;
    private RelativeLayout backButton;
    private EditText et_searchtext;
    private SearchAdapter searchAdapter = new SearchAdapter();
    private ListView lv_search;
    private ImageButton ib_back;
    private RelativeLayout rl_themeolor;
    private RelativeLayout rl_search;
    /**
     * Method id for a function selection and the only id notifyListeners acts on.
     */
    public final int SELECTFUNID =0;
    /**
     * Static, so callers register before this screen starts; finish clears it, so a caller hears
     * only of the opening it registered for. As a set, a listener added twice is notified once.
     */
    private static Collection<ISelectFunListener> ISelectFunListeners = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Views are looked up before registerListener attaches handlers to them; those handlers only
     * run after initView has also set funFilter.
     */
    private void initView() {
        setContentView(R.layout.default_activity_search);
        rl_themeolor = (RelativeLayout) findViewById(R.id.rl_themeolor);
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        backButton = (RelativeLayout) findViewById(R.id.back_button);
        et_searchtext = (EditText) findViewById(R.id.et_searchtext);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        lv_search = (ListView) findViewById(R.id.lv_search);
        registerListener();
        fun = Environment.getOrderFun();
        // funFilter starts as an ordered copy of fun, so a tap before any typing still maps the
        // position to the right node.
        funFilter = new ArrayList<>(fun);
        // Until the first text change the adapter shows fun itself; from then on it shows
        // funFilter.
        searchAdapter.setList(fun);
        lv_search.setAdapter(searchAdapter);

        // With a translucent status bar the themed header reaches under it, so the header's top
        // padding is set to the status bar height to keep its content below the bar.
        if (DeviceManager.isSupportTranslucentStatus()) {
            int statusHeight = DeviceManager.getStatusBarHeight(IxvenexApplication.getmAppContext());
            rl_themeolor.setPadding(rl_themeolor.getPaddingLeft(), statusHeight
                    , rl_themeolor.getPaddingRight(), rl_themeolor.getPaddingBottom());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The search box background is redrawn from a vector path on every resume.
        rl_search.setBackground(new BitmapDrawable(DrawSvg.getSvgLight(
                "F1M595,58L29,58C13.05,58 0,44.95 0,29 0,13.05 13.05,0 29,0L595,0C610.95,0 624,13.05 624,29 624,44.95 610.95,58 595,58z")));
    }

    private void registerListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        backButton.setOnClickListener(onClickListener);
        ib_back.setOnClickListener(onClickListener);
        et_searchtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering reruns on every edit, including deletions, against the full list.
                getFilterRes(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hidden rows keep their slot in the adapter, so position indexes funFilter
                // directly.
                String funId = funFilter.get(position).getFunId().toString();
                // Listeners are notified before finish, because finish empties the listener set.
                notifyListeners(SELECTFUNID, funId);
                finish();
            }
        });
    }


    /**
     * Only SELECTFUNID is handled, and param[0] is cast to String; any other method id reaches no
     * listener code.
     */
    public void notifyListeners(int methodId, Object... param) {
        for (ISelectFunListener listener : this.ISelectFunListeners) {
            switch (methodId) {
                case SELECTFUNID:
                    listener.onFun((String) param[0]);
                    break;
            }
        }
    }

    public static void  addListener(ISelectFunListener listener) {
        ISelectFunListeners.add(listener);
    }

    @Override
    public void finish() {
        ISelectFunListeners.clear();
        super.finish();
    }

    /**
     * Keeps nodes that are shown in the menu and whose header text contains the search text,
     * ignoring case. Example: "rep" keeps "Monthly Report". An empty string keeps every shown
     * node, since contains("") is true.
     */
    private void getFilterRes(String searchstr) {
        // funFilter is cleared and refilled in place, so after the first pass the adapter and the
        // click handler share one list object.
        funFilter.clear();
        for(FunctionNode s:fun){
            if(s.isShowInMenu()&&s.getHeaderText().toLowerCase().contains(searchstr.toLowerCase())){
                funFilter.add(s);
            }
        }
        searchAdapter.setList(funFilter);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the list reference given to setList, not a copy, so changes to that list appear after
     * notifyDataSetChanged.
     */
    class SearchAdapter extends BaseAdapter {

        private List<FunctionNode> fun;

        public void setList(List<FunctionNode> fun) {
            this.fun = fun;
        }

        @Override
        public int getCount() {
            return fun.size();
        }

        @Override
        public Object getItem(int position) {
            return fun.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FunctionNode fun = (FunctionNode) getItem(position);
            ViewHolder viewHolder;
            // A new row gets a ViewHolder that stores itself as the row's tag; a recycled row
            // reads it back and skips the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.default_activity_search_item, null);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            setIconFont(fun, viewHolder.tv_funIcon);

            viewHolder.tv_funtitle.setText(fun.getHeaderText());

            Boolean showInMenu = fun.isShowInMenu();

            // Collections2.filter gives a lazy view of the workbench shortcut items whose funId
            // equals this node's; size() walks the whole shortcut list for each row drawn.
            Collection<ShortCutItemOptions> filter = Collections2.filter(
                    Environment.applicationOptions.getWorkbenchOptions().
                            getTopRegionOption().getShortCutPartOption().getItemsOption(), new Predicate<ShortCutItemOptions>() {
                        @Override
                        public boolean apply(@NullableDecl ShortCutItemOptions input) {
                            return StringUtils.equals(input.getFunId(), fun.getFunId());
                        }
                    });
            // A row shows only when its function is in the menu and is not already a workbench
            // shortcut. Otherwise it is GONE but still takes its position.
            if (filter.size() <= 0 && showInMenu) {
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_funtitle;
            TextView tv_funIcon;

            public ViewHolder(View view) {
                tv_funIcon = (TextView) view.findViewById(R.id.tv_funicon);
                tv_funtitle = (TextView) view.findViewById(R.id.tv_funtitle);
                view.setTag(this);
            }
        }
    }

    /**
     * 设置字体图标
     *
     * @param funNode
     * @param textView
     */
    public void setIconFont(FunctionNode funNode, TextView textView) {
        // Glyph text and font file come from the node's icon id, and the text color comes from its
        // base resource id.
        IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(this, funNode.getIconResId());

        textView.setText(iconInfo.getDecodeUnicodeIconCode());
        textView.setTextColor(Color.parseColor(ResourceRequest.getColorValue(funNode.getBaseResId())));

        MDFontsUtils.setTTFFont(iconInfo.getIconFileName(), textView);
    }
}
