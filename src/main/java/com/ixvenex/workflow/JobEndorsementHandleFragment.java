/*
 * Lets the user pick one of two conclusions, add a note and submit them through
 * WorkflowRequest.additionDeal. onCreateContentView injects the routed WorkFlowModel and copies
 * its IDs, defaulting the conclusion to "V" when empty. Clicks on tv_agree and tv_veto set
 * dealConclusion to "V" or "G" and restyle both buttons through setTextState. The top-bar confirm
 * button starts HandleEndorsementTask on a single-thread executor; the task copies the conclusion
 * and note on the main thread, calls the service in the background and returns to JobListFragment
 * when the reply flag is "T".
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.utility.DensityUtil;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Callers reach this screen by this route path and must pass a WorkFlowModel as "workflow_data".
 */
@Route(path = "/workflow/job-endorsement-handle")
public class JobEndorsementHandleFragment extends TopBarSupportingFragment implements android.view.View.OnClickListener {
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    private View mView;
    private LayoutInflater mInflater;
    // data
    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;
    private String token;
    private String workflowID = "";
    private String infoID = "";
    private String nodeID = "";
    private String userID = "";
    private String goNo = "";
    private String dealConclusion = "";
    /**
     * Owned by this fragment and shut down in onDestroy; submitted tasks run one at a time, in
     * submission order.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    private TextView tv_agree;
    private TextView tv_veto;
    private EditText et_note;

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.wf_job_endorsement_handle, null);

        // Injection must come before the mWorkFlowData reads below, or the field is still null and
        // the getters throw.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, mView);
        initView();
        initUIEvents();

        token = Environment.getToken();
        workflowID = mWorkFlowData.getWorkflowId();
        infoID = mWorkFlowData.getWfInfoId();
        nodeID = mWorkFlowData.getNodeId();
        userID = mWorkFlowData.getUserId();
        goNo = mWorkFlowData.getGoNo();
        dealConclusion = mWorkFlowData.getDealConclusion();
        // equals is called on the value itself, so getDealConclusion must not return null here; an
        // empty value falls back to "V", the same value the tv_agree button sets.
        if(dealConclusion.equals(""))
            dealConclusion = "V";

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ExecutorService) threadExecutor).shutdown();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.addRightTextButton(R.string.confirm, View.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is checked before submitting; each tap queues another task, and the
                // single thread runs them one after another.
                new HandleEndorsementTask().executeOnExecutor(threadExecutor);
            }
        });
        mTopBar.setTitle("办理加签");
    }

    private void initView() {
        tv_agree = mView.findViewById(R.id.tv_agree);
        // Environment.themeColor must be a string Color.parseColor accepts, or it throws
        // IllegalArgumentException. In this starting state only tv_veto gets the outlined border.
        tv_agree.setTextColor(Color.parseColor(Environment.themeColor));
        tv_veto = mView.findViewById(R.id.tv_veto);
        tv_veto.setTextColor(Color.parseColor(Environment.themeColor));
        GradientDrawable bg = new GradientDrawable();
        // The stroke is 1 dp converted to pixels for the current screen density.
        bg.setStroke(DensityUtil.dip2px(getContext(), 1), Color.parseColor(Environment.themeColor));
        tv_veto.setBackground(bg);
        et_note = mView.findViewById(R.id.et_note);
    }

    private void initUIEvents() {
        tv_agree.setOnClickListener(this);
        tv_veto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tapped button gets the filled style and the other reverts to the outlined style;
        // taps on other views change nothing.
        if (v == tv_agree) {
            dealConclusion = "V";
            setTextState(tv_agree, tv_veto);
        } else if (v == tv_veto) {
            dealConclusion = "G";
            setTextState(tv_veto, tv_agree);
        }
    }

    /**
     * srcView gets the selected look (white text on a theme-colour fill), and dstView gets the
     * unselected look (theme-colour text with a fresh 1 dp theme-colour outline).
     */
    private void setTextState(TextView srcView, TextView dstView) {
        srcView.setTextColor(Color.WHITE);
        srcView.setBackgroundColor(Color.parseColor(Environment.themeColor));
        dstView.setTextColor(Color.parseColor(Environment.themeColor));
        GradientDrawable bg = new GradientDrawable();
        bg.setStroke(DensityUtil.dip2px(getContext(), 1), Color.parseColor(Environment.themeColor));
        dstView.setBackground(bg);
    }

    private class HandleEndorsementTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        private String conclusion;
        private String note;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The conclusion and note are copied on the main thread, so a later tap that changes
            // dealConclusion does not alter a task that has already started.
            conclusion = dealConclusion;
            note = et_note.getText().toString();
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... params) {
            try {
                // Any exception is reported and turned into a null result for onPostExecute.
                return WorkflowRequest.additionDeal(token, workflowID, nodeID, infoID, userID, goNo, conclusion, note);
            } catch (Exception ex) {
                Environment.showException(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> api) {
            super.onPostExecute(api);
            // A null result means the failure was already reported, so only the loading layer is
            // removed.
            if (api == null) {
                hideLoadingLayer(this);
                return;
            }
            try {
                AdditionVo addition = api.getResult();
                AdditionVo.WorkFlow workFlow = addition.getWorkFlow();
                String message = workFlow.getMessage();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                // Only a success flag of "T" pops back to the job list; otherwise the message
                // toast shows and the form stays open.
                if(workFlow.getSuccess().equals("T")) {
                    popBackStack(JobListFragment.class);
                }
            } catch (Exception ex) {
                Environment.showException(ex);
            } finally {
                // The finally block hides the layer even when reading the reply throws.
                hideLoadingLayer(this);
            }
        }
    }
}
