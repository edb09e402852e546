/*
 * Screen for starting a workflow job: it shows the flow direction (next node), the handler and the
 * readers, lets the user change them through picker fragments, and submits them with an opinion
 * text. ARouter injection supplies the WorkFlowModel, then init queues requests on one serial
 * executor. LoadNodeTask sets outType. NextDealNodeTask finds the default next node and chains
 * DealNodeListTask (node rules, then readers) and DealUserListTask (default handler name). Picker
 * results arrive as MapEffects registered in onAttach and update the shared next-node, handler and
 * reader fields, which the confirm button then submits through StartTask.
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
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.LoadNodeVo;
import com.ixvenex.workflow.model.NextDealNodeVo;
import com.ixvenex.workflow.model.NodeDealUserVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * Other fragments use this route path to build this screen through ARouter.
 */
@Route(path = "/workflow/start-job")
public class JobStartFragment extends TopBarSupportingFragment implements View.OnClickListener {
    private View mView;
    private LayoutInflater mInflater;
    private Button mConfirmBtn;
    private ImageButton ib_flowdirection, ib_handler, ib_reader;
    private TextView tv_flowdirection, tv_handler, tv_reader;
    private RelativeLayout rl_flowdirection, rl_handler, rl_reader;
    private EditText et_opinion;
    /**
     * Candidate next-node rows from DealNodeListTask, read by the keys TONODEID, TONODE_NAME,
     * MINTYPE, ASSIGNRULE and READMODE; stays null until that task succeeds.
     */
    private List<DataRow> nodeList;
    /**
     * Handler rows for the default next node from DealUserListTask; NextNodeDealUserTask matches
     * them by USERID to show a USERNAME.
     */
    private List<DataRow> nextUser;
    /**
     * Reader rows from NodeReaderList; rebindNextReader shows their UserName values.
     */
    private List<DataRow> nextReader;

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * Filled by ARouter.inject from the "workflow_data" argument; init calls getters on it, so the
     * argument must be present.
     */
    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;

    /**
     * Route passed as "__route_path__"; popBackStack compares it to decide how far to go back.
     */
    @Autowired(name = "__route_path__")
    String mReferrerRoutePath;

    /**
     * outType comes from LoadNodeTask; "A" and "D" lock the flow direction, and "D" also drops the
     * handler requirement in testButton. assignRule, minType and readMode are copied from the
     * selected nodeList row.
     */
    private String token, assignRule, minType, readMode, outType;
    private String workflowID = "", infoID = "", nodeID = "", userID = "", goNo = "", dealConclusion = "";
    //下一节点ID
    private String nextNodeID = "";
    //下一办理人ID
    private String nextUserID = "";
    //下一办理人姓名
    private String nextUserName = "";
    /**
     * Reader IDs chosen in the reader picker, joined with ';' and sent as they are by StartTask.
     */
    private String nextReaders = "";

    /**
     * Node ID last picked in the flow-direction picker; copied into nextNodeID at once.
     */
    private String selectNodeId = "";
    /**
     * One worker thread, so each task's background request runs one at a time in the order queued;
     * results are delivered in that order too, which puts LoadNodeTask's outType in place before
     * NextDealNodeTask's follow-up tasks read it.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = mInflater.inflate(R.layout.wf_job_start, null);

        //注入参数
        ButterKnife.bind(this, mView);
        // Injection runs through the generated Autowired class and must come before init, which
        // reads mWorkFlowData.
        ARouter.getInstance().inject(this);

        init();
        return mView;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();

        // testButton enables this button once a next node, and a handler unless outType is "D", is
        // set.
        mConfirmBtn = mTopBar.addRightTextButton(R.string.confirm, View.generateViewId());
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Even when testButton has enabled the button in mode "D", a start is only sent
                // once a handler ID is set; otherwise a toast asks for one.
                if (nextUserID.equals("")) {
                    Toast.makeText(getActivity(), "请选择办理人员", Toast.LENGTH_SHORT).show();
                } else {
                    // Queued on the same serial executor, so it waits for any pending loading
                    // request.
                    new StartTask().executeOnExecutor(threadExecutor);
                }
            }
        });
        mTopBar.setTitle("启动");
    }

    /**
     * Copies the job's IDs from mWorkFlowData into the fields every request reads, looks up the
     * views and queues the two initial requests. Runs once from onCreateContentView after
     * injection.
     */
    private void init() {
        token = Environment.getToken();

        workflowID = mWorkFlowData.getWorkflowId();
        infoID = mWorkFlowData.getWfInfoId();
        nodeID = mWorkFlowData.getNodeId();
        userID = mWorkFlowData.getUserId();
        goNo = mWorkFlowData.getGoNo();
        dealConclusion = mWorkFlowData.getDealConclusion();
        // An empty conclusion is sent as "S" to the next-node query, the only request that uses
        // it.
        if (dealConclusion.equals("")) {
            dealConclusion = "S";
        }

        tv_flowdirection = (TextView) mView.findViewById(R.id.tv_flowdirection);
        // Starts with the node name from the job data; DealNodeListTask or the flow-direction
        // picker may replace it later.
        tv_flowdirection.setText(mWorkFlowData.getNodeName());
        rl_flowdirection = (RelativeLayout) mView.findViewById(R.id.rl_flowdirection);
        ib_flowdirection = (ImageButton) mView.findViewById(R.id.ib_flowdirection);

        tv_handler = (TextView) mView.findViewById(R.id.tv_handler);
        rl_handler = (RelativeLayout) mView.findViewById(R.id.rl_handler);
        ib_handler = (ImageButton) mView.findViewById(R.id.ib_handler);

        tv_reader = (TextView) mView.findViewById(R.id.tv_reader);
        rl_reader = (RelativeLayout) mView.findViewById(R.id.rl_reader);
        ib_reader = (ImageButton) mView.findViewById(R.id.ib_reader);

        et_opinion = (EditText) mView.findViewById(R.id.et_opinion);

        // Order matters: LoadNodeTask sets outType, which the tasks chained from NextDealNodeTask
        // read.
        new LoadNodeTask().executeOnExecutor(threadExecutor);
        new NextDealNodeTask().executeOnExecutor(threadExecutor);

        // The handler and reader rows still refuse to open a picker until a next node is known.
        rl_flowdirection.setOnClickListener(this);
        rl_handler.setOnClickListener(this);
        rl_reader.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Object component;
        String routePath;
        if (v == rl_flowdirection) {
            routePath = "/workflow/flow-direction-picker";
            // The flow-direction picker gets the current node and goNo; its choice comes back
            // through the effect registered in onAttach.
            component = ARouter.getInstance().build(routePath)
                    .withString("workflow_id", workflowID).withString("node_id", nodeID)
                    .withString("go_no", goNo).navigation();
            startFragment((QMUIFragment) component);
        } else if (v == rl_handler || v == rl_reader) {
            // Handler and reader choices depend on the next node, so without one only a toast is
            // shown.
            if (StringUtils.isBlank(nextNodeID)) {
                ToastUtil.showBottomLongToast("请选择流向节点");
                return;
            }

            if (v == rl_handler) {
                routePath = "/workflow/handler-picker";
            } else {
                routePath = "/workflow/reader-picker";
            }
            // Both pickers receive nextNodeID, not the current node, as "node_id".
            component = ARouter.getInstance().build(routePath)
                    .withString("workflow_id", workflowID)
                    .withString("node_id", nextNodeID)
                    .navigation();
            startFragment((QMUIFragment) component);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JobStartFragment component = this;

        // Picker fragments report results as MapEffects carrying their route under
        // "__route_path__"; each handler below accepts only its own picker's effects.
        registerEffect(component, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/flow-direction-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                String name = (String) effect.getValue("flow_direction_name");
                // Picking a direction replaces the next node and re-applies its rules through
                // selectedValueChanged, which may clear or refill the handler.
                selectNodeId = (String) effect.getValue("flow_direction_id");
                nextNodeID = selectNodeId;

                tv_flowdirection.setText(name);

                selectedValueChanged(selectNodeId);
            }
        });

        registerEffect(component, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/handler-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // Only the handler fields change here; testButton is not called, but the confirm
                // click reads nextUserID directly.
                nextUserID = (String) effect.getValue("user_id");
                nextUserName = (String) effect.getValue("user_name");
                tv_handler.setText(nextUserName);
            }
        });

        registerEffect(component, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/reader-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // The picker returns IDs and names as two parallel lists; the IDs are stored for
                // submission and the names only shown.
                List<String> readerIds = (List<String>) effect.getValue("reader_ids");
                List<String> readerNames = (List<String>) effect.getValue("reader_names");

                // Example: IDs [u1, u2] become "u1;u2"; an empty list gives "".
                nextReaders = TextUtils.join(";", readerIds.toArray());
                String readerNameStr = TextUtils.join(";", readerNames.toArray());
                tv_reader.setText(readerNameStr);
            }
        });
    }

    /**
     * Finds the nodeList row whose TONODEID equals selectedValue and copies its MINTYPE,
     * ASSIGNRULE and READMODE. If there is no match, those fields keep their previous values.
     * Does nothing until nodeList is loaded.
     */
    private void selectedValueChanged(String selectedValue) {
        if (nodeList == null) {
            return;
        }
        for (int i = 0; i < nodeList.size(); i++) {
            DataRow row = nodeList.get(i);
            Map map = row.getData();
            String toNodeID = map.get("TONODEID").toString();
            if (toNodeID.equals(selectedValue)) {
                minType = map.get("MINTYPE").toString();
                assignRule = map.get("ASSIGNRULE").toString();
                readMode = map.get("READMODE").toString();
                // Rule "N" leaves the handler as it is; any other rule updates it according to
                // outType.
                if (!assignRule.equals("N")) {
                    // With outType "A" the handler is fetched from the server, and a "U" min type
                    // also lets the user pick another.
                    if ("A".equals(outType)) {
                        new NodeDealUserTask().executeOnExecutor(threadExecutor);
                        if (minType.equals("U")) {
                            tv_handler.setEnabled(true);
                            rl_handler.setClickable(true);
                            ib_handler.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Otherwise a "U" node needs the user to choose, so the earlier handler is
                        // cleared and a choice made for another node is not sent; switching from
                        // node 10 to node 20 empties both the label and nextUserID.
                        if (minType.equals("U")) {
                            tv_handler.setEnabled(true);
                            rl_handler.setClickable(true);
                            ib_handler.setVisibility(View.VISIBLE);
                            tv_handler.setText("");
                            nextUserID = "";
                            nextUserName = "";
                        } else {
                            tv_handler.setEnabled(false);
                            rl_handler.setClickable(false);
                            ib_handler.setVisibility(View.GONE);
                            new NodeDealUserTask().executeOnExecutor(threadExecutor);
                        }
                    }
                }
            }
        }
        // Runs even when no row matched, so the button reflects the current nextNodeID and
        // nextUserID.
        testButton();
    }

    /**
     * With outType "D" a next node is enough; otherwise both a next node and a handler ID are
     * needed. It never disables the button, so one enable lasts.
     */
    private void testButton() {
        if ("D".equals(outType)) {
            if (!nextNodeID.equals("")) {
                mConfirmBtn.setEnabled(true);
            }
        } else {
            if (!nextNodeID.equals("")) {
                if (!nextUserID.equals("")) {
                    mConfirmBtn.setEnabled(true);
                }
            }
        }
    }

    /**
     * Loads the handler list for a given node into nextUser, then asks NextNodeDealUserTask for
     * that node's current handler so its name can be shown.
     */
    private class DealUserListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        /**
         * Shadows the fragment's current-node nodeID, so this request is for the node passed in.
         */
        String nodeID;

        public DealUserListTask(String nodeID) {
            this.nodeID = nodeID;
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            ApiResponse<DataTableVo> apiResponse = null;
            try {
                apiResponse = WorkflowRequest.getDealUserListD(token, workflowID, this.nodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> apiResponse) {
            super.onPostExecute(apiResponse);

            // A failed request leaves apiResponse null; the exception that follows lands in the
            // catch and the follow-up task is not queued.
            try {
                DataTableVo dataTableVo = apiResponse.getResult();
                DataTable dataTable = dataTableVo.asDataTable();
                nextUser = dataTable.getRows();
                // Uses nextNodeID as it is now, which the flow-direction picker may have changed
                // since this task was created.
                new NextNodeDealUserTask(nextNodeID).executeOnExecutor(threadExecutor);
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    /**
     * Asks the server for the handler of nextNodeID, read when the request runs, and stores that
     * user ID as the chosen handler.
     */
    private class NodeDealUserTask extends AsyncTask<Void, Void, ApiResponse<NodeDealUserVo>> {

        @Override
        protected ApiResponse<NodeDealUserVo> doInBackground(Void... voids) {
            ApiResponse<NodeDealUserVo> apiResponse = null;
            try {
                apiResponse = WorkflowRequest.getNodeDealUser(token, workflowID, nextNodeID, infoID, "");
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<NodeDealUserVo> apiResponse) {
            super.onPostExecute(apiResponse);

            if (apiResponse == null) {
                return;
            }

            NodeDealUserVo nodeDealUserVo = apiResponse.getResult();
            if (!apiResponse.isSuccess()) {
                return;
            }

            NodeDealUserVo.WorkFlow workFlow = nodeDealUserVo.getWorkFlow();
            if (workFlow == null) {
                return;
            }
            // The label shows the user ID itself; NextNodeDealUserTask is the path that maps an ID
            // to a name.
            nextUserID = workFlow.getCurrentUserID();
            tv_handler.setText(nextUserID);
        }
    }

    /**
     * First step of the chain: asks for the default next node given the current node, goNo and
     * conclusion, then starts the node-rule and handler-list loads for it.
     */
    private class NextDealNodeTask extends AsyncTask<Void, Void, ApiResponse<NextDealNodeVo>> {

        @Override
        protected ApiResponse<NextDealNodeVo> doInBackground(Void... voids) {
            ApiResponse<NextDealNodeVo> mnextDealNodeVo = null;
            try {
                mnextDealNodeVo = WorkflowRequest.getNextDealNode(token, workflowID, nodeID, infoID, userID, goNo, dealConclusion);
            } catch (IOException e) {
                Environment.showException(e);
            }
            return mnextDealNodeVo;
        }

        @Override
        protected void onPostExecute(ApiResponse<NextDealNodeVo> mnextDealNodeVo) {
            super.onPostExecute(mnextDealNodeVo);

            if (mnextDealNodeVo == null) {
                return;
            }

            NextDealNodeVo nextDealNodeVo = mnextDealNodeVo.getResult();
            if (!mnextDealNodeVo.isSuccess()) {
                return;
            }

            NextDealNodeVo.WorkFlow workFlow = nextDealNodeVo.getWorkFlow();
            if (workFlow == null) {
                return;
            }

            // A null response, failure or missing WorkFlow returns earlier and leaves nextNodeID
            // empty, so nothing further loads.
            nextNodeID = workFlow.getNextNodeID();
            // The two tasks run one after the other on the serial executor, and both read the
            // nextNodeID just set.
            new DealNodeListTask().executeOnExecutor(threadExecutor);
            new DealUserListTask(nextNodeID).executeOnExecutor(threadExecutor);
        }
    }

    /**
     * Loads the outgoing nodes of the current node, shows the default node's name, applies its
     * rules and the outType layout, then loads readers.
     */
    private class DealNodeListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            try {
                return WorkflowRequest.getDealNodeList(token, workflowID, nodeID, goNo);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> dataTableVoApiResponse) {
            super.onPostExecute(dataTableVoApiResponse);
            if (dataTableVoApiResponse == null) {
                return;
            }
            try {
                if (dataTableVoApiResponse.isSuccess()) {
                    DataTableVo dataTableVo = dataTableVoApiResponse.getResult();
                    DataTable dataTable = dataTableVo.asDataTable();
                    nodeList = dataTable.getRows();
                    for (int i = 0; i < nodeList.size(); i++) {
                        DataRow row = nodeList.get(i);
                        Map map = row.getData();

                        String toNodeID = map.get("TONODEID").toString();
                        String toNodeName = map.get("TONODE_NAME").toString();
                        // Only the row matching the default next node renames the flow-direction
                        // label; with no match the job's node name stays.
                        if (nextNodeID.equals(toNodeID)) {
                            tv_flowdirection.setText(toNodeName);
                        }
                    }
                    // Copies MINTYPE, ASSIGNRULE and READMODE for the default node, which the
                    // checks below and NodeReaderList use.
                    selectedValueChanged(nextNodeID);
                    // Uses outType set earlier by LoadNodeTask. For "A", rule "N" enables the
                    // handler label and any other rule disables it.
                    if (outType.equals("A")) {
                        tv_flowdirection.setEnabled(false);
                        ib_flowdirection.setVisibility(View.GONE);
                        if (assignRule.equals("N")) {
                            tv_handler.setEnabled(true);
                            ib_handler.setVisibility(View.VISIBLE);
                        } else {
                            tv_handler.setEnabled(false);
                            ib_handler.setVisibility(View.GONE);
                        }
                    } else if (outType.equals("D")) {
                        tv_flowdirection.setEnabled(false);
                        ib_flowdirection.setVisibility(View.GONE);
                        tv_handler.setEnabled(false);
                        ib_handler.setVisibility(View.GONE);
                        tv_handler.setText("");
                        tv_reader.setEnabled(false);
                        tv_reader.setVisibility(View.GONE);
                        tv_reader.setText("");
                    }
                    testButton();
                    // readMode is passed by value, so a later direction change does not alter how
                    // these readers are shown.
                    new NodeReaderList(nextNodeID, readMode).executeOnExecutor(threadExecutor);
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    /**
     * Loads the reader list for a node and lets rebindNextReader decide whether the readers are
     * fixed or chosen.
     */
    private class NodeReaderList extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        /**
         * nodeID shadows the fragment's current-node field, so the request is for the node passed
         * in.
         */
        String nodeID, readMode;

        public NodeReaderList(String nodeID, String readMode) {
            this.nodeID = nodeID;
            this.readMode = readMode;
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            ApiResponse<DataTableVo> apiResponse = null;
            try {
                apiResponse = WorkflowRequest.getNodeReaderList(token, workflowID, this.nodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> nodeReaderVoApiResponse) {
            super.onPostExecute(nodeReaderVoApiResponse);

            try {
                DataTableVo dataTableVo = nodeReaderVoApiResponse.getResult();
                DataTable dataTable = dataTableVo.asDataTable();
                nextReader = dataTable.getRows();
                // As in DealUserListTask, a null response ends in the catch with no change to the
                // reader label.
                rebindNextReader(readMode);
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    /**
     * Readers are fixed when outType is "A" or the node's read mode is "A": names are joined with
     * commas, rows Li and Wang giving "Li,Wang", and the picker is locked. Otherwise the label is
     * cleared and the picker opened. Only the label changes here; nextReaders keeps what the
     * picker set.
     */
    private void rebindNextReader(String readMode) {
        String displayedName = "";
        if (outType.equals("A") || (!nextNodeID.equals("") && readMode.equals("A"))) {
            for (int i = 0; i < nextReader.size(); i++) {
                DataRow row = nextReader.get(i);
                if (i == 0) {
                    displayedName = row.get("UserName").toString();
                } else {
                    displayedName = displayedName + "," + row.get("UserName").toString();
                }
            }
            tv_reader.setText(displayedName);
            tv_reader.setEnabled(false);
            rl_reader.setClickable(false);
            ib_reader.setVisibility(View.GONE);
        } else {
            tv_reader.setText("");
            tv_reader.setEnabled(true);
            rl_reader.setClickable(true);
            ib_reader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the current handler of the given node and, if that ID appears in nextUser, shows
     * the user's name; nextUserID is not changed.
     */
    private class NextNodeDealUserTask extends AsyncTask<Void, Void, ApiResponse<NodeDealUserVo>> {
        String nodeID = "";

        public NextNodeDealUserTask(String nodeID) {
            this.nodeID = nodeID;
        }

        @Override
        protected ApiResponse<NodeDealUserVo> doInBackground(Void... voids) {
            ApiResponse<NodeDealUserVo> nodeDealUserVoApiResponse = null;
            try {
                nodeDealUserVoApiResponse = WorkflowRequest.getNodeDealUser(token, workflowID, nodeID, infoID, "");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return nodeDealUserVoApiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<NodeDealUserVo> nodeDealUserVoApiResponse) {
            super.onPostExecute(nodeDealUserVoApiResponse);
            if (nodeDealUserVoApiResponse == null) {
                return;
            }
            try {
                NodeDealUserVo nodeDealUserVo = nodeDealUserVoApiResponse.getResult();
                if (nodeDealUserVo == null) {
                    return;
                }
                NodeDealUserVo.WorkFlow workFlow = nodeDealUserVo.getWorkFlow();

                String nUserID = workFlow.getCurrentUserID();

                // DealUserListTask fills nextUser before it queues this task; if it is null no
                // name is shown.
                if (nextUser != null) {
                    for (int i = 0; i < nextUser.size(); i++) {
                        DataRow row = nextUser.get(i);
                        Map map = row.getData();
                        String userID = map.get("USERID").toString();
                        if (userID.equals(nUserID)) {
                            String userName = map.get("USERNAME").toString();
                            tv_handler.setText(userName);
                        }
                    }
                }
            } catch (Exception e) {
                Environment.showException(e);
            }

        }
    }

    /**
     * Reads the current node's outType and assign rule and locks the pickers they rule out: "A"
     * fixes the direction and, with rule "N", the handler label; "D" fixes both the direction and
     * the handler.
     */
    private class LoadNodeTask extends AsyncTask<Void, Void, ApiResponse<LoadNodeVo>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ApiResponse<LoadNodeVo> doInBackground(Void... voids) {
            ApiResponse<LoadNodeVo> mLoadNodeVo = null;
            try {
                mLoadNodeVo = WorkflowRequest.loadNode(token, workflowID, nodeID);
            } catch (IOException e) {
                Environment.showException(e);
            }
            return mLoadNodeVo;
        }

        @Override
        protected void onPostExecute(ApiResponse<LoadNodeVo> mLoadNodeVo) {
            super.onPostExecute(mLoadNodeVo);

            if (mLoadNodeVo == null) {
                return;
            }

            if (mLoadNodeVo.isSuccess()) {
                LoadNodeVo loadNodeVo = mLoadNodeVo.getResult();
                LoadNodeVo.WorkFlow workFlow = loadNodeVo.getWorkFlow();
                outType = workFlow.getOutType();
                if (outType.equalsIgnoreCase("A")) {
                    tv_flowdirection.setEnabled(false);
                    rl_flowdirection.setClickable(false);
                    ib_flowdirection.setVisibility(View.GONE);
                    if (workFlow.getAssignRule().equalsIgnoreCase("N")) {
                        tv_handler.setEnabled(false);
                        ib_handler.setVisibility(View.GONE);
                    }
                } else if (outType.equals("D")) {
                    tv_flowdirection.setEnabled(false);
                    rl_flowdirection.setClickable(false);
                    ib_flowdirection.setVisibility(View.GONE);
                    tv_handler.setEnabled(false);
                    ib_handler.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Submits the job with the current selections and the typed opinion, and on success returns to
     * the job list.
     */
    private class StartTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {

        String note = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The opinion is read on the UI thread before the request; the other selections are
            // read from the fields when the request runs.
            note = et_opinion.getText().toString();
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... voids) {
            ApiResponse<AdditionVo> adapterResponse = null;
            try {
                adapterResponse = WorkflowRequest.startup(token, workflowID, infoID, nodeID, userID, goNo, note, nextNodeID, nextUserID, nextReaders);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return adapterResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> adaptionnoticeVoApiResponse) {
            super.onPostExecute(adaptionnoticeVoApiResponse);

            if (adaptionnoticeVoApiResponse == null) {
                hideLoadingLayer(this);
                return;
            }

            try {
                AdditionVo additionVo = adaptionnoticeVoApiResponse.getResult();
                AdditionVo.WorkFlow workFlow = additionVo.getWorkFlow();
                ToastUtil.showBottomLongToast(workFlow.getMessage());
                // The server message is shown either way; only "T" leaves the screen, so the user
                // stays to change the selections otherwise.
                if (workFlow.getSuccess().equals("T")) {
                    popBackStack(JobListFragment.class);
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                // The loading layer is removed on every path, including exceptions while reading
                // the result.
                hideLoadingLayer(this);
            }
        }
    }

    /**
     * When opened from the create-job route, going back returns to JobListFragment instead of the
     * previous screen.
     */
    @Override
    protected void popBackStack() {
        if ("/workflow/create-job".equals(mReferrerRoutePath)) {
            popBackStack(JobListFragment.class);
        } else {
            super.popBackStack();
        }
    }
}
