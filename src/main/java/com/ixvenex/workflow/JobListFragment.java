/*
 * Shows the work orders (工单) for one state, reloads them from the workflow service each time the
 * fragment resumes, and opens a detail page when a row is tapped. Route arguments fill mTitle and
 * mState in onCreateContentView. The search page reports its category and date filters back
 * through a map effect registered in onAttach, and the next GetList request uses them. GetList and
 * KnowTask run one at a time on a private single-thread executor; their onPostExecute steps update
 * datas and the list on the UI thread. A tapped row whose getKnowTimeName value is blank goes
 * through KnowTask first, and the detail page opens only after that call returns a result.
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.date.DateUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.enums.StateEnum;
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.apache.commons.lang3.StringUtils;

/**
 * 工单列表
 */
@Route(path = "/workflow/job-list")
public class JobListFragment extends TopBarSupportingFragment implements AdapterView.OnItemClickListener {

    /**
     * Filled from the "title" route argument during onCreateContentView and shown as the top bar
     * title.
     */
    @Autowired(name = "title")
    String mTitle;

    /**
     * Filled from the "state" route argument. Its code is the state filter sent by GetList, and
     * the enum itself is passed on to the detail page.
     */
    @Autowired(name = "state")
    StateEnum mState;

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R2.id.ll_search)
    LinearLayout mSearchBar;

    @BindView(R2.id.lv_data)
    ListView mNodeList;

    /**
     * Reads datas directly. It is attached to the list only after the first successful load.
     */
    public DataAdapter adapter = new DataAdapter();
    /**
     * Rows of the latest successful response, replaced whole by GetList. It stays null until then.
     * onItemClick indexes it by list position.
     */
    public List<DataRow> datas;
    /**
     * Category filter sent with each list request. It starts as "*" until the search effect
     * replaces it, and GetList sends an empty string if it has become null.
     */
    public String workflowId = "*";
    /**
     * 查询开始日期
     */
    public java.util.Date startTime;
    /**
     * 查询结束日期
     */
    public java.util.Date endTime;

    /**
     * Kept for DataAdapter.getView, which inflates row layouts with it.
     */
    private LayoutInflater mInflater;
    /**
     * Model of the row tapped last. KnowTask.onPreExecute reads it, and the detail callback reads
     * the field when it runs rather than a copy taken at tap time.
     */
    private WorkFlowModel itemData;
    /**
     * Single thread, so list loads and KnowTask calls run one at a time in the order they are
     * submitted. onDestroy shuts it down.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wf_job_list, null);

        mInflater = inflater;

        // Inject fills mTitle and mState, and bind fills the view fields. Binding must come before
        // initUIEvents, which sets listeners on mSearchBar and mNodeList.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, view);
        initUIEvents();

        return view;
    }

    public void initUIEvents() {
        mSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search page. Its chosen filters come back through the effect handler
                // registered in onAttach, not through a return value.
                QMUIFragment fragment = (QMUIFragment) ARouter.getInstance()
                        .build("/workflow/search")
                        .navigation();

                startFragment(fragment);
            }
        });
        mNodeList.setOnItemClickListener(this);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();

        // The "+" button gets a freshly generated view id and opens the create-job page.
        Button addButton = mTopBar.addRightTextButton("+", View.generateViewId());
        addButton.setTextSize(24);
        addButton.setGravity(Gravity.CENTER);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QMUIFragment fragment = (QMUIFragment) ARouter.getInstance()
                        .build("/workflow/create-job")
                        .navigation();
                startFragment(fragment);
            }
        });

        mTopBar.setTitle(mTitle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions match datas indexes one to one, because DataAdapter's count is
        // datas.size().
        CaseInsensitiveMap dataItem = datas.get(position).getData();

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The screen width in pixels goes into WorkFlowModel together with the row's column map.
        int width = metric.widthPixels;  // 屏幕宽度（像素）

        itemData = new WorkFlowModel(dataItem, width);
        String knowFlag = itemData.getKnowTimeName();

        // Opens the detail page with the tapped row's model and this list's state. It runs either
        // at once or after KnowTask succeeds.
        Callable<Void> callback = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                QMUIFragment fragment = (QMUIFragment) ARouter.getInstance()
                        .build("/workflow/job-detail")
                        .withSerializable("workflow_data", itemData)
                        .withSerializable("state", mState)
                        .navigation();

                startFragment(fragment);
                return null;
            }
        };

        // A blank value, including null, sends the row through WorkflowRequest.know first.
        // KnowTask runs this callback only when the response holds a result.
        if (StringUtils.isBlank(knowFlag)) {
            new KnowTask(callback).executeOnExecutor(threadExecutor);
            return;
        }

        // Otherwise the detail page opens directly, and any navigation failure is reported through
        // Environment.showException.
        try {
            callback.call();
        } catch (Exception e) {
            Environment.showException(e);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only effects whose "__route_path__" equals "/workflow/search" are handled here. Effects
        // from other pages are ignored.
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/search".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // The filters are only stored here. They take effect in the next GetList, which
                // onResume starts.
                workflowId = (String) effect.getValue("category_id");
                startTime = (Date) effect.getValue("start_date");
                endTime = (Date) effect.getValue("end_date");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads after returning from the search, create or
        // detail pages.
        new GetList(mState.getCode()).executeOnExecutor(threadExecutor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ExecutorService) threadExecutor).shutdown();
    }

    /**
     * Calls WorkflowRequest.know for the tapped row behind a loading layer, shows the returned
     * workflow message as a toast, and then runs the callback.
     */
    private class KnowTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {

        private Callable<Void> callback;
        String workflowId;
        String infoId;
        String nodeId;
        String userId;
        String goNo;
        String askType;

        public KnowTask(Callable<Void> callback) {
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The ids are copied on the UI thread before the background call, so doInBackground
            // sends fixed values even if itemData is replaced meanwhile.
            workflowId = itemData.getWorkflowId();
            infoId = itemData.getWfInfoId();
            nodeId = itemData.getNodeId();
            userId = itemData.getUserId();
            goNo = itemData.getGoNo();
            askType = itemData.getAskType();
            // Paired with hideLoadingLayer(this) in onPostExecute's finally block, using the task
            // itself as the key.
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... params) {
            try {
                return WorkflowRequest.know(
                        workflowId,
                        infoId,
                        nodeId,
                        userId,
                        goNo,
                        askType
                );
            } catch (Exception ex) {
                // The failure is reported and the task yields null.
                Environment.showException(ex);
            }

            return null;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> result) {
            super.onPostExecute(result);
            try {
                // When doInBackground returned null, this throws; the catch below reports it, and
                // the callback does not run.
                AdditionVo voData = result.getResult();
                if (voData != null) {
                    String message = voData.getWorkFlow().getMessage();
                    ToastUtil.showBottomShortToast(message);

                    /* Callback event */
                    if (callback != null) {
                        // The detail page opens only on this path, after the toast.
                        callback.call();
                    }
                }

            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                // Runs on every path through onPostExecute, so the loading layer is always
                // removed.
                hideLoadingLayer(this);
            }
        }
    }

    /**
     * Loads the work-order rows for one state code and the current filters, then puts them in the
     * list.
     */
    private class GetList extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        /**
         * Taken from mState when the task is built in onResume.
         */
        private int stateCode;

        public GetList(int state) {
            stateCode = state;
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... params) {
            ApiResponse<DataTableVo> jsonObjectApiResponse = null;

            try {
                // A null bound becomes an empty string. Otherwise it is eight digits, year then
                // month then day.
                String strBeginTime = startTime != null ? DateUtil.format(startTime, "yyyyMMdd") : "";
                String strEndTime = endTime != null ? DateUtil.format(endTime, "yyyyMMdd") : "";

                // The arguments are the session token, the user id, the category (or "" when
                // null), the state code as a decimal string (code 2 becomes "2"), the two dates,
                // and an empty final argument.
                jsonObjectApiResponse = WorkflowRequest.getList(
                        Environment.getToken(),
                        Environment.getUserId(),
                        StringUtils.defaultString(workflowId, ""),
                        "" + stateCode,
                        strBeginTime,
                        strEndTime,
                        ""
                );

            } catch (Exception ex) {
                Environment.showException(ex);
            }

            return jsonObjectApiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> apiResponse) {
            super.onPostExecute(apiResponse);

            // Null means the request threw and was already reported, so the list keeps its old
            // rows.
            if (apiResponse == null) {
                return;
            }

            try {

                // A failed response shows its message in a long toast and leaves the list
                // unchanged.
                if (!apiResponse.isSuccess()) {
                    ToastUtil.showBottomLongToast(apiResponse.getMessage());
                    return;
                }

                DataTableVo voData = apiResponse.getResult();
                DataTable data = voData.asDataTable();

                // A response without a table leaves datas and the list as they were.
                if (data == null) {
                    return;
                }

                datas = data.getRows();
                // Setting the adapter makes the ListView rebuild from the new datas. Before the
                // first load the list has no adapter.
                mNodeList.setAdapter(adapter);

            } catch (Exception ex) {
                Environment.showException(ex);
            }
        }
    }

    /**
     * Row adapter over the outer fragment's datas. It reads the current field on every call.
     */
    private class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero rows until the first successful load.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are not exposed through getItem. onItemClick reads datas by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // New rows get a ViewHolder stored as the view's tag. Recycled rows reuse that holder
            // instead of looking their views up again.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.wf_job_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            DataRow dataItem = datas != null ? datas.get(position) : null;
            if (dataItem == null) {
                return convertView;
            }

            CaseInsensitiveMap rowData = dataItem.getData();

            // CaseInsensitiveMap matches "TITLE" in any letter case. Each column falls back to an
            // empty string when its key is absent.
            String title = rowData.containsKey("TITLE") ? rowData.get("TITLE").toString() : "";
            holder.tv_title.setText(title);

            String workflow = rowData.containsKey("WORKFLOW_NAME") ? rowData.get("WORKFLOW_NAME").toString() : "";
            holder.tv_workflow.setText(workflow);

            String nodeName = rowData.containsKey("NODE_NAME") ? rowData.get("NODE_NAME").toString() : "";
            holder.tv_node.setText(nodeName);

            String status = rowData.containsKey("STATUS_NAME") ? rowData.get("STATUS_NAME").toString() : "";
            holder.tv_status.setText(status);

            String urgent = rowData.containsKey("URGENTTYPE_NAME") ? rowData.get("URGENTTYPE_NAME").toString() : "";

            // The urgent label shows only when the urgency name equals "紧急" exactly. Any other
            // value, or a missing one, hides it.
            if (urgent.equals("紧急")) {
                holder.tv_urgent.setVisibility(View.VISIBLE);
            } else {
                holder.tv_urgent.setVisibility(View.GONE);
            }

            // The first row hides its divider, so dividers appear only between rows.
            if (position == 0) {
                holder.ll_divide.setVisibility(View.GONE);
            } else {
                holder.ll_divide.setVisibility(View.VISIBLE);
            }

            String infoNo = rowData.containsKey("WFINFOID") ? rowData.get("WFINFOID").toString() : "";
            holder.tv_infono.setText(infoNo);

            String userNo = rowData.containsKey("USERNO") ? rowData.get("USERNO").toString() : "";
            holder.tv_userno.setText(userNo);

            String summary = rowData.containsKey("OUTLINE") ? rowData.get("OUTLINE").toString() : "";
            holder.tv_summary.setText(summary);

            return convertView;
        }


        /**
         * Holds the row's child views, looked up once per inflated row.
         */
        class ViewHolder {
            TextView tv_title;
            TextView tv_workflow;
            TextView tv_node;
            TextView tv_status;
            TextView tv_urgent;
            TextView tv_infono;
            TextView tv_userno;
            TextView tv_summary;
            LinearLayout ll_divide;

            public ViewHolder(View view) {
                ll_divide = (LinearLayout) view.findViewById(R.id.ll_divide);
                tv_workflow = (TextView) view.findViewById(R.id.tv_workflow);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_node = (TextView) view.findViewById(R.id.tv_node);
                tv_status = (TextView) view.findViewById(R.id.tv_status);
                tv_urgent = (TextView) view.findViewById(R.id.tv_urgent);
                tv_infono = (TextView) view.findViewById(R.id.tv_infono);
                tv_userno = (TextView) view.findViewById(R.id.tv_userno);
                tv_summary = (TextView) view.findViewById(R.id.tv_summary);
            }
        }
    }
}
