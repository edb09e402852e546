/*
 * Shows notices for the current user and lets the user open one. initView wires up the tabs and
 * the list, then calls load, which starts a NoticeListTask for the tab given by isRead whenever
 * the network is up. The task's rows reach the adapter through setData, which stores them in the
 * fragment's rows field. Taps go to the hosting activity and come back through onItemClick, which
 * opens NoticeDetail; on the unread tab it also starts a ReadTask whose success reloads the list
 * and asks the container to recount.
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
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.options.CommunicationOption;
import com.ixvenex.common.util.IBackListener;
import com.ixvenex.oba.api.CommunicationRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.plugin.IPluginContent;
import com.ixvenex.plugin.model.NoticeData;
import com.ixvenex.plugin.utility.CheckNet;
import com.ixvenex.utility.DensityUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

/**
 * Lists the notices sent to the user in two tabs, unread (type "0") and read (type "1"), built
 * like AlertSender. Opening an unread notice marks it read on the server, reloads the list and
 * asks the communication container to recount notices. It registers as the "notice" module.
 */
public class NoticeReader extends Fragment implements IPluginContent, ICommunicationModule, View.OnClickListener {

    private View view;
    private RelativeLayout rl_themecolor;
    private TextView tv_title, tv_unread, tv_read;
    private ImageButton btn_back;
    private RecyclerView rv_notice;
    private NoticeAdapter adapter;
    private GradientDrawable themeDrawable;
    private String moduleName;
    /**
     * Written only by NoticeAdapter.setData and read by the adapter's count and bind. It stays
     * null until the first successful load, so the list starts empty.
     */
    private List<DataRow> rows;
    /** Static and shared by every instance, like AlertSender's. */
    private static Collection<IClearBubble> iClearBubbles = new HashSet<>();
    /**
     * Registered through addBackListener and notified when the back button is tapped.
     */
    private static Collection<IBackListener> iBackListeners = new HashSet<>();
    /**
     * Event codes for the two notifiers. Each notifier acts only on its own code, so passing the
     * other one does nothing.
     */
    public final int CLEAR = 0;
    public final int BACK = 1;
    /** The tab showing: false for unread, true for read. */
    private Boolean isRead = false;

    public NoticeReader() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before addModule so getModuleName already returns "notice" when the container
        // receives this fragment.
        moduleName = "notice";
        Environment.communicationContainer.addModule(this);
        view = inflater.inflate(R.layout.noticereader, container, false);
        initView();
        // Tells every registered IClearBubble to clear the "notice" bubble each time the view is
        // created.
        notifyClear(CLEAR, moduleName);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so a change to Environment.themeColor shows here and both
        // tabs are restyled in that colour.
        rl_themecolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        if (isRead) {
            setTextState(tv_read, tv_unread);
        } else {
            setTextState(tv_unread, tv_read);
        }
    }

    @Override
    public void getPluginName() {

    }

    @Override
    public void close() {

    }

    public static void addListener(IClearBubble listener) {
        iClearBubbles.add(listener);
    }

    public static void removeListener(IClearBubble listener) {
        iClearBubbles.remove(listener);
    }

    public static void addBackListener(IBackListener listener) {
        iBackListeners.add(listener);
    }

    private void notifyClear(int type, String moduleName) {
        for (IClearBubble listener : iClearBubbles) {
            if (type == CLEAR) {
                listener.clear(moduleName);
            }
        }
    }

    /**
     * Passes this fragment to each back listener so the host can decide where to return.
     */
    public void notifyBackListeners(int type) {
        for (IBackListener listener : iBackListeners) {
            if (type == BACK) {
                listener.backTo(this);
            }
        }
    }

    private void initView() {
        rl_themecolor = (RelativeLayout) view.findViewById(R.id.rl_themecolor);
        btn_back = (ImageButton) view.findViewById(R.id.btn_back);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("公告");
        tv_unread = (TextView) view.findViewById(R.id.tv_unread);
        tv_read = (TextView) view.findViewById(R.id.tv_read);
        rv_notice = (RecyclerView) view.findViewById(R.id.rv_notice);
        rv_notice.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter gets the activity, which must implement MyItemClickListener.
        adapter = new NoticeAdapter(getActivity());
        rv_notice.setAdapter(adapter);
        btn_back.setOnClickListener(this);
        tv_unread.setOnClickListener(this);
        tv_read.setOnClickListener(this);
        // The first load is for the unread tab, because isRead starts false.
        load();
    }

    private void load() {
        // Without a network only a toast is shown, and the list keeps its previous rows.
        if (CheckNet.isNetworkAvailable(getActivity())) {
            // The tab is fixed in the task, so onPostExecute can tell whether its answer still
            // matches the tab on screen.
            new NoticeListTask(isRead).execute();
        } else {
            Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the notice whose row map is the view's tag. The activity routes the adapter's clicks
     * here (and again after a related function is closed).
     */
    public void onItemClick(View view, String shell) {
        // Ignores a null view and any view whose tag is not the row map set in onBindViewHolder.
        if (view == null || !(view.getTag() instanceof Map)) {
            return;
        }
        Map tag = (Map) view.getTag();
        NoticeData noticeData = new NoticeData(tag);
        Intent intent = new Intent(getActivity(), NoticeDetail.class);
        intent.putExtra("Data", noticeData);
        startActivity(intent);
        // Only notices opened from the unread tab are marked read. The detail screen opens before
        // the server call, so it opens even if marking fails.
        if (!isRead && CheckNet.isNetworkAvailable(getActivity())) {
            new ReadTask(noticeData.getMbno()).execute();
        }
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public void refreshMessage(String message) {
        // The message text is not used; every refresh just reloads the tab currently shown.
        load();
    }

    @Override
    public void onClick(View v) {
        if (v == btn_back) {
            notifyBackListeners(BACK);
        } else if (v == tv_unread) {
            // isRead changes before load, so the new task is tied to the chosen tab and a pending
            // answer for the old tab is dropped.
            isRead = false;
            setTextState(tv_unread, tv_read);
            load();
        } else if (v == tv_read) {
            isRead = true;
            setTextState(tv_read, tv_unread);
            load();
        }
    }

    /** Same look as AlertSender's tabs: white on theme for the chosen one, outlined for the other. */
    private void setTextState(TextView select, TextView dark) {
        int color = Color.parseColor(Environment.themeColor);
        select.setTextColor(Color.WHITE);
        select.setBackgroundColor(color);
        dark.setTextColor(color);
        // A new drawable on each call gives the unselected tab a 1 dp outline in the theme colour,
        // while the selected tab gets a solid fill.
        themeDrawable = new GradientDrawable();
        themeDrawable.setStroke(DensityUtil.dip2px(getActivity(), 1), color);
        dark.setBackground(themeDrawable);
    }

    private static String receiveNoticeAsComputer() {
        // Sent as the text "true" or "false", and as "false" when there are no application
        // options.
        return Environment.applicationOptions == null ? "false" : String.valueOf(
                Environment.applicationOptions.getCommunOption().getRefreshServerOption().isReceiveNoticeAsComputer());
    }

    private static String computerNo() {
        // Returns an empty string when there are no application options or no communication
        // option.
        CommunicationOption option = Environment.applicationOptions == null ? null : Environment.applicationOptions.getCommunOption();
        return option == null ? "" : option.getComputerNo();
    }

    private class NoticeListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        private final Boolean read;

        private NoticeListTask(Boolean read) {
            this.read = read;
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            try {
                // "1" requests read notices and "0" unread ones, together with the user, the group
                // and the two computer settings.
                return CommunicationRequest.getNoticeList(Environment.getToken(), read ? "1" : "0",
                        Environment.getUserId(), Environment.getGroupId(), receiveNoticeAsComputer(), computerNo());
            } catch (Exception e) {
                // Errors are reported here and null is returned, which onPostExecute treats as
                // nothing to show.
                Environment.showException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> response) {
            super.onPostExecute(response);
            // A late answer for the tab no longer shown is dropped.
            if (response == null || read != isRead) {
                return;
            }
            try {
                if (!response.isSuccess()) {
                    // A failed request shows the server's message in a dialog and leaves the list
                    // as it was.
                    Environment.showExp(getActivity(), response.getMessage(), "提示");
                    return;
                }
                DataTable dt = response.getResult().asDataTable();
                // A null table also leaves the previous rows in place.
                if (dt != null) {
                    adapter.setData(dt.getRows());
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    private class ReadTask extends AsyncTask<Void, Void, ApiResponse<Object>> {
        private final String mbno;

        private ReadTask(String mbno) {
            this.mbno = mbno;
        }

        @Override
        protected ApiResponse<Object> doInBackground(Void... voids) {
            try {
                // Marks the single notice identified by mbno as read for this user and computer
                // setting.
                return CommunicationRequest.setNoticeRead(Environment.getToken(), Environment.getUserId(),
                        receiveNoticeAsComputer(), computerNo(), mbno);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ApiResponse<Object> response) {
            super.onPostExecute(response);
            // Only a successful answer reloads the list, which drops the notice from the unread
            // tab, and asks the container to recount notices.
            if (response != null && response.isSuccess()) {
                load();
                Environment.communicationContainer.checkCommunication(CommunicationType.Notice);
            }
        }
    }

    public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

        private final MyItemClickListener itemClickListener;

        /**
         * The context must implement MyItemClickListener, or the cast throws ClassCastException
         * when the fragment builds its adapter.
         */
        public NoticeAdapter(Context context) {
            // As in AlertSender, the hosting activity takes the clicks and hands them back.
            this.itemClickListener = (MyItemClickListener) context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.noticereader_item, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Reads the fragment's rows directly; a null entry is skipped without binding.
            DataRow row = rows.get(position);
            if (row == null) {
                return;
            }
            CaseInsensitiveMap map = row.getData();
            holder.tv_head.setText(text(map, "TITLE"));
            // The urgent marker shows only when URGENTMARK is exactly "*".
            holder.tv_urgent.setVisibility("*".equals(text(map, "URGENTMARK")) ? View.VISIBLE : View.GONE);
            holder.tv_department.setText(text(map, "MSGTYPE_NAME"));
            // A date and time joined by "T" is shown with a space instead, and a missing SendTime
            // shows as empty.
            holder.tv_time.setText(text(map, "SendTime").replace("T", " "));
            // The row map becomes the tag that onItemClick reads back to build NoticeData.
            holder.ll_item.setTag(map);
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, "Shell_Note");
                }
            });
        }

        /**
         * Missing keys and null values become empty text, so every setText receives a string.
         */
        private String text(Map map, String key) {
            Object value = map.get(key);
            return value == null ? "" : value.toString();
        }

        @Override
        public int getItemCount() {
            // Reports zero items until the first load has stored rows.
            return rows == null ? 0 : rows.size();
        }

        public void setData(List<DataRow> data) {
            rows = data;
            // Redraws the whole list, because the new rows replace the old ones completely.
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_item;
            TextView tv_head, tv_urgent, tv_time, tv_department;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                tv_head = (TextView) itemView.findViewById(R.id.tv_head);
                tv_urgent = (TextView) itemView.findViewById(R.id.tv_urgent);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_department = (TextView) itemView.findViewById(R.id.tv_department);
            }
        }
    }
}
