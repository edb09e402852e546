/*
 * Lists the current user's alerts in two tabs, pending (tv_unread, request flag "0") and sent
 * (tv_read, flag "1"), with isSend recording which tab shows. AlertListTask fetches a list and
 * hands its rows to NoticeAdapter, which binds them into swipeable SlideView items. Tapping an
 * item opens AlertDetail, and its delete button runs DeleteTask, which reloads the shown tab on
 * success. The fragment registers with Environment.communicationContainer as module "alert" and as
 * an AlertModify listener, so refreshMessage and a successful edit both reload the shown tab.
 */
package com.ixvenex.plugin.communication;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.ICommunicationModule;
import com.ixvenex.common.communication.CommunicationType;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataRowCollection;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.util.IBackListener;
import com.ixvenex.oba.api.CommunicationRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.plugin.IPluginContent;
import com.ixvenex.plugin.model.AlertData;
import com.ixvenex.plugin.utility.CheckNet;
import com.ixvenex.plugin.utility.SlideView;
import com.ixvenex.utility.DensityUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

public class AlertSender extends Fragment implements IPluginContent,ICommunicationModule,View.OnClickListener,MyItemClickListener,IRefresh {

    /**
     * One drawable reused by onResume for the unselected tab's 1dp theme-colored border;
     * setTextState builds a fresh one instead.
     */
    private GradientDrawable themw_drawable;
    private View view;
    private RelativeLayout rl_themecolor;
    private TextView tv_title, tv_unread,tv_read;
    private ImageButton btn_back;
    private RecyclerView rv_notice;
    private NoticeAdapter adapter;
    private String moduleName;
    /**
     * Rows on screen, replaced whole by NoticeAdapter.setData and read by position in
     * onBindViewHolder; null until the first successful load.
     */
    private List<DataRow> rows;
    /**
     * Set from the row whose delete button was last clicked.
     */
    private int position;
    /**
     * Static HashSets shared by all instances of this fragment, so a listener added twice is kept
     * once.
     */
    private static Collection<IClearBubble> iClearBubbles = new HashSet<>();
    private static Collection<IBackListener> iBackListeners = new HashSet<>();
    /**
     * State codes for the notify methods; notifyBackListeners acts only on BACK.
     */
    public final int CLEAR = 0;
    public final int BACK = 1;
    /**
     * false selects the pending tab and true the sent tab; each AlertListTask receives it, and
     * onResume reads it to recolor the tabs.
     */
    private Boolean isSend = false;

    public AlertSender() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        moduleName = "alert";
        // Registers this fragment so the container can reach it by the name getModuleName returns.
        Environment.communicationContainer.addModule(this);
        view = inflater.inflate(R.layout.alert, container, false);
        initView();
        return view;
    }

    @Override
    public void close() {

    }

    @Override
    public void getPluginName() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the current theme color shows: the selected tab gets a
        // theme background, the other gets theme text with a 1dp theme border.
        rl_themecolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        TextView select = isSend ? tv_read : tv_unread;
        TextView dark = isSend ? tv_unread : tv_read;
        select.setBackgroundColor(Color.parseColor(Environment.themeColor));
        dark.setTextColor(Color.parseColor(Environment.themeColor));
        themw_drawable.setStroke(DensityUtil.dip2px(getActivity(), 1), Color.parseColor(Environment.themeColor));
        dark.setBackground(themw_drawable);
    }

    /**
     * 添加监听者
     */
    public static void addListener(IClearBubble listener) {
        iClearBubbles.add(listener);
    }

    public static void removeListener(IClearBubble listener) {
        iClearBubbles.remove(listener);
    }

    /**
     * 通知全部监听者
     */
    public void notifyBackListeners(int state) {
        // Each listener gets this fragment as the one going back.
        for (IBackListener listener : iBackListeners) {
            switch (state) {
                case BACK:
                    listener.backTo(this);
                    break;
            }
        }
    }

    /**
     * 添加监听者
     */
    public static void addBackListener(IBackListener listener) {
        iBackListeners.add(listener);
    }

    private void initView() {
        rl_themecolor = (RelativeLayout) view.findViewById(R.id.rl_themecolor);
        btn_back = (ImageButton) view.findViewById(R.id.btn_back);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("待发");
        tv_unread = (TextView) view.findViewById(R.id.tv_unread);
        tv_read = (TextView) view.findViewById(R.id.tv_read);
        themw_drawable = new GradientDrawable();
        rv_notice = (RecyclerView) view.findViewById(R.id.rv_notice);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_notice.setLayoutManager(manager);
        adapter = new NoticeAdapter(getActivity());
        rv_notice.setAdapter(adapter);
        btn_back.setOnClickListener(this);
        tv_unread.setOnClickListener(this);
        tv_read.setOnClickListener(this);
        // The first load uses the initial isSend value, false, so the pending tab loads first.
        if (CheckNet.isNetworkAvailable(getActivity())) {
            AlertListTask task = new AlertListTask(isSend);
            task.execute();
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
        }

        // Lets AlertModify call refresh here after a successful edit; the static HashSet keeps one
        // entry per fragment instance.
        AlertModify.addListener(this);
    }

    @Override
    public void onItemClick(View view, String senderName) {
        Intent intent = new Intent(getActivity(), AlertDetail.class);
        Map tag = (Map) view.getTag();
        // The row map tagged on the item in onBindViewHolder is wrapped in AlertData and sent with
        // the tab it came from.
        AlertData alertData = new AlertData(tag);
        intent.putExtra("Data", alertData);
        intent.putExtra("Send", isSend);
        // Request code 0.
        startActivityForResult(intent, 0);

    }

    @Override
    public void onDeleteCilck(View view, int position) {
        // The three identifiers come from the row map tagged on the delete view; a missing key
        // becomes an empty string and is still sent.
        this.position = position;
        Map tag = (Map) view.getTag();
        String iano = "";
        if (tag.containsKey("IANO")) {
            iano = tag.get("IANO").toString();
        }
        String sendMan = "";
        if (tag.containsKey("SENDMAN")) {
            sendMan = tag.get("SENDMAN").toString();
        }
        String sendNo = "";
        if (tag.containsKey("SENDNO")) {
            sendNo = tag.get("SENDNO").toString();
        }
        if (CheckNet.isNetworkAvailable(getActivity())) {
            DeleteTask task = new DeleteTask(iano, sendMan, sendNo);
            task.execute();
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public void refreshMessage(String commandText) {
        // Reloads the list of the tab that is showing.
        AlertListTask task = new AlertListTask(isSend);
        task.execute();
    }

    @Override
    public void onClick(View v) {
        if (v == btn_back) {
            notifyBackListeners(BACK);
        } else if (v == tv_unread) {
            // The task gets its flag directly, so updating isSend after starting it does not
            // change which list loads.
            setTextState(tv_unread, tv_read);
            if (CheckNet.isNetworkAvailable(getActivity())) {
                AlertListTask task = new AlertListTask(false);
                task.execute();
            } else {
                Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
            }
            // Set even when the network check fails, so later reloads use the tab now shown.
            isSend = false;
        } else if (v == tv_read) {
            setTextState(tv_read, tv_unread);
            if (CheckNet.isNetworkAvailable(getActivity())) {
                AlertListTask task = new AlertListTask(true);
                task.execute();
            } else {
                Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
            }
            isSend = true;
        }

    }

    /**
     * Example: pressing tv_read gives it white text on the theme background, and tv_unread gets
     * theme text over a drawable with only a 1dp theme border.
     */
    private void setTextState(TextView select, TextView dark) {
        select.setTextColor(Color.WHITE);
        select.setBackgroundColor(Color.parseColor(Environment.themeColor));
        dark.setTextColor(Color.parseColor(Environment.themeColor));
        GradientDrawable drawable = new GradientDrawable();
        //设置边框宽度和颜色
        drawable.setStroke(DensityUtil.dip2px(getActivity(), 1), Color.parseColor(Environment.themeColor));
        //背景透明
        dark.setBackground(drawable);
    }

    /**
     * Called by AlertModify after a successful edit; reloads the shown tab if the network is
     * available.
     */
    @Override
    public void refresh() {
        if (CheckNet.isNetworkAvailable(getActivity())) {
            AlertListTask task = new AlertListTask(isSend);
            task.execute();
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
        }
    }


    private class AlertListTask extends AsyncTask<String, Void, ApiResponse<DataTableVo>> {

        /**
         * Fixed at construction, so switching tabs during a load does not change which list this
         * task requests.
         */
        Boolean send;

        private AlertListTask(Boolean send) {
            this.send = send;
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(String... agrs) {
            ApiResponse<DataTableVo> alertList = null;
            try {
                if (send) {
                    // "1" requests the sent list and "0" the pending list, both for the current
                    // user id.
                    alertList = CommunicationRequest.getAlertSenderList(Environment.getToken(), "1", Environment.getUserId());
                } else {
                    alertList = CommunicationRequest.getAlertSenderList(Environment.getToken(), "0", Environment.getUserId());
                }

            } catch (Exception e) {
                // The error is reported and null returned, which onPostExecute ignores, leaving
                // the current list on screen.
                Environment.showException(e);
            }
            return alertList;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> aResp) {
            super.onPostExecute(aResp);
            if (aResp == null)
                return;

            try {
                if (!aResp.isSuccess()) {
                    Environment.showExp(AlertSender.this.getActivity(), aResp.getMessage(), "提示");
                }
                // The table's rows replace the adapter data entirely; a null table leaves the
                // current rows.
                DataTable dt = aResp.getResult().asDataTable();
                if (dt != null) {
                    DataRowCollection rows = dt.getRows();
                    adapter.setData(rows);
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    public class DeleteTask extends AsyncTask<Void, Void, ApiResponse> {

        String iano;
        String sendMan;
        String sendNo;

        public DeleteTask(String iano, String sendMan, String sendNo) {
            this.iano = iano;
            this.sendMan = sendMan;
            this.sendNo = sendNo;
        }

        @Override
        public ApiResponse doInBackground(Void... args) {

            ApiResponse resp = null;
            try {
                resp =  CommunicationRequest.alertSenderDelete(Environment.getToken(),iano,sendMan,sendNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return resp;
        }

        @Override
        protected void onPostExecute(ApiResponse resp) {
            super.onPostExecute(resp);
            if (resp == null)
                return;

            try {
                if (resp.isSuccess()){
                    // On success the whole shown tab is reloaded rather than dropping a single
                    // row, and then the container rechecks the alert communication type.
                    AlertListTask task = new AlertListTask(isSend);
                    task.execute();
                    Environment.communicationContainer.checkCommunication(CommunicationType.Alert);
                }
            } catch (Exception ex) {
                Environment.showException(ex);
            }
        }
    }


    public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> implements SlideView.IonSlidingButtonListener {

        private MyItemClickListener mIDeleteBtnClickListener;
        private SlideView mMenu = null;

        public NoticeAdapter(Context context) {
            // The hosting activity takes the clicks when it implements MyItemClickListener, else this fragment.
            this.mIDeleteBtnClickListener = context instanceof MyItemClickListener ? (MyItemClickListener) context : AlertSender.this;
        }

        @Override
        public NoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View notice_item = inflater.inflate(R.layout.alert_item, parent, false);
            return new NoticeAdapter.ViewHolder(notice_item);
        }

        @Override
        public void onBindViewHolder(NoticeAdapter.ViewHolder holder, int position) {
            // Every bind sizes the row content and the divider to the screen width in pixels.
            holder.ll_item.getLayoutParams().width = Environment.getScreenWidth(getActivity());
            holder.view_divide.getLayoutParams().width = Environment.getScreenWidth(getActivity());

            DataRow row = rows.get(position);
            if (row == null)
                return;
            CaseInsensitiveMap map = row.getData();
            String title = "";
            if (map.containsKey("TITLE")) {
                title = map.get("TITLE").toString();
            }
            holder.tv_head.setText(title);

            String urgentMark = "";
            if (map.containsKey("URGENTMARK")) {
                urgentMark = map.get("URGENTMARK").toString();
            }
            // "*" in URGENTMARK shows the urgent label; any other value, or a missing key, hides
            // it.
            if (urgentMark.equals("*")) {
                holder.tv_urgent.setVisibility(View.VISIBLE);
            } else {
                holder.tv_urgent.setVisibility(View.GONE);
            }

            String crearteTime = "";
            if (map.containsKey("CreateTime")) {
                crearteTime = map.get("CreateTime").toString();
            }
            // Every "T" becomes a space, so a timestamp written as dateTtime displays as date
            // time.
            if (crearteTime.contains("T")) {
                crearteTime = crearteTime.replace("T", " ");
            }
            // Writing the reformatted time back into the row map gives the detail screen, which
            // receives this map, the same form, and later binds find no "T" left.
            if (map.containsKey("CreateTime")) {
                map.remove("CreateTime");
                map.put("CreateTime", crearteTime);
            }
            holder.tv_time.setText(crearteTime);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            if (urgentMark.equals("*")) {
                // With the urgent label shown, the time sits 20 pixels to its right; otherwise it
                // starts at the left edge.
                params.leftMargin = 20;
            } else {
                params.leftMargin = 0;
            }
            holder.tv_time.setLayoutParams(params);

            holder.ll_item.setTag(map);

            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While any row's slide menu is open, a tap only closes it, and opening the
                    // detail takes a second tap.
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        mIDeleteBtnClickListener.onItemClick(v, "Shell_" + "Alert");
                    }
                }
            });

            holder.tv_delete.setTag(map);
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so it matches the
                    // row's current place after inserts or removals.
                    int n = holder.getLayoutPosition();
                    mIDeleteBtnClickListener.onDeleteCilck(v, n);
                }
            });
        }


        @Override
        public int getItemCount() {
            // Zero until the first load sets rows.
            return rows == null ? 0 : rows.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_item;
            TextView tv_head, tv_urgent, tv_time,tv_department;
            TextView tv_delete;
            View view_divide;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                tv_head = (TextView) itemView.findViewById(R.id.tv_head);
                tv_urgent = (TextView) itemView.findViewById(R.id.tv_urgent);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
                view_divide = itemView.findViewById(R.id.view_divide);
                ((SlideView) itemView).setSlidingButtonListener(NoticeAdapter.this);
            }
        }

        /**
         * Writes the fragment's rows field; notifyDataSetChanged rebinds every visible row.
         */
        public void setData(List<DataRow> aRows) {
            rows = aRows;
            notifyDataSetChanged();
        }

        /**
         * 记录当前打开菜单的条目
         */
        @Override
        public void onMenuIsOpen(View view) {
            // Only one open menu is tracked, and a newly opened one replaces the reference.
            mMenu = (SlideView) view;
        }


        /**
         * 其他条目滑动时关闭已打开的菜单
         */
        @Override
        public void onDownOrMove(SlideView slideView) {
            if (menuIsOpen()) {
                // Touching the row that owns the open menu leaves that menu open.
                if (mMenu != slideView) {
                    closeMenu();
                }
            }
        }

        /**
         * 关闭menu
         */
        public void closeMenu() {
            // Callers check menuIsOpen first, because mMenu is null while no menu is open.
            mMenu.closeMenu();
            mMenu = null;
        }

        /**
         * menu是否打开状态
         */
        public Boolean menuIsOpen() {
            if (mMenu != null) {
                return true;
            }
            return false;
        }

        /**
         * Changes the shared rows list in place; position must be within its size.
         */
        public void removeData(int position) {
            rows.remove(position);
            notifyItemRemoved(position);
        }
    }

}
