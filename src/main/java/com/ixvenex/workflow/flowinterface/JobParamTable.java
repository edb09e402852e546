package com.ixvenex.workflow.flowinterface;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.base.BaseFragment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.utility.DensityUtil;
import com.ixvenex.workflow.R;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.model.ParamTableInfoVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

@Route(path = "/workflow/job-param-table")
public class JobParamTable extends BaseFragment {
    public String name;
    public String dealrpermission;
    public String monpermission;
    public String dealvpermission;
    public String askType;
    public String token;
    public String workflowId;
    public String infoId;
    private View mView;
    private LinearLayout ll_mustvalues, ll_othervalues;
    private LayoutInflater mInflater;
    /**
     * Runs this fragment's load task on its own single thread rather than on AsyncTask's default
     * executor.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        // mView must be set before initView, which looks up both row containers inside it.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.ucparam, null);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Loading starts only once the view exists, so the containers are set when onPostExecute
        // calls addRow.
        new ParamTableInfo().executeOnExecutor(threadExecutor);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        name = args.getString("NAME");
        dealrpermission = args.getString("DEALRPERMISSION");
        monpermission = args.getString("MONPERMISSION");
        dealvpermission = args.getString("DEALVPERMISSION");
        askType = args.getString("ASKTYPE");
        token = args.getString("TOKEN");
        workflowId = args.getString("WORKFLOEID");
        infoId = args.getString("INFOID");
    }

    private void initView() {
        ll_mustvalues = (LinearLayout) mView.findViewById(R.id.ll_mustvalues);
        ll_othervalues = (LinearLayout) mView.findViewById(R.id.ll_othervalues);
    }

    /**
     * Maps each row index passed to addRow to its inflated row view, so onActivityResult can find
     * the field of the row whose button was pressed.
     */
    HashMap<Integer, View> views = new HashMap<Integer, View>();
    /**
     * Holds the current parameter values; onPostExecute assigns it before calling addRow, which
     * scans it.
     */
    List<DataRow> rowsPV;

    /**
     * Reads five columns with toString, so a missing column throws; onPostExecute's catch turns
     * that into the failure toast.
     */
    private void addRow(int sum, final DataRow parameter) {
        String mustMark = parameter.get("MUSTMARK").toString();
        String paramID = parameter.get("PARAMID").toString();
        String paramName = parameter.get("PARAMNAME").toString();
        final String inputMode = parameter.get("INPUTMODE").toString();
        final String valueEXP = parameter.get("VALUEEXP").toString();
        // For example, paramID "P1" and paramName "Date" give the label "P1 | Date:".
        String showName_1 = paramID + " | " + paramName + ":";

        View vi = View.inflate(getActivity(), R.layout.ucparams, null);
        views.put(sum, vi);
        vi.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 60)));
        TextView tv_showname = (TextView) vi.findViewById(R.id.tv_showname);
        EditText et_value = (EditText) vi.findViewById(R.id.et_value);
        ImageButton ib_value = (ImageButton) vi.findViewById(R.id.ib_value);
        // The tag carries the row index; each click copies it into pos, so only the most recently
        // opened picker is written back.
        ib_value.setTag(sum);
        ib_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = (int) ib_value.getTag();
                Intent intent = new Intent(getActivity(), UCParamSQL.class);
                // In mode S, VALUEEXP is itself the query; otherwise the query reads the value and
                // name columns of SYSWF_ParamTable under the two aliases UCParamSQL reads.
                if (inputMode.equals("S"))
                    intent.putExtra("SQL", valueEXP);
                else
                    intent.putExtra("SQL", "SELECT ValField 编码,NameField 名称 FROM SYSWF_ParamTable WHERE WorkFlowID = '" + parameter.get("WORKFLOWID").toString() + "' AND ParamID = '" + paramID + "' ORDER BY ValField");
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
            }
        });
        tv_showname.setText(showName_1);

        // Only a MUSTMARK of exactly "*" counts as required.
        if (mustMark.equals("*") == true) {
            ll_mustvalues.addView(vi);
        } else {
            ll_othervalues.addView(vi);
        }

        //inputMode: I-直接值; S-SQL; L-列表
        if (inputMode.equals("I")) {
            ib_value.setVisibility(View.GONE);

            // The first value row with a matching PARAMID wins; no match leaves the field empty.
            for (int j = 0; j < rowsPV.size(); j++) {
                CaseInsensitiveMap pvValues = rowsPV.get(j).getData();
                String pvParamID = pvValues.get("PARAMID").toString();
                String pvParamVals = pvValues.get("PARAMVAL").toString();
                if (pvParamID.equals(paramID)) {
                    et_value.setText(pvParamVals);
                    break;
                }
            }

        } else if (inputMode.equals("S") || inputMode.equals("L"))
            ib_value.setVisibility(View.VISIBLE);

        // F always enables the row, V, R and M enable it only if the matching permission string
        // contains "PU", and any other askType leaves the row's enabled state unchanged.
        if (askType.equals("F")) {
            vi.setEnabled(true);
        } else if (askType.equals("V")) {
            if (dealvpermission.contains("PU") == true) vi.setEnabled(true);
            else vi.setEnabled(false);
        } else if (askType.equals("R")) {
            if (dealrpermission.contains("PU") == true) vi.setEnabled(true);
            else vi.setEnabled(false);
        } else if (askType.equals("M")) {
            if (monpermission.contains("PU") == true) vi.setEnabled(true);
            else vi.setEnabled(false);
        }
    }


    /**
     * Index of the row whose picker button was clicked last, read by onActivityResult.
     */
    int pos;

    private class ParamTableInfo extends AsyncTask<Void, Void, ApiResponse<ParamTableInfoVo>> {
        @Override
        protected ApiResponse<ParamTableInfoVo> doInBackground(Void... voids) {
            ApiResponse<ParamTableInfoVo> response = null;
            try {
                // An IOException leaves response null, so getResult in onPostExecute throws and
                // the catch there shows the toast.
                response = WorkflowRequest.getParamTableInfo(token, workflowId, infoId);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse<ParamTableInfoVo> response) {
            super.onPostExecute(response);
            try {
                ParamTableInfoVo paramTableInfoVo = response.getResult();
                List<DataRow> rows = paramTableInfoVo.getParameters().asDataTable().getRows();
                DataTable dtPV = paramTableInfoVo.getParameterVlues().asDataTable();
                // Must be assigned before the loop, because addRow reads rowsPV.
                rowsPV = dtPV.getRows();

                // Each loop index i becomes both the views key and the button tag for its row.
                for (int i = 0; i < rows.size(); i++) {
                    DataRow data = rows.get(i);
                    addRow(i, data);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // The fragment may be detached by the time the task finishes, leaving no activity
                // to show the toast on.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "参数加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UCParamSQL sets result 1 only on confirm; cancel finishes without a result, so the code
        // stays at the default of 0 and the block is skipped.
        if (requestCode == 0 && resultCode == 1) {
            // The row view is cast to RelativeLayout and its third child is taken as the EditText,
            // so this relies on the child order in the ucparams layout.
            String name = data.getStringExtra("名称");
            ((EditText) (((RelativeLayout) views.get(pos)).getChildAt(2))).setText(name);
        }
    }
}
