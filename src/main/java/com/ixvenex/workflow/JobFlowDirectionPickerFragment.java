/*
 * Lists the nodes a workflow item can flow to and returns the row the user taps. After the view is
 * created, DealNodeListTask fetches rows for the injected workflow, node and goNo values, stores
 * them in nodeList and refreshes MyAdapter, which shows each row's target node name and ID.
 * Tapping a row reads five columns from it and hands them back under this fragment's route path
 * through notifyEffectAndPopBackStack, which closes the picker.
 */
package com.ixvenex.workflow;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.json.JSONException;

@Route(path = "/workflow/flow-direction-picker")
public class JobFlowDirectionPickerFragment extends TopBarSupportingFragment {

  @BindView(R2.id.topbar)
  QMUITopBarLayout mTopBar;
  private View mView;
  private LayoutInflater mInflater;
  /**
   * getCount returns 0 until nodeList arrives, so the list starts empty.
   */
  private MyAdapter adapter = new MyAdapter();

  private List<DataRow> nodeList;
  private ListView lv_data;

  private String flowdirectionId = "";
  private String flowdirectionName = "";
  private String readMode = "";
  private String assignrule = "";
  private String mintype = "";

  /**
   * AsyncTask.SERIAL_EXECUTOR is shared across the process and runs one task at a time; this
   * fragment does not own it and never shuts it down.
   */
  private Executor threadExecutor = AsyncTask.SERIAL_EXECUTOR;

  // data
  @Autowired(name = "workflow_id")
  String workflowID = "";
  @Autowired(name = "node_id")
  String nodeID = "";
  @Autowired(name = "go_no")
  String goNo = "";

  @Override
  protected View onCreateContentView() {
    mInflater = LayoutInflater.from(getActivity());
    mView = mInflater.inflate(R.layout.wf_flow_direction_picker, null);

    // Injection replaces the empty defaults with argument values before onViewCreated starts the
    // fetch that reads them.
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this, mView);
    initView();

    return mView;
  }

  @Override
  protected void onViewCreated(View view) {
    super.onViewCreated(view);
    // By this point initView has attached the adapter, so the rows the task delivers can be shown.
    new DealNodeListTask().executeOnExecutor(threadExecutor);
  }

  @Override
  protected void initTopBar() {
    super.initTopBar();
    mTopBar.setTitle("选择流向节点");
  }

  private void initView() {

    lv_data = mView.findViewById(R.id.lv_data);

    lv_data.setAdapter(adapter);

    lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // CaseInsensitiveMap matches keys such as "TONODEID" whatever the letter case of the
        // column names; each of the five columns must be non-null, since toString is called on it.
        CaseInsensitiveMap map = nodeList.get(position).getData();
        flowdirectionId = map.get("TONODEID").toString();
        flowdirectionName = map.get("TONODE_NAME").toString();
        readMode = map.get("READMODE").toString();
        assignrule = map.get("ASSIGNRULE").toString();
        mintype = map.get("MINTYPE").toString();

        // The route path tags the result so the requesting screen's effect handler can recognise
        // it; the map carries exactly five entries.
        notifyEffectAndPopBackStack("/workflow/flow-direction-picker", new HashMap<String, Object>(5) {{
          put("flow_direction_id", flowdirectionId);
          put("flow_direction_name", flowdirectionName);
          put("read_mode", readMode);
          put("assign_rule", assignrule);
          put("min_type", mintype);
        }});
      }
    });
  }

  private class MyAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return nodeList != null ? nodeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
      // Returns the position rather than the row; the click listener reads nodeList directly
      // instead.
      return position;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // A row view is inflated only when there is none to reuse; the ViewHolder constructor stores
      // itself as the view's tag, so the else branch can get it back.
      if (convertView == null) {
        convertView = mInflater.inflate(R.layout.type_item, null);
        holder = new ViewHolder(convertView);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      DataRow row = nodeList.get(position);
      // Rows or maps that are null are skipped, and the row view's text is left unchanged.
      if (row != null) {
        CaseInsensitiveMap map = row.getData();
        if (map != null) {
          String tonodeName = map.get("TONODE_NAME").toString();
          String tonodeId = map.get("TONODEID").toString();
          holder.tv_name.setText(tonodeName);
          holder.tv_no.setText(tonodeId);
        }
      }
      return convertView;
    }

    class ViewHolder {
      TextView tv_name;
      TextView tv_no;


      public ViewHolder(View view) {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_no = (TextView) view.findViewById(R.id.tv_no);
        view.setTag(this);
      }
    }
  }

  private class DealNodeListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

    String token = "";

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // The token is read on the main thread before the background request starts.
      token = Environment.getToken();
    }

    @Override
    protected ApiResponse<DataTableVo> doInBackground(Void... params) {
      try {
        // IOException and JSONException are printed and become a null result, which onPostExecute
        // ignores.
        return WorkflowRequest.getDealNodeList(token, workflowID, nodeID, goNo);
      } catch (IOException e) {
        e.printStackTrace();
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(ApiResponse<DataTableVo> result) {
      super.onPostExecute(result);
      // A null result leaves the list as it was and shows no message.
      if (result == null) return;
      try {
        // Only a successful response replaces nodeList; notifyDataSetChanged then redraws the list
        // with the new count.
        if (result.isSuccess()) {
          DataTable table = result.getResult().asDataTable();
          nodeList = table.getRows();
          adapter.notifyDataSetChanged();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

}
