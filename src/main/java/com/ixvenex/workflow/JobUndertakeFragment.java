/*
 * Submits an undertake request for the current workflow step with a typed reason and a set of next
 * readers, and returns to the job list on success. On view creation LoadNodeTask reads the node's
 * read mode: mode "A" locks the reader field, and NodeReaderList then fills it with the node's
 * preset readers; other modes let a tap open the reader picker, whose result arrives through the
 * map effect registered in onAttach. Both paths write nextReaders, which UndertakeTask sends when
 * the top-bar confirm button is tapped. All three tasks run one after another on a single-thread
 * executor.
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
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
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.LoadNodeVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.json.JSONException;

@Route(path = "/workflow/job-undertake")
public class JobUndertakeFragment extends TopBarSupportingFragment implements View.OnClickListener {
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    private Button mConfirmBtn;
    private LayoutInflater mInflater;
    private View mView;

    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;

    private EditText et_reason;
    private TextView tv_reader;
    private RelativeLayout rl_reader;
    private ImageButton ib_reader;

    private String token;
    private String workflowID = "";
    private String infoID = "";
    private String nodeID = "";
    private String userID = "";
    private String goNo = "";
    /**
     * Reader ids sent with the undertake request, joined with ";" (["u1","u2"] gives "u1;u2").
     */
    private String nextReaders = "";

    /**
     * Filled by NodeReaderList, which clears them first.
     */
    private List<String> readerIds = new ArrayList<>();
    /**
     * Parallel to readerIds: index i in each list comes from the same row.
     */
    private List<String> readerNames = new ArrayList<>();

    /**
     * Runs LoadNodeTask, NodeReaderList and UndertakeTask one after another, so their background
     * work never overlaps.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = mInflater.inflate(R.layout.wf_job_undertake, null);
        ButterKnife.bind(this, mView);
        // Must precede the reads below, because injection sets mWorkFlowData.
        ARouter.getInstance().inject(this);

        initView();

        token = Environment.getToken();
        workflowID = mWorkFlowData.getWorkflowId();
        infoID = mWorkFlowData.getWfInfoId();
        nodeID = mWorkFlowData.getNodeId();
        userID = mWorkFlowData.getUserId();
        goNo = mWorkFlowData.getGoNo();

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only effects whose __route_path__ equals the reader picker's route reach handleEffect.
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                // 根据业务逻辑决定是否需要处理此event
                return "/workflow/reader-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect action) {
                // 具体的事件处理逻辑

                List<String> ids = (List<String>) action.getValue("reader_ids");
                // Both lists must be present, since a missing key throws on toArray. Picking
                // ["u1","u2"] named ["n1","n2"] sets nextReaders to "u1;u2" and shows "n1;n2",
                // replacing any preset readers.
                List<String> names = (List<String>) action.getValue("reader_names");
                nextReaders = TextUtils.join(";", ids.toArray());
                tv_reader.setText(TextUtils.join(";", names.toArray()));
            }
        });
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // Loading the node first decides whether readers are preset or picked by the user.
        LoadNodeTask task = new LoadNodeTask();
        task.executeOnExecutor(threadExecutor);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // generateViewId gives the button an id that won't clash with ids from the layout.
        mConfirmBtn = mTopBar.addRightTextButton(R.string.confirm, View.generateViewId());
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until the request finishes, so one tap sends one request.
                mConfirmBtn.setEnabled(false);
                // A new task is built for each tap because an AsyncTask instance can be executed
                // only once.
                UndertakeTask task = new UndertakeTask();
                task.executeOnExecutor(threadExecutor);
            }
        });
        mTopBar.setTitle("承办");
    }

    protected void initView() {

        et_reason = (EditText) mView.findViewById(R.id.et_reason);
        tv_reader = (TextView) mView.findViewById(R.id.tv_reader);
        rl_reader = (RelativeLayout) mView.findViewById(R.id.rl_reader);
        ib_reader = (ImageButton) mView.findViewById(R.id.ib_reader);

        // Only the row listens for clicks; ib_reader has no listener of its own.
        rl_reader.setOnClickListener(this);
    }

    /**
     * 按钮点击事件
     *
     * @param view 点击的组件
     */
    @Override
    public void onClick(View view) {
        Object sender = view;

        // tv_reader is enabled only when the node's read mode is not "A", so in preset mode a tap
        // on the row does nothing.
        if (sender == rl_reader && tv_reader.isEnabled()) {
            // Passes the workflow and node ids to the picker as string extras.
            Postcard pc = ARouter.getInstance().build("/workflow/reader-picker")
                    .withString("workflow_id", workflowID)
                    .withString("node_id", nodeID);
            // navigation() returns the routed object, and the cast throws if the route does not
            // resolve to a QMUIFragment.
            QMUIFragment fragment = (QMUIFragment) pc.navigation();

            startFragment(fragment);
        }
    }

    /**
     * Called from LoadNodeTask, and only when the reader field ends up disabled.
     */
    private void getReads() {
        NodeReaderList task = new NodeReaderList();
        task.executeOnExecutor(threadExecutor);
    }

    /**
     * Copies the request ids on the main thread in onPreExecute, so doInBackground uses those
     * copies.
     */
    private class UndertakeTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        String token = "";
        String workFlowID = "";
        String infoID = "";
        String nodeID = "";
        String userID = "";
        String goNo = "";
        /**
         * Set only when the request throws IOException, and read in onPostExecute.
         */
        IOException error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            token = Environment.getToken();
            workFlowID = mWorkFlowData.getWorkflowId();
            infoID = mWorkFlowData.getWfInfoId();
            nodeID = mWorkFlowData.getNodeId();
            userID = mWorkFlowData.getUserId();
            goNo = mWorkFlowData.getGoNo();
        }


        @Override
        protected ApiResponse doInBackground(Void... job) {
            ApiResponse<AdditionVo> response = null;
            try {
                // Sends the reason typed so far, the logged-in user's id from Environment, and
                // nextReaders as last set by NodeReaderList or the picker effect.
                response = WorkflowRequest.undertake(token, workFlowID, infoID, nodeID, userID, goNo, et_reason.getText().toString(),
                        Environment.getUserId(), JobUndertakeFragment.this.nextReaders);
            } catch (IOException e) {
                // Only IOException is caught. onPostExecute shows it when the response is null.
                e.printStackTrace();
                error = e;
            }

            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> apiResponse) {
            super.onPostExecute(apiResponse);

            String message = "";
            // Re-enabled before any check, so every return path below leaves the button usable
            // again.
            mConfirmBtn.setEnabled(true);

            // A null response without a stored IOException returns silently.
            if (apiResponse == null) {
                if (error != null) Environment.showException(error);
                return;
            }
            boolean success = apiResponse.isSuccess();
            AdditionVo obj = apiResponse.getResult();
            // A response without a result object neither shows a message nor navigates.
            if (obj == null) return;
            // The server message is shown whether or not the request succeeded.
            message = obj.getWorkFlow().getMessage();
            Toast.makeText(JobUndertakeFragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
            if (success) {
                // Pops back to JobListFragment, removing this fragment and any fragments stacked
                // above the list.
                JobUndertakeFragment.this.popBackStack(JobListFragment.class);
            }
        }
    }

    /**
     * Fetches the node's preset readers into readerIds and readerNames and shows them in the
     * read-only reader field.
     */
    private class NodeReaderList extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Paired with hideLoadingLayer(this) in the finally block below.
            showLoadingLayer(this);
        }


        @Override
        protected ApiResponse doInBackground(Void... job) {
            ApiResponse<DataTableVo> response = null;
            try {
                response = WorkflowRequest.getNodeReaderList(JobUndertakeFragment.this.token, JobUndertakeFragment.this.workflowID,
                        JobUndertakeFragment.this.nodeID);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> apiResponse) {
            super.onPostExecute(apiResponse);


            try {
                // A return inside try still runs finally, so the loading layer is hidden on every
                // path.
                if (apiResponse == null) return;
                ApiResponse<DataTableVo> response = apiResponse;
                // A null result throws here and is shown by the catch below.
                DataTable dt = response.getResult().asDataTable();
                if (dt != null) {
                    List<DataRow> rows = dt.getRows();
                    String id;
                    String name;
                    readerIds.clear();
                    readerNames.clear();
                    for (int i = 0; i < rows.size(); i++) {
                        DataRow dr = rows.get(i);
                        CaseInsensitiveMap row = dr.getData();
                        id = row.get("USERID").toString();
                        readerIds.add(id);
                        name = row.get("USERNAME").toString();
                        readerNames.add(name);
                    }
                    // Rows u1/n1 and u2/n2 give nextReaders "u1;u2" and display "n1, n2", because
                    // List.toString separates items with ", " and the brackets are then stripped.
                    nextReaders = TextUtils.join(";", readerIds);
                    String readerName = readerNames.toString();
                    readerName = readerName.replace("[", "");
                    readerName = readerName.replace("]", "");
                    tv_reader.setText(readerName);
                    return;
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(this);
            }
        }
    }

    /**
     * Reads the node's read mode, which decides whether readers come from the node preset or from
     * the picker.
     */
    private class LoadNodeTask extends AsyncTask<Void, Void, ApiResponse<LoadNodeVo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<LoadNodeVo> doInBackground(Void... job) {


            ApiResponse<LoadNodeVo> response = null;
            try {
                response = WorkflowRequest.loadNode(token, workflowID, nodeID);
            } catch (Exception e) {
                // Any exception is shown and leaves the response null.
                Environment.showException(e);
            }

            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse<LoadNodeVo> apiResponse) {
            super.onPostExecute(apiResponse);

            try {
                if (apiResponse == null) return;
                // A failed response skips the mode check; the preset-reader fetch below still runs
                // if tv_reader is already disabled.
                if (apiResponse.isSuccess()) {
                    LoadNodeVo loadNode = apiResponse.getResult();
                    if (loadNode == null) return;
                    // equalsIgnoreCase also accepts "a"; a null mode throws into the catch.
                    String mode = loadNode.getWorkFlow().getReadMode();

                    if (mode.equalsIgnoreCase("A")) {
                        // Disabling the field both hides the picker button and makes onClick
                        // ignore taps on the row.
                        tv_reader.setEnabled(false);
                        ib_reader.setVisibility(View.GONE);
                    } else {
                        tv_reader.setEnabled(true);
                        ib_reader.setVisibility(View.VISIBLE);
                    }


                }

                //如果当前承办方式是按节点预设
                if (!tv_reader.isEnabled()) getReads();
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                // Hides the loading layer on every path, including the early returns.
                hideLoadingLayer(this);
            }
        }
    }


}
