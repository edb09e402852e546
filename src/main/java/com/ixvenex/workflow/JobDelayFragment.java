/*
 * Lets the user postpone a workflow step with a written reason. onCreateContentView inflates the
 * layout, binds views, injects mWorkFlowData and copies its ids into fields. The confirm button in
 * the top bar starts DelayTask on this fragment's own single-thread executor. The task reads the
 * token and reason on the main thread and sends the delay request in the background. It then shows
 * the server's message and pops back on success.
 */
package com.ixvenex.workflow;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Route(path = "/workflow/job-delay")
public class JobDelayFragment extends TopBarSupportingFragment {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;

    private View mView;
    private LayoutInflater mInflater;
    private EditText et_reason;

    /**
     * One executor per fragment, so repeated confirm taps queue their requests one after another
     * on a single thread.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;

    private String workflowID = "";
    private String infoID = "";
    private String nodeID = "";
    private String userID = "";
    private String goNo = "";

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = mInflater.inflate(R.layout.wf_job_delay, null);
        ButterKnife.bind(this, mView);
        // mWorkFlowData is set only by this call, so the id copies below must stay after it.
        ARouter.getInstance().inject(this);
        initView();
        initUIEvents();
        workflowID = mWorkFlowData.getWorkflowId();
        infoID = mWorkFlowData.getWfInfoId();
        nodeID = mWorkFlowData.getNodeId();
        userID = mWorkFlowData.getUserId();
        goNo = mWorkFlowData.getGoNo();
        return mView;

    }

    /**
     * Shutting down lets tasks already queued finish but rejects new ones. The executor is not
     * recreated afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ExecutorService) threadExecutor).shutdown();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // generateViewId gives the button an id that cannot clash with ids in the layout.
        mTopBar.addRightTextButton(R.string.confirm, View.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DelayTask task = new DelayTask();
                task.executeOnExecutor(threadExecutor);
            }
        });
        mTopBar.setTitle("延办");
    }

    protected void initView() {
        et_reason = (EditText) mView.findViewById(R.id.et_reason);
    }

    private void initUIEvents() {
    }

    private class DelayTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        /**
         * Both are filled in onPreExecute on the main thread, so the background step never reads
         * the EditText.
         */
        String token = "";
        String reason = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            token = Environment.getToken();
            reason = et_reason.getText().toString();
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... voids) {
            ApiResponse<AdditionVo> apiResponse = null;
            try {
                // An exception is reported and the null response makes onPostExecute return early.
                apiResponse = WorkflowRequest.delay(token, workflowID,
                        infoID, nodeID, userID, goNo, reason);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> apiResponse) {
            super.onPostExecute(apiResponse);
            // A null response or null result ends quietly; doInBackground already reported any
            // exception. A screen the user has left shows nothing.
            if (apiResponse == null || getActivity() == null) {
                return;
            }
            boolean isSuccess = apiResponse.isSuccess();
            AdditionVo vo = apiResponse.getResult();
            if (vo == null) {
                return;
            }
            // The message is shown whether or not the request succeeded. Only success closes the
            // screen.
            String message = vo.getWorkFlow().getMessage();
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            if (isSuccess) {
                popBackStack();

            }
        }
    }


}
