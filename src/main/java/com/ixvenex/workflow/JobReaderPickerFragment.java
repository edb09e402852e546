/*
 * Lets the user pick readers (阅知人员) for one workflow node and returns the picked ids and names to
 * the page that opened it. NodeReaderList loads the node's candidate users on AsyncTask's shared
 * thread pool once the view is created. Row taps and the select-all and clear-all buttons edit
 * readerIds and readerNames together and set each row's "ISSELECT" flag, which the adapter draws
 * as a check image. The confirm button sends both lists as a map effect under this page's route
 * path and pops back.
 */
package com.ixvenex.workflow;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

/**
 * 选择阅知人员
 */
@Route(path = "/workflow/reader-picker")
public class JobReaderPickerFragment extends TopBarSupportingFragment implements View.OnClickListener {

    /**
     * Sent with nodeID and the token to WorkflowRequest.getNodeReaderList to choose which users
     * are listed.
     */
    @Autowired(name = "workflow_id")
    String workflowID;

    @Autowired(name = "node_id")
    String nodeID;

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R2.id.lv_data)
    ListView readerList;

    private View mView;
    private LayoutInflater mInflater;
    private Button btn_allselect;
    private Button btn_allclear;
    /**
     * Read in onCreateContentView and sent with the reader-list request.
     */
    private String token = "";

    private MyAdapter adapter = new MyAdapter();
    private List<DataRow> personList;
    /**
     * Kept in parallel with readerNames: the name at each index belongs to the id at the same
     * index. Every add and remove changes both lists.
     */
    private List<String> readerIds = new ArrayList<>();
    private List<String> readerNames = new ArrayList<>();
    /**
     * AsyncTask's shared pool, so this task may run alongside other tasks in the app.
     */
    private Executor threadExecutor = AsyncTask.THREAD_POOL_EXECUTOR;

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = mInflater.inflate(R.layout.wf_job_reader_pciker, null);

        // initView later looks up lv_data again into readerList, the same id that ButterKnife
        // binds here.
        ButterKnife.bind(this, mView);
        ARouter.getInstance().inject(this);

        initView();
        token = Environment.getToken();
        return mView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The candidate list is requested once the view exists, and the adapter redraws when it
        // arrives.
        new NodeReaderList().executeOnExecutor(threadExecutor);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.addRightTextButton(R.string.confirm, View.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Receivers recognise the result by the "/workflow/reader-picker" path. The map
                // holds the same list objects, not copies.
                notifyEffectAndPopBackStack(
                        "/workflow/reader-picker",
                        new HashMap<String, Object>(2) {{
                            put("reader_ids", readerIds);
                            put("reader_names", readerNames);
                        }}
                );
            }
        });
        mTopBar.setTitle("选择阅知人员");
    }

    private void initView() {

        btn_allselect = (Button) mView.findViewById(R.id.btn_allselect);
        btn_allclear = (Button) mView.findViewById(R.id.btn_allclear);
        readerList = (ListView) mView.findViewById(R.id.lv_data);
        readerList.setAdapter(adapter);
        btn_allselect.setOnClickListener(this);
        btn_allclear.setOnClickListener(this);

        readerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index personList directly, because MyAdapter's count is its size.
                DataRow tempData = personList.get(position);
                CaseInsensitiveMap rowData = tempData.getData();
                String userId = rowData.get("USERID").toString();
                String userName = rowData.get("USERNAME").toString();

                LinearLayout ll_select = (LinearLayout) view;
                // The row's third child is taken as the check mark. Its visibility, not ISSELECT,
                // decides whether this tap selects or deselects the user.
                View selectView = ll_select.getChildAt(2);
                if (selectView.getVisibility() == View.GONE) {
                    // The contains check keeps each id once, so the two lists stay in step.
                    if (!readerIds.contains(userId)) {
                        readerIds.add(userId);
                        readerNames.add(userName);
                    }

                    if (rowData.containsKey("ISSELECT")) {
                        rowData.remove("ISSELECT");

                    }
                    rowData.put("ISSELECT", true);

                } else {
                    if (readerIds.contains(userId)) {
                        // The index is taken before removal so the name at that index goes too.
                        // Example: ids [a,b,c] and names [A,B,C]; deselecting b finds index 1 and
                        // leaves [a,c] and [A,C].
                        int index = readerIds.indexOf(userId);
                        readerIds.remove(userId);
                        readerNames.remove(index);
                    }
                    if (rowData.containsKey("ISSELECT")) {
                        rowData.remove("ISSELECT");

                    }
                    rowData.put("ISSELECT", false);
                }

                // Redraws every row from ISSELECT, so the check marks follow the flags just set.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == btn_allselect) {
            // The loop stops at once while personList is null, so nothing happens before the list
            // loads.
            for (int i = 0; personList != null && i < personList.size(); i++) {
                CaseInsensitiveMap rowData = personList.get(i).getData();
                String userId = rowData.get("USERID").toString();
                String userName = rowData.get("USERNAME").toString();

                // Users already picked are not added again, but their flag is still set to true.
                if (!readerIds.contains(userId)) {
                    readerIds.add(userId);
                    readerNames.add(userName);
                }
                rowData.put("ISSELECT", true);

            }
            adapter.notifyDataSetChanged();
        } else if (v == btn_allclear) {
            // Removing ISSELECT makes getView treat each row as unselected.
            readerIds.clear();
            readerNames.clear();
            for (int i = 0; personList != null && i < personList.size(); i++) {
                DataRow tempData = personList.get(i);
                CaseInsensitiveMap rowData = tempData.getData();
                if (rowData.containsKey("ISSELECT")) {
                    rowData.remove("ISSELECT");

                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return personList != null ? personList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // The item is its own position; callers read personList directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // New rows get a ViewHolder whose constructor stores itself as the view's tag, which
            // the recycled branch reads back.
            if (view == null) {
                view = mInflater.inflate(R.layout.wf_job_reader_item, null);
                holder = new ViewHolder(view);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            DataRow tempData = personList.get(i);
            if (tempData == null) {
                return view;
            }

            CaseInsensitiveMap rowData = tempData.getData();
            if (rowData == null) {
                return view;
            }

            String nodeName = rowData.get("USERNAME").toString();
            String userId = rowData.get("USERID").toString();
            holder.tv_name.setText(nodeName);
            holder.tv_no.setText(userId);

            // An absent flag means unselected.
            Boolean isSelect = rowData.containsKey("ISSELECT") ? (Boolean) rowData.get("ISSELECT") : false;

            if (isSelect) {
                holder.iv_select.setVisibility(View.VISIBLE);
            } else {
                holder.iv_select.setVisibility(View.GONE);
            }

            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_no;
            ImageView iv_select;

            public ViewHolder(View view) {
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_no = (TextView) view.findViewById(R.id.tv_no);
                iv_select = (ImageView) view.findViewById(R.id.iv_select);
                view.setTag(this);
            }
        }
    }

    /**
     * Fetches the selectable users for workflowID and nodeID and hands their rows to MyAdapter.
     */
    private class NodeReaderList extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

        @Override
        protected ApiResponse doInBackground(Void... voids) {
            try {
                return WorkflowRequest.getNodeReaderList(token, workflowID, nodeID);
            } catch (Exception ex) {
                // The failure is reported and the task yields null, which onPostExecute ignores.
                Environment.showException(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> apiResponse) {
            super.onPostExecute(apiResponse);
            if (apiResponse == null) {
                return;
            }

            try {

                DataTableVo voData = apiResponse.getResult();
                DataTable data = voData.asDataTable();

                if (data == null) {
                    return;
                }

                // The rows replace personList and the list redraws. A response without a table
                // leaves the list as it was.
                personList = data.getRows();

                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Environment.showException(e);
            }
        }

    }
}
