/*
 * Shows one workflow item: data binding fills the details from the routed WorkFlowModel, a popup
 * grid offers the actions the logged-in user may take, and a tile strip switches the content area
 * between details and related items. onCreateContentView injects arguments, finds views and runs
 * testButton, which places each allowed action via setView; onViewCreated starts GetInterfaces,
 * whose rows pass through setRelated into viewMap and are laid out by addRelatedView. Tile clicks
 * reach getRelatedTag, which hosts a fragment in fl_layout, opens a page or starts
 * OpenObaInterfaceTask. Action tasks snapshot model ids, call WorkflowRequest off the UI thread,
 * then toast or pop back.
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.base.BaseFragment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.events.ObaFunctionOpenEvent;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.utility.DensityUtil;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.enums.StateEnum;
import com.ixvenex.workflow.flowinterface.JobFileView;
import com.ixvenex.workflow.flowinterface.JobFlowSheet;
import com.ixvenex.workflow.flowinterface.JobParamTable;
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.InterfaceParameterVo;
import com.ixvenex.workflow.model.InterfacesVo;
import com.ixvenex.workflow.model.OBAInterfaceInfoVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.ixvenex.workflow.viewmodel.WorkFlowViewModel;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 流程详情
 */
@Route(path = "/workflow/job-detail")
public class JobDetailFragment extends JobFlowInterfaceSupportingFragment implements View.OnClickListener{

    /**
     * Filled by the generated injector from the "workflow_data" argument; onCreateContentView
     * reads it and its getters with no null checks, so callers must pass it.
     */
    @Autowired(name = "workflow_data")
    WorkFlowModel mWorkFlowData;

    /**
     * Filled from the "state" argument; its code becomes stateCode, and a code of 0 keeps the 签收
     * button out of the popup.
     */
    @Autowired(name = "state")
    StateEnum mState;// 流程所属状态

    /**
     * Scoped to this fragment via ViewModelProvider; the effect handlers in onAttach edit
     * mWorkFlowData and then call notifyChange so the bound views show the new values.
     */
    private WorkFlowViewModel mWorkflowViewModel;    // 数据绑定视图模型接口

    /**
     * Bound by ButterKnife against mView inside onCreateContentView, after injection.
     */
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;

    /**
     * Inflated from wf_job_detail; its root becomes mView and it is unbound in onDestroy.
     */
    private ViewDataBinding mViewDataBinding;
    private LayoutInflater mInflater;
    /**
     * Inflated on its own, not inside mView, because it becomes the content of the PopupWindow;
     * initView takes the four row containers from it.
     */
    private View mBoomButtonView;   // 流程操作按钮
    /**
     * Each row holds four slots; setView fills them in call order and makes a row visible once it
     * places a button in it.
     */
    private LinearLayout ll_row1,ll_row2,ll_row3,ll_row4;   //流程操作按钮容器
    /**
     * Host for related-item fragments and interface windows; getRelatedTag shows it and hides
     * mWorkflowInfoView, or the reverse for the details tile.
     */
    public FrameLayout fl_layout;
    /**
     * Floating button that opens and closes the action popup; its background flips between
     * ic_suspension and ic_suspensionclose to show the state.
     */
    private ImageView iv_suspension;

    /**
     * Header holding the expand toggle iv_top; GetInterfaces hides both when there are fewer than
     * four related items.
     */
    private RelativeLayout rl_top;
    private ImageView iv_top;
    /**
     * Parent of the tile rows: child 0 comes from the layout and addRelatedView appends further
     * rows, so setDefaultIcon can address any tile by row index and column.
     */
    private LinearLayout ll_related;
    /**
     * Fixed first tile at row 0, column 0, used for the details view; initView gives it the
     * selected look because it is the starting selection.
     */
    private LinearLayout ll_related0;
    /**
     * Row 0 columns 1 to 3 hold the first three related items placed by addRelatedView.
     */
    private LinearLayout ll_related1;
    private LinearLayout ll_related2;
    private LinearLayout ll_related3;
    private ImageView iv_related0;
    private ImageView iv_related1;
    private ImageView iv_related2;
    private ImageView iv_related3;
    private TextView tv_related0;
    private TextView tv_related1;
    private TextView tv_related2;
    private TextView tv_related3;
    private View mView;     // 流程详情页视图

    /**
     * Copied from the model in onCreateContentView and used by GetInterfaces, getRelatedTag and
     * the interface parameter map.
     */
    private String nodeId;

    @BindView(R2.id.workflow_info)
    ScrollView mWorkflowInfoView;

    /**
     * A new PopupWindow is built on each open from onClick, always wrapping the same
     * mBoomButtonView.
     */
    PopupWindow mBoomButtonWindow;

    int scrolledX;
    int scrolledY;
    int scrollState;

    /**
     * These ids are copied once from the model and session in onCreateContentView; GetInterfaces,
     * getRelatedTag and OpenObaInterfaceTask read these copies rather than the model.
     */
    private String token;
    private String workflowId;
    private String infoId;
    private String userId;
    private String goNo;

    /**
     * True when the model's user id equals the logged-in user; sent to interface windows as
     * "WFIsCurrUserID".
     */
    private boolean isCurrUserid;

    /**
     * True when the model's node mark is "*"; sent to interface windows as "WFIsCurrNode".
     */
    private boolean isCurrNode;
    /**
     * Overwritten in GetInterfaces with the mark returned by the server; getRelatedTag uses this
     * field, not isCurrNode, for the file view's "ISCURRNODE".
     */
    String nodeCrtMark;
    private int relatedCount;   // 流程关联列表数
    /**
     * Set by GetInterfaces from the server reply and handed to every tile listener by
     * addRelatedView, which runs after that reply.
     */
    String askType; //流程对应节点类型
    /**
     * String form of the state code, compared with "0" in testButton.
     */
    private String stateCode;
    public final int OBAIFWINID = 0;
    /**
     * viewNum is the zero-based slot of the last button placed and starts at -1 so the first
     * setView lands in slot 0; viewRow and viewCol are recomputed from it on each call.
     */
    int viewRow = 1;
    int viewCol = 1;
    int viewNum = -1;
    /**
     * Number of buttons placed by setView; when it is 0 the floating button shows a toast instead
     * of opening the popup.
     */
    int allowOperationBtnAmount = 0;

    /**
     * Fragment last hosted in fl_layout and the label it was opened under; replaceFragment
     * compares runFragmentName to skip a replace for the same label.
     */
    BaseFragment runFragment;
    /**
     * Latest instances created by getRelatedTag; each tap on their tile builds a new one.
     */
    JobParamTable ucParam;
    JobFlowSheet ucSheet;
    JobFileView ucFileView;
    String runFragmentName = "";//去除二次点击重复显示Fragemnt

    /**
     * Row index within ll_related and column within that row of the selected tile; setDefaultIcon
     * resets that tile before a new one is highlighted, and 0,0 is the details tile.
     */
    int row = 0;
    int col = 0;
    int i = 0;
    // 缓存流程关联项信息DataRow, 每个子项对应一个DataRow,同DataTable数据源的行数据
    LinkedHashMap<Integer, DataRow> viewMap = new LinkedHashMap<Integer, DataRow>();

    /**
     * Extra tile rows appended by addRelatedView, keyed by row index from 1 so the key matches the
     * row's child index in ll_related; iv_top toggles their visibility together.
     */
    LinkedHashMap<Integer, View> views = new LinkedHashMap<Integer, View>();
    /**
     * True after iv_top has expanded the extra rows; the next tap on iv_top hides them and clears
     * it.
     */
    private boolean close = false;
    /**
     * One shared background thread, so interface-window requests from OpenObaInterfaceTask run one
     * at a time in click order.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set when the popup opens in onClick and cleared by closeWin; it decides whether the next tap
     * on the floating button opens or closes.
     */
    private volatile boolean mBoomButtonViewShowed = false;

    /**
     * Builds the views and the fixed state the rest of the fragment reads, and the order matters:
     * injection must come before any use of mWorkFlowData or mState, ButterKnife needs mView, and
     * initView must locate the row containers before testButton calls setView.
     */
    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mViewDataBinding = DataBindingUtil.inflate(mInflater, R.layout.wf_job_detail, null, false);
        mWorkflowViewModel = new ViewModelProvider(this).get(WorkFlowViewModel.class);
        mBoomButtonView = mInflater.inflate(R.layout.suspensionview, null);
        mView = mViewDataBinding.getRoot();
        // Fills mWorkFlowData and mState from the argument Bundle through the generated injector.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, mView);

        initView();
        // The view model needs the binding and the model before bound fields can be filled from
        // it.
        mWorkflowViewModel.setViewDataBinding(mViewDataBinding).setWorkflowModel(mWorkFlowData);
        // For example a state whose code is 0 gives "0", which testButton uses to leave out 签收.
        stateCode = String.valueOf(mState.getCode());
        token = Environment.getToken();
        workflowId = mWorkFlowData.getWorkflowId();
        nodeId = mWorkFlowData.getNodeId();
        infoId = mWorkFlowData.getWfInfoId();
        userId = mWorkFlowData.getUserId();
        goNo = mWorkFlowData.getGoNo();
        // The node mark must be non-null or equals throws; "*" marks the current node.
        isCurrNode = mWorkFlowData.getNodeCrtMark().equals("*");
        isCurrUserid = userId.equals(Environment.getUserId());
        // Runs once per view creation; the effect handlers edit the model but do not rebuild the
        // buttons.
        testButton();
        return mView;
    }

    /**
     * Starts loading the related items only once the view exists, since the result is written into
     * the tiles that initView located; the task runs on its own fresh single-thread executor.
     */
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        new GetInterfaces().executeOnExecutor(Executors.newSingleThreadExecutor());
    }

    /**
     * Registers two result handlers, each chosen by the "__route_path__" value carried by the
     * effect: one for the edit page and one for the urgent-type picker.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/job-edit".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // Closes the popup and restores the window alpha before the edited values are
                // applied.
                closeWin();
                String urgentTypeName = (String) effect.getValue("urgent_type_name");
                String title = (String) effect.getValue("title");
                String outline = (String) effect.getValue("outline");
                String remark = (String) effect.getValue("remark");
                // The four edited values are written into the shared model, and notifyChange
                // refreshes the bound views without reloading from the server.
                mWorkFlowData.setUrgentTypeName(urgentTypeName);
                mWorkFlowData.setTitle(title);
                mWorkFlowData.setOutLine(outline);
                mWorkFlowData.setInfoRemark(remark);
                mWorkflowViewModel.notifyChange();
            }
        });

        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/urgent-type-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // The picker only returns the urgency type name, so only that field is updated.
                String urgentTypeName = (String) effect.getValue("urgent_type_name");
                mWorkFlowData.setUrgentTypeName(urgentTypeName);
                mWorkflowViewModel.notifyChange();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding created in onCreateContentView.
        mViewDataBinding.unbind();
    }

    /**
     * Adds a "+" text button that opens the create-job route as a new fragment, then sets the
     * title.
     */
    @Override
    protected void initTopBar() {
        super.initTopBar();
        // generateViewId gives the button an id that cannot clash with ids from the layouts.
        final Button menuButton = mTopBar.addRightTextButton("+", View.generateViewId());
        menuButton.setTextSize(24);
        menuButton.setGravity(Gravity.CENTER);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIFragment fragment = (QMUIFragment) ARouter.getInstance().build("/workflow/create-job").navigation();
                JobDetailFragment.this.startFragment(fragment);
            }
        });
        mTopBar.setTitle("详情");
    }

    /**
     * Reads the model's fields into locals that shadow the fields of the same name and calls
     * setView once for each action whose rule holds; the call order fixes each button's slot. Most
     * rules need the node's user to be the logged-in user, the mark "*" and an empty conclusion,
     * and the ask type picks the group. Example: a V node owned by the user, signed, with only
     * canDelay "*" and reAssignType "N" gives 延办, 办理 and 加签 in slots 0 to 2.
     */
    private void testButton() {

        String userId = mWorkFlowData.getUserId();  //获取流程节点可操作用户id
        String userIdNum = Environment.getUserId(); //获取当前登录用户id
        String nodeCrtMark = mWorkFlowData.getNodeCrtMark();    //获取当前节点标记
        String dealConclusion = mWorkFlowData.getDealConclusion();  //获取流程当前处理结论
        String askType = mWorkFlowData.getAskType();    //获取当前所在节点的类型
        String receiveTimeName = mWorkFlowData.getReceiveTimeName();    //获取节点接受时间,判断是否已签收
        String canDelay = mWorkFlowData.getCanDelay();  //确认该节点是否有延办权限
        String canTransfer = mWorkFlowData.getCanTransfer();    //确认该节点是否有转办权限
        String canUrgent =  mWorkFlowData.getCanUrgent();   //确认该节点是否有调至加急权限
        String reAssignType = mWorkFlowData.getReAssignType();  //查看分派类型是否为“N”
        String status = mWorkFlowData.getStatus();
        String canDiscard =mWorkFlowData.getCanDiscard();

        //其中F类型在此处操作只有修改删除启动
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("")&& askType.equals("F") ){
            setView("修改");
        }
        // The three F actions share one condition, so they appear together or not at all, always
        // in slots in this order.
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("")&& askType.equals("F") ){
            setView("删除");
        }
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("")&& askType.equals("F") ){
            setView("启动");
        }
        // Needs an empty receive time name and a state code other than "0", but checks no ask
        // type.
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && receiveTimeName.equals("") && !stateCode.equals("0")){
            setView("签收");
        }
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("V") && canDelay.equals("*")){
            setView("延办");
        }
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("V") && canTransfer.equals("*")){
            setView("转办");
        }
        // The reverse of the other V rules: it appears only when the logged-in user is not the
        // node's user.
        if (!userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("V") ){
            setView("承办");
        }
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("V") && canUrgent.equals("*")){
            setView("调急");
        }
        // Any reassign type other than "N" allows 再派.
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("V") && !reAssignType.equals("N")){
            setView("再派");
        }
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("V")){
            setView("办理");
        }
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("V")){
            setView("加签");
        }
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("A")){
            setView("办理加签");
        }
        // Targets a node already dealt with: empty mark, a non-empty conclusion, ask type V or F,
        // and a status other than "E".
        if (userId.equals(userIdNum) && nodeCrtMark.equals("") && !dealConclusion.equals("") && (askType.equals("V")||askType.equals("F")) && !status.equals("E")){
            setView("撤办");
        }
        // Unlike the other rules, this one does not check the node mark.
        if (userId.equals(userIdNum) && dealConclusion.equals("") && askType.equals("R") ){
            setView("已阅");
        }
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("M") ){
            setView("已督");
        }
        if (userId.equals(userIdNum) && nodeCrtMark.equals("*") && dealConclusion.equals("") && askType.equals("V") && canDiscard.equals("*") ){
            setView("废除");
        }
    }

    /**
     * Puts one action button in the next popup slot and wires its click by label. Slot n sits in
     * row n/4+1 and column n%4; for example the sixth call raises viewNum to 5, giving row 2 and
     * column 1. Each slot is a LinearLayout whose child 0 is the icon and child 1 the label.
     */
    private void setView(String s) {

        viewNum++;
        viewRow = viewNum / 4 + 1;
        viewCol = viewNum % 4;
        LinearLayout llManager = null;
        if (viewRow == 1) {
            llManager = ll_row1;
        } else if (viewRow == 2) {
            llManager = ll_row2;
        } else if (viewRow == 3) {
            llManager = ll_row3;
        } else if (viewRow==4) {
            llManager = ll_row4;
        }
        // Only rows 1 to 4 are mapped to containers.
        llManager.setVisibility(View.VISIBLE);

        LinearLayout ll_param = (LinearLayout)llManager.getChildAt(viewCol);//获取layout
        ImageView iv_param = (ImageView)ll_param.getChildAt(0);//获取ImageView
        TextView tv_param = (TextView) ll_param.getChildAt(1);//获取TextView
        tv_param.setText(s);
        if (s.equals("修改")){
            iv_param.setImageResource(R.drawable.ic_modify);

            // The edit page's result returns through the first handler registered in onAttach,
            // which copies the edited fields into the model.
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();

                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/job-edit")
                            .withSerializable("workflow_data", mWorkFlowData).navigation();
                    JobDetailFragment.this.startFragment(f);
                }
            });
        }else if (s.equals("删除")){
            iv_param.setImageResource(R.drawable.ic_delete);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion asks for confirmation first; only the positive button runs
                    // DeleteTask, and both buttons close the popup.
                    DialogUtil.Builder builder = new DialogUtil.Builder(getActivity(), "提示", "是否删除");
                    builder.setPositiveButton(com.ixvenex.common.R.string.confirm, new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            closeWin();
                            new DeleteTask().execute();
                        }
                    });
                    builder.setNavigateButton(com.ixvenex.common.R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            closeWin();
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }else if (s.equals("启动")){
            iv_param.setImageResource(R.drawable.ic_start);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    // Passes this page's route path as "__route_path__" together with the model.
                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/start-job")
                            .withString("__route_path__", "/workflow/job-detail")
                            .withSerializable("workflow_data", mWorkFlowData).navigation();
                    JobDetailFragment.this.startFragment(f);
                }
            });
        }else if (s.equals("签收")){
            iv_param.setImageResource(R.drawable.ic_sign);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    // 签收, 再派, 撤办, 已阅 and 已督 call the server directly through an AsyncTask, each on
                    // a new single-thread executor.
                    new SignTask().executeOnExecutor(Executors.newSingleThreadExecutor());
                }
            });
        }else if (s.equals("延办")){
            iv_param.setImageResource(R.drawable.ic_delay);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/job-delay")
                            .withSerializable("workflow_data", mWorkFlowData).navigation();
                    JobDetailFragment.this.startFragment(f);
                }
            });

        }else if (s.equals("转办")){
            iv_param.setImageResource(R.drawable.ic_transfter);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/job-transfer")
                            .withSerializable("workflow_data", mWorkFlowData).navigation();
                    JobDetailFragment.this.startFragment(f);
                }
            });
        }else if (s.equals("承办")){
            iv_param.setImageResource(R.drawable.ic_undertake);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/job-undertake")
                            .withSerializable("workflow_data", mWorkFlowData).navigation();
                    JobDetailFragment.this.startFragment(f);
                }
            });
        }else if (s.equals("调急")){
            iv_param.setImageResource(R.drawable.ic_urgent);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    // The chosen type comes back through the second handler in onAttach, which
                    // updates only the urgency type name.
                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/urgent-type-picker")
                            .withSerializable("workflow_data", mWorkFlowData)
                            .withBoolean("select_type", false).navigation();
                    JobDetailFragment.this.startFragment(f);

                }
            });
        }else if (s.equals("再派")) {
            iv_param.setImageResource(R.drawable.ic_sendagain);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    new AskReAssiginTask().executeOnExecutor(Executors.newSingleThreadExecutor());
                }
            });
        }else if (s.equals("办理"))  {
            iv_param.setImageResource(R.drawable.ic_handle);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/job-handle")
                            .withSerializable("workflow_data", mWorkFlowData).navigation();
                    JobDetailFragment.this.startFragment(f);
                }
            });



        }else if (s.equals("加签")){
            iv_param.setImageResource(R.drawable.ic_endorsement);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/job-endorsement")
                            .withSerializable("workflow_data", mWorkFlowData).navigation();
                    JobDetailFragment.this.startFragment(f);
                }
            });
        }else if (s.equals("办理加签")){
            iv_param.setImageResource(R.drawable.ic_handleendorsement);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/job-endorsement-handle")
                            .withSerializable("workflow_data", mWorkFlowData).navigation();
                    JobDetailFragment.this.startFragment(f);
                }
            });
        }else if (s.equals("撤办")){
            iv_param.setImageResource(R.drawable.ic_withdrawal);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    new CancelDealTask().executeOnExecutor(Executors.newSingleThreadExecutor());
                }
            });
        }else if (s.equals("已阅")){
            iv_param.setImageResource(R.drawable.ic_haveread);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    new HavereadTask().executeOnExecutor(Executors.newSingleThreadExecutor());
                }
            });
        }else if (s.equals("已督")){
            iv_param.setImageResource(R.drawable.ic_governor);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    new GovernorTask().executeOnExecutor(Executors.newSingleThreadExecutor());
                }
            });
        }else if (s.equals("废除")){
            iv_param.setImageResource(R.drawable.ic_abolition);
            ll_param.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWin();
                    QMUIFragment f = (QMUIFragment) ARouter.getInstance().build("/workflow/job-abolition")
                            .withSerializable("workflow_data", mWorkFlowData).navigation();
                    JobDetailFragment.this.startFragment(f);
                }
            });
        }

        // Counted after the branch chain, so every call takes a slot and adds to the count
        // whatever its label.
        allowOperationBtnAmount = allowOperationBtnAmount + 1;
    }

    // 已督
    private class GovernorTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        /**
         * The ids are copied on the UI thread in onPreExecute so the background call works on a
         * fixed snapshot of the model.
         */
        String token = "";
        String workFlowID = "";
        String infoID = "";
        String nodeID = "";
        String userID = "";
        String goNo = "";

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
        protected ApiResponse<AdditionVo> doInBackground(Void... voids) {
            ApiResponse<AdditionVo> result = null;
            try {
                // An exception is reported through Environment.showException and leaves result
                // null, which onPostExecute treats as nothing to show.
                result = WorkflowRequest.monitored(token, workFlowID, infoID, nodeID, userID, goNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> apiResponse) {
            super.onPostExecute(apiResponse);
            if (null == apiResponse) return;

            try {
                // The server message is shown whatever the outcome; a success flag of "T" then
                // pops this page off the stack.
                AdditionVo.WorkFlow results = apiResponse.getResult().getWorkFlow();
                String message = results.getMessage();
                Toast.makeText(JobDetailFragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
                if (results.getSuccess().equals("T")) {
                    JobDetailFragment.this.popBackStack();
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    // 已阅
    private class HavereadTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        /**
         * Same flow as GovernorTask, but the request goes to WorkflowRequest.read.
         */
        String token = "";
        String workFlowID = "";
        String infoID = "";
        String nodeID = "";
        String userID = "";
        String goNo = "";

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
        protected ApiResponse<AdditionVo> doInBackground(Void... voids) {
            ApiResponse<AdditionVo> result = null;
            try {
                result = WorkflowRequest.read(token, workFlowID, infoID, nodeID, userID, goNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> apiResponse) {
            super.onPostExecute(apiResponse);
            if (null == apiResponse) return;

            try {
                AdditionVo.WorkFlow results = apiResponse.getResult().getWorkFlow();
                String message = results.getMessage();
                Toast.makeText(JobDetailFragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
                if (results.getSuccess().equals("T")) {
                    JobDetailFragment.this.popBackStack();
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    // 撤办
    private class CancelDealTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        /**
         * Same flow as GovernorTask, but the request goes to WorkflowRequest.cancelDeal.
         */
        String token = "";
        String workFlowID = "";
        String infoID = "";
        String nodeID = "";
        String userID = "";
        String goNo = "";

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
        protected ApiResponse<AdditionVo> doInBackground(Void... voids) {
            ApiResponse<AdditionVo> result = null;
            try {
                result = WorkflowRequest.cancelDeal(token, workFlowID, infoID, nodeID, userID, goNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> apiResponse) {
            super.onPostExecute(apiResponse);
            if (null == apiResponse) return;

            try {
                AdditionVo.WorkFlow results = apiResponse.getResult().getWorkFlow();
                String message = results.getMessage();
                Toast.makeText(JobDetailFragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
                if (results.getSuccess().equals("T")) {
                    JobDetailFragment.this.popBackStack();
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    // 再派
    private class AskReAssiginTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        /**
         * Same snapshot and request pattern, calling WorkflowRequest.askReAssigin.
         */
        String token = "";
        String workFlowID = "";
        String infoID = "";
        String nodeID = "";
        String userID = "";
        String goNo = "";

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
        protected ApiResponse<AdditionVo> doInBackground(Void... voids) {
            ApiResponse<AdditionVo> result = null;
            try {
                result = WorkflowRequest.askReAssigin(token, workFlowID, infoID, nodeID, userID, goNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> apiResponse) {
            super.onPostExecute(apiResponse);
            // Unlike the other action tasks, a reply here only shows its message and the page
            // stays open.
            if (null == apiResponse) return;

            try {
                AdditionVo.WorkFlow results = apiResponse.getResult().getWorkFlow();
                String message = results.getMessage();
                Toast.makeText(JobDetailFragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    // 签收
    private class SignTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        String token = "";
        String workFlowID = "";
        String infoID = "";
        String nodeID = "";
        String userID = "";
        String goNo = "";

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
        protected ApiResponse<AdditionVo> doInBackground(Void... voids) {
            ApiResponse<AdditionVo> result = null;
            try {
                result = WorkflowRequest.receive(token, workFlowID, infoID, nodeID, userID, goNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> apiResponse) {
            super.onPostExecute(apiResponse);
            if (null == apiResponse) return;

            try {
                // Here success comes from the response's own isSuccess flag, not the workflow's
                // "T" flag.
                boolean result = apiResponse.isSuccess();
                AdditionVo.WorkFlow results = apiResponse.getResult().getWorkFlow();
                String message = results.getMessage();
                Toast.makeText(JobDetailFragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
                if (result == true) {
                    JobDetailFragment.this.popBackStack();
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    // 删除工作流
    private class DeleteTask extends AsyncTask<Void, Void, ApiResponse<Object>> {
        String token = "";
        String workFlowID = "";
        String infoID = "";
        String nodeID = "";
        String userID = "";
        String goNo = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            token = Environment.getToken();
            workFlowID = mWorkFlowData.getWorkflowId();
            infoID = mWorkFlowData.getWfInfoId();
            nodeID = mWorkFlowData.getNodeId();
            userID = mWorkFlowData.getUserId();
            goNo = mWorkFlowData.getGoNo();
            // The loading layer is tied to this task, and every path through onPostExecute hides
            // it again.
            JobDetailFragment.this.showLoadingLayer(this, "删除中...");
        }

        @Override
        protected ApiResponse<Object> doInBackground(Void... voids) {
            ApiResponse<Object> result = null;
            try {
                result = WorkflowRequest.delete(token, workFlowID, infoID, nodeID, userID, goNo);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<Object> apiResponse) {
            super.onPostExecute(apiResponse);
            // A null response means the request threw, so the layer is hidden before returning.
            if (null == apiResponse) {
                JobDetailFragment.this.hideLoadingLayer(this);
                return;
            }

            try {
                // Success pops the page with no toast; a failure shows the response message and
                // stays.
                if (apiResponse.isSuccess()) {
                    JobDetailFragment.this.popBackStack();
                } else {
                    Toast.makeText(JobDetailFragment.this.getContext(), apiResponse.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                JobDetailFragment.this.hideLoadingLayer(this);
            }
        }
    }

    /**
     * Looks up the popup's row containers in mBoomButtonView and everything else in mView, so both
     * must be inflated first.
     */
    private void initView() {
        ll_row1 = (LinearLayout)mBoomButtonView.findViewById(R.id.ll_row1);
        ll_row2 = (LinearLayout)mBoomButtonView.findViewById(R.id.ll_row2);
        ll_row3 = (LinearLayout)mBoomButtonView.findViewById(R.id.ll_row3);
        ll_row4 = (LinearLayout)mBoomButtonView.findViewById(R.id.ll_row4);
        fl_layout = (FrameLayout)mView.findViewById(R.id.fl_layout);
        iv_suspension = (ImageView)mView.findViewById(R.id.iv_suspension);
        rl_top = (RelativeLayout)mView.findViewById(R.id.rl_top);
        iv_top = (ImageView)mView.findViewById(R.id.iv_top);
        ll_related = (LinearLayout)mView.findViewById(R.id.ll_related);
        ll_related0 = (LinearLayout)mView.findViewById(R.id.ll_related0);
        // Environment.themeColor must be a colour string that Color.parseColor accepts, or it
        // throws IllegalArgumentException.
        ll_related0.setBackgroundColor(Color.parseColor(Environment.themeColor));
        ll_related1 = (LinearLayout)mView.findViewById(R.id.ll_related1);
        ll_related2 = (LinearLayout)mView.findViewById(R.id.ll_related2);
        ll_related3 = (LinearLayout)mView.findViewById(R.id.ll_related3);
        iv_related0 = (ImageView)mView.findViewById(R.id.iv_related0);
        // The details tile starts in its selected look, matching the initial row 0 and col 0.
        iv_related0.setBackgroundResource(R.drawable.ic_detail_select);
        iv_related1 = (ImageView)mView.findViewById(R.id.iv_related1);
        iv_related2 = (ImageView)mView.findViewById(R.id.iv_related2);
        iv_related3 = (ImageView)mView.findViewById(R.id.iv_related3);
        tv_related0 = (TextView)mView.findViewById(R.id.tv_related0);
        tv_related1 = (TextView)mView.findViewById(R.id.tv_related1);
        tv_related2 = (TextView)mView.findViewById(R.id.tv_related2);
        tv_related3 = (TextView)mView.findViewById(R.id.tv_related3);
        iv_suspension.setOnClickListener(this);
        iv_top.setOnClickListener(this);
        ll_related0.setOnClickListener(this);
    }

    /**
     * Handles the three views registered in initView: the floating button toggles the action
     * popup, iv_top expands or collapses the extra tile rows, and the details tile switches back
     * to the detail view.
     */
    @Override
    public void onClick(View view){
        if (view==iv_suspension){
            // With no buttons placed, a toast explains there is nothing to do and no popup opens.
            if (allowOperationBtnAmount==0){
                ToastUtil.showBottomLongToast("无可操作项");
                return;
            }
            // A second tap while the popup is shown closes it and resets the icon.
            if (mBoomButtonViewShowed) {
                iv_suspension.setBackgroundResource(R.drawable.ic_suspension);
                closeWin();
                mBoomButtonViewShowed = false;
                return;
            } else {
                iv_suspension.setBackgroundResource(R.drawable.ic_suspensionclose);
            }
            int screenWidth = Environment.getScreenWidth(getActivity());
            // The popup is three quarters of the screen wide; for example a 1080 px screen gives
            // 810 px.
            int width = screenWidth*3/4;

            mBoomButtonWindow = new PopupWindow(mBoomButtonView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBoomButtonWindow.setOutsideTouchable(true);
            // Outside touches dismiss the popup because of setOutsideTouchable and the background
            // drawable, and every dismissal goes through the listener below.
            mBoomButtonWindow.setBackgroundDrawable(new BitmapDrawable());
            mBoomButtonWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The listener resets the icon and calls closeWin, so a tap outside ends in
                    // the same state as the close button.
                    iv_suspension.setBackgroundResource(R.drawable.ic_suspension);
                    closeWin();
                }
            });

            mBoomButtonWindow.showAtLocation(mBoomButtonView, Gravity.CENTER, 0, 0);
            // Dims the host window to 0.4 alpha while the popup is up; closeWin sets alpha back to
            // 1.0.
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.alpha = 0.4f;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(lp);
                // The shown flag is set only when the window attributes were available.
                mBoomButtonViewShowed = true;
            }
        }else if (view==iv_top){
            // close is true while the extra rows are visible, so this tap hides them.
            if (close){
                iv_top.setImageResource(R.drawable.ic_openmore);
                for (View value : views.values()) {
                    value.setVisibility(View.GONE);
                }
                close = false;
            }else {
                iv_top.setImageResource(R.drawable.ic_closemore);
                for (View value : views.values()) {
                    value.setVisibility(View.VISIBLE);
                }
                close = true;
            }

        }else if (view==ll_related0){
            // setDefaultIcon resets the previously selected tile from the old row and col before
            // the details tile is highlighted; the selection is then set to 0,0.
            setDefaultIcon();
            setSelectColor(ll_related0, "详情", iv_related0, tv_related0);
            String askType = "";
            // The details tab needs neither an ask type nor a row, so an empty string and null are
            // passed.
            getRelatedTag("详情", askType, null);
            row = 0;
            col = 0;
        }
    }

    /**
     * Dismisses the popup if it is showing, clears the shown flag and restores full window alpha.
     */
    private void closeWin(){
        if (mBoomButtonWindow.isShowing()) {
            mBoomButtonWindow.dismiss();
        }
        // Cleared even when the popup was not showing, so the next tap on the floating button
        // opens it.
        mBoomButtonViewShowed = false;
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp == null) return;
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }

    /**
     * Loads the node's related items in the background. The reply also sets nodeCrtMark and
     * askType, and each interface row with a non-blank OBACallNo gets its window id, name and type
     * from a second request, so the UI thread can list it. onPostExecute passes every row to
     * setRelated in order, then lays them out with addRelatedView.
     */
    private class GetInterfaces extends AsyncTask<Void, Void, ApiResponse<InterfacesVo>> {

        /**
         * Built in doInBackground and read in onPostExecute; if the first request throws before it
         * is set it stays null and no tiles are added.
         */
        private DataTable interfaces;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            JobDetailFragment.this.showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<InterfacesVo> doInBackground(Void... voids) {
            ApiResponse<InterfacesVo> result = null;
            try {
                result = WorkflowRequest.getInterfaces(token, workflowId, nodeId, infoId, userId, goNo);

                InterfacesVo results = result.getResult();
                // Written from the background thread; addRelatedView reads askType later on the UI
                // thread, after this method has returned.
                JobDetailFragment.this.nodeCrtMark = results.getNodeCrtMark();
                JobDetailFragment.this.askType = results.getAskType();

                // A missing interfaces list becomes an empty DataTableVo, so the loop below sees
                // no rows.
                DataTableVo interfacesVo = ObjectUtils.defaultIfNull(results.getInterfaces(), new DataTableVo());
                interfaces = interfacesVo.asDataTable();
                DataRow row = null;
                if (interfaces.rowCount() > 0) {
                    List<DataRow> rows = interfaces.getRows();
                    int rowCount = interfaces.rowCount();
                    for (int i = 0; i < rowCount; ++i) {
                        row = rows.get(i);
                        String contentType = row.getAsString("ContentType");
                        // Uses contentType as a case-insensitive pattern matched against the whole
                        // string "I", so "I" and "i" pass; rows skipped here still reach
                        // setRelated.
                        if (!"I".matches("(?i)" + contentType)) {
                            continue;
                        }

                        String ifWinCallNo = row.getAsString("OBACallNo");
                        // Rows with no call number, or one made only of whitespace, are left
                        // without window data.
                        if (ifWinCallNo == null || ifWinCallNo.matches("\\s+")) {
                            continue;
                        }

                        // One more request per interface row, made one after another on this
                        // background thread.
                        OBAInterfaceInfoVo ifWinData = WorkflowRequest.getOBAInterfaceInfo(token, workflowId, ifWinCallNo).getResult();
                        String obaIFWinId = ifWinData.getObaIFWinId();
                        String obaIFWinName = ifWinData.getObaIFWinName();
                        String iftype = ifWinData.getIftype();
                        // Stored under "id", "name" and "iftype"; setRelated admits an interface
                        // row only once it has a "name", and getRelatedTag reads "id" and "name".
                        row.set("id", obaIFWinId);
                        row.set("name", obaIFWinName);
                        row.set("iftype", iftype);
                    }
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ApiResponse<InterfacesVo> interfacesVoApiResponse) {
            super.onPostExecute(interfacesVoApiResponse);
            try {
                if (interfaces != null) {
                    List<DataRow> rows = interfaces.getRows();
                    if (rows != null) {
                        for (int i = 0; i < rows.size(); i++) {
                            DataRow row = rows.get(i);
                            String contentType = row.getAsString("ContentType");
                            setRelated(contentType, row);
                        }
                        //relatedCount为流程关联列表数，关联项不少于4个时显示展开按钮
                        relatedCount = viewMap.size();
                        if (relatedCount < 4) {
                            rl_top.setVisibility(View.GONE);
                            iv_top.setVisibility(View.GONE);
                            // Row 0 is kept visible because it holds the details tile and up to
                            // three related items.
                            LinearLayout ll_related00 = (LinearLayout)ll_related.getChildAt(0);
                            ll_related00.setVisibility(View.VISIBLE);
                        } else {
                            rl_top.setVisibility(View.VISIBLE);
                            iv_top.setVisibility(View.VISIBLE);
                        }
                        addRelatedView();
                    }
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                // The loading layer is hidden whether or not the layout succeeded.
                JobDetailFragment.this.hideLoadingLayer(this);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled task never reaches onPostExecute, so the loading layer is hidden here
            // instead.
            JobDetailFragment.this.hideLoadingLayer(this);
        }
    }

    /**
     * Fetches the parameters for one interface window and, on success, posts an
     * ObaFunctionOpenEvent on the default EventBus with fl_layout as the host container; a failed
     * reply shows its message, and a null reply only hides the loading layer.
     */
    protected class OpenObaInterfaceTask extends AsyncTask<Void, Void, ApiResponse<InterfaceParameterVo>> {

        private final String obaIfwinId;
        private final String ifWinName;
        private final String obaCallNo;
        public OpenObaInterfaceTask(String obaIfwinId, String ifWinName, String obaCallNo) {
            this.obaIfwinId = obaIfwinId;
            this.ifWinName = ifWinName;
            this.obaCallNo = obaCallNo;
        }

        @Override
        protected ApiResponse<InterfaceParameterVo> doInBackground(Void... voids) {
            ApiResponse<InterfaceParameterVo> apiResponse = null;
            try {
                // Uses the current session token and user id from Environment rather than the
                // snapshot fields.
                apiResponse = WorkflowRequest.getInterfaceParameter(Environment.getToken(), workflowId, infoId, obaCallNo, Environment.getUserId());
            } catch (Exception e) {
                Environment.showException(e);
            }
            return apiResponse;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            JobDetailFragment.this.showLoadingLayer(this);
        }
        @Override
        protected void onPostExecute(ApiResponse<InterfaceParameterVo> interfaceParameterVoApiResponse) {
            super.onPostExecute(interfaceParameterVoApiResponse);
            try {
                if (interfaceParameterVoApiResponse != null && interfaceParameterVoApiResponse.isSuccess()) {
                    InterfaceParameterVo result = interfaceParameterVoApiResponse.getResult();
                    // A missing result or workflow yields a null list, which
                    // buildOBAInterfaceParameters treats as no parameters.
                    InterfaceParameterVo.WorkFlow workFlow = result != null ? result.getWorkFlow() : null;
                    Map<String, String> obaInterfaceParameters = buildOBAInterfaceParameters(workFlow != null ? workFlow.getParameters() : null);
                    EventBus.getDefault().post(new ObaFunctionOpenEvent(getActivity(), fl_layout,
                            obaIfwinId, ifWinName, obaInterfaceParameters));
                } else if (interfaceParameterVoApiResponse != null) {
                    ToastUtil.showBottomLongToast(interfaceParameterVoApiResponse.getMessage());
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                JobDetailFragment.this.hideLoadingLayer(this);
            }
        }

        /**
         * Puts the server's parameters in first and then the fixed workflow keys, so a server
         * parameter with the same id as a fixed key is overwritten. The booleans become "true" or
         * "false", and "WFIsManage" is always "false".
         */
        private Map<String, String> buildOBAInterfaceParameters(List<InterfaceParameterVo.ParameterVo> parameters) throws JSONException {
            Map<String, String> infParameters = new HashMap<String, String>();
            int size = parameters != null ? parameters.size() : 0;
            InterfaceParameterVo.ParameterVo parameterVo;
            for (int i = 0; i < size; ++i) {
                parameterVo = parameters.get(i);
                infParameters.put(parameterVo.getParamId(), parameterVo.getParamValue());
            }
            infParameters.put("WorkFlowID", workflowId);
            infParameters.put("InfoID", infoId);
            infParameters.put("NodeID", nodeId);
            infParameters.put("OBACallNo", obaCallNo);
            infParameters.put("WFIsCurrNode", String.valueOf(isCurrNode));
            infParameters.put("WFIsCurrUserID", String.valueOf(isCurrUserid));
            infParameters.put("WFIsManage", String.valueOf(false));
            return infParameters;
        }
    }

    /**
     * Switches the content for a tapped tile: 详情 shows the detail view; 参数表, 流转表 and 附件表 build a
     * new routed fragment with arguments and put it into fl_layout; 数据表 opens a separate page; any
     * other label is treated as an interface window and opened by OpenObaInterfaceTask. Every
     * label except 详情 needs a non-null row holding the keys read below.
     */
    private void getRelatedTag(String tag, String askType, DataRow row) {
        FragmentManager ucFragmentManager = getActivity().getSupportFragmentManager();
        // A transaction is begun for every tag but committed only by the three branches that host
        // a fragment.
        FragmentTransaction fragmentTransaction = ucFragmentManager.beginTransaction();
        if (tag.equals("详情")) {
            mTopBar.setTitle("详情");
            fl_layout.setVisibility(View.GONE);
            mWorkflowInfoView.setVisibility(View.VISIBLE);
        } else {
            fl_layout.setVisibility(View.VISIBLE);
            mWorkflowInfoView.setVisibility(View.GONE);
            if (tag.equals("参数表")) {
                mTopBar.setTitle("参数表");
                ucParam = (JobParamTable)ARouter.getInstance().build("/workflow/job-param-table").navigation();
                Bundle bundle = new Bundle();
                bundle.putString("NAME","参数表");
                bundle.putString("ASKTYPE", askType);
                // Each permission value is read with toString, so the row must hold all three
                // keys.
                bundle.putString("DEALRPERMISSION",row.get("DEALRPERMISSION").toString());
                bundle.putString("MONPERMISSION",row.get("MONPERMISSION").toString());
                bundle.putString("DEALVPERMISSION",row.get("DEALVPERMISSION").toString());
                bundle.putString("TOKEN",token);
                // Keys must match what the receiving fragment reads, including "WORKFLOEID" as
                // spelled.
                bundle.putString("WORKFLOEID",workflowId);
                bundle.putString("INFOID",infoId);
                ucParam.setArguments(bundle);
                replaceFragment(fragmentTransaction, "参数表", ucParam);
                // commitAllowingStateLoss lets the commit go ahead even after the activity state
                // has been saved.
                fragmentTransaction.commitAllowingStateLoss();
                runFragment = ucParam;
                runFragmentName = "参数表";
            } else if (tag.equals("流转表")) {
                mTopBar.setTitle("流转表");
                ucSheet = (JobFlowSheet)ARouter.getInstance().build("/workflow/job-flow-sheet").navigation();
                Bundle bundle = new Bundle();
                bundle.putString("NAME","流转表");
                bundle.putString("TOKEN",token);
                bundle.putString("WORKFLOEID",workflowId);
                bundle.putString("INFOID",infoId);
                ucSheet.setArguments(bundle);
                replaceFragment(fragmentTransaction, "流转表", ucSheet);
                fragmentTransaction.commitAllowingStateLoss();
                runFragment = ucSheet;
                runFragmentName = "流转表";
            } else if (tag.equals("附件表")) {
                mTopBar.setTitle("附件表");
                ucFileView = (JobFileView)ARouter.getInstance().build("/workflow/job-file-view").navigation();
                Bundle bundle = new Bundle();
                bundle.putString("NAME","附件表");
                bundle.putString("TOKEN",token);
                bundle.putString("WORKFLOEID",workflowId);
                bundle.putString("INFOID",infoId);
                bundle.putString("NODEID",nodeId);
                bundle.putString("ASKTYPE",askType);
                // Built from the field nodeCrtMark that GetInterfaces set from the server, not
                // from the routed model.
                bundle.putBoolean("ISCURRNODE",nodeCrtMark.equals("*"));
                bundle.putBoolean("ISCURRUSERID",userId.equals(Environment.getUserId()));
                bundle.putString("DEALRPERMISSION",row.get("DEALRPERMISSION").toString());
                bundle.putString("MONPERMISSION",row.get("MONPERMISSION").toString());
                bundle.putString("DEALVPERMISSION",row.get("DEALVPERMISSION").toString());
                ucFileView.setArguments(bundle);
                replaceFragment(fragmentTransaction, "附件表", ucFileView);
                fragmentTransaction.commitAllowingStateLoss();
                runFragment = ucFileView;
                runFragmentName = "附件表";
            } else if (tag.equals("数据表")) {
                // Data tables open as a new page through startFragment, so fl_layout, runFragment
                // and runFragmentName are left as they were.
                startFragment((QMUIFragment)ARouter.getInstance().build("/workflow/job-data-table")
                        .withString("token",token)
                        .withString("workflow_id",workflowId)
                        .withString("wf_dtable_id",row.get("WFDTABLEID").toString()).navigation());
            } else {
                // Interface rows carry "id" and "name" written by GetInterfaces; setRelated
                // admitted them only with a name.
                String originalIfWinId = row.getData().get("id").toString();
                String ifWinName = row.getData().get("name").toString();
                String obaCallNo = row.getData().get("OBACallNo").toString();
                runFragmentName = ifWinName;
                // The title falls back to the window id when the name is blank.
                mTopBar.setTitle(StringUtils.defaultIfBlank(ifWinName, originalIfWinId));
                // Runs on the shared threadExecutor, so rapid taps queue their requests in order.
                new OpenObaInterfaceTask(originalIfWinId, ifWinName, obaCallNo).executeOnExecutor(threadExecutor);
            }
        }
    }
    /**
     * Puts the new fragment into fl_layout unless a fragment is already shown under the same name;
     * for example tapping 参数表 twice leaves the first instance in place. The first replace happens
     * while runFragment is still null.
     */
    protected void replaceFragment(FragmentTransaction fragmentTransaction, String name, BaseFragment replaceFragment) {
        if (runFragment != null) {
            if (runFragmentName.equals(name)) {
                return;
            }
            fragmentTransaction.replace(R.id.fl_layout, replaceFragment);
        } else {
            fragmentTransaction.replace(R.id.fl_layout, replaceFragment);
        }
    }

    /**
     * Sets the unselected icon for a tile from its label; any label not listed, such as an
     * interface window name, gets the generic function icon.
     */
    private void setBackgroundIcon(ImageView iv_related, String name) {
        if (name.equals("参数表")) {
            iv_related.setBackgroundResource(R.drawable.ic_param);
        } else if (name.equals("流转表")) {
            iv_related.setBackgroundResource(R.drawable.ic_sheet);
        } else if (name.equals("附件表")) {
            iv_related.setBackgroundResource(R.drawable.ic_fileview);
        } else if (name.equals("数据表")) {
            iv_related.setImageResource(R.drawable.ic_datatable);
        } else if (name.equals("详情")) {
            iv_related.setBackgroundResource(R.drawable.ic_detail);
        } else {
            iv_related.setBackgroundResource(R.drawable.ic_fun);
        }
    }

    /**
     * Binds a tile's click: reset the old selection, highlight this tile, open its content, then
     * store the tile's row and col tags as the new selection. setDefaultIcon has to run before the
     * tags are read, because it uses the old row and col. addRelatedView sets the tags before the
     * listener can fire.
     */
    private void setListener(LinearLayout ll_related_current,ImageView iv_related_current, TextView tv_related_current,String name,String askType,DataRow row){
        ll_related_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefaultIcon();
                setSelectColor(ll_related_current,name, iv_related_current, tv_related_current);
                getRelatedTag(name,askType,row);
                // The tags were stored as Integer, so the casts unbox them into the selection
                // fields.
                JobDetailFragment.this.row = (Integer) ll_related_current.getTag(R.id.row);
                col = (Integer) ll_related_current.getTag(R.id.col);
            }
        });
    }

    /**
     * Selected look: theme background, the "_select" variant of the label's icon and a white
     * label.
     */
    private void setSelectColor(LinearLayout ll_related, String name, ImageView iv_related, TextView tv_related) {
        ll_related.setBackgroundColor(Color.parseColor(Environment.themeColor));
        if (name.equals("参数表")) {
            iv_related.setBackgroundResource(R.drawable.ic_param_select);
        } else if (name.equals("流转表")) {
            iv_related.setBackgroundResource(R.drawable.ic_sheet_select);
        } else if (name.equals("附件表")) {
            iv_related.setBackgroundResource(R.drawable.ic_fileview_select);
        } else if (name.equals("数据表")) {
            iv_related.setBackgroundResource(R.drawable.ic_datatable_select);
        } else if (name.equals("详情")) {
            iv_related.setBackgroundResource(R.drawable.ic_detail_select);
        } else {
            iv_related.setBackgroundResource(R.drawable.ic_fun_select);
        }
        tv_related.setTextColor(Color.WHITE);
    }

    /**
     * Resets the tile at row and col to the unselected look: light background, icon chosen from
     * its label text, and black label text. row indexes ll_related's child rows and col the tile
     * within that row.
     */
    private void setDefaultIcon() {
        LinearLayout linearLayoutChild;
        LinearLayout child0 = (LinearLayout)ll_related.getChildAt(row);
        linearLayoutChild = (LinearLayout)child0.getChildAt(col);
        linearLayoutChild.setBackgroundColor(Color.rgb(248,245,249));
        ImageView iv_related = (ImageView)linearLayoutChild.getChildAt(0);
        TextView tv_related = (TextView)linearLayoutChild.getChildAt(1);
        String name = tv_related.getText().toString();
        setBackgroundIcon(iv_related,name);
        tv_related.setTextColor(Color.BLACK);
    }

    public void setRelated(String contentType, DataRow row) {
        int pos = viewMap.size();
        if ("P".equals(contentType)) {
            row.set("name", "参数表");
            viewMap.put(pos, row);
        } else if ("S".equals(contentType)) {
            row.set("name", "流转表");
            viewMap.put(pos, row);
        } else if ("F".equals(contentType)) {
            row.set("name", "附件表");
            viewMap.put(pos, row);
        } else if ("T".equals(contentType)) {
            // 数据表不加入关联项
        } else if ("I".matches("(?i)" + contentType) && row.getData().get("name") != null) {
            viewMap.put(pos, row);
        }

    }

    /**
     * Lays viewMap out in insertion order on a four-column grid where the details tile holds row
     * 0, column 0. Item i, counting from 1, goes to row i/4 and column i%4: items 1 to 3 fill the
     * fixed tiles of row 0, and from item 4 each item at column 0 inflates a new row. For example
     * item 6 lands in row 1, column 2.
     */
    protected void addRelatedView() {
        Iterator<DataRow> iterator = viewMap.values().iterator();
        int i = 0;
        while (iterator.hasNext()){
            DataRow row = iterator.next();
            i++;
            String name = row.getData().get("name").toString();
            if (i==1){
                ll_related1.setVisibility(View.VISIBLE);
                setBackgroundIcon(iv_related1,name);
                tv_related1.setText(name);
                ll_related1.setTag(R.id.row, 0);
                ll_related1.setTag(R.id.col, 1);
                // askType here is the field GetInterfaces set, passed on to getRelatedTag when the
                // tile is tapped.
                setListener(ll_related1, iv_related1,tv_related1,name,askType,row);

            }else if (i==2){
                ll_related2.setVisibility(View.VISIBLE);
                setBackgroundIcon(iv_related2,name);
                tv_related2.setText(name);
                ll_related2.setTag(R.id.row, 0);
                ll_related2.setTag(R.id.col, 2);
                setListener(ll_related2, iv_related2,tv_related2,name,askType,row);
            }else if (i==3){
                ll_related3.setVisibility(View.VISIBLE);
                setBackgroundIcon(iv_related3,name);
                tv_related3.setText(name);
                ll_related3.setTag(R.id.row, 0);
                ll_related3.setTag(R.id.col, 3);
                setListener(ll_related3, iv_related3,tv_related3,name,askType,row);
            }
            if (i>=4&&i<i*2){
                int rowCurr = i/4;
                int colCurr = i%4;
                if (colCurr==0){
                    // A new tile row is inflated only at column 0, with a height of 66 dp
                    // converted to pixels for this screen.
                    View view = mInflater.inflate(R.layout.relatedview, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 66)));
                    ll_related.addView(view);
                    // Keyed by row so the next three items can find it; row 1 is also ll_related's
                    // child 1, which setDefaultIcon relies on.
                    views.put(rowCurr,view);
                    LinearLayout ll_related_previous = (LinearLayout)views.get(rowCurr).findViewById(R.id.ll_related0);
                    ImageView iv_related_previous = (ImageView)views.get(rowCurr).findViewById(R.id.iv_related0);
                    setBackgroundIcon(iv_related_previous,name);
                    TextView tv_related_previous = (TextView)views.get(rowCurr).findViewById(R.id.tv_related0);
                    tv_related_previous.setText(name);
                    ll_related_previous.setTag(R.id.row, rowCurr);
                    ll_related_previous.setTag(R.id.col, 0);
                    setListener(ll_related_previous, iv_related_previous,tv_related_previous,name,askType,row);
                }else {
                    // Columns 1 to 3 reuse the row inflated for the item at column 0, so items
                    // must arrive in order.
                    LinearLayout ll_related_previous = (LinearLayout)views.get(rowCurr);
                    if (colCurr==1){
                        LinearLayout ll_related_current = (LinearLayout)ll_related_previous.getChildAt(1);
                        ll_related_current.setVisibility(View.VISIBLE);
                        ImageView iv_related_current = (ImageView)ll_related_current.getChildAt(0);
                        setBackgroundIcon(iv_related_current,name);
                        TextView tv_related_current = (TextView)ll_related_current.getChildAt(1);
                        tv_related_current.setText(name);
                        ll_related_current.setTag(R.id.row, rowCurr);
                        ll_related_current.setTag(R.id.col, 1);
                        // Every tile gets the same listener wiring, holding its own name and row
                        // for getRelatedTag.
                        setListener(ll_related_current, iv_related_current,tv_related_current,name,askType,row);
                    }else if (colCurr==2){
                        LinearLayout ll_related_current = (LinearLayout)ll_related_previous.getChildAt(2);
                        ll_related_current.setVisibility(View.VISIBLE);
                        ImageView iv_related_current = (ImageView)ll_related_current.getChildAt(0);
                        setBackgroundIcon(iv_related_current,name);
                        TextView tv_related_current = (TextView)ll_related_current.getChildAt(1);
                        tv_related_current.setText(name);
                        ll_related_current.setTag(R.id.row, rowCurr);
                        ll_related_current.setTag(R.id.col, 2);
                        setListener(ll_related_current, iv_related_current,tv_related_current,name,askType,row);
                    }else if (colCurr==3){
                        LinearLayout ll_related_current = (LinearLayout)ll_related_previous.getChildAt(3);
                        ll_related_current.setVisibility(View.VISIBLE);
                        ImageView iv_related_current = (ImageView)ll_related_current.getChildAt(0);
                        setBackgroundIcon(iv_related_current,name);
                        TextView tv_related_current = (TextView)ll_related_current.getChildAt(1);
                        tv_related_current.setText(name);
                        ll_related_current.setTag(R.id.row, rowCurr);
                        ll_related_current.setTag(R.id.col, 3);
                        setListener(ll_related_current, iv_related_current,tv_related_current,name,askType,row);
                    }

                }
            }
        }
    }
}
