/*
 * Shows a list of people for a workflow node and returns the chosen one to the screen that opened
 * it. onCreateContentView inflates the layout, fills the routed ids, binds views and reads the
 * token. onViewCreated then starts DealUserListTask, which loads rows in the background and hands
 * them to the adapter on the main thread. The adapter marks the row whose USERID equals mUserId.
 * Tapping a row stores its id and name and posts them as an effect tagged with the picker's route
 * path, then pops back.
 */
package com.ixvenex.workflow;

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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.apache.commons.lang3.StringUtils;

@Route(path = "/workflow/job-deal-picker")
public class JobDealPeoplePicker extends TopBarSupportingFragment {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;


    private View mView;
    private LayoutInflater mInflater;
    private ListView lv_data;
    /**
     * Rows from the last successful load. It is null until then, and the adapter treats null as an
     * empty list.
     */
    private List<DataRow> personList;
    private String token = "";
    private MyAdapter adapter = new MyAdapter();

    private String userName = "";

    /**
     * Set from the user_id argument on inject, so the current choice is marked when the list first
     * shows. A tap replaces it with the tapped row's id.
     */
    @Autowired(name = "user_id")
    String mUserId;

    /**
     * Static, so all picker instances share one worker thread and their loads run one after
     * another.
     */
    private static final Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Autowired(name = "workflow_id")
    String workflowID = "";
    @Autowired(name = "node_id")
    String nodeID = "";

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.wf_job_deal_people_picker, null);
        // Fills workflowID, nodeID and mUserId before the load started in onViewCreated reads
        // them.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, mView);
        initView();
        // Read on the main thread, so the background request uses a token fixed before the task
        // starts.
        token = Environment.getToken();
        return mView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        DealUserListTask task = new DealUserListTask();
        task.executeOnExecutor(threadExecutor);
    }


    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.setTitle("选择人员");
    }

    private void initView() {
        lv_data = (ListView) mView.findViewById(R.id.lv_data);
        lv_data.setAdapter(adapter);

        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes personList directly, which matches the list because getCount
                // reports its size.
                DataRow row = personList.get(position);
                CaseInsensitiveMap map = row.getData();
                // The map ignores key case, so USERID also finds a column named userid.
                mUserId = map.get("USERID").toString();
                userName = map.get("USERNAME").toString();

                // The route path tags the effect so the caller's handler can recognise it. The map
                // carries user_id and user_name.
                notifyEffectAndPopBackStack("/workflow/job-deal-picker", new HashMap<String, Object>(2) {{
                    put("user_id", mUserId);
                    put("user_name", userName);
                }});
            }
        });
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return personList != null ? personList.size() : 0;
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
        public View getView(int position, View view, ViewGroup parent) {

            ViewHolder holder = null;
            // A recycled row reuses the holder that the ViewHolder constructor stored in the
            // view's tag, so findViewById runs only for new rows.
            if (view == null) {
                view = mInflater
                        .inflate(R.layout.type_item, null);
                holder = new ViewHolder(view);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            DataRow row = personList.get(position);
            if (row != null) {
                String personName = row.getAsString("USERNAME");
                String personId = row.getAsString("USERID");
                holder.tv_name.setText(personName);
                holder.tv_no.setText(personId);
                // Only a non-blank mUserId can mark a row. INVISIBLE rather than GONE keeps the
                // mark's space, so rows keep the same layout whether or not they are marked.
                if (StringUtils.isNotBlank(mUserId) && StringUtils.equals(personId, mUserId)) {
                    holder.tv_select.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_select.setVisibility(View.INVISIBLE);
                }
            }
            return view;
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

    private class DealUserListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Keyed by this task and paired with hideLoadingLayer in onPostExecute's finally
            // block.
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            ApiResponse<DataTableVo> apiResponse = null;
            try {
                // An exception is reported here and leaves the response null, which onPostExecute
                // skips.
                apiResponse = WorkflowRequest.getDealUserListD(token, workflowID, nodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> dataTableVoApiResponse) {
            super.onPostExecute(dataTableVoApiResponse);
            try {
                if (dataTableVoApiResponse != null) {
                    // A null DataTable keeps the previous list. Any exception while unwrapping is
                    // reported, and the loading layer is still hidden.
                    DataTable dt = dataTableVoApiResponse.getResult().asDataTable();
                    if (dt != null) {
                        personList = dt.getRows();
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception exp) {
                Environment.showException(exp);
            } finally {
                hideLoadingLayer(this);
            }
        }
    }
}
