/*
 * Shows the users the current workflow step can be transferred to, and hands the tapped user back
 * to the fragment that opened it. onCreateContentView binds the views, injects the routed
 * WorkFlowModel and copies its workflow, node and user ids into fields. onViewCreated then starts
 * TransferUserListTask on a single-thread executor; the task fetches the list off the main thread,
 * then stores the rows and attaches MyAdapter on the main thread. A tap reads USERID and USERNAME
 * from the chosen row, passes them on with this route's path and pops back.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

@Route(path = "/workflow/job-transfer-people-picker")
public class JobTransferPeoplePickerFragment extends TopBarSupportingFragment {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    private LayoutInflater mInflater;
    private View mView;

    private ListView lv_data;

    /**
     * Set by ARouter.inject from the "workflow_data" argument; it must be non-null before
     * onCreateContentView reads its ids.
     */
    @Autowired(name="workflow_data")
    WorkFlowModel mWorkFlowData;

    private String token = "";
    private String workflowID = "";
    private String nodeID = "";
    private String userID = "";
    /**
     * Holds the picked user's id, separate from userID, which is the current user's id sent with
     * the list request.
     */
    private String userId = "";
    private String userName = "";

    /**
     * Null until TransferUserListTask succeeds; the adapter and the click listener both index into
     * it, and the adapter is only built after it is assigned.
     */
    private List<DataRow> rows;
    private MyAdapter adapter;

    /**
     * Runs the list request off the main thread; onDestroy shuts it down.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    public View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = mInflater.inflate(R.layout.wf_job_transfer_people_picker, null);
        ButterKnife.bind(this, mView);
        // Must run before the ids are read below, because injection is what sets mWorkFlowData.
        ARouter.getInstance().inject(this);

        // Needs mView, so it follows the inflate.
        initView();

        token = Environment.getToken();
        workflowID = mWorkFlowData.getWorkflowId();
        nodeID = mWorkFlowData.getNodeId();
        userID = mWorkFlowData.getUserId();

        return mView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);


        TransferUserListTask task = new TransferUserListTask();
        // Uses the fragment's own single-thread executor rather than AsyncTask's shared default.
        task.executeOnExecutor(threadExecutor);
    }

    /**
     * shutdown lets a task already running finish but accepts no new ones; the cast holds because
     * the field is built by Executors.newSingleThreadExecutor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ExecutorService) threadExecutor).shutdown();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.setTitle("选择转到人");
    }

    private void initView() {
        lv_data = (ListView) mView.findViewById(R.id.lv_data);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes rows directly, which matches because the adapter shows one item
                // per row in the same order.
                DataRow source = rows.get(position);
                CaseInsensitiveMap row = source.getData();

                // CaseInsensitiveMap matches the keys in any case; a row missing either key throws
                // NullPointerException on toString.
                userId = row.get("USERID").toString();
                userName = row.get("USERNAME").toString();
                // Passes the route path together with a map holding user_id and user_name, which
                // is what a listener matching on this path reads.
                notifyEffectAndPopBackStack("/workflow/job-transfer-people-picker", new HashMap<String, Object>(2){
                    {
                        put("user_id", userId);
                        put("user_name", userName);
                    }
                });
            }
        });
    }

    /**
     * Shows each row's USERNAME and USERID; getItem returns the position rather than the row, so
     * callers read data from rows.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The adapter exists only after rows has been assigned in onPostExecute.
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new view gets a ViewHolder that tags itself onto the view; a recycled view returns
            // that tag, so findViewById runs once per view.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.type_item, null);
                holder = new ViewHolder(convertView);

            } else {
                //取出保存的ViewHolder对象
                holder = (ViewHolder) convertView.getTag();

            }
            DataRow source = rows.get(position);
            // A null row or map leaves a recycled view showing the text of its previous row.
            if (source != null) {
                CaseInsensitiveMap row = source.getData();
                if (row != null) {
                    String no = row.get("USERID").toString();
                    String name = row.get("USERNAME").toString();

                    holder.tv_name.setText(name);
                    holder.tv_no.setText(no);
                }

            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_no;


            public ViewHolder(View view) {
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_no = (TextView) view.findViewById(R.id.tv_no);
                // Storing the holder on the view is what lets getView's recycled branch fetch it
                // back.
                view.setTag(this);
            }
        }
    }

    /**
     * Loads transfer candidates for the fields copied in onCreateContentView.
     */
    private class TransferUserListTask extends AsyncTask<Void, Void, ApiResponse> {
        @Override
        protected ApiResponse doInBackground(Void... job) {
            ApiResponse<DataTableVo> response = null;
            try {
                // Any exception is shown and leaves the response null, which onPostExecute treats
                // as nothing to display.
                response = WorkflowRequest.getTransferUserList(token, workflowID, nodeID, userID);
            } catch (Exception e) {
                Environment.showException(e);
            }

            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse apiResponse) {
            super.onPostExecute(apiResponse);

            // A null response leaves the list with no adapter.
            if (apiResponse == null) return;



            try {
                ApiResponse<DataTableVo> response = apiResponse;
                DataTableVo rs = response.getResult();
                // Each null step returns early, leaving the list empty.
                if (rs == null) return;
                DataTable dt = rs.asDataTable();
                if (dt == null) return;
                rows = dt.getRows();
                // The adapter is rebuilt on every load rather than notified, with getActivity()
                // supplying the inflater's context.
                adapter = new MyAdapter(getActivity());
                lv_data.setAdapter(adapter);
            } catch (Exception e) {
                Environment.showException(e);
            }

        }
    }


}
