/*
 * Lets a user hand the current workflow job to another person, with an optional reason and a list
 * of readers. The routed "workflow_data" model supplies the workflow and node ids. Once the view
 * exists, LoadNodeTask reads the node: in read mode A it locks the reader field and NodeReaderList
 * fills the readers from the server; in any other mode the reader picker supplies them. The people
 * and reader pickers return their picks as map effects matched by route path, which are stored in
 * transferToUser and nextReaders. The confirm button runs TransferTask with those values, shows
 * the server's message, and returns to JobListFragment on success.
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

@Route(path = "/workflow/job-transfer")
public class JobTransferFragment extends TopBarSupportingFragment implements View.OnClickListener {
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * Read once when the fragment object is built, then reused by every request it makes.
     */
    private final String token = Environment.getToken();
    private String workflowID = "";
    private String nodeID = "";
    /**
     * Set only by the people-picker effect; it stays null until a user is chosen, and TransferTask
     * sends it as is.
     */
    private String transferToUser;
    /**
     * Semicolon-joined reader ids, filled either from the reader picker or, in read mode A, from
     * the node's fixed reader list.
     */
    private String nextReaders ="";
    /**
     * Filled only by NodeReaderList; nextReaders and the reader label are derived from these.
     */
    private List<String> readerIds = new ArrayList<>();
    private List<String> readerNames = new ArrayList<>();

    private TextView tv_transferpeople;
    private EditText et_reason;
    private TextView tv_reader;
    private ImageButton ib_reader;

    private RelativeLayout rl_transferpeople, rl_reader;
    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;

    private LayoutInflater mInflater;
    private View mView;

    /**
     * Shared by the load, reader and transfer tasks, so they run one at a time in the order
     * started; a transfer tapped during loading waits for the load to finish.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();


    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = mInflater.inflate(R.layout.wf_job_transfter, null);
        ButterKnife.bind(this, mView);
        // Injection must come before the reads of mWorkFlowData below, since the field stays null
        // until ARouter copies the "workflow_data" argument into it.
        ARouter.getInstance().inject(this);
        initView();
        initUIEvents();
        workflowID = mWorkFlowData.getWorkflowId();
        nodeID = mWorkFlowData.getNodeId();
        return mView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Started only once the view exists, because its onPostExecute toggles tv_reader and
        // ib_reader.
        new LoadNodeTask().executeOnExecutor(threadExecutor);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach so that results from the picker screens opened in onClick reach
        // this fragment.
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/job-transfer-people-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // Expects user_id and user_name as strings; the id is kept for the transfer
                // request and only the name is shown.
                transferToUser = (String) effect.getValue("user_id");
                String userName = (String) effect.getValue("user_name");
                tv_transferpeople.setText(userName);

            }
        });

        /*
        获取可阅人目标返回数据
        ==============================
         */
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/reader-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                List<String> userIds = (List<String>) effect.getValue("reader_ids");
                List<String> userNames = (List<String>) effect.getValue("reader_names");
                // Both lists must be non-null. Ids and names are each joined with ";", e.g. ids
                // [u1, u2] become "u1;u2"; this replaces any value NodeReaderList stored in
                // nextReaders.
                nextReaders = TextUtils.join(";", userIds.toArray());
                String readerName = TextUtils.join(";", userNames.toArray());
                tv_reader.setText(readerName);

            }
        });
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.addRightTextButton(R.string.confirm, View.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new task is created on each tap because an AsyncTask runs only once;
                        // its field initializers capture mWorkFlowData at this moment.
                        new TransferTask().executeOnExecutor(threadExecutor);
                    }
                });
        mTopBar.setTitle("转办");
    }

    /**
     * Looks views up by id in mView, so it must run after the inflate in onCreateContentView; both
     * rows send their clicks to onClick.
     */
    protected void initView() {
        tv_transferpeople = mView.findViewById(R.id.tv_transferpeople);
        rl_transferpeople = mView.findViewById(R.id.rl_transferpeople);
        et_reason = mView.findViewById(R.id.et_reason);

        tv_reader = mView.findViewById(R.id.tv_reader);
        rl_reader = mView.findViewById(R.id.rl_reader);
        ib_reader = mView.findViewById(R.id.ib_reader);

        rl_transferpeople.setOnClickListener(this);
        rl_reader.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == rl_transferpeople) {
            startFragment((QMUIFragment) ARouter.getInstance()
                    .build("/workflow/job-transfer-people-picker")
                    .withSerializable("workflow_data", mWorkFlowData) //把WorkFlowModel作为参数传递给查询界面。
                    .navigation());
        } else if (view == rl_reader && tv_reader.isEnabled()) {
            // Only reachable while tv_reader is enabled, i.e. when the node's read mode is not A;
            // in mode A the readers come from NodeReaderList instead.
            startFragment((QMUIFragment) ARouter.getInstance()
                    .build("/workflow/reader-picker")
                    .withString("workflow_id", workflowID)
                    .withString("node_id", nodeID).navigation()
            );
        }
    }


    private void getReads() {
        new NodeReaderList().executeOnExecutor(threadExecutor);
    }

    private void initUIEvents() {
    }


    private class LoadNodeTask extends AsyncTask<Void, Void, ApiResponse<LoadNodeVo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The task object is passed to both showLoadingLayer and hideLoadingLayer, pairing
            // each show with its own hide.
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<LoadNodeVo> doInBackground(Void... voids) {
            ApiResponse<LoadNodeVo> apiResponse = null;
            try {
                apiResponse = WorkflowRequest.loadNode(token, workflowID, nodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(final ApiResponse<LoadNodeVo> result) {
            super.onPostExecute(result);

            // A failed request was already reported in doInBackground; this path only removes the
            // loading layer.
            if (result == null) {
                hideLoadingLayer(this);
                return;
            }
            try {
                if(result.isSuccess()){
                    LoadNodeVo loadNodeVo = result.getResult();
                    if(loadNodeVo == null){
                        return;
                    }
                    // Read mode A locks the reader field and hides its picker button, so the
                    // server fixes the readers; any other mode lets the user pick them.
                    // getWorkFlow and getReadMode must be non-null, or the catch reports the
                    // exception.
                    if(loadNodeVo.getWorkFlow().getReadMode().equalsIgnoreCase("A")){
                        tv_reader.setEnabled(false);
                        ib_reader.setVisibility(View.GONE);
                    }else {
                        tv_reader.setEnabled(true);
                        ib_reader.setVisibility(View.VISIBLE);
                    }
                }
                // Checked outside the isSuccess branch, so the fixed reader list is fetched
                // whenever the field ends up disabled; that fetch runs on the same single-thread
                // executor.
                if(tv_reader.isEnabled()==false) {
                    getReads();
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(this);
            }

        }
    }


    private class TransferTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {

        /**
         * Evaluated when the task is constructed, which happens on each confirm tap; these copies
         * shadow the outer workflowID and nodeID fields.
         */
        String workflowID = mWorkFlowData.getWorkflowId();
        String infoID = mWorkFlowData.getWfInfoId();
        String nodeID = mWorkFlowData.getNodeId();
        String userID = mWorkFlowData.getUserId();
        String goNo = mWorkFlowData.getGoNo();
        String reason ="";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(this);
            // Read on the main thread before doInBackground starts, since views should not be
            // touched from the worker thread.
            reason = et_reason.getText().toString();
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... voids) {
            ApiResponse<AdditionVo> apiResponse = null;
            try {
                // If nothing was picked, transferToUser may still be null and nextReaders empty;
                // both are passed unchanged.
                apiResponse = WorkflowRequest.transfer(token, workflowID, infoID, nodeID, userID, goNo, reason
                        , transferToUser,nextReaders);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(final ApiResponse<AdditionVo> result) {
            super.onPostExecute(result);

            if (result == null) {
                hideLoadingLayer(this);
                return;
            }
            try {
                // The server message is shown whether or not the call succeeded; only a success
                // closes this screen back to JobListFragment. A null result object skips the
                // toast, and the finally block still hides the loading layer.
                boolean isSuccess = result.isSuccess();
                AdditionVo additionVo = result.getResult();
                if (additionVo == null) {
                    return;
                }
                String message = additionVo.getWorkFlow().getMessage();
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                if(isSuccess) {
                    popBackStack(JobListFragment.class);
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(this);
            }

        }
    }


    /**
     * Fetches the fixed reader list for this workflow node, which is used when read mode A
     * disables manual picking.
     */
    private class NodeReaderList extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            ApiResponse<DataTableVo> apiResponse = null;
            try {
                apiResponse = WorkflowRequest.getNodeReaderList(token, workflowID, nodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(final ApiResponse<DataTableVo> result) {
            super.onPostExecute(result);

            if (result == null) {
                hideLoadingLayer(this);
                return;
            }
            try {
                DataTable dataTable = result.getResult().asDataTable();
                if(dataTable == null){
                    return;
                }
                List<DataRow> rows = dataTable.getRows();
                // Each row needs non-null USERID and USERNAME. Entries are appended to readerIds
                // and readerNames, which this task clears first.
                readerIds.clear();
                readerNames.clear();
                for(int i =0;i<rows.size();i++){
                    CaseInsensitiveMap data = rows.get(i).getData();
                    String userID = data.get("USERID").toString();
                    readerIds.add(userID);
                    String userName = data.get("USERNAME").toString();
                    readerNames.add(userName);
                }
                // Joined with ";" like the picker's ids, e.g. ["u1","u2"] gives "u1;u2".
                nextReaders = TextUtils.join(";", readerIds);
                // List.toString gives "[Ann, Bo]", so stripping the brackets shows "Ann, Bo"; the
                // label separates names with ", " while nextReaders uses ";".
                String readerName = readerNames.toString()
                        .replace("[", "").replace("]","");
                tv_reader.setText(readerName);

            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(this);
            }

        }
    }

}
