/*
 * Screen at the route /workflow/job-abolition where the user enters a reason and confirms
 * discarding a workflow job. onCreateContentView inflates the layout, injects the route arguments
 * and binds views, then copies the workflow, info, node and user ids and goNo out of the injected
 * WorkFlowModel. The top-bar confirm button runs AbolitionTask on a single-thread executor, which
 * reads the token and reason on the main thread and calls WorkflowRequest.discard in the
 * background. The server message is then shown as a toast, and on success the screen returns to
 * JobListFragment.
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

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Route(path = "/workflow/job-abolition")
public class JobAbolitionFragment extends TopBarSupportingFragment {

    private View        mView;
    private LayoutInflater mInflater;
    private EditText et_reason;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;

    /**
     * These stay as empty strings until onCreateContentView copies them from mWorkFlowData.
     */
    private String workflowID = "", infoID = "", nodeID = "", userID = "", goNo = "";
    /**
     * With a single thread, repeated taps on confirm queue their requests one after another
     * instead of running them at the same time.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.wf_job_abolition, null);
        // Injection must run before the field reads below; otherwise mWorkFlowData is still null
        // when its getters are called.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, mView);
        initView();
        initUIEvents();
        workflowID = mWorkFlowData.getWorkflowId();
        infoID = mWorkFlowData.getWfInfoId();
        nodeID = mWorkFlowData.getNodeId();
        userID = mWorkFlowData.getUserId();
        goNo = mWorkFlowData.getGoNo();
        return mView;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.addRightTextButton(R.string.confirm, View.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on this fragment's own executor rather than the default AsyncTask one.
                new AbolitionTask().executeOnExecutor(threadExecutor);
            }
        });
        mTopBar.setTitle("废除");
    }


    private void initView() {
        et_reason = mView.findViewById(R.id.et_reason);
    }

    private void initUIEvents() {
    }

    @Override
    public void onDestroy() {
        // shutdown blocks new submissions, but a queued or running task still completes, which is
        // why onPostExecute checks getActivity.
        super.onDestroy();
        ((ExecutorService) threadExecutor).shutdown();
    }

    private class AbolitionTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        String token = "";
        String reason = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Both values are read in onPreExecute because it runs on the main thread, where the
            // EditText can be accessed.
            token = Environment.getToken();
            reason = et_reason.getText().toString();
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... params) {
            ApiResponse<AdditionVo> apiResponse = null;
            try {
                apiResponse = WorkflowRequest.discard(token, workflowID, infoID, nodeID, userID, goNo, reason);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> apiResponse) {
            super.onPostExecute(apiResponse);
            // Also stops when the fragment is no longer attached to an activity.
            if (apiResponse == null || getActivity() == null) {
                return;
            }
            boolean isSuccess = apiResponse.isSuccess();
            AdditionVo additionVo = apiResponse.getResult();
            // With no result there is no message to show, even when isSuccess is true.
            if (additionVo == null) {
                return;
            }
            String msg = additionVo.getWorkFlow().getMessage();
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            // The message toast appears whether or not the call succeeded; only a success pops
            // back to JobListFragment.
            if (isSuccess) {
                popBackStack(JobListFragment.class);
            }
        }
    }
}
