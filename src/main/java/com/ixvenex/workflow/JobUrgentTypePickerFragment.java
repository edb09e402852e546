/*
 * Lets the user pick an urgency category for a workflow item from a code list fetched from the
 * server. Once the view exists, UrgentListTask loads the "SYSWorkFlowUL" list in the background
 * and installs MyAdapter over the returned rows. In select mode the adapter marks the row whose
 * name matches the model's current urgent type, and tapping a row hands its code and name straight
 * back to the caller. Otherwise a tap runs UrgentTask, which submits the urgent request and hands
 * back the same pair only when the server reports success. Both tasks share one single-thread
 * executor, so they run in the order they are queued.
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.api.UtilityRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

@Route(path = "/workflow/urgent-type-picker")
public class JobUrgentTypePickerFragment extends TopBarSupportingFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.lv_data)
    ListView mUrgentTypeList;
    private LayoutInflater mInflater;
    private View mView;
    /**
     * Null until the list task succeeds; the adapter and the click listener both index this same
     * list.
     */
    private List<DataRow> rows;
    private MyAdapter adapter;
    private String userId = "";
    /**
     * urgentTypeId and urgentTypeName hold the most recently tapped row and are overwritten on
     * each tap.
     */
    private String urgentTypeId = "";
    private String urgentTypeName = "";

    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;
    @Autowired(name = "select_type")
    boolean mSelectType;
    /**
     * Name of the model's current urgent type, compared with each row's CODENAME to decide which
     * row shows the check mark.
     */
    private String urgentType = "";
    /**
     * One thread per fragment, so an urgent request tapped while the list is still loading waits
     * until the load finishes.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = mInflater.inflate(R.layout.wf_urgent_type_picker, null);
        ButterKnife.bind(this, mView);

        // Injection must come before the read of mWorkFlowData below, or the field is still null
        // and urgentType stays empty.
        ARouter.getInstance().inject(this);

        // Safe to wire here because ButterKnife.bind above has already set mUrgentTypeList.
        initUIEvents();

        // Without a model, urgentType is empty and no row whose name is non-empty is ever marked.
        urgentType = mWorkFlowData != null ? mWorkFlowData.getUrgentTypeName() : "";
        userId = Environment.getUserId();
        return mView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        // Started here rather than in onCreateContentView so that the list view already exists
        // when onPostExecute sets its adapter.
        UrgentListTask task = new UrgentListTask();
        task.executeOnExecutor(threadExecutor);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.setTitle("选择紧急类别");
    }

    private void initUIEvents() {
        mUrgentTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes rows directly because the adapter's getCount and getView read
                // the same list in the same order.
                DataRow row = rows.get(i);
                CaseInsensitiveMap map = row.getData();

                // CaseInsensitiveMap lets "CODENO" and "CODENAME" match column names in whatever
                // letter case the server returns them.
                urgentTypeId = map.get("CODENO").toString();
                urgentTypeName = map.get("CODENAME").toString();

                // Select mode returns the choice without contacting the server. The same two keys
                // are used by UrgentTask when its request succeeds.
                if (mSelectType) {
                    notifyEffectAndPopBackStack(
                            "/workflow/urgent-type-picker",
                            new HashMap<String, Object>(2) {{
                                put("urgent_type_id", urgentTypeId);
                                put("urgent_type_name", urgentTypeName);
                            }});
                } else {
                    // The task copies urgentTypeId and urgentTypeName when it is created here on
                    // the UI thread.
                    new UrgentTask().executeOnExecutor(threadExecutor);
                }
            }
        });
    }

    private class UrgentListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            ApiResponse<DataTableVo> result = null;
            try {
                // On an exception, result stays null and onPostExecute returns early, so the list
                // stays empty.
                result = UtilityRequest.getCodeList(userId, "SYSWorkFlowUL");
            } catch (Exception ex) {
                Environment.showException(ex);
            }

            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> apiResponse) {
            super.onPostExecute(apiResponse);

            if (apiResponse == null)
                return;

            try {
                // Exceptions thrown while reading the response are shown to the user and leave any
                // earlier adapter in place.
                DataTable table = apiResponse.getResult().asDataTable();
                if (table == null)
                    return;

                rows = table.getRows();
                // The adapter is created only after rows is assigned, so getCount never runs
                // against a null list.
                adapter = new MyAdapter(getActivity());
                mUrgentTypeList.setAdapter(adapter);
            } catch (Exception ex) {
                Environment.showException(ex);
            }
        }
    }

    /**
     * Reads the outer fragment's rows, mSelectType and urgentType directly instead of keeping its
     * own copies.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            this.mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the row. Row data is read from rows by index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new view gets a ViewHolder, whose constructor stores itself as the view's tag. A
            // recycled view reads that holder back.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.type_item, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 给TxtView赋值操作
            DataRow row = rows.get(position);
            if (row != null) {
                CaseInsensitiveMap map = row.getData();
                if (map != null) {
                    String name = map.get("CODENAME").toString();
                    String no = map.get("CODENO").toString();
                    holder.tv_name.setText(name);
                    holder.tv_no.setText(no);
                    // The match is an exact, case-sensitive comparison by name. For example,
                    // urgentType "High" marks only the row whose CODENAME is "High", and not one
                    // named "high".
                    if (mSelectType && urgentType.equals(name)) {
                        holder.tv_select.setVisibility(View.VISIBLE);
                    } else {
                        // The mark must be reset here because a recycled view may still be showing
                        // it from another row. INVISIBLE keeps the row's space, unlike GONE.
                        holder.tv_select.setVisibility(View.INVISIBLE);
                    }
                }
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_no;
            TextView tv_select;

            public ViewHolder(View view) {
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_no = (TextView) view.findViewById(R.id.tv_no);
                tv_select = (TextView) view.findViewById(R.id.tv_select);
                view.setTag(this);
            }
        }
    }

    /**
     * Sends the urgent request for the workflow node described by mWorkFlowData, using the tapped
     * category.
     */
    private class UrgentTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        private String workflowID = "";
        private String infoID = "";
        private String nodeID = "";
        private String userID = "";
        private String goNo = "";
        /**
         * A later tap changes only the outer fields, so this task still reports the category it
         * was started with.
         */
        private final String typeId = urgentTypeId;
        private final String typeName = urgentTypeName;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before the request. It requires mWorkFlowData to be set, which
            // only matters outside select mode.
            workflowID = mWorkFlowData.getWorkflowId();
            infoID = mWorkFlowData.getWfInfoId();
            nodeID = mWorkFlowData.getNodeId();
            userID = mWorkFlowData.getUserId();
            goNo = mWorkFlowData.getGoNo();
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... params) {
            ApiResponse<AdditionVo> apiResponse = null;
            try {
                apiResponse = WorkflowRequest.urgent(
                        Environment.getToken(),
                        workflowID,
                        infoID,
                        nodeID,
                        userID,
                        goNo,
                        typeId);
            } catch (Exception ex) {
                Environment.showException(ex);
            }

            return apiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> apiResponse) {
            super.onPostExecute(apiResponse);

            // Null means the request threw. No toast is shown and the picker stays open. A
            // picker the user has left shows nothing.
            if (apiResponse == null || getActivity() == null)
                return;

            // The server's message is shown as a toast whether the request succeeded or not.
            AdditionVo.WorkFlow r = apiResponse.getResult().getWorkFlow();

            String rst = r.getMessage();
            Toast.makeText(getContext(), rst, Toast.LENGTH_SHORT).show();

            // Only the string "T" counts as success. Any other value leaves the picker open after
            // the toast.
            if (r.getSuccess().equals("T")) {
                notifyEffectAndPopBackStack(
                        "/workflow/urgent-type-picker",
                        new HashMap<String, Object>(2) {{
                            put("urgent_type_id", typeId);
                            put("urgent_type_name", typeName);
                        }});
            }
        }
    }
}
