/*
 * Shows the workflow nodes that a job can be sent back to, and returns the tapped node to the
 * screen that opened the picker. onCreateContentView inflates the layout, binds the top bar,
 * injects workflowID, infoId and goNo from the arguments and wires up the list; onViewCreated then
 * starts DealNodeListTask. The task fetches rows through WorkflowRequest.getBackNodeList off the
 * main thread and, on success, stores them in nodeList and refreshes MyAdapter. The adapter and
 * the click listener both read nodeList, and a tap sends the node's id, name and read mode back
 * through notifyEffectAndPopBackStack.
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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.json.JSONException;

@Route(path = "/workflow/job-go-back-node-picker")
public class JobGoBackNodePickerFragment extends TopBarSupportingFragment {

    @Override
    protected View onCreateContentView() {
        // The inflater must be set before initView, because MyAdapter.getView inflates its rows
        // with it.
        mInflater = LayoutInflater.from(getActivity());
        mView = mInflater.inflate(R.layout.wf_category_picker, null);
        ButterKnife.bind(this, mView);
        // Fills workflowID, infoId and goNo from the arguments; this must happen before
        // onViewCreated starts the load that reads them.
        ARouter.getInstance().inject(this);
        initView();
        return mView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        new DealNodeListTask().executeOnExecutor(threadExecutor);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.setTitle("选择退回节点");
    }

    private ListView lv_data;
    /**
     * Stays null until the first successful load, so the list shows no rows until then.
     */
    private List<DataRow> nodeList;
    private LayoutInflater mInflater;

    private View mView;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    //适配
    private MyAdapter adapter = new MyAdapter();

    /**
     * These hold the last tapped node; they are fields because the anonymous result map's
     * initializer reads them.
     */
    private String flowdirectionId = "";
    private String flowdirectionName = "";
    private String readMode = "";

    private void initView() {
        lv_data = (ListView) mView.findViewById(R.id.lv_data);
        lv_data.setAdapter(adapter);
        //设置listview的点击事件
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataRow row = nodeList.get(position);
                flowdirectionId = row.getAsString("nodeId");
                flowdirectionName = row.getAsString("nodeName");
                readMode = row.getAsString("readMode");

                // The route path is the key under which the caller receives the three picked
                // values before this fragment is popped.
                notifyEffectAndPopBackStack("/workflow/job-go-back-node-picker", new HashMap<String, Object>(3) {
                    {
                        put("flow_direction_id", flowdirectionId);
                        put("flow_direction_name", flowdirectionName);
                        put("read_mode", readMode);
                    }
                });
            }
        });
    }

    /**
     * Loads run on the shared serial executor, so repeated loads run one after another.
     */
    private Executor threadExecutor = AsyncTask.SERIAL_EXECUTOR;

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Before the first load the list is null, so this reports zero rows instead of
            // failing.
            return nodeList != null ? nodeList.size() : 0;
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
            // A new row gets a ViewHolder that is stored as its tag; a recycled row reuses that
            // holder and skips findViewById.
            if (convertView == null) {
                //没有复用的
                convertView = mInflater.inflate(R.layout.type_item, null);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //根据postion找到对应的数据name
            DataRow row = nodeList.get(position);
            if (row != null) {
                CaseInsensitiveMap info = row.getData();
                if (info != null) {
                    // Because the row data is a CaseInsensitiveMap, these upper-case keys match
                    // the row's keys whatever their case.
                    String nodeName = info.get("NODENAME").toString();
                    String nodeId = info.get("NODEID").toString();
                    //给孩子们赋值
                    viewHolder.tv_name.setText(nodeName);
                    viewHolder.tv_no.setText(nodeId);
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name, tv_no;

            public ViewHolder(View view) {
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_no = (TextView) view.findViewById(R.id.tv_no);

                //标记（打TAG）
                view.setTag(this);
            }
        }
    }

    /**
     * The ARouter injector overwrites this field; the empty-string default remains only if
     * injection never runs.
     */
    @Autowired(name = "workflow_id")
    String workflowID = "";

    @Autowired(name = "info_id")
    String infoId = "";

    @Autowired(name = "go_no")
    String goNo = "";

    private class DealNodeListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Read on the main thread before doInBackground runs, which then sends this copy.
            token = Environment.getToken();
        }

        String token = "";

        @Override
        protected ApiResponse doInBackground(Void... voids) {
            ApiResponse<DataTableVo> result = null;
            try {
                result = WorkflowRequest.getBackNodeList(token, workflowID, infoId, goNo);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> result) {
            super.onPostExecute(result);
            // A failed request leaves nodeList and the shown rows untouched.
            if (result == null) {
                return;
            }
            try {
                // Only a response marked as successful replaces nodeList; an exception while
                // unpacking it is printed, and the earlier rows stay.
                if (result.isSuccess()) {
                    DataTable data = result.getResult().asDataTable();
                    nodeList = data.getRows();
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
