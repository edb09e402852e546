/*
 * Shows the signed-in user's reminder list and opens a detail screen for a tapped row. It
 * registers with Environment.communicationContainer as module "hint", so refreshMessage reloads
 * the list through a new HintTask. On creation it tells every registered IClearBubble listener to
 * clear the bubble for "hint". A tap records the row's adapter position and starts HintDetail.
 * Because the fragment registers with HintDetail, a later zero() call removes that recorded row.
 * The back button is passed to every registered IBackListener.
 */
package com.ixvenex.plugin.communication;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.ICommunicationModule;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataRowCollection;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.util.IBackListener;
import com.ixvenex.oba.api.CommunicationRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.plugin.IPluginContent;
import com.ixvenex.plugin.model.HintData;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

public class PersonHint extends Fragment implements IPluginContent, ICommunicationModule, IZeroListener, View.OnClickListener {

    private RelativeLayout rl_themecolor;
    private View view;
    private String moduleName;

    private ImageButton btn_back;

    private TextView tv_title;

    private RecyclerView rv_hint;

    private HintAdapter adapter;
    //提醒列表
    private List<DataRow> rows;
    //清空红点监听集合
    private static Collection<IClearBubble> iClearBubbles = new HashSet<>();
    private static Collection<IBackListener> iBackListeners = new HashSet<>();

    /**
     * Type codes for notifyClear and notifyBackListeners; as final ints with constant values they
     * can serve as switch case labels.
     */
    public final int CLEAR=0, BACK = 1;

    /**
     * Holds the one listener set through HintAdapter.setOnItemClickListener; item clicks are
     * ignored while it is null.
     */
    private MyItemClickListener myItemClickListener=null;
    //记录置零项
    private int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set first so getModuleName returns "hint" from registration onward and notifyClear below
        // uses the same key.
        moduleName = "hint";
        Environment.communicationContainer.addModule(PersonHint.this);
        view = inflater.inflate(R.layout.hint, container, false);
        // Must run after the view field is assigned, since initView looks up every widget through
        // it.
        initView();

        //清空红点
        notifyClear(CLEAR, moduleName);
        return view;
    }

    @Override
    public void getPluginName() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so a changed Environment.themeColor shows on return;
        // Color.parseColor throws IllegalArgumentException for an unparseable value.
        rl_themecolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
    }

    @Override
    public void onDestroy() {
        // Undoes the HintDetail.addListener call made in initView.
        HintDetail.removeListener(this);
        super.onDestroy();
    }

    /**
     * 接口回调清空红点
     * @param type
     */
    private void notifyClear(int type, String moduleName) {
        // Each registered listener gets clear(moduleName) for CLEAR; any other type code does
        // nothing.
        for (IClearBubble listener : iClearBubbles) {
            switch (type){
                case CLEAR:
                    listener.clear(moduleName);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加
     *
     */
    public static void addListener(IClearBubble listener) {
        // Static registration, so the listener is notified by whichever PersonHint instance is
        // created next.
        iClearBubbles.add(listener);
    }

    public static void removeListener(IClearBubble listener) {
        iClearBubbles.remove(listener);
    }

    /**
     * 接口回调返回上层
     **/
    public void notifyBackListeners(int type) {
        // Every listener receives this fragment in backTo; type codes other than BACK are ignored.
        for (IBackListener listener : iBackListeners) {
            switch (type) {
                case BACK:
                    listener.backTo(this);
                    break;
                default:
                    break;
            }
        }
    }

    public static void addBackListener(IBackListener listener) {
        iBackListeners.add(listener);
    }

    /**
     * 初始化view
     **/
    private void initView() {
        rl_themecolor = view.findViewById(R.id.rl_themecolor);
        btn_back = view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("提醒");

        rv_hint = view.findViewById(R.id.rv_hint);
        // Vertical list, not reversed, so row 0 is at the top.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_hint.setLayoutManager(manager);
        adapter = new HintAdapter();
        // The LineInfo argument is not used; the row data comes from the view's tag instead.
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, String LineInfo) {
                //跳转到详情页面
                Intent intent = new Intent(getActivity(), HintDetail.class);
                // The tag is the row's CaseInsensitiveMap set in onBindViewHolder.
                Map<String, Object> data = (Map<String, Object>) view.getTag();
                // The clicked view is the row's ll_item, so findContainingViewHolder returns its
                // holder; the position is stored for zero() after the detail screen finishes.
                position = rv_hint.findContainingViewHolder(view).getAdapterPosition();
                // Wraps the same map the list displays, so the detail screen gets every column of
                // the row.
                intent.putExtra("Data", new HintData(data));
                startActivity(intent);
            }

            @Override
            public void onDeleteCilck(View view, int postion) {

            }
        });
        rv_hint.setAdapter(adapter);
        // A fresh task is created for each load, because an AsyncTask instance can be executed
        // only once.
        new HintTask().execute();
        // Registers for the zero() callback that removes the row opened in the detail screen.
        HintDetail.addListener(this);
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public void close() {

    }

    @Override
    public void refreshMessage(String notice) {
        // The notice text is not used; the whole list is fetched again and replaces the current
        // rows.
        new HintTask().execute();
    }

    /**
     * 获取提醒列表
     */
    private class HintTask extends AsyncTask<String, Void, ApiResponse<DataTableVo>> {

        @Override
        protected ApiResponse<DataTableVo> doInBackground(String... strings) {
            ApiResponse<DataTableVo> response = null;
            try {
                // Any exception is reported and the task returns null, which onPostExecute treats
                // as "do nothing".
                response = CommunicationRequest.getPersonHintList(Environment.getToken(), Environment.getUserId());
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> apiResponse) {
            super.onPostExecute(apiResponse);
            if (apiResponse == null) {
                return;
            }
            try {
                // An unsuccessful response shows its message but still falls through, so any
                // result it carries is displayed.
                if (!apiResponse.isSuccess()) {
                    Environment.showExp(getActivity(), apiResponse.getMessage(), "提示");
                }

                DataTableVo dataTableVo = apiResponse.getResult();
                if (dataTableVo == null) {
                    return;
                }
                DataTable dataTable = dataTableVo.asDataTable();
                if (dataTable == null) {
                    return;
                }
                DataRowCollection rows = dataTable.getRows();
                // Replaces the fragment's rows field with the new collection and redraws every
                // item.
                adapter.setData(rows);
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    @Override
    public void zero() {
        // Removes the row at the last position recorded by a click; before any click that position
        // is 0.
        adapter.removeData(position);
    }

    /**
     * 提醒列表adapter
     */
    private class HintAdapter extends RecyclerView.Adapter<HintAdapter.ViewHolder> {

        @NonNull
        @Override
        public HintAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hint_item, parent, false);
            return new HintAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HintAdapter.ViewHolder holder, int position) {
            // Reads the fragment's rows field, which setData assigned; the adapter keeps no list
            // of its own.
            DataRow dataRow = rows.get(position);
            if (dataRow == null) {
                return;
            }
            // The map is case-insensitive, so keys like "hintinfo" also match the upper-case names
            // below.
            CaseInsensitiveMap data = dataRow.getData();
            String lineInfo = "";
            // Each missing column is shown as an empty string rather than left with text from a
            // recycled holder.
            if (data.containsKey("HINTINFO")) {
                lineInfo = data.get("HINTINFO").toString();
            }
            holder.tv_head.setText(lineInfo);
            String errorCode = "";
            if (data.containsKey("BUGNO")) {
                errorCode = data.get("BUGNO").toString();
            }
            holder.tv_errorcode.setText(errorCode);
            String time = "";
            if (data.containsKey("LASTHINTTIME_NAME")) {
                time = data.get("LASTHINTTIME_NAME").toString();
            }
            holder.tv_time.setText(time);
            String num = "";
            if (data.containsKey("HINTNUM")) {
                num = data.get("HINTNUM").toString();
            }
            holder.tv_news.setText(num);
            // The row map is stored on the clickable layout so onItemClick can read it back
            // through getTag.
            holder.ll_item.setTag(data);
        }

        public void setData(List<DataRow> data) {
            // Writes the shared rows field, so the adapter and the fragment always see the same
            // list.
            rows = data;
            notifyDataSetChanged();
        }

        /**
         * 移除数据
         * @param position
         */
        public void removeData(int position){
            // List.remove(int) shifts later rows down by one, e.g. removing index 2 of 5 leaves 4
            // rows and the old index 3 becomes 2; notifyItemRemoved animates just that change.
            rows.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public int getItemCount() {
            // Reports an empty list until the first successful load assigns rows.
            return rows == null ? 0 : rows.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout ll_item;
            TextView tv_head;
            TextView tv_errorcode;
            TextView tv_time;
            TextView tv_news;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ll_item = itemView.findViewById(R.id.ll_item);
                tv_head = itemView.findViewById(R.id.tv_head);
                tv_errorcode = itemView.findViewById(R.id.tv_errorcode);
                tv_time = itemView.findViewById(R.id.tv_time);
                tv_news = itemView.findViewById(R.id.tv_news);

                // Attached once per holder rather than per bind; myItemClickListener is read at
                // click time and passed a fixed string in place of the row text.
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myItemClickListener != null) {
                            myItemClickListener.onItemClick(v, "Shell_Hint");
                        }
                    }
                });
            }
        }

        public void setOnItemClickListener(MyItemClickListener listener) {
            myItemClickListener = listener;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button registers this fragment as its click listener.
        if (view == btn_back) {
            notifyBackListeners(BACK);
        }
    }
}
