/*
 * Drives the screen for drafting a new workflow job. The user picks a start node and an urgency
 * type through routed picker fragments, whose results come back as map effects. Picking a node
 * rolls back the earlier draft header when one exists, then AddBegin requests a new header whose
 * title, summary and start mode fill the form, and AddBegin chains GetInterfaces, which loads the
 * node's interface rows and lays them out as a grid of tabs beside a fixed 详情 tab. Tapping a tab
 * swaps a routed fragment into fl_layout, opens a data-table screen, or posts an
 * ObaFunctionOpenEvent. Confirm commits the header and either opens the start-job screen or pops
 * back, while back rolls the header back before leaving; every task runs on one single-thread
 * executor and shares state through the fragment's fields.
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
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
import com.ixvenex.workflow.flowinterface.JobFileView;
import com.ixvenex.workflow.flowinterface.JobFlowSheet;
import com.ixvenex.workflow.flowinterface.JobParamTable;
import com.ixvenex.workflow.model.AddBeginVo;
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.InterfaceParameterVo;
import com.ixvenex.workflow.model.InterfacesVo;
import com.ixvenex.workflow.model.OBAInterfaceInfoVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 新建
 */
@Route(path = "/workflow/create-job")
public class JobCreateFragment extends TopBarSupportingFragment implements View.OnClickListener, TextWatcher {
    /**
     * Bound by ButterKnife.bind in onCreateContentView; tab clicks later retitle it with the
     * chosen tab's label.
     */
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;
    private TextView tv_type, tv_related0, tv_related1, tv_related2, tv_related3, tv_urgenttype;
    private EditText et_title, et_summary, et_remark;
    private LinearLayout ll_related, ll_related0, ll_related1, ll_related2, ll_related3;
    private RelativeLayout rl_type, rl_top, rl_urgenttype;
    private ImageView iv_top, iv_related0, iv_related1, iv_related2, iv_related3;
    private SwitchButton swt_startstatus;
    public LinearLayout fl_list;
    public FrameLayout fl_layout;
    private View mView;
    /**
     * outline and remark are re-read from their edit texts when confirm is pressed, just before
     * AddCommit is queued, so AddCommit sends the text shown at that moment.
     */
    private String workflowId, nodeId, outline, remark;
    /**
     * Kept for addRelatedView, which inflates an extra tab row for every fourth interface entry.
     */
    private LayoutInflater mInflater;
    /**
     * Counts raw interface rows, including rows setRelated later drops, and only decides whether
     * the expand toggle is shown.
     */
    private int relatedCount;
    /**
     * Running count of tabs placed by addRelatedView; GetInterfaces.onPostExecute resets it to 0
     * before each layout pass, so numbering restarts with each node pick.
     */
    int i = 0;
    List<DataRow> rows;
    /**
     * Keys run 0, 1, 2… in insertion order (setRelated uses the current size as the key), so
     * iterating values walks the tabs in server row order.
     */
    LinkedHashMap<Integer, DataRow> viewMap = new LinkedHashMap<>();
    /**
     * Maps an extra row index (1, 2, …) to its inflated row view; iv_top shows or hides exactly
     * these rows.
     */
    LinkedHashMap<Integer, View> views = new LinkedHashMap<>();
    JobParamTable ucParam;
    JobFlowSheet ucSheet;
    JobFileView ucFileView;
    /**
     * Set from the GetInterfaces response on the worker thread; compared with "*" to build the
     * ISCURRNODE and WFIsCurrNode flags.
     */
    String nodeCrtMark;
    /**
     * All four come from the AddBegin header. infoId identifies the draft header that commit,
     * rollback, interface loading and the tab fragments all send to the server.
     */
    private String userId, infoId, userStartType, goNo;
    String askType;
    /**
     * Grid position of the selected tab: row indexes ll_related's children and col indexes the
     * cells in that row. setDefaultIcon reads these before a click updates them, so the previous
     * selection is what gets reset.
     */
    int row = 0, col = 0;
    /**
     * Filled by the start-node picker effect. AddBegin and AddCommit send these values directly,
     * while the other requests use the workflowId and nodeId copies.
     */
    private String currentId, currentName, currentNodeId;
    private boolean isCurrUserid;
    /**
     * True while the extra tab rows are shown; iv_top flips it and swaps its icon.
     */
    private boolean close = false;
    /**
     * Read once when the fragment is constructed; OpenObaInterfaceTask asks Environment for the
     * token again instead of using this copy.
     */
    private String token = Environment.getToken();
    /**
     * Recomputed on every tv_type change from the text before the change; true means no workflow
     * was picked before, so there is no header to roll back.
     */
    private boolean isFirst = true;
    /**
     * Kept in step with et_title by its watcher and by AddBegin; confirm checks it instead of
     * reading the edit text.
     */
    private String title = "";
    /**
     * Stays null until an urgency type is picked, and AddCommit sends it as is.
     */
    private String urgentId;
    private String urgentName;
    /**
     * Because one thread runs every task in submit order, a rollback queued by the tv_type watcher
     * always finishes its request before the AddBegin queued right after it starts.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        // The same inflater later builds the extra tab rows.
        mInflater = LayoutInflater.from(getActivity());
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.wf_job_create, null);
        // ARouter injection and ButterKnife binding run before initView, which looks up the
        // remaining views by id on this same root.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Picker fragments report back through map effects; each handler claims only effects whose
        // __route_path__ equals its picker's route.
        registerEffect(this, new QMUIFragmentMapEffectHandler() {

            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/start-node-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                currentName = (String) effect.getValue("workflow_name");
                currentId = (String) effect.getValue("workflow_id");
                currentNodeId = (String) effect.getValue("start_node_id");
                // setText synchronously fires this fragment's beforeTextChanged, which queues any
                // rollback and copies currentId and currentNodeId before AddBegin is queued below.
                tv_type.setText(currentName);
                // 选择后更新界面数据（包括输入框，以及标签页）
                new AddBegin().executeOnExecutor(threadExecutor);
            }
        });

        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                return "/workflow/urgent-type-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // urgentId is read only by AddCommit; urgentName is only shown.
                urgentId = (String) effect.getValue("urgent_type_id");
                urgentName = (String) effect.getValue("urgent_type_name");
                tv_urgenttype.setText(urgentName);
            }
        });
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // generateViewId gives the confirm button an id that cannot collide with ids in the
        // layout.
        mTopBar.addRightTextButton(R.string.confirm, View.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty title opens a dialog and nothing is sent; a whitespace-only
                        // title is not equal to the empty string, so it goes on to commit.
                        if (title.equals("")) {
                            DialogUtil.Builder builder = new DialogUtil.Builder(
                                    getActivity(), title, "请输入标题"
                            );
                            builder.setPositiveButton(com.ixvenex.common.R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        } else {
                            // The summary has no watcher, so it is read here; the remark is read
                            // again too, so both reach AddCommit as currently shown.
                            outline = et_summary.getText().toString();
                            remark = et_remark.getText().toString();
                            new AddCommit().executeOnExecutor(threadExecutor);
                        }
                    }
                });
        mTopBar.setTitle("新建");
    }

    @Override
    protected void onTopBarBackButtonClick() {
        // The rollback runs first, and leaving happens in its onPostExecute on the main thread.
        // JobCreateFragment.super reaches the superclass handler, because calling this override
        // again would queue another rollback instead of going back.
        new AddRollback(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                JobCreateFragment.super.onTopBarBackButtonClick();
                return null;
            }
        }).executeOnExecutor(threadExecutor);
    }
    private void initView() {
        fl_list = mView.findViewById(R.id.fl_list);
        fl_layout = mView.findViewById(R.id.fl_layout);
        tv_type = mView.findViewById(R.id.tv_type);
        rl_type = mView.findViewById(R.id.rl_type);
        tv_urgenttype = mView.findViewById(R.id.tv_urgenttype);
        rl_urgenttype = mView.findViewById(R.id.rl_urgenttype);
        et_title = mView.findViewById(R.id.et_title);
        et_summary = mView.findViewById(R.id.et_summary);
        swt_startstatus = mView.findViewById(R.id.swt_startstatus);
        et_remark = mView.findViewById(R.id.et_remark);
        rl_top = mView.findViewById(R.id.rl_top);
        iv_top = mView.findViewById(R.id.iv_top);
        ll_related = mView.findViewById(R.id.ll_related);
        ll_related0 = mView.findViewById(R.id.ll_related0);
        // The fixed 详情 cell starts highlighted, which matches row = 0 and col = 0, so the first
        // tab click's setDefaultIcon resets this cell.
        ll_related0.setBackgroundColor(Color.parseColor(Environment.themeColor));
        ll_related1 = mView.findViewById(R.id.ll_related1);
        ll_related2 = mView.findViewById(R.id.ll_related2);
        ll_related3 = mView.findViewById(R.id.ll_related3);
        iv_related0 = mView.findViewById(R.id.iv_related0);
        iv_related0.setBackgroundResource(R.drawable.ic_detail_select);
        iv_related1 = mView.findViewById(R.id.iv_related1);
        iv_related2 = mView.findViewById(R.id.iv_related2);
        iv_related3 = mView.findViewById(R.id.iv_related3);
        tv_related0 = mView.findViewById(R.id.tv_related0);
        tv_related1 = mView.findViewById(R.id.tv_related1);
        tv_related2 = mView.findViewById(R.id.tv_related2);
        tv_related3 = mView.findViewById(R.id.tv_related3);
        // The fragment itself watches tv_type, so every workflow pick passes through
        // beforeTextChanged, which holds the rollback and id-copy logic.
        tv_type.addTextChangedListener(this);
        rl_type.setOnClickListener(this);
        rl_urgenttype.setOnClickListener(this);
        iv_top.setOnClickListener(this);
        iv_related0.setOnClickListener(this);
        iv_related1.setOnClickListener(this);
        iv_related2.setOnClickListener(this);
        iv_related3.setOnClickListener(this);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing keeps title current; AddBegin also overwrites it with the server title.
                title = s.toString();
            }
        });
        et_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(1);
            }
        });
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps remark in step while typing; confirm reads the field again anyway.
                remark = s.toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == rl_type) {
            // The picker's choice arrives later through the start-node effect handler registered
            // in onAttach.
            startFragment((QMUIFragment) ARouter.getInstance().build("/workflow/start-node-picker").navigation());
        } else if (v == rl_urgenttype) {
            // select_type is passed as true to the urgency picker, whose answer comes back through
            // the second effect handler.
            startFragment((QMUIFragment) ARouter.getInstance().build("/workflow/urgent-type-picker")
                    .withBoolean("select_type", true)
                    .navigation());
        } else if (v == iv_top) {
            // Toggles every extra tab row together; the fixed first row always stays.
            if (close) {
                iv_top.setImageResource(R.drawable.ic_openmore);
                for (View value : views.values()) {
                    value.setVisibility(View.GONE);
                }
                close = false;
            } else {
                iv_top.setImageResource(R.drawable.ic_closemore);
                for (View value : views.values()) {
                    value.setVisibility(View.VISIBLE);
                }
                close = true;
            }
        } else if (v == iv_related0) {
            // The previously selected cell is reset before 详情 is highlighted, and row/col are set
            // afterwards so the next reset finds 详情. The row passed is null, which the 详情 branch
            // of getRelatedTag never reads.
            setDefaultIcon();
            setSelectColor(ll_related0, "详情", iv_related0, tv_related0);
            getRelatedTag("详情", "", null);
            row = 0;
            col = 0;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // s is the text before the change. For example, on the first pick the text is empty, so
        // isFirst is true and no rollback runs; on a later pick s holds the old workflow name and
        // the old header is rolled back.
        if (s.toString().equals("")) {
            isFirst = true;
        } else {
            isFirst = false;
        }
        // workflowId and nodeId are copied from the picked values only here. GetInterfaces,
        // AddRollback and the tab fragments read these copies, so they depend on this watcher
        // having fired. The rollback is created before the copy is updated, so it keeps the
        // previous workflow id. infoId still holds the previous header until AddBegin's
        // onPostExecute replaces it.
        if (!isFirst) {
            new AddRollback(null).executeOnExecutor(threadExecutor);
        }
        workflowId = currentId;
        nodeId = currentNodeId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 添加流转表头（获取标题，摘要，用户起草方式）
     */
    private class AddBegin extends AsyncTask<Void, Void, ApiResponse<AddBeginVo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The task object itself is the loading-layer key, matched by hideLoadingLayer in
            // finally.
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<AddBeginVo> doInBackground(Void... params) {
            ApiResponse<AddBeginVo> rlt = null;
            try {

                // Uses the picker values directly, since this is queued after the watcher has
                // already copied them.
                rlt = WorkflowRequest.addBegin(token, currentId, currentNodeId, Environment.getUserId());
            } catch (Exception e) {
                Environment.showException(e);
            }
            return rlt;
        }

        @Override
        protected void onPostExecute(ApiResponse<AddBeginVo> rlt) {
            super.onPostExecute(rlt);
            try {
                // rlt is null when the request threw. Returning inside try still runs finally, so
                // the loading layer is hidden.
                if (rlt == null) {
                    return;
                }

                AddBeginVo vo = rlt.getResult();
                if (!rlt.isSuccess()) {
                    ToastUtil.showBottomLongToast(rlt.getMessage());
                    return;
                }
                AddBeginVo.WorkFlow workFlow = vo.getWorkFlow();
                if (workFlow == null) {
                    return;
                }

                title = workFlow.getTitle();
                et_title.setText(title);
                // Puts the cursor at the end of the server-supplied text.
                et_title.setSelection(et_title.getText().length());
                outline = workFlow.getOutline();
                et_summary.setText(outline);
                et_summary.setSelection(et_summary.getText().length());
                // infoId now points at the new header, so later commits, rollbacks and tab
                // requests use it.
                infoId = workFlow.getInfoID();
                userStartType = workFlow.getUserStartType();
                // Needs userStartType, which is assigned just above, to set up the start switch.
                showDefaultUIAdd();
                userId = workFlow.getUserID();
                // Sent as WFIsCurrUserID to interface windows.
                isCurrUserid = userId.equals(Environment.getUserId());
                goNo = workFlow.getGoNo();
                // Chained here so the interfaces request runs only after infoId, userId and goNo
                // for this header are set. It reads the workflowId and nodeId copies made by the
                // watcher.
                new JobCreateFragment.GetInterfaces().executeOnExecutor(threadExecutor);

            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(this);
            }
        }
    }

    /**
     * 根据用户起草方式设置启动开关
     */
    private void showDefaultUIAdd() {
        // Maps the start-mode code to the switch. "A" checks and locks it, "M" locks it in its
        // current state, and "D" checks it and leaves it editable. Any other code leaves the
        // switch as it was.
        if (userStartType.equals("A")) {
            swt_startstatus.setChecked(true);
            swt_startstatus.setEnabled(false);
        } else if (userStartType.equals("M")) {
            swt_startstatus.setEnabled(false);
        } else if (userStartType.equals("D")) {
            swt_startstatus.setChecked(true);
            swt_startstatus.setEnabled(true);
        }
    }


    /**
     * 添加流转信息相关接口后的提交按钮
     */
    private class AddCommit extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse doInBackground(Void... voids) {
            ApiResponse<AdditionVo> rlt = null;
            try {
                // Sends the picked workflow and node, the header from AddBegin, the chosen urgency
                // and the three form texts.
                rlt = WorkflowRequest.addCommit(token, userId, currentId, currentNodeId, infoId, urgentId, title, outline, remark);
            } catch (Exception e) {
                Environment.showException(e);
            }
            return rlt;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> rlt) {
            super.onPostExecute(rlt);
            try {
                if (rlt == null) {
                    return;
                }
                AdditionVo vo = rlt.getResult();
                if (vo == null) {
                    return;
                }

                // Read before the branch because only the failure path shows it.
                String message = vo.getWorkFlow().getMessage();
                // Any other success flag shows the message; the loading layer is still hidden in
                // finally.
                if (vo.getWorkFlow().getSuccess().equals("T")) {
                    // Start mode "A", or the switch left on, opens the start-job screen for this
                    // header; otherwise the screen just pops back to the previous one.
                    if (userStartType.equals("A") || swt_startstatus.isChecked()) {
                        WorkFlowModel workFlowModel = new WorkFlowModel();
                        workFlowModel.setWorkflowId(currentId);
                        workFlowModel.setWfInfoId(infoId);
                        workFlowModel.setNodeId(currentNodeId);
                        workFlowModel.setUserId(userId);
                        workFlowModel.setUserId(userId);
                        workFlowModel.setGoNo(goNo);
                        // The dealing conclusion is fixed to "S" for this start path.
                        workFlowModel.setDealConclusion("S");
                        QMUIFragment qmuiFragment = (QMUIFragment) ARouter.getInstance()
                                .build("/workflow/start-job")
                                .withString("__route_path__", "/workflow/create-job")
                                .withSerializable("workflow_data", workFlowModel)
                                .navigation();
                        startFragment(qmuiFragment);
                    } else {
                        JobCreateFragment.this.popBackStack();
                    }

                } else {
                    ToastUtil.showBottomLongToast(message);
                }

            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(this);
            }
        }
    }

    private class GetInterfaces extends AsyncTask<Void, Void, ApiResponse<InterfacesVo>> {
        /**
         * Stays null if the request or parsing throws before the assignment, which makes
         * onPostExecute return without touching the tabs.
         */
        private DataTable interfaces;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<InterfacesVo> doInBackground(Void... params) {
            ApiResponse<InterfacesVo> rlt = null;
            try {
                rlt = WorkflowRequest.getInterfaces(token, workflowId, nodeId, infoId, userId, goNo);
                InterfacesVo interfacesVo = rlt.getResult();
                // Assigned on the worker thread; the tab fragments and the OBA parameter map read
                // them later on the main thread.
                nodeCrtMark = interfacesVo.getNodeCrtMark();
                askType = interfacesVo.getAskType();
                // A missing interfaces block becomes an empty table, so the loop below sees zero
                // rows instead of null.
                interfaces = ObjectUtils.defaultIfNull(interfacesVo.getInterfaces(),
                        new DataTableVo()).asDataTable();
                if (interfaces.rowCount() > 0) {
                    List<DataRow> rows = interfaces.getRows();
                    for (int k = 0, size = interfaces.rowCount(); k < size; k++) {
                        DataRow row = rows.get(k);
                        String contentType = row.getAsString("ContentType");
                        // The row's content type is used as a case-insensitive pattern matched
                        // against "I". For example, "I" and "i" both match, while "P" does not.
                        if ("I".matches("(?i)" + contentType)) {
                            String obaCallNo = row.getAsString("OBACallNo");
                            // Whitespace-only call numbers are skipped, so those rows get no id or
                            // name, and setRelated later drops them.
                            if (obaCallNo != null && !obaCallNo.matches("\\s+")) {
                                // One extra blocking request per qualifying row, made in row order
                                // on the worker thread.
                                OBAInterfaceInfoVo obaInterfaceInfoVo = WorkflowRequest.getOBAInterfaceInfo(
                                        token, workflowId,obaCallNo
                                ).getResult();
                                String obaIFWinId = obaInterfaceInfoVo.getObaIFWinId();
                                String obaIFWinName = obaInterfaceInfoVo.getObaIFWinName();
                                String iftype = obaInterfaceInfoVo.getIftype();
                                // id and name are read by getRelatedTag when the tab is tapped; a
                                // non-null name is what lets setRelated keep the row.
                                row.set("id", obaIFWinId);
                                row.set("name", obaIFWinName);
                                row.set("iftype",iftype);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
            return rlt;
        }

        @Override
        protected void onPostExecute(ApiResponse<InterfacesVo> rlt) {
            super.onPostExecute(rlt);
            try {
                if (interfaces == null) {
                    return;
                }
                // Another pick of 类别 replaces the tabs of the earlier one.
                i = 0;
                viewMap.clear();
                // Keeps only the fixed first row. With a child count of 1 it removes nothing.
                ll_related.removeViews(1, ll_related.getChildCount() - 1);
                views.clear();
                ll_related1.setVisibility(View.GONE);
                ll_related2.setVisibility(View.GONE);
                ll_related3.setVisibility(View.GONE);

                List<DataRow> rows = interfaces.getRows();
                relatedCount = rows.size();
                // Fewer than four raw rows hides the expand toggle and keeps the first row
                // visible. Four or more shows the toggle.
                if (relatedCount < 4) {
                    rl_top.setVisibility(View.GONE);
                    iv_top.setVisibility(View.GONE);
                    LinearLayout childAt = (LinearLayout) ll_related.getChildAt(0);
                    childAt.setVisibility(View.VISIBLE);
                } else {
                    rl_top.setVisibility(View.VISIBLE);
                    iv_top.setVisibility(View.VISIBLE);
                }
                if (rows != null) {
                    // This loop's own i hides the field i, so the field stays at 0 until
                    // addRelatedView counts the tabs.
                    for (int i = 0; i < rows.size(); i++) {
                        DataRow row = rows.get(i);
                        String contentType = row.getAsString("ContentType");
                        setRelated(contentType, row);
                    }
                    addRelatedView();
                }

            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(this);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            hideLoadingLayer(this);
        }
    }

    public void setRelated(String contentType, DataRow row) {
        // The current size becomes the key, giving consecutive keys 0, 1, 2… in the order rows
        // arrive.
        int size = viewMap.size();
        // Table codes match exactly and get fixed labels that later pick icons and tab behaviour.
        // "I" matches in either case and is kept only when GetInterfaces resolved a name. Rows
        // with any other code get no tab.
        if ("P".equals(contentType)) {
            row.set("name", "参数表");
            viewMap.put(size, row);
        } else if ("S".equals(contentType)) {
            row.set("name", "流转表");
            viewMap.put(size, row);
        } else if ("F".equals(contentType)) {
            row.set("name", "附件表");
            viewMap.put(size, row);
        } else if ("T".equals(contentType)) {
            row.set("name", "数据表");
            viewMap.put(size, row);
        } else if ("I".equalsIgnoreCase(contentType) && row.getData().get("name") != null) {
            viewMap.put(size, row);
        }
    }

    /**
     * 给相关选项赋值
     */
    private void addRelatedView() {
        // i and viewMap start empty for each load (GetInterfaces resets them). Entries 1 to 3 fill
        // columns 1 to 3 of the first row, beside the fixed 详情 cell in column 0.
        for (DataRow row : viewMap.values()) {
            i++;
            String s = row.getData().get("name").toString();
            if (i == 1) {
                ll_related1.setVisibility(View.VISIBLE);
                setBackgroundIcon(iv_related1, s);
                tv_related1.setText(s);
                ll_related1.setTag(R.id.row, 0);
                ll_related1.setTag(R.id.col, 1);
                setListener(ll_related1, iv_related1, tv_related1, s, askType, row);
            } else if (i == 2) {
                ll_related2.setVisibility(View.VISIBLE);
                setBackgroundIcon(iv_related2, s);
                tv_related2.setText(s);
                ll_related2.setTag(R.id.row, 0);
                ll_related2.setTag(R.id.col, 2);
                setListener(ll_related2, iv_related2, tv_related2, s, askType, row);
            } else if (i == 3) {
                ll_related3.setVisibility(View.VISIBLE);
                setBackgroundIcon(iv_related3, s);
                tv_related3.setText(s);
                ll_related3.setTag(R.id.row, 0);
                ll_related3.setTag(R.id.col, 3);
                setListener(ll_related3, iv_related3, tv_related3, s, askType, row);
            }

            // From the fourth entry on, i / 4 picks the extra row and i % 4 the column. For
            // example, entry 4 inflates row 1 at column 0, entries 5 to 7 fill columns 1 to 3, and
            // entry 8 starts row 2. Extra rows are appended in order after the fixed row, so that
            // row index also equals the row's child index in ll_related.
            if (4 <= i && i < i * 2) {
                int index = i / 4;
                if (i % 4 == 0) {
                    // The new row goes into views under its row index, so the later entries of the
                    // same row can find it.
                    View inflate = mInflater.inflate(R.layout.relatedview, null);
                    // Each extra row is set to match the parent's width and a height of 66 dp.
                    inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 66)));
                    ll_related.addView(inflate);
                    views.put(i / 4, inflate);
                    LinearLayout ll_related0 = inflate.findViewById(R.id.ll_related0);
                    ImageView iv_related0 = inflate.findViewById(R.id.iv_related0);
                    setBackgroundIcon(iv_related0, s);
                    TextView tv_related0 = inflate.findViewById(R.id.tv_related0);
                    tv_related0.setText(s);
                    ll_related0.setTag(R.id.row, index);
                    ll_related0.setTag(R.id.col, 0);
                    setListener(ll_related0, iv_related0, tv_related0, s, askType, row);
                } else {
                    // This row was inflated by the entry whose i % 4 was 0, which always comes
                    // before entries 1 to 3 of the same row.
                    LinearLayout group = (LinearLayout) views.get(i / 4);
                    if (i % 4 == 1) {
                        // The row layout is expected to hold four cell LinearLayouts, each with
                        // its icon as child 0 and its label as child 1.
                        LinearLayout ll1 = (LinearLayout) group.getChildAt(1);
                        ll1.setVisibility(View.VISIBLE);
                        ImageView iv1 = (ImageView) ll1.getChildAt(0);
                        setBackgroundIcon(iv1, s);
                        TextView tv1 = (TextView) ll1.getChildAt(1);
                        tv1.setText(s);
                        ll1.setTag(R.id.row, index);
                        ll1.setTag(R.id.col, 1);
                        setListener(ll1, iv1, tv1, s, askType, row);
                    } else if (i % 4 == 2) {
                        LinearLayout ll2 = (LinearLayout) group.getChildAt(2);
                        ll2.setVisibility(View.VISIBLE);
                        ImageView iv2 = (ImageView) ll2.getChildAt(0);
                        setBackgroundIcon(iv2, s);
                        TextView tv2 = (TextView) ll2.getChildAt(1);
                        tv2.setText(s);
                        ll2.setTag(R.id.row, index);
                        ll2.setTag(R.id.col, 2);
                        setListener(ll2, iv2, tv2, s, askType, row);
                    } else if (i % 4 == 3) {
                        LinearLayout ll3 = (LinearLayout) group.getChildAt(3);
                        ll3.setVisibility(View.VISIBLE);
                        ImageView iv3 = (ImageView) ll3.getChildAt(0);
                        setBackgroundIcon(iv3, s);
                        TextView tv3 = (TextView) ll3.getChildAt(1);
                        tv3.setText(s);
                        ll3.setTag(R.id.row, index);
                        ll3.setTag(R.id.col, 3);
                        setListener(ll3, iv3, tv3, s, askType, row);
                    }
                }
            }
        }
    }

    /**
     * Picks the unselected icon from the tab label. Labels from OBA windows match none of the
     * table names and get the generic function icon.
     */
    private void setBackgroundIcon(ImageView imageView, String s) {
        if (s.equals("参数表")) {
            imageView.setBackgroundResource(R.drawable.ic_param);
        } else if (s.equals("流转表")) {
            imageView.setBackgroundResource(R.drawable.ic_sheet);
        } else if (s.equals("附件表")) {
            imageView.setBackgroundResource(R.drawable.ic_fileview);
        } else if (s.equals("数据表")) {
            imageView.setBackgroundResource(R.drawable.ic_datatable);
        } else if (s.equals("详情")) {
            imageView.setBackgroundResource(R.drawable.ic_detail);
        } else {
            imageView.setBackgroundResource(R.drawable.ic_fun);
        }
    }

    /**
     * Captures the cell, its label, askType as loaded and the data row, and replaces any listener
     * set on the icon before, including the fragment's own onClick.
     */
    private void setListener(LinearLayout layout, ImageView imageView, TextView textView, String s, String askType, DataRow row) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset must run before row and col are overwritten, because it uses them to
                // find the cell selected before this one.
                setDefaultIcon();
                setSelectColor(layout, s, imageView, textView);
                getRelatedTag(s, askType, row);
                // The outer class name is needed because the parameter row hides the field.
                JobCreateFragment.this.row = (int) layout.getTag(R.id.row);
                col = (int) layout.getTag(R.id.col);
            }
        });
    }

    private void setDefaultIcon() {
        // Child row of ll_related is a tab row and its child col is the cell. The cell's label
        // decides which normal icon is restored.
        LinearLayout childAt = (LinearLayout) ll_related.getChildAt(row);
        LinearLayout group = (LinearLayout) childAt.getChildAt(col);
        group.setBackgroundColor(Color.rgb(248, 245, 249));
        ImageView icon = (ImageView) group.getChildAt(0);
        TextView tv = (TextView) group.getChildAt(1);
        setBackgroundIcon(icon, tv.getText().toString());
        tv.setTextColor(Color.BLACK);
    }

    private void setSelectColor(LinearLayout layout, String s, ImageView imageView, TextView textView) {
        // The selected cell gets a fixed purple background and the white-text, selected-icon
        // variant for its label.
        layout.setBackgroundColor(Color.rgb(116, 29, 119));
        if (s.equals("参数表")) {
            imageView.setBackgroundResource(R.drawable.ic_param_select);
        } else if (s.equals("流转表")) {
            imageView.setBackgroundResource(R.drawable.ic_sheet_select);
        } else if (s.equals("附件表")) {
            imageView.setBackgroundResource(R.drawable.ic_fileview_select);
        } else if (s.equals("数据表")) {
            imageView.setBackgroundResource(R.drawable.ic_datatable_select);
        } else if (s.equals("详情")) {
            imageView.setBackgroundResource(R.drawable.ic_detail_select);
        } else {
            imageView.setBackgroundResource(R.drawable.ic_fun_select);
        }
        textView.setTextColor(Color.WHITE);
    }

    private void getRelatedTag(String key, String askType, DataRow row) {
        // A transaction is begun for every key but committed only in the three table branches that
        // place a fragment in fl_layout.
        FragmentTransaction beginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (key.equals("详情")) {
            mTopBar.setTitle("详情");
            // 详情 swaps back to the form list; every other key hides the list and shows the
            // fragment container.
            fl_layout.setVisibility(View.GONE);
            fl_list.setVisibility(View.VISIBLE);
        } else {
            fl_layout.setVisibility(View.VISIBLE);
            fl_list.setVisibility(View.GONE);
            if (key.equals("参数表")) {
                mTopBar.setTitle("参数表");
                // A new fragment instance is routed on every tap; its arguments carry this tab
                // row's permission columns and the current header ids.
                ucParam = (JobParamTable) ARouter.getInstance().build("/workflow/job-param-table").navigation();
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "参数表");
                bundle.putString("ASKTYPE", askType);
                bundle.putString("DEALRPERMISSION", row.get("DEALRPERMISSION").toString());
                bundle.putString("MONPERMISSION", row.get("MONPERMISSION").toString());
                bundle.putString("DEALVPERMISSION",row.get("DEALVPERMISSION").toString());
                bundle.putString("TOKEN", token);
                bundle.putString("WORKFLOEID", workflowId);
                bundle.putString("INFOID", infoId);
                ucParam.setArguments(bundle);
                replaceFragment(beginTransaction, "参数表", ucParam);
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state.
                beginTransaction.commitAllowingStateLoss();
                runFragment = ucParam;
                runFragmentName = "参数表";
            } else if (key.equals("流转表")) {
                mTopBar.setTitle("流转表");
                ucSheet = (JobFlowSheet) ARouter.getInstance().build("/workflow/job-flow-sheet").navigation();
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "流转表");
                bundle.putString("TOKEN", token);
                bundle.putString("WORKFLOEID", workflowId);
                bundle.putString("INFOID", infoId);
                ucSheet.setArguments(bundle);
                replaceFragment(beginTransaction, "流转表", ucSheet);
                beginTransaction.commitAllowingStateLoss();
                runFragment = ucSheet;
                runFragmentName = "流转表";
            } else if (key.equals("附件表")) {
                mTopBar.setTitle("附件表");
                ucFileView = (JobFileView) ARouter.getInstance().build("/workflow/job-file-view").navigation();
                Bundle bundle = new Bundle();
                bundle.putString("NAME", "附件表");
                bundle.putString("TOKEN", token);
                bundle.putString("WORKFLOEID", workflowId);
                bundle.putString("INFOID", infoId);
                bundle.putString("NODEID", nodeId);
                bundle.putString("ASKTYPE", askType);
                // Both flags are computed at tap time from the interface response and the header
                // owner.
                bundle.putBoolean("ISCURRNODE", nodeCrtMark.equals("*"));
                bundle.putBoolean("ISCURRUSERID", userId.equals(Environment.getUserId()));
                bundle.putString("DEALRPERMISSION", row.get("DEALRPERMISSION").toString());
                bundle.putString("MONPERMISSION", row.get("MONPERMISSION").toString());
                bundle.putString("DEALVPERMISSION",row.get("DEALVPERMISSION").toString());
                ucFileView.setArguments(bundle);
                replaceFragment(beginTransaction, "附件表", ucFileView);
                beginTransaction.commitAllowingStateLoss();
                runFragment = ucFileView;
                runFragmentName = "附件表";
            } else if (key.equals("数据表")) {
                // The data table opens as a separate screen for this row's WFDTABLEID; runFragment
                // and runFragmentName are left as they were.
                startFragment((QMUIFragment) ARouter.getInstance().build("/workflow/job-data-table")
                        .withString("token", token)
                        .withString("workflow_id", workflowId)
                        .withString("wf_dtable_id", row.get("WFDTABLEID").toString())
                        .navigation());
            } else {
                // OBA window tabs use the id and name that GetInterfaces resolved. The name is
                // recorded as the running tab, so a later table tab is always swapped in, and the
                // transaction begun above is left uncommitted.
                String id = row.getData().get("id").toString();
                String name = row.getData().get("name").toString();
                String obaCallNo = row.getData().get("OBACallNo").toString();
                runFragmentName = name;
                new OpenObaInterfaceTask(id, name, obaCallNo).executeOnExecutor(threadExecutor);
            }
        }
    }

    /**
     * Last fragment placed in fl_layout and its tab label, which replaceFragment compares against.
     */
    BaseFragment runFragment;
    String runFragmentName;

    protected void replaceFragment(FragmentTransaction beginTransaction, String key, BaseFragment fragmentName) {
        // A replace is skipped only when a fragment was already placed under the same label. For
        // example, tapping 参数表, then 流转表, then 流转表 again leaves the second 流转表 fragment in place.
        // The caller still commits the empty transaction and records the new instance in
        // runFragment.
        if (runFragment != null) {
            if (runFragmentName.equals(key)) {
                return;
            } else {
                beginTransaction.replace(R.id.fl_layout, fragmentName);
            }
        } else {
            beginTransaction.replace(R.id.fl_layout, fragmentName);
        }
    }

    protected class OpenObaInterfaceTask extends AsyncTask<Void, Void, ApiResponse<InterfaceParameterVo>> {

        /**
         * Identify the OBA window to open and the call number whose parameters are fetched.
         */
        private final String obaIfwinId;
        private final String ifWinName;
        private final String obaCallNo;

        public OpenObaInterfaceTask(String id, String name, String obaCallNo) {
            this.obaIfwinId = id;
            this.ifWinName = name;
            this.obaCallNo = obaCallNo;
        }

        @Override
        protected ApiResponse<InterfaceParameterVo> doInBackground(Void... voids) {
            ApiResponse<InterfaceParameterVo> rlt = null;
            try {
                // Reads the token from Environment again rather than using the fragment's token
                // field.
                rlt = WorkflowRequest.getInterfaceParameter(
                    Environment.getToken(),
                    workflowId,
                    infoId,
                    obaCallNo,
                    Environment.getUserId()
                );
            } catch (Exception e) {
                Environment.showException(e);
            }
            return rlt;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(this);
        }

        @Override
        protected void onPostExecute(ApiResponse<InterfaceParameterVo> rlt) {
            super.onPostExecute(rlt);
            try {
                // On a failed response the server message is shown. A null response means the
                // request threw and was already reported, so nothing more happens.
                if (rlt != null && rlt.isSuccess()) {
                    InterfaceParameterVo interfaceParameterVo = rlt.getResult();
                    InterfaceParameterVo.WorkFlow workFlow =
                            interfaceParameterVo != null ? interfaceParameterVo.getWorkFlow() : null;
                    // A missing workflow block passes a null list, which throws in
                    // buildOBAInterfaceParameters; the catch below reports it, and no event is
                    // posted.
                    Map<String, String> obaParams = buildOBAInterfaceParameters(
                            workFlow != null ? workFlow.getParameters() : null);
                    // Hands the activity, the fragment container, the window id, its name and the
                    // parameters to an EventBus subscriber to open the window.
                    EventBus.getDefault()
                        .post(new ObaFunctionOpenEvent(
                                getActivity(), fl_layout, obaIfwinId, ifWinName, obaParams
                        ));
                } else if (rlt != null) {
                    ToastUtil.showBottomLongToast(rlt.getMessage());
                }
            } catch (Exception e) {
                Environment.showException(e);
            } finally {
                hideLoadingLayer(this);
            }
        }

        /**
         * Server parameters go in first and the fixed workflow keys after them, so a server
         * parameter with the same name (for example NodeID) is overwritten by the fragment's
         * value.
         */
        private Map<String, String> buildOBAInterfaceParameters(List<InterfaceParameterVo.ParameterVo> list) throws JSONException {
            Map<String, String> obaParams = new HashMap<>();
            for (int i = 0, size = list.size(); i < size; i++) {
                InterfaceParameterVo.ParameterVo parameterVo = list.get(i);
                obaParams.put(parameterVo.getParamId(), parameterVo.getParamValue());
            }
            obaParams.put("WorkFlowID", workflowId);
            obaParams.put("InfoID", infoId);
            obaParams.put("NodeID", nodeId);
            obaParams.put("OBACallNo", obaCallNo);
            // String.valueOf writes the flags as "true" or "false"; WFIsManage is always "false"
            // on this screen.
            obaParams.put("WFIsCurrNode", String.valueOf(nodeCrtMark.equals("*")));
            obaParams.put("WFIsCurrUserID", String.valueOf(isCurrUserid));
            obaParams.put("WFIsManage", String.valueOf(false));
            return obaParams;
        }
    }

    /**
     * 流转单表头提交回滚
     */
    private class AddRollback extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {
        /**
         * Null when queued by the tv_type watcher; the back button passes a callback that leaves
         * the screen.
         */
        private Callable<Void> callback;
        private final String rollbackWorkflowId = workflowId;

        public AddRollback(Callable<Void> callback) {
            this.callback = callback;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse<AdditionVo> doInBackground(Void... voids) {
            ApiResponse<AdditionVo> rlt = null;
            try {
                // Without a header id no request is sent and rlt stays null, but onPostExecute
                // still runs the callback, so the back button works before any workflow is picked.
                if (StringUtils.isNotBlank(infoId)) {
                    rlt = WorkflowRequest.addRollback(token, rollbackWorkflowId, infoId);
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
            return rlt;
        }

        @Override
        protected void onPostExecute(ApiResponse<AdditionVo> rlt) {
            super.onPostExecute(rlt);
            // The response is ignored. The layer is hidden before the callback runs, so leaving
            // the screen happens after that.
            hideLoadingLayer(this);
            if (callback != null) {
                try {
                    // Exceptions from the callback are reported through Environment.showException
                    // instead of propagating.
                    callback.call();
                } catch (Exception e) {
                    Environment.showException(e);
                }
            }
        }
    }
}
