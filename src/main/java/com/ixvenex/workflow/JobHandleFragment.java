/*
 * Lets the handler of a workflow node choose a conclusion, a target node, handlers and readers,
 * then submits that decision to the server. Startup queues the node attributes, two system
 * parameters and the forward and back node lists on one background thread. Once the node
 * attributes load, the allowed conclusions load, default to agree and set up the forward rows.
 * Picker fragments report choices back as map effects that write the shared fields, and
 * checkValueChange reloads handler and reader lists for the chosen node. The top-bar confirm
 * button runs ok, which checks by conclusion and starts DealTask, either directly or after a
 * server-side condition test.
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
import com.ixvenex.oba.api.UtilityRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.utility.DensityUtil;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.CanDealConclusionVo;
import com.ixvenex.workflow.model.LoadNodeVo;
import com.ixvenex.workflow.model.NextDealNodeVo;
import com.ixvenex.workflow.model.NodeDealUserVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reached through the ARouter path and expects a WorkFlowModel under "workflow_data". Its inner
 * AsyncTasks write this fragment's fields from their main-thread callbacks.
 */
@Route(path = "/workflow/job-handle")
public class JobHandleFragment extends TopBarSupportingFragment implements View.OnClickListener {
    private static final  Logger     log = LoggerFactory.getLogger(JobHandleFragment.class);
    /**
     * Agree, veto and continue map to V, G and F and show the forward rows; back and return map to
     * B and C and show the back rows.
     */
    private        TextView          tv_agree,tv_veto,tv_continue,tv_back,tv_return; //审批结论按钮
    /**
     * Checking either box makes a handler row open the all-users picker instead of the node's
     * handler picker; visibility and default check state come from system parameters.
     */
    private        CheckBox          chk_all,chk_backall;//所有用户
    private        TextView          tv_flowdirection,tv_handler,tv_reader;
    private        TextView          tv_backnode,tv_backhandler,tv_backreader;
    private        ImageButton       ib_flowdirection,ib_handler,ib_reader;
    private        ImageButton       ib_backnode,ib_backhandler,ib_backreader;
    private        EditText          et_opinion; //审批意见
    /**
     * The forward rows (direction, handler, reader) and the back rows below are shown in
     * alternation, depending on the chosen conclusion.
     */
    private        RelativeLayout    rl_flowdirection,rl_handler,rl_reader;
    private        RelativeLayout    rl_backnode,rl_backhandler,rl_backreader;

    //参数
    private        String            token = "";
    /**
     * Identity of the task being handled, copied from mWorkFlowData in onCreateContentView and
     * passed to the workflow requests.
     */
    private        String            workflowID = "";
    private        String            infoID = "";
    private        String            nodeID = "";
    private        String            userId = "";
    private        String            goNo = "";
    /**
     * Node attributes set by LoadNodeTask; until it returns both are empty, so every equals check
     * against "E", "S", "A", "D" or "M" fails.
     */
    private        String            nodeType = ""; //当前节点类型
    private        String            outType = ""; //输出去向
                   String            assignrule; //指定下一结点办理人规则
                   String            mintype; //最小接收粒度
                   String            readMode; //阅办模式（读者）
                   String            nextNodeName;//下一节点名称
    /**
     * Target node sent with the decision; set by the direction picker, by NextDealNodeTask, or by
     * the back and return buttons. It starts out null.
     */
    private        String            nextNodeId;//下一节点ID
    /**
     * Back node sent with the decision; ok forces it to "-1" for return and clears it for back
     * when the back-node label is empty.
     */
    private        String            backNodeID;//回退节点ID
                   /**
                    * Handler of the target node, set by either handler picker or by
                    * NodeDealUserTask when the server's current user appears in nextUser.
                    */
                   String            nextUserID;//下一节点人员
    /**
     * Replaced wholesale by DealNodeListTask and scanned by NextDealNodeTask to find the name of
     * the server-chosen node by its TONODEID.
     */
    private    final List<DataRow> dealNodeList = new CopyOnWriteArrayList<>(); //去向结点
    /**
     * Filled by BackNodeListTask; the back button takes the first row and the return button the
     * last, reading NODEID, NODENAME, READMODE and USERNAME.
     */
    private    final List<DataRow> backNodeList = new CopyOnWriteArrayList<>(); //回退结点
    /**
     * Handler rows of the target node from DealUserListTask, matched by USERID in
     * NodeDealUserTask.
     */
    private    final List<DataRow> nextUser = new CopyOnWriteArrayList<>(); //节点办理人
    /**
     * Reader rows of the target node from NodeReaderList; their UserName values fill the reader
     * label, and their READERIDS values build nextReaders when nothing was picked.
     */
    private    final List<DataRow> nextReader = new CopyOnWriteArrayList<>(); //读者
    /**
     * Whether the handler rows accept taps; recomputed in checkValueChange and cleared by
     * NodeDealUserTask and NextDealNodeTask.
     */
    private        Boolean           nextUserIdEnabled = false;//节点人员可选状态
    /**
     * Holds V, G, F, B or C once a conclusion is chosen. While it is empty, ok sends nothing and
     * reader picks go to the back reader label.
     */
    private        String            dealConclusion = "";//审批结论

    private          LayoutInflater    mInflater;
    private          View              mView;
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    /**
     * Filled by the ARouter injection in onCreateContentView from the route argument
     * "workflow_data".
     */
    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;

    /**
     * Separator for reader ids, whether picked or rebuilt in DealTask, and for the reader names
     * shown by rebindNextReader.
     */
    private static final String RENDER_USER_ID_SPLIT_CHAR = ";";

    /**
     * Reader ids joined by semicolons and sent with the decision; once it is non-empty, DealTask
     * keeps it instead of rebuilding it from nextReader.
     */
    private volatile String nextReaders = ""; //下一步读者

    /**
     * A single thread, so the background halves of all tasks run one at a time in the order they
     * were submitted.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set from Workflow.AllowSelectAllUser; decides whether checkValueChange shows the all-users
     * box when the handler is editable.
     */
    private boolean allowAllUserHandle;
    /**
     * Assign rule and minimum type of the direction last chosen in the picker; checkValueChange
     * reads them and treats null as empty.
     */
    private String flowAssignrule;
    private String flowMintype;

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.wf_job_handle, null);
        // Injection must come before the field reads below, which dereference mWorkFlowData;
        // ButterKnife then binds the top bar from the inflated view.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this,mView);

        initView();
        initUIEvents();

        //赋值
        token = Environment.getToken();
        // The tasks started in onViewCreated read these fields, so they are set here first.
        workflowID = mWorkFlowData.getWorkflowId();
        infoID = mWorkFlowData.getWfInfoId();
        nodeID = mWorkFlowData.getNodeId();
        userId = mWorkFlowData.getUserId();
        goNo = mWorkFlowData.getGoNo();

        return mView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // All five tasks share the single-thread executor, so their requests run in this order.
        // LoadNodeTask later queues the conclusion list behind whichever of these are still
        // pending.
        new LoadNodeTask().executeOnExecutor(threadExecutor);
        //是否允许选择所有用户办理:启用后显示"选择所有用户"框
        new SystemParameterTask("Workflow.AllowSelectAllUser").executeOnExecutor(threadExecutor);
        //默认选择所有用户办理:是否默认勾选"选择所有用户"
        new SystemParameterTask("Workflow.AllUserDefault").executeOnExecutor(threadExecutor);
        //读取去向结点列表
        new DealNodeListTask().executeOnExecutor(threadExecutor);
        //读取回退结点列表
        new BackNodeListTask().executeOnExecutor(threadExecutor);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each handler below accepts only effects whose "__route_path__" matches one picker's
        // route, then copies that picker's result into the fields.
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/flow-direction-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // Stores the chosen direction with its read mode, assign rule and minimum type,
                // then lets checkValueChange reload handlers and readers for it.
                nextNodeId = (String) effect.getValue("flow_direction_id");
                nextNodeName = (String) effect.getValue("flow_direction_name");
                readMode = (String) effect.getValue("read_mode");
                flowAssignrule = (String) effect.getValue("assign_rule");
                flowMintype = (String) effect.getValue("min_type");
                checkValueChange(); //数据内容发生变化执行的相关操作
            }
        });
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/job-go-back-node-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // Only backNodeID changes here; nextNodeId keeps the value it was given when the
                // back button was pressed.
                backNodeID = (String) effect.getValue("flow_direction_id");
                // The reader row is rebound with the read mode of the chosen back node. An empty
                // id clears the back-node label.
                String readMode = (String) effect.getValue("read_mode");
                rebindNextReader(readMode);
                if (backNodeID.equals("")) {
                    tv_backnode.setText("");
                } else {
                    String nodeName = (String) effect.getValue("flow_direction_name");
                    tv_backnode.setText(nodeName);
                }
            }
        });
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/appoint-people-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // Handler picked from all users; the name is written only to the forward handler
                // label.
                nextUserID = (String) effect.getValue("user_id");
                String userName = (String) effect.getValue("user_name");
                tv_handler.setText(userName);
            }
        });
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/job-deal-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // Handler picked from the target node's handlers; it writes the same fields as the
                // all-users picker.
                nextUserID = (String) effect.getValue("user_id");
                String userName = (String) effect.getValue("user_name");
                tv_handler.setText(userName);
            }
        });
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/reader-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                List<String> readerIds = (List<String>) effect.getValue("reader_ids");
                List<String> readerNames = (List<String>) effect.getValue("reader_names");
                // Ids are joined with ";" for the request and names with "," for display. For
                // example, ids u1 and u2 give "u1;u2"; null lists give empty strings.
                nextReaders = readerIds != null ? TextUtils.join(RENDER_USER_ID_SPLIT_CHAR, readerIds) : "";
                String readers = readerNames != null ? TextUtils.join(",", readerNames) : "";
                // A forward conclusion shows the names in the forward reader row; B, C or no
                // conclusion yet shows them in the back reader row.
                if (dealConclusion.equals("V") || dealConclusion.equals("G") || dealConclusion.equals("F")) {
                    tv_reader.setText(readers);
                } else {
                    tv_backreader.setText(readers);
                }
            }
        });
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // Confirm runs ok, which checks the current choices and submits them.
        mTopBar.addRightTextButton(R.string.confirm, View.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ok();
                    }
                });

        mTopBar.setTitle("办理");
    }

    private void initView() {
        // One outlined drawable, stroked one dp wide in the theme color, is shared by all five
        // conclusion buttons as their unselected look.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(DensityUtil.dip2px(getContext(),1),Color.parseColor(Environment.themeColor));
        tv_agree = (TextView) mView.findViewById(R.id.tv_agree);
        tv_agree.setTextColor(Color.parseColor(Environment.themeColor));
        tv_agree.setBackground(gradientDrawable);
        tv_veto = (TextView) mView.findViewById(R.id.tv_veto);
        tv_veto.setTextColor(Color.parseColor(Environment.themeColor));
        tv_veto.setBackground(gradientDrawable);
        tv_back = (TextView) mView.findViewById(R.id.tv_back);
        tv_back.setTextColor(Color.parseColor(Environment.themeColor));
        tv_back.setBackground(gradientDrawable);
        tv_return = (TextView) mView.findViewById(R.id.tv_return);
        tv_return.setTextColor(Color.parseColor(Environment.themeColor));
        tv_return.setBackground(gradientDrawable);
        tv_continue = (TextView) mView.findViewById(R.id.tv_continue);
        tv_continue.setTextColor(Color.parseColor(Environment.themeColor));
        tv_continue.setBackground(gradientDrawable);

        et_opinion = (EditText) mView.findViewById(R.id.et_opinion);

        rl_flowdirection = (RelativeLayout) mView.findViewById(R.id.rl_flowdirection);
        tv_flowdirection = (TextView) mView.findViewById(R.id.tv_flowdirection);
        ib_flowdirection = (ImageButton) mView.findViewById(R.id.ib_flowdirection);
        tv_handler = (TextView) mView.findViewById(R.id.tv_handler);
        ib_handler = (ImageButton) mView.findViewById(R.id.ib_handler);
        chk_all = (CheckBox) mView.findViewById(R.id.chk_all);
        tv_reader = (TextView) mView.findViewById(R.id.tv_reader);
        ib_reader = (ImageButton) mView.findViewById(R.id.ib_reader);

        tv_backnode = (TextView) mView.findViewById(R.id.tv_backnode);
        ib_backnode = (ImageButton) mView.findViewById(R.id.ib_backnode);
        tv_backhandler = (TextView) mView.findViewById(R.id.tv_backhandler);
        ib_backhandler = (ImageButton) mView.findViewById(R.id.ib_backhandler);
        chk_backall = (CheckBox) mView.findViewById(R.id.chk_backall);
        tv_backreader = (TextView) mView.findViewById(R.id.tv_backreader);
        ib_backreader = (ImageButton) mView.findViewById(R.id.ib_backreader);

        rl_flowdirection = (RelativeLayout) mView.findViewById(R.id.rl_flowdirection);
        rl_handler = (RelativeLayout) mView.findViewById(R.id.rl_handler);
        rl_reader = (RelativeLayout) mView.findViewById(R.id.rl_reader);

        rl_backnode = (RelativeLayout) mView.findViewById(R.id.rl_backnode);
        rl_backhandler = (RelativeLayout) mView.findViewById(R.id.rl_backhandler);
        rl_backreader = (RelativeLayout) mView.findViewById(R.id.rl_backreader);

        // 测试 程序值的变动
        et_opinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println(1);
            }
        });

    }

    /**
     * Registers this fragment as the click listener of the five conclusion buttons and six rows,
     * so onClick tells them apart by identity.
     */
    protected void initUIEvents() {
        // 监听对象
        tv_agree.setOnClickListener(this);
        tv_veto.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_return.setOnClickListener(this);
        tv_continue.setOnClickListener(this);

        rl_flowdirection.setOnClickListener(this);
        rl_backnode.setOnClickListener(this);
        rl_handler.setOnClickListener(this);
        rl_backhandler.setOnClickListener(this);
        rl_reader.setOnClickListener(this);
        rl_backreader.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Opens the direction picker for the current node; its choice comes back through the
        // flow-direction effect handler.
        if(view == rl_flowdirection){
            QMUIFragment fragment = (QMUIFragment)
                    ARouter.getInstance().build("/workflow/flow-direction-picker")
                            .withString("workflow_id",workflowID)
                            .withString("node_id",nodeID)
                            .withString("go_no",goNo)
                            .navigation();
            startFragment(fragment);
        }else if( view == (rl_backnode) ){
            QMUIFragment fragment = (QMUIFragment)
                    ARouter.getInstance().build("/workflow/job-go-back-node-picker")
                            .withString("workflow_id",workflowID)
                            .withString("info_id",infoID)
                            .withString("go_no",goNo)
                            .navigation();
            startFragment(fragment);
        }else if(view == rl_handler || view == rl_backhandler) {
            // Either box being checked is enough to pick from all users. The node-scoped picker is
            // passed nextNodeId, which is null until a direction or back node is set.
            QMUIFragment fragment;
            //勾选"选择所有用户"时从全部人员中指定，否则从节点办理人中选择
            if(chk_all.isChecked() || chk_backall.isChecked()) {
                fragment = (QMUIFragment)
                        ARouter.getInstance().build("/workflow/appoint-people-picker")
                        .withString("user_id",nextUserID)
                        .navigation();
            }else{
                fragment = (QMUIFragment)
                        ARouter.getInstance().build("/workflow/job-deal-picker")
                                .withString("workflow_id",workflowID)
                                .withString("node_id",nextNodeId)
                                .withString("user_id",nextUserID)
                                .navigation();
            }
            startFragment(fragment);
        }else if(view == rl_reader || view == rl_backreader) {
            // Readers are offered for the target node nextNodeId and come back through the reader
            // effect handler.
            QMUIFragment fragment = (QMUIFragment)
                    ARouter.getInstance().build("/workflow/reader-picker")
                            .withString("workflow_id", workflowID)
                            .withString("node_id", nextNodeId)
                            .navigation();
            startFragment(fragment);
        }else if(view == tv_agree || view == tv_veto || view == tv_continue){
            //设置背景颜色
            if(view == tv_agree){
                // The pressed button becomes filled and the other four are outlined.
                setTextColor(tv_agree,tv_veto,tv_continue,tv_back,tv_return);
            }
            if(view ==  tv_veto){
                setTextColor(tv_veto,tv_agree,tv_continue,tv_back,tv_return);
            }
            if(view ==  tv_continue){
                setTextColor(tv_continue,tv_veto,tv_agree,tv_back,tv_return);
            }
            if(view == tv_agree){
                //同意【V】
                dealConclusion = "V";
            }else if(view == tv_veto){
                //否决【G】
                dealConclusion = "G";
            }else if(view == tv_continue){
                //继续【F】
                dealConclusion = "F";
            }
            // All three forward conclusions share the row layout and locking set by setStatus.
            setStatus();
        }else if(view ==  tv_back){
            //退回【B】
            dealConclusion = "B";
            setTextColor(tv_back,tv_veto,tv_agree,tv_continue,tv_return);
            rl_backnode.setVisibility(View.VISIBLE);
            rl_backhandler.setVisibility(View.VISIBLE);
            rl_backreader.setVisibility(View.VISIBLE);
            rl_flowdirection.setVisibility(View.GONE);
            rl_handler.setVisibility(View.GONE);
            rl_reader.setVisibility(View.GONE);
            rl_backnode.setClickable(true);
            tv_backnode.setEnabled(true);
            ib_backnode.setVisibility(View.VISIBLE);
            // With back nodes loaded, the first row becomes both the target and the back node and
            // fills both labels. With none loaded, the fields keep their earlier values and
            // checkValueChange still runs.
            if( backNodeList.size() > 0 ){
                DataRow row = backNodeList.get(0);
                nextNodeId = row.get("NODEID").toString();
                backNodeID = nextNodeId;
                // The field is updated too, so checkValueChange below puts the back node's name
                // in the direction label.
                nextNodeName = row.get("NODENAME").toString();
                readMode = row.get("READMODE").toString();
                String user = row.get("USERNAME").toString();
                tv_backhandler.setText(user);
                tv_backnode.setText(nextNodeName);
            }
            // Reloads handlers and readers for the back node and sets handler editability from its
            // rules.
            checkValueChange();
        }else if(view ==  tv_return){
            //驳回重办【C】
            dealConclusion = "C";
            setTextColor(tv_return,tv_back,tv_veto,tv_agree,tv_continue);
            rl_backnode.setVisibility(View.VISIBLE);
            rl_backhandler.setVisibility(View.VISIBLE);
            rl_backreader.setVisibility(View.VISIBLE);
            rl_flowdirection.setVisibility(View.GONE);
            rl_handler.setVisibility(View.GONE);
            rl_reader.setVisibility(View.GONE);
            if( backNodeList.size() > 0 ){
                // Return targets the last back node and locks the node row so it cannot be
                // changed; ok later sends "-1" as its back node.
                DataRow row  = backNodeList.get(backNodeList.size()-1);
                nextNodeId = row.get("NODEID").toString();
                String nextNodeName = row.get("NODENAME").toString();
                readMode = row.get("READMODE").toString();
                String user = row.get("USERNAME").toString();
                tv_backhandler.setText(user);
                tv_backnode.setText(nextNodeName);
                rl_backnode.setClickable(false);
                tv_backnode.setEnabled(false);
                ib_backnode.setVisibility(View.GONE);
            }
        }else if(view == chk_all || view == chk_backall){
            ib_handler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the forward rows and hides the back rows, then locks controls by node and output type.
     * For "A" and "D" the server is asked for the target node instead of letting the user pick it.
     */
    private void setStatus(){
        rl_flowdirection.setVisibility(View.VISIBLE);
        rl_handler.setVisibility(View.VISIBLE);
        rl_reader.setVisibility(View.VISIBLE);
        rl_backnode.setVisibility(View.GONE);
        rl_backhandler.setVisibility(View.GONE);
        rl_backreader.setVisibility(View.GONE);
        // An "E" node cannot pick a direction.
        if(nodeType.equals("E")){
            rl_flowdirection.setClickable(false);
            tv_flowdirection.setEnabled(false);
            ib_flowdirection.setVisibility(View.GONE);
        }
        if(outType.equals("A")){
            //选择所有下一节点办理
            rl_flowdirection.setClickable(false);
            tv_flowdirection.setEnabled(false);
            ib_flowdirection.setVisibility(View.GONE);
            chk_all.setEnabled(false);
            // The task captures the conclusion now. When the server's node matches a row in
            // dealNodeList, the task fills the direction and calls checkValueChange.
            new NextDealNodeTask(dealConclusion).executeOnExecutor(threadExecutor);
        }else if(outType.equals("D")){
            //系统自动决定下一节点办理
            rl_flowdirection.setClickable(false);
            tv_flowdirection.setEnabled(false);
            ib_flowdirection.setVisibility(View.GONE);
            // Under "D" the handler and reader rows are locked, and the direction and reader
            // labels are cleared before the server's choice arrives.
            rl_handler.setClickable(false);
            tv_handler.setEnabled(false);
            ib_handler.setVisibility(View.INVISIBLE);
            chk_all.setEnabled(false);
            rl_reader.setClickable(false);
            tv_reader.setEnabled(false);
            ib_reader.setVisibility(View.INVISIBLE);
            tv_flowdirection.setText("");
            tv_reader.setText("");
            new NextDealNodeTask(dealConclusion).executeOnExecutor(threadExecutor);
        }
    }

    /**
     * Fills textView1 with the theme color and white text and outlines the other four; callers
     * pass the pressed button first.
     */
    private void setTextColor(TextView textView1,TextView textView2,TextView textView3,TextView textView4,TextView textView5){
        textView1.setTextColor(Color.WHITE);
        textView1.setBackgroundColor(Color.parseColor(Environment.themeColor));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(DensityUtil.dip2px(getContext(),1),Color.parseColor(Environment.themeColor));
        textView2.setTextColor(Color.parseColor(Environment.themeColor));
        textView2.setBackground(gradientDrawable);
        textView3.setTextColor(Color.parseColor(Environment.themeColor));
        textView3.setBackground(gradientDrawable);
        textView4.setTextColor(Color.parseColor(Environment.themeColor));
        textView4.setBackground(gradientDrawable);
        textView5.setTextColor(Color.parseColor(Environment.themeColor));
        textView5.setBackground(gradientDrawable);
    }

    /**
     * Checks the input for the chosen conclusion and starts the request. An empty conclusion falls
     * through every branch, so nothing is sent.
     */
    private void ok(){
        if(dealConclusion.equals("V") || dealConclusion.equals("G") || dealConclusion.equals("F")){
            // End nodes and "D" skip the label checks because the user does not pick the target.
            if(nodeType.equals("E") || outType.equals("D") ){
                //结束节点或者系统自动决定下一节点办理：直接办理
                new DealTask().executeOnExecutor(threadExecutor);
            }else{
                //办理:办理TextView的去向不能为空
                if(tv_flowdirection.getText().equals("")){
                    Toast.makeText(getContext(),"请选择下一结点。",Toast.LENGTH_SHORT).show();
                    return;
                }
                //下一节点的用户为空或者无效
                if(tv_handler.getText().equals("")){
                    Toast.makeText(getContext(),"请选择下一结点的用户(用户为空或无效)。",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only "M" runs TestDealConditionTask first, which starts DealTask only when the
                // server's test passes.
                if(outType.equals("M")){
                    //选择下一节点（多分支）:先检测条件，再办理
                    new TestDealConditionTask().executeOnExecutor(threadExecutor);
                }else{
                    new DealTask().executeOnExecutor(threadExecutor);
                }
            }
        }else if(dealConclusion.equals("B")){
            //退回：TextView的回退去向不能为空
            String backNodeText = tv_backnode.getText().toString();
            // A cleared back-node label clears backNodeID too, so the check below refuses to send.
            backNodeID = backNodeText.isEmpty() ? "" : backNodeID;
            if(backNodeID.equals("")){
                Toast.makeText(getContext(),"请选择回退节点",Toast.LENGTH_SHORT).show();
            }else{
                new DealTask().executeOnExecutor(threadExecutor);
            }
        }else if(dealConclusion.equals("C")) {
            // Return sends "-1" as the back node; its target is the nextNodeId set by the return
            // button.
            backNodeID = "-1";
            new DealTask().executeOnExecutor(threadExecutor);
        }
    }

    /**
     * Starts handler and reader loads for nextNodeId, then decides whether the user may change the
     * handler. Rule "N" makes it editable. Otherwise, output "A" loads and locks the server's
     * handler, minimum type "U" makes it editable and clears the label, and anything else loads
     * and locks.
     */
    private void checkValueChange(){
        //根据去向数据更新节点办理人和读者列表
        new DealUserListTask(nextNodeId).executeOnExecutor(threadExecutor);
        //更新去向TextView内容
        tv_flowdirection.setText(nextNodeName);

        // The read mode is captured now. On the single thread this load runs after
        // DealUserListTask and before any NodeDealUserTask queued below, so nextUser is refreshed
        // before that task matches the server's user in it.
        new NodeReaderList(nextNodeId,readMode).executeOnExecutor(threadExecutor);

        // These locals replace null fields with empty strings so the equals calls below cannot
        // throw.
        String flowAssignrule="";
        String flowMintype="";
        if(!StringUtils.isEmpty(this.flowAssignrule)){
            flowAssignrule = this.flowAssignrule;
        }
        if(!StringUtils.isEmpty(this.flowMintype)){
            flowMintype = this.flowMintype;
        }

        //结束节点不做后续处理
        if(!nodeType.equals("E") && !StringUtils.isEmpty(nextNodeId)){
            // End nodes and an unset target skip this whole block and leave the handler controls
            // as they were.
            nextUserIdEnabled = flowAssignrule.equals("N");
            if(!flowAssignrule.equals("N")) {
                if (outType.equals("A")){//选择所有下一节点办理：查询办理人，不可修改
                    new NodeDealUserTask(nextNodeId).executeOnExecutor(threadExecutor);
                    nextUserIdEnabled = false;
                }else{
                    if(flowMintype.equals("U")){//最小接收粒度为用户则可修改办理人，因为可能配置多个人
                        nextUserIdEnabled = true;
                        tv_handler.setText("");
                    }else{
                        //查询节点办理人:获取指定节点办理人
                        nextUserIdEnabled = false;
                        new NodeDealUserTask(nextNodeId).executeOnExecutor(threadExecutor);
                    }
                }
            }
            //修改办理人的状态
            rl_handler.setClickable(nextUserIdEnabled);
            // One flag drives the forward and back handler rows and the all-users box.
            tv_handler.setEnabled(nextUserIdEnabled);
            rl_backhandler.setClickable(nextUserIdEnabled);
            tv_backhandler.setEnabled(nextUserIdEnabled);
            chk_all.setEnabled(nextUserIdEnabled);
            //选择按钮显示状态
            if(nextUserIdEnabled){
                ib_handler.setVisibility(View.VISIBLE);
                ib_backhandler.setVisibility(View.VISIBLE);
                // The all-users box appears only when the handler is editable and the system
                // parameter allows it.
                chk_all.setVisibility(allowAllUserHandle ? View.VISIBLE : View.GONE);
            }else{
                ib_handler.setVisibility(View.INVISIBLE);
                ib_backhandler.setVisibility(View.INVISIBLE);
                chk_all.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Under output "A", or when the current node id is set and the mode is "A", readers are fixed:
     * all nextReader names are shown joined by ";" (rows a and b give "a;b") and the row is
     * locked. Otherwise the label is cleared and the reader picker is enabled.
     */
    private void rebindNextReader(String readMode) {
        boolean ignoreMode = outType.equals("A");
        if (ignoreMode || (!nodeID.equals("") && readMode.equals("A"))) {
            String result = "";
            for (int i = 0; i < nextReader.size(); i++) {
                DataRow row = nextReader.get(i);
                if (i == 0) {
                    result = row.get("UserName").toString();
                } else {
                    result = result + RENDER_USER_ID_SPLIT_CHAR + row.get("UserName").toString();
                }

            }
            tv_reader.setText(result);
            rl_reader.setClickable(false);
            tv_reader.setEnabled(false);
            ib_reader.setVisibility(View.INVISIBLE);
        } else {
            tv_reader.setText("");
            rl_reader.setClickable(true);
            tv_reader.setEnabled(true);
            ib_reader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the decision request after a passed condition test.
     */
    private void showDefaultUI_Deal() {
        new DealTask().executeOnExecutor(threadExecutor);
    }

    //办理
    private class DealTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        /**
         * The opinion text is read on the main thread in onPreExecute, so doInBackground does not
         * touch the view.
         */
        String note; //审批意见

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading layer opened here is closed in onPostExecute's finally block on every
            // path, including a null response.
            showLoadingLayer(DealTask.this);
            //读者
            note = et_opinion.getText().toString();

            // When no readers were picked, builds nextReaders from every row's READERIDS. An empty
            // first id adds no separator: "", "r2" gives "r2", while "r1", "r2" gives "r1;r2".
            if(nextReaders.equals("") && nextReader != null) {
                for(int i=0;i<nextReader.size();i++) {
                    DataRow row = nextReader.get(i);
                    String readerID = row.get("READERIDS").toString();
                    if (i==0) {
                        nextReaders = readerID;
                    } else {
                        if(!nextReaders.equals(""))
                            nextReaders = nextReaders + ";" + readerID;
                        else
                            nextReaders = nextReaders + readerID;
                    }
                }
            }
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... params) {
            ApiResponse<AdditionVo> response = null;
            try {
                // A null back node is sent as an empty string.
                if(backNodeID == null) {
                    backNodeID = "";
                }
                // An exception is reported and leaves the response null, which onPostExecute
                // treats as nothing to show.
                response = WorkflowRequest.deal(token, workflowID, infoID, nodeID, userId,
                        goNo, note, nextReaders, dealConclusion, nextNodeId, nextUserID, backNodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }

            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<AdditionVo> response) {
            super.onPostExecute(response);
            try {
                if (response != null) {
                    // On failure the server message is toasted; the finally block still hides the
                    // loading layer on this early return.
                    if (!response.isSuccess()) {
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(response.getMessage());
                            }
                        });
                        return;
                    }

                    final AdditionVo result = response.getResult();
                    String message = result.getWorkFlow().getMessage();
                    // Shows the server's message in a dialog. Dismissing it returns to the job
                    // list when success is "T" and to the job detail otherwise.
                    Environment.showMessage(getActivity(), message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if ("T".equals(result.getWorkFlow().getSuccess())) {
                                popBackStack(JobListFragment.class);
                            } else {
                                popBackStack(JobDetailFragment.class);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(DealTask.this);
            }
        }
    }


    //检测办理条件
    private class TestDealConditionTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(TestDealConditionTask.this);
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... params) {
            ApiResponse<AdditionVo> response = null;
            try {
                // Asks the server whether the chosen conclusion and target node meet the branch
                // conditions, before the decision is sent.
                response = WorkflowRequest.testDealCondition(
                        token, workflowID, infoID, nodeID, userId, goNo, dealConclusion, nextNodeId);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<AdditionVo> response) {
            super.onPostExecute(response);
            try {
                if (response != null) {
                    if (!response.isSuccess()) {
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(response.getMessage());
                            }
                        });
                        return;
                    }

                    final AdditionVo result = response.getResult();
                    if (result != null) {
                        AdditionVo.WorkFlow workFlow = result.getWorkFlow();
                        String additionResponse = workFlow.getMessage();
                        Toast.makeText(getContext(),additionResponse,Toast.LENGTH_SHORT).show();
                        // The message is toasted either way. Only a passed test goes on to
                        // DealTask; otherwise the user stays on this screen.
                        if (workFlow.isTestResult()) {
                            //进一步操作
                            showDefaultUI_Deal();
                        }
                    }
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(TestDealConditionTask.this);
            }
        }
    }

    //办理默认去向
    private class NextDealNodeTask extends  AsyncTask<Void, Void, ApiResponse<NextDealNodeVo>>{
        /**
         * Conclusion captured at construction and sent with the request.
         */
        String dealConclusion;

        public NextDealNodeTask(String dealConclusion){
            this.dealConclusion = dealConclusion;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(NextDealNodeTask.this);
        }

        @Override
        protected ApiResponse<NextDealNodeVo> doInBackground(Void... params) {
            ApiResponse<NextDealNodeVo> response = null;
            try {
                response = WorkflowRequest.getNextDealNode(token,workflowID,nodeID,infoID,userId,goNo,dealConclusion);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<NextDealNodeVo> response) {
            super.onPostExecute(response);
            try {
                if(response!=null){
                    if(!response.isSuccess()){
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(response.getMessage());
                            }
                        });
                        return;
                    }
                    NextDealNodeVo result = response.getResult();
                    if(result!=null){
                        // Maps the server's node id to a name by scanning dealNodeList, so that
                        // list must already be loaded. With no match, no label is set and
                        // checkValueChange is not called.
                        nextNodeId = result.getWorkFlow().getNextNodeID();
                        nextUserIdEnabled = false;
                        for(int i=0;i<dealNodeList.size();i++){
                            DataRow row = dealNodeList.get(i);
                            String nodeName = row.get("TONODEID").toString();
                            nextNodeName = row.get("TONODE_NAME").toString();
                            if(nodeName.equals(nextNodeId)){
                                //更新去向TextView内容
                                tv_flowdirection.setText(nextNodeName);
                                //根据去向数据更新节点办理人和读者列表
                                checkValueChange();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(NextDealNodeTask.this);
            }
        }
    }

    //指定下一结点办理人;
    private class NodeDealUserTask extends  AsyncTask<Void, Void, ApiResponse<NodeDealUserVo>>{
        /**
         * Shadows the fragment's nodeID, so this request asks about the target node, not the
         * current one.
         */
        String nodeID;

        public NodeDealUserTask(String nodeID){
            this.nodeID = nodeID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(NodeDealUserTask.this);
        }

        @Override
        protected ApiResponse doInBackground(Void... params) {
            ApiResponse<NodeDealUserVo> response = null;
            try {
                response = WorkflowRequest.getNodeDealUser(token,workflowID,nodeID,infoID,"");
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<NodeDealUserVo> response) {
            super.onPostExecute(response);
            try {
                if(response!=null){
                    if(!response.isSuccess()){
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(response.getMessage());
                            }
                        });
                        return;
                    }
                    NodeDealUserVo result = response.getResult();
                    // Locks the handler. If the server's current user appears in nextUser, the
                    // task adopts that id and name; otherwise nextUserID and the label keep their
                    // values.
                    String userID = result.getWorkFlow().getCurrentUserID();
                    nextUserIdEnabled = false;
                    rl_handler.setClickable(nextUserIdEnabled);
                    tv_handler.setEnabled(nextUserIdEnabled);
                    for(int i=0;i<nextUser.size();i++){
                        DataRow row = nextUser.get(i);
                        if(row.get("USERID").toString().equals(userID)){
                            nextUserID = userID;
                            String userName = row.get("USERNAME").toString();
                            tv_handler.setText(userName);
                        }
                    }
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(NodeDealUserTask.this);
            }
        }
    }


    //读取节点读者列表
    private class NodeReaderList extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        /**
         * Target node id and read mode, captured at construction and used instead of the
         * fragment's fields.
         */
        String nodeID;
        String readMode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(NodeReaderList.this);
        }

        public NodeReaderList(String nodeID, String readMode) {
            this.nodeID = nodeID;
            this.readMode = readMode;
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... params) {
            ApiResponse<DataTableVo> response = null;
            try {
                response = WorkflowRequest.getNodeReaderList(token,workflowID,nodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<DataTableVo> response) {
            super.onPostExecute(response);
            try {
                if(response!=null){
                    if(!response.isSuccess()){
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(response.getMessage());
                            }
                        });
                        return;
                    }
                    DataTable datatable = response.getResult().asDataTable();
                    // Replaces the reader rows, then rebinds the label using the captured mode.
                    nextReader.clear();
                    nextReader.addAll(datatable.getRows());
                    rebindNextReader(readMode);
                }

            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(NodeReaderList.this);
            }

        }

    }

    //节点办理人:获取指定节点办理人
    private class DealUserListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        /**
         * Shadows the fragment's nodeID, so the handler list belongs to the target node.
         */
        String nodeID;

        public DealUserListTask(String nodeID){
            this.nodeID = nodeID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(DealUserListTask.this);
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... params) {
            ApiResponse<DataTableVo> response = null;
            try {
                response = WorkflowRequest.getDealUserListD(token,workflowID,nodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<DataTableVo> response) {
            super.onPostExecute(response);
            try {
                if(response!=null){
                    if(!response.isSuccess()){
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(response.getMessage());
                            }
                        });
                        return;
                    }
                    DataTable datatable = response.getResult().asDataTable();
                    // Replaces the handler rows that NodeDealUserTask matches against.
                    nextUser.clear();
                    nextUser.addAll(datatable.getRows());
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(DealUserListTask.this);
            }
        }
    }

    //回退结点列表
    private class BackNodeListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(BackNodeListTask.this);
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... params) {
            ApiResponse<DataTableVo> response = null;
            try {
                // Back nodes for this task instance and branch; the row order decides what the
                // back and return buttons pick.
                response = WorkflowRequest.getBackNodeList(token,workflowID,infoID,goNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<DataTableVo> response) {
            super.onPostExecute(response);
            try {
                if(response!=null){
                    if(!response.isSuccess()){
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(response.getMessage());
                            }
                        });
                        return;
                    }
                    DataTable datatable = response.getResult().asDataTable();
                    // Replaced only on success; a failed load leaves the previous rows, which
                    // start out empty.
                    backNodeList.clear();
                    backNodeList.addAll(datatable.getRows());
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(BackNodeListTask.this);
            }
        }
    }

    //去向结点列表
    private class DealNodeListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(DealNodeListTask.this);
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... params) {
            ApiResponse<DataTableVo> response = null;
            try {
                // Outgoing nodes of the current node, used to name the node that NextDealNodeTask
                // receives.
                response = WorkflowRequest.getDealNodeList(token,workflowID,nodeID,goNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<DataTableVo> response) {
            super.onPostExecute(response);
            try {
                if(response!=null){
                    if(!response.isSuccess()){
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(response.getMessage());
                            }
                        });
                        return;
                    }
                    DataTable datatable = response.getResult().asDataTable();
                    dealNodeList.clear();
                    dealNodeList.addAll(datatable.getRows());
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(DealNodeListTask.this);
            }
        }
    }

    /**
     * Loads the conclusions allowed here and shows a button for each. It shows no loading layer
     * and is started only by LoadNodeTask, so nodeType is already set.
     */
    private class CanDealConclusionListTask extends AsyncTask<Void, Void, ApiResponse<List<CanDealConclusionVo>>> {
        @Override
        protected ApiResponse<List<CanDealConclusionVo>> doInBackground(Void... params) {
            ApiResponse<List<CanDealConclusionVo>> response = null;
            try {
                response = WorkflowRequest.getCanDealConclusionList(token, workflowID, infoID,nodeID,goNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<List<CanDealConclusionVo>> response) {
            super.onPostExecute(response);
            // A null response means the request threw, so nothing changes.
            if (response == null) {
                return;
            }
            try {
                if (!response.isSuccess()) {
                    Environment.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showBottomLongToast(response.getMessage());
                        }
                    });
                    return;
                }

                List<CanDealConclusionVo> dealConclusions = response.getResult();
                for(int i=0;i<dealConclusions.size();i++){
                    CanDealConclusionVo conclusionVo = dealConclusions.get(i);
                    String name = conclusionVo.getName();
                    String code = conclusionVo.getCode();
                    if(code.equals("V")){
                        tv_agree.setVisibility(View.VISIBLE);
                        tv_agree.setText(name);
                    }
                    if(code.equals("G")){
                        tv_veto.setVisibility(View.VISIBLE);
                        tv_veto.setText(name);
                    }
                    if(code.equals("F")){
                        tv_continue.setVisibility(View.VISIBLE);
                        tv_continue.setText(name);
                    }
                    //非开始结点 且可退回 则显示退回
                    if(code.equals("B")){
                        // Back and return are not offered on an "S" node.
                        if(!nodeType.equals("S")){
                            tv_back.setVisibility(View.VISIBLE);
                            tv_back.setText(name);
                        }
                    }
                    //非开始结点 且可驳回 则显示重办
                    if(code.equals("C")) {
                        if (!nodeType.equals("S")) {
                            tv_return.setVisibility(View.VISIBLE);
                            tv_return.setText(name);
                        }
                    }
                    //初始默认是同意
                    setTextColor(tv_agree,tv_veto,tv_continue,tv_back,tv_return);
                    // Together with the highlight just above, this runs once per listed
                    // conclusion, leaving agree selected and the forward rows set up. An empty
                    // list leaves dealConclusion empty, so confirm sends nothing.
                    dealConclusion = "V";
                    setStatus();
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    //获取节点办理的基础属性
    private class LoadNodeTask extends AsyncTask<Void, Void, ApiResponse<LoadNodeVo>> {
        @Override
        protected ApiResponse<LoadNodeVo> doInBackground(Void... params) {
            ApiResponse<LoadNodeVo> response = null;
            try {
                // Node attributes that decide the row locking in setStatus and checkValueChange.
                response = WorkflowRequest.loadNode(token, workflowID, nodeID);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse<LoadNodeVo> response) {
            super.onPostExecute(response);
            // A failed load leaves the node and output types empty and never queues the conclusion
            // list.
            if (response == null) {
                return;
            }
            try {
                if (!response.isSuccess()) {
                    Environment.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showBottomLongToast(response.getMessage());
                        }
                    });
                    return;
                }
                LoadNodeVo result = response.getResult();
                if (result == null) {
                    return;
                }
                LoadNodeVo.WorkFlow workFlow = result.getWorkFlow();

                // The fields are set before the conclusion list is queued, so that task sees the
                // node type.
                nodeType = workFlow.getNodeType();
                outType = workFlow.getOutType();
                assignrule = workFlow.getAssignRule();
                mintype = workFlow.getMInType();
                readMode = workFlow.getReadMode();

                //数据获取成功执行后续操作
                new CanDealConclusionListTask().executeOnExecutor(threadExecutor);
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    //读取系统参数（选择所有用户/默认所有用户）
    private class SystemParameterTask extends AsyncTask<Void, Void, ApiResponse> {
        /**
         * The task keeps its own token copy, read in the constructor, rather than using the
         * fragment's field.
         */
        String token = "";
        String paramName = "";

        public SystemParameterTask(String paramName) {
            token = Environment.getToken();
            this.paramName = paramName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(SystemParameterTask.this);
        }

        @Override
        protected ApiResponse doInBackground(Void... voids) {
            ApiResponse response = null;
            try {
                response = UtilityRequest.getSystemParameter(token, paramName);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ApiResponse response) {
            super.onPostExecute(response);
            try {
                if (response != null) {
                    if (!response.isSuccess()) {
                        //失败
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(response.getMessage());
                            }
                        });
                        return;
                    }
                    // The result is compared by its string form.
                    String param = response.getResult().toString();
                    // Any name other than Workflow.AllowSelectAllUser is treated as the
                    // default-check parameter; "Y" turns the option on for both boxes.
                    if(paramName.equals("Workflow.AllowSelectAllUser")) {//选择所有用户
                        if(param.equals("Y")) {
                            chk_all.setVisibility(View.VISIBLE);
                            chk_backall.setVisibility(View.VISIBLE);
                            allowAllUserHandle = true;
                        } else {
                            chk_all.setVisibility(View.GONE);
                            chk_backall.setVisibility(View.GONE);
                            allowAllUserHandle = false;
                        }
                    } else { //默认所有用户
                        if(param.equals("Y")) {
                            chk_all.setChecked(true);
                            chk_backall.setChecked(true);
                        } else {
                            chk_all.setChecked(false);
                            chk_backall.setChecked(false);
                        }
                    }
                }

            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(SystemParameterTask.this);
            }
        }
    }
}
