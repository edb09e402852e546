/*
 * Shows a list of workflow categories from the server and returns the one the user taps.
 * onCreateContentView binds the views, sets the click listener and attaches DataAdapter, and
 * onViewCreated then starts DataTask on a single-thread executor. DataTask fetches the
 * definitions, stores the table's rows in the shared rows field and refreshes the adapter, which
 * draws each row's WORKFLOWNAME. A tap sends that row's WORKFLOWID and WORKFLOWNAME back to the
 * caller and closes this fragment.
 */
package com.ixvenex.workflow;

import android.annotation.SuppressLint;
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

@Route(path = "/workflow/category-picker")
public class JobCategoryPickerFragment extends TopBarSupportingFragment {
    @BindView(R2.id.topbar) QMUITopBarLayout mTopBar;
    @BindView(R2.id.lv_data) ListView mCategoryList;

    private LayoutInflater mInflater;
    /**
     * Loaded rows, shared by the adapter and the click listener; null until DataTask succeeds,
     * which leaves the list empty.
     */
    private List<DataRow> rows;
    private DataAdapter adapter;
    @Autowired(name = "category_id") String categoryId;

    /**
     * One worker thread, so category loads run one after another; it is shut down in onDestroy.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wf_category_picker, null);

        // Binding comes first because initUIEvent and the adapter setup both use mCategoryList,
        // which is null before this.
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        initUIEvent();

        this.adapter = new DataAdapter();
        mCategoryList.setAdapter(this.adapter);

        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Starts the category load once the view exists; unlike the user picker, no loading layer
        // is shown.
        new DataTask().executeOnExecutor(threadExecutor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ExecutorService) threadExecutor).shutdown();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.setTitle("选择类别");
    }

    protected void initUIEvent() {
        mCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the values from the tapped row before closing, since the anonymous map
                // copies them when the listener runs.
                String name = rows.get(position).getAsString("WORKFLOWNAME");
                final String workflowId = rows.get(position).getAsString("WORKFLOWID");
                // Publishes the choice under this route's path as the key; popBackStack then
                // leaves this screen.
                notifyEffect("/workflow/category-picker",
                        new HashMap<String, Object>() {{
                            put("category_id", workflowId);
                            put("category_name", name);
                        }});
                popBackStack();
            }
        });
    }

    private class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A zero count before loading keeps getView from reading rows while it is null.
            return rows != null ? rows.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the row; the click listener reads rows directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Reuses a recycled view and its holder, which the ViewHolder constructor stored as
            // the view's tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.search_item, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            DataRow dr = rows.get(position);
            if (dr == null) {
                return convertView;
            }
            CaseInsensitiveMap pData = dr.getData();
            String name = pData.get("WORKFLOWNAME").toString();
            holder.tv_title.setText(name);

            return convertView;
        }

        class ViewHolder {
            TextView tv_title;

            public ViewHolder(View view) {
                tv_title = view.findViewById(R.id.tv_title);
                view.setTag(this);
            }
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class DataTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {

            ApiResponse<DataTableVo> mResponse = null;
            try {
                mResponse = WorkflowRequest.getDefList(Environment.getToken(), Environment.getUserId());

            } catch (Exception exception) {
                Environment.showException(exception);
            }

            return mResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> mResponse) {
            super.onPostExecute(mResponse);
            // A null response means doInBackground already reported the exception, so nothing more
            // is shown here.
            if (mResponse == null) {
                return;
            }
            try {
                // A failed response shows its message and stops there.
                // Any exception from reading the result is reported by the catch.
                if (!mResponse.isSuccess()){
                    Environment.showExp(getActivity(), mResponse.getMessage(), "提示");
                    return;
                }
                DataTableVo mDataTableVo = mResponse.getResult();
                DataTable table = mDataTableVo.asDataTable();
                if (table == null) {
                    return;
                }
                // Replaces the shared rows field, then redraws, so the count and the click
                // positions both follow the new table.
                rows = table.getRows();
                adapter.notifyDataSetChanged();
            } catch (Exception exception) {
                Environment.showException(exception);
            }
        }
    }

}
