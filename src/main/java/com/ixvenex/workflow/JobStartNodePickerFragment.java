/*
 * Lists the workflows a user can start and hands the chosen one back to the screen that opened it.
 * On attach, a background task fetches the start-node table for the current token and user. When
 * it completes on the main thread, the rows go into the shared rows field and the adapter redraws,
 * showing each row's WORKFLOW_NAME. Tapping an item reads that row's name, workflow id and start
 * node id, sends them back tagged with this route path, and leaves the screen.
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

@Route(path = "/workflow/start-node-picker")
public class JobStartNodePickerFragment extends TopBarSupportingFragment {
    @BindView(R2.id.lv_data)
    ListView mNodeList;
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;

    private LayoutInflater mInflater;
    private DataAdapter adapter;
    /**
     * Each fragment instance has one worker, so fetches started here run one after another in the
     * order they were submitted.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Null until a fetch succeeds; until then the adapter reports zero items, so there is nothing
     * to tap.
     */
    private List<DataRow> rows;
    private String workflowName;
    private String workflowId;
    private String nodeId;

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        View rootView = mInflater.inflate(R.layout.wf_category_picker, null);
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        initUIEvent();

        adapter = new DataAdapter();
        mNodeList.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        new StartNodeListTask().executeOnExecutor(threadExecutor);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.setTitle("选择类别");
    }

    protected void initUIEvent() {
        mNodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Each row must hold non-null WORKFLOW_NAME, WORKFLOWID and STARTNODEID values,
                // otherwise toString throws inside the click handler.
                workflowName = rows.get(i).getData().get("WORKFLOW_NAME").toString();
                workflowId = rows.get(i).getData().get("WORKFLOWID").toString();
                nodeId = rows.get(i).getData().get("STARTNODEID").toString();
                // The route path is passed first so effect handlers can tell this picker's result
                // apart from other screens' results.
                notifyEffectAndPopBackStack(
                        "/workflow/start-node-picker",
                        new HashMap<String, Object>(3) {{
                            put("workflow_id", workflowId);
                            put("workflow_name", workflowName);
                            put("start_node_id", nodeId);
                        }}
                );
            }
        });
    }

    private class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (rows != null) {
                return rows.size();
            }
            return 0;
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
            ViewHolder viewHolder;
            // A recycled view carries its ViewHolder in the tag set by the holder's constructor,
            // so the TextView lookup only happens for newly inflated rows.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.type_item, null);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final DataRow row = rows.get(position);
            if(row == null){
                return convertView;
            }
            // Same non-null WORKFLOW_NAME requirement as the click handler.
            String name = row.getData().get("WORKFLOW_NAME").toString();
            viewHolder.tv_name.setText(name);
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;

            public ViewHolder(View view) {
                tv_name = view.findViewById(R.id.tv_name);
                view.setTag(this);
            }
        }

    }

    private class StartNodeListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            ApiResponse<DataTableVo> apiResponse = null;
            try {
                // Runs on the executor thread; any failure is reported and becomes a null result,
                // which onPostExecute ignores, so the list stays as it was.
                apiResponse = WorkflowRequest.getStartNodeList(Environment.getToken(), Environment.getUserId());
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(final ApiResponse<DataTableVo> result) {
            super.onPostExecute(result);

            if (result == null) {
                return;
            }
            try {
                // Runs on the main thread, the same thread the list reads rows from; a null table
                // leaves any earlier rows in place.
                DataTable dataTable = result.getResult().asDataTable();
                if (dataTable != null) {
                    rows = dataTable.getRows();
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Environment.showException(e);
            }

        }
    }
}
