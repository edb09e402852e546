/*
 * Shows a workflow item's processing history as a list, one row per step with its node,
 * conclusion, handler, source node, note and time. setArguments stores the request values, the
 * content view's setup starts FlowChartInfo on its own single-thread executor, and the rows it
 * returns fill sheetList, which MyAdapter reads on each redraw. A response with no result leaves
 * the list empty.
 */
package com.ixvenex.workflow.flowinterface;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvenex.common.Environment;
import com.ixvenex.common.base.BaseFragment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.workflow.R;
import com.ixvenex.workflow.api.WorkflowRequest;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

@Route(path = "/workflow/job-flow-sheet")
public class JobFlowSheet extends BaseFragment {

	private ListView lv_sheet;
	private List<DataRow> sheetList;
	private MyAdapter adapter = new MyAdapter();
	public String token;
	public String workflowId;
	public String infoId;
	public String name;

	
	@Override
	protected View onCreateContentView() {
		// 显示内容的界面.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.ucsheet, null, false);
		initView(view);
		return view;
	}
	/**
	 * Must run before the view is built, because initView starts the request with these values.
	 */
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		name = args.getString("NAME");
		token = args.getString("TOKEN");
		workflowId = args.getString("WORKFLOEID");
		infoId = args.getString("INFOID");
	}
	private void initView(View view) {
		lv_sheet=(ListView) view.findViewById(R.id.lv_sheet);
		lv_sheet.setAdapter(adapter);
		
		FlowChartInfo flowtask = new FlowChartInfo();
		ExecutorService executor = Executors.newSingleThreadExecutor();
		flowtask.executeOnExecutor(executor);
		// The executor runs only this task; shutting it down right after submitting lets the task
		// finish and then ends its thread.
		executor.shutdown();
	}
	
	private class FlowChartInfo extends AsyncTask<Void, Void, ApiResponse<DataTableVo>>{

		@Override
		protected ApiResponse<DataTableVo> doInBackground(Void... arg0) {
			ApiResponse<DataTableVo> result = null;
			try {
				result = WorkflowRequest.getFlowChartInfo(token,workflowId, infoId);
			} catch (Exception e) {
				Environment.showException(e);
			}
			return result;
		}
		@Override
		protected void onPostExecute(ApiResponse<DataTableVo> result) {
			super.onPostExecute(result);
			try {
				DataTableVo dtv = result.getResult();
				// A response without a result returns before touching the list; a null response
				// throws inside the try and is reported by the catch.
				if (dtv == null) {
					return;
				}
				DataTable dt = dtv.asDataTable();
				sheetList = dt.getRows();
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				Environment.showException(e);
			}
		}
	}
	
	
	private class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// A null list counts as zero rows until the first result arrives.
			return sheetList!=null?sheetList.size():0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		class ViewHolder{
			
			TextView tv_node;
			TextView tv_dealconclusion;
			TextView tv_managepeople;
			TextView tv_source;
			TextView tv_opinion;
			TextView tv_time;
			
			/**
			 * Looks up each child once and stores itself as the tag, which getView reads back for
			 * recycled rows.
			 */
			public ViewHolder(View view){
				tv_node = (TextView) view.findViewById(R.id.tv_node);
				tv_dealconclusion = (TextView) view.findViewById(R.id.tv_dealconclusion);
				tv_managepeople = (TextView) view.findViewById(R.id.tv_managepeople);
				tv_source = (TextView) view.findViewById(R.id.tv_source);
				tv_opinion = (TextView) view.findViewById(R.id.tv_opinion);
				tv_time = (TextView) view.findViewById(R.id.tv_time);
				view.setTag(this);
			}
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			
			ViewHolder holder;
			
			if (view == null) {
				LayoutInflater systemService = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = systemService.inflate(R.layout.ucsheet_item, null);
				holder = new ViewHolder(view);
			}else {
				holder = (ViewHolder) view.getTag();
			}
			
			DataRow dataRow = sheetList.get(position);
			if (null == dataRow) {
				return view;
			}
			CaseInsensitiveMap data = dataRow.getData();

			if (null == data) {
				return view;
			}

			// 反正序列数是从0开始的:0,1,2,所以可以实现+1条目的变化
			int nodePosition = (int) (Double.parseDouble(data.get("GONO").toString())+1);
			// NODENAME is joined without toString, so a missing name shows as null; the other
			// fields below need their keys present.
			holder.tv_node.setText(nodePosition+".  "+(data.get("NODENAME")));
			holder.tv_dealconclusion.setText(data.get("DEALCONCLUSIONNAME").toString());
			holder.tv_managepeople.setText("办理人： "+data.get("DEALUSERNAME").toString());
			holder.tv_source.setText("来 源：  "+data.get("FROMNODENAME").toString());
			holder.tv_opinion.setText("意 见："+"  "+data.get("DEALNOTE").toString());
			holder.tv_time.setText("时 间："+"  "+data.get("DEALTIME").toString());
			
			return view;
		}
		
	}
	
}
