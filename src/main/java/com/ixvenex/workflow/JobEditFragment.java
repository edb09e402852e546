/*
 * Edits a workflow's urgency, title, summary and remark and saves them. The form is pre-filled
 * from the routed mWorkFlowData. Tapping the urgency row opens the urgency picker, whose reply
 * arrives as an effect caught by the handler registered in onAttach; it updates urgentTypeId and
 * its label. The confirm button runs ModifyTask on this fragment's executor. On success the task
 * posts the new values as an effect under this screen's route and pops back; on failure it shows
 * the server message.
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Route(path = "/workflow/job-edit")
public class JobEditFragment extends TopBarSupportingFragment implements View.OnClickListener {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;

    private View mView;

    private LayoutInflater mInflater;
    private TextView tv_urgent;
    /**
     * Urgency code sent to the server. It stays empty unless the initial label matches one of the
     * two known names or the picker supplies one.
     */
    private String urgentTypeId = "";
    private String urgentTypeName;
    private RelativeLayout rl_urgenttype;

    private EditText et_category;
    private EditText et_title;
    private EditText et_summary;
    private EditText et_remark;

    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;


    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.wf_job_edit, null);
        // Must run before initView, which reads mWorkFlowData to pre-fill the form.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, mView);
        initView();
        initUIEvents();
        return mView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                // Only effects tagged with the urgency picker's route path are handled here; all
                // others are ignored by this handler.
                return "/workflow/urgent-type-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // The casts expect the picker to put Strings under these keys. The new label shows
                // at once, and the id is sent on the next save.
                urgentTypeId = (String) effect.getValue("urgent_type_id");
                urgentTypeName = (String) effect.getValue("urgent_type_name");
                tv_urgent.setText(urgentTypeName);

            }
        });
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
                ModifyTask task = new ModifyTask();
                task.executeOnExecutor(threadExecutor);
            }
        });
        mTopBar.setTitle("修改");
    }

    protected void initView() {
        et_category = (EditText) mView.findViewById(R.id.et_category);

        tv_urgent = (TextView) mView.findViewById(R.id.tv_urgent);
        // For example, the label 紧急 sets urgentTypeId to 2. Any label other than the two listed is
        // still shown but leaves the id empty.
        String urgent = mWorkFlowData.getUrgentTypeName();
        if (urgent.equals("普通")) {
            urgentTypeId = "1";
        } else if (urgent.equals("紧急")) {
            urgentTypeId = "2";
        }
        urgentTypeName = urgent;
        tv_urgent.setText(urgent);

        rl_urgenttype = (RelativeLayout) mView.findViewById(R.id.rl_urgenttype);

        et_title = (EditText) mView.findViewById(R.id.et_title);
        String title = mWorkFlowData.getTitle();
        et_title.setText(title);
        // Places the cursor after the pre-filled text; the same step follows the summary and
        // remark.
        et_title.setSelection(et_title.getText().length());
        et_summary = (EditText) mView.findViewById(R.id.et_summary);
        String outLine = mWorkFlowData.getOutLine();
        et_summary.setText(outLine);
        et_summary.setSelection(et_summary.getText().length());
        et_remark = (EditText) mView.findViewById(R.id.et_remark);
        String infoRemark = mWorkFlowData.getInfoRemark();
        et_remark.setText(infoRemark);
        et_remark.setSelection(et_remark.getText().length());
        rl_urgenttype.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored.
        if (view == rl_urgenttype) {
            // The picker receives the same workflow data plus select_type set to true. Its reply
            // comes back through the effect handler registered in onAttach.
            QMUIFragment fragment = (QMUIFragment) ARouter.getInstance()
                    .build("/workflow/urgent-type-picker")
                    .withSerializable("workflow_data", mWorkFlowData)
                    .withBoolean("select_type", true)
                    .navigation();

            startFragment(fragment);
        }

    }

    public void initUIEvents() {
    }


    /**
     * Fields are snapshots taken in onPreExecute, so edits made after a tap don't change a request
     * already queued. urgentTypeId is the exception: it is read from the fragment when the request
     * is built.
     */
    private class ModifyTask extends AsyncTask<Void, Void, ApiResponse> {
        String token = "";
        //单据ID
        String workflowID = "";
        //单据信息ID
        String infoID = "";
        //节点ID
        String nodeID = "";
        //用户ID
        String userID = "";
        String goNo = "";

        //标题
        String title = "";
        //摘要
        String outline = "";
        //备注
        String remark = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            token = Environment.getToken();
            workflowID = mWorkFlowData.getWorkflowId();
            infoID = mWorkFlowData.getWfInfoId();
            nodeID = mWorkFlowData.getNodeId();
            userID = mWorkFlowData.getUserId();
            goNo = mWorkFlowData.getGoNo();

            title = et_title.getText().toString();
            outline = et_summary.getText().toString();
            remark = et_remark.getText().toString();
            // Hidden again in onPostExecute on every path, including a null response.
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse doInBackground(Void... voids) {
            ApiResponse apiResponse = null;
            try {
                apiResponse = WorkflowRequest.modify(token, workflowID, infoID, nodeID, userID, goNo,
                        urgentTypeId, title, outline, remark);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse apiResponse) {
            super.onPostExecute(apiResponse);
            // A null response means doInBackground already reported the exception, so only the
            // loading layer is cleared.
            if (apiResponse == null) {
                hideLoadingLayer(this);
                return;
            }

            try {
                if (apiResponse.isSuccess()) {
                    // Sends the saved values back to the opening screen, tagged with this route
                    // path. urgent_type_name carries the label, not the id.
                    notifyEffectAndPopBackStack("/workflow/job-edit", new HashMap<String, Object>(1) {{
                        put("urgent_type_name", urgentTypeName);
                        put("title", title);
                        put("outline", outline);
                        put("remark", remark);
                    }});
                } else {
                    // On rejection the screen stays open and the user's edits remain.
                    Toast.makeText(getContext(), apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception exp) {
                Environment.showException(exp);
            } finally {
                hideLoadingLayer(this);
            }
        }
    }
}
