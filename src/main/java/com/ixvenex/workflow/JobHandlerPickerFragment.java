/*
 * Shows the users who can handle a workflow node, and returns the tapped user to the screen that
 * opened the picker. onCreateContentView inflates the layout, binds the top bar, injects
 * workflowID and nodeID, wires up the list and reads the token; onViewCreated then starts
 * DealUserListTask. The task calls WorkflowRequest.getDealUserList on the fragment's own
 * single-thread executor, then stores the rows in personList and refreshes MyAdapter. onDestroy
 * shuts that executor down. A tap sends the user's id and name back through
 * notifyEffectAndPopBackStack.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

@Route(path = "/workflow/handler-picker")
public class JobHandlerPickerFragment extends TopBarSupportingFragment {

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = mInflater.inflate(R.layout.wf_job_handler_picker, null);
        ButterKnife.bind(this, mView);
        ARouter.getInstance().inject(this);
        initView();
        // Read here on the main thread; the background task later sends this value with its
        // request.
        token = Environment.getToken();
        return mView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        new DealUserListTask().executeOnExecutor(threadExecutor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ExecutorService) threadExecutor).shutdown();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.setTitle("选择办理人");
    }

    private ListView lv_data;
    /**
     * Null until a load returns a table; MyAdapter and the click listener both read it.
     */
    private List<DataRow> personList;
    private LayoutInflater mInflater;

    private View mView;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    private String token = "";
    //适配
    private MyAdapter adapter = new MyAdapter();

    @Autowired(name = "workflow_id")
    String workflowID = "";

    @Autowired(name = "node_id")
    String nodeID = "";

    /**
     * Last tapped user, read by the result map's initializer.
     */
    private String userId = "";
    private String userName = "";

    private void initView() {
        lv_data = (ListView) mView.findViewById(R.id.lv_data);
        lv_data.setAdapter(adapter);
        //设置listview的点击事件
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row keys match without regard to case because the row data is a
                // CaseInsensitiveMap.
                CaseInsensitiveMap info = personList.get(position).getData();
                userId = info.get("USERID").toString();
                userName = info.get("USERNAME").toString();

                // The route path keys the result, so the caller gets user_id and user_name under
                // it before this fragment is popped.
                notifyEffectAndPopBackStack("/workflow/handler-picker", new HashMap<String, Object>(2) {
                    {
                        put("user_id", userId);
                        put("user_name", userName);
                    }
                });
            }
        });
    }

    /**
     * One thread per fragment instance, so loads from this screen run one at a time, in order.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Before the first load, this reports zero rows instead of touching a null list.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row carries the ViewHolder that the holder's constructor set as its tag.
            if (convertView == null) {
                //没有复用的
                convertView = mInflater.inflate(R.layout.type_item, null);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //根据postion找到对应的数据name
            DataRow row = personList.get(position);
            if (row != null) {
                CaseInsensitiveMap info = row.getData();
                if (info != null) {
                    String userName = info.get("USERNAME").toString();
                    String userId = info.get("USERID").toString();
                    //给孩子们赋值
                    viewHolder.tv_name.setText(userName);
                    viewHolder.tv_no.setText(userId);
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

    private class DealUserListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            ApiResponse<DataTableVo> result = null;
            try {
                result = WorkflowRequest.getDealUserList(token, workflowID,nodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> result) {
            super.onPostExecute(result);
            // A null result means the request failed, and the list keeps its earlier rows.
            if (result == null) {
                return;
            }
            try {
                DataTableVo temp = result.getResult();
                // Each unpacking step can yield null; any null ends the method here without
                // touching personList.
                if (temp == null){
                    return;
                }
                DataTable data = temp.asDataTable();
                if (data == null){
                    return;
                }
                personList = data.getRows();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }
}
