/*
 * Lists a workflow item's attachments, downloads one into the external Download folder when it is
 * tapped and opens it with an outside viewer, and lets a row's delete button remove it.
 * setArguments must run first, since the content view's setup starts AccessoryList with the stored
 * token, workflowId and infoId, and its rows land in fileViewList, which MyAdapter reads. A tap
 * copies the row's FILENO and FILENAME into fields and starts DownloadAccessory, which downloads
 * only when the name resolves inside Download and no local copy exists, then chooses an Intent
 * from the file name. A delete click removes the row locally at once, and DeleteAccessoryTask
 * reloads the list from the server when the delete fails.
 */
package com.ixvenex.workflow.flowinterface;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvenex.common.Environment;
import com.ixvenex.common.base.BaseFragment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.workflow.R;
import com.ixvenex.workflow.api.WorkflowRequest;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

@Route(path = "/workflow/job-file-view")
public class JobFileView extends BaseFragment implements AdapterView.OnItemClickListener {

	/**
	 * Custom list view; its mTouchView is told to close its open row menu before a row is deleted.
	 */
	private UCFileListView lv_fileview;
	private MyAdapter adapter = new MyAdapter();
	/**
	 * Rows from the last AccessoryList result, or null before it arrives, which MyAdapter counts
	 * as zero rows; delete clicks remove rows from this list directly.
	 */
	private List<DataRow> fileViewList;
	private TextView empty_hint;

	/**
	 * token, workflowId and infoId go unchanged into every WorkflowRequest call here and are set
	 * only from the arguments bundle.
	 */
	public String token;
	public String workflowId;
	/**
	 * fileNo is overwritten by each tap and each delete click; every task copies it when created,
	 * so a later click does not change a task already made.
	 */
	public String infoId,fileNo;
	/**
	 * askType chooses which of the three permission strings hasPermission searches.
	 */
	public String nodeId,askType;
	public String dealrpermission,monpermission,dealvpermission;
	public String fileName;
	public String name;

	/**
	 * Both default to false when the bundle lacks them, and both must be true before a delete
	 * button is enabled.
	 */
	private Boolean iscurrnode;
	private Boolean iscurruserid;
	
	@Override
	protected View onCreateContentView() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.ucfileview, null, false);
		initView(view);
		return view;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		name = args.getString("NAME");
		token = args.getString("TOKEN");
		workflowId = args.getString("WORKFLOEID");
		infoId = args.getString("INFOID");
		nodeId = args.getString("NODEID");
		askType = args.getString("ASKTYPE");
		iscurrnode = args.getBoolean("ISCURRNODE", false);
		iscurruserid = args.getBoolean("ISCURRUSERID", false);
		// 处理权限
		dealrpermission = args.getString("DEALRPERMISSION");
		monpermission = args.getString("MONPERMISSION");
		dealvpermission = args.getString("DEALVPERMISSION");

	}
	
	/**
	 * Binds the list and the empty hint before starting the fetch, so both exist when
	 * onPostExecute shows one and hides the other.
	 */
	private void initView(View view) {
		empty_hint= (TextView) view.findViewById(R.id.empty_hint);
		lv_fileview = (UCFileListView) view.findViewById(R.id.lv_fileview);
		lv_fileview.setAdapter(adapter);
		lv_fileview.setOnItemClickListener(this);
		new AccessoryList().execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both values are stored in fields. DownloadAccessory copies fileNo from this fragment and
		// takes fileName from its constructor argument when it is created. FILENO and FILENAME
		// must be present in the row.
		fileNo=fileViewList.get(position).getData().get("FILENO").toString();
		fileName=fileViewList.get(position).getData().get("FILENAME").toString();
		//检测本地文件夹是否存在改附件
		DownloadAccessory downloadTask = new DownloadAccessory(fileName);
		downloadTask.execute();
	}

	/**
	 * Resolves both paths to canonical form and checks that the file's path begins with the
	 * folder's path plus a separator: a.pdf stays inside Download, while ../a.pdf resolves to its
	 * parent and fails. The added separator stops a sibling such as Download2/a.pdf from matching,
	 * and an IOException during resolution counts as outside.
	 */
	private static boolean isInsideFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * F grants every permission; V, R and M check whether their permission string contains str as
	 * a substring; any other askType grants none. For example, askType R with dealrpermission
	 * "FO,FX" gives true for FO and false for FT.
	 */
	private Boolean hasPermission(String str) {
		if (askType.equals("F")) {
			return true;
		} else if (askType.equals("V")) {
			return dealvpermission.contains(str);
		} else if (askType.equals("R")) {
			return dealrpermission.contains(str);
		} else if(askType.equals("M")){
			return monpermission.contains(str);
		}else{
			return false;
		}
	}

	/**
	 * Fetches the attachment table off the main thread and replaces fileViewList with its rows;
	 * when the request throws, the exception is reported and null is returned, and onPostExecute's
	 * catch then reports again and leaves the list as it was.
	 */
	private class AccessoryList extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

		@Override
		protected ApiResponse<DataTableVo> doInBackground(Void... params) {
			ApiResponse<DataTableVo> result = null;
			try {
				
				result = WorkflowRequest.getAccessoryList(token, workflowId, infoId);
			} catch (Exception e) {
				Environment.showException(e);
			}
			return result;
		}

		@Override
		protected void onPostExecute(ApiResponse<DataTableVo> result) {
			super.onPostExecute(result);
			try {
				DataTable dt = result.getResult().asDataTable();
				fileViewList = dt.getRows();
				adapter.notifyDataSetChanged();
				// The list and the hint are switched together, so exactly one of them is visible
				// after each fetch.
				if (fileViewList.size()==0) {
					lv_fileview.setVisibility(View.GONE);
					empty_hint.setVisibility(View.VISIBLE);
				}else {
					lv_fileview.setVisibility(View.VISIBLE);
					empty_hint.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				Environment.showException(e);
			}
		}
	}

	// 下载附件
	private class DownloadAccessory extends AsyncTask<Void, Void, Void> {
		/**
		 * hasFile and inDownloadDir are decided once in the constructor, on the thread that
		 * creates the task, and the later steps read only these results.
		 */
		Boolean hasFile;
		boolean inDownloadDir;
		String fileName;
		String fileNo;
		/**
		 * Builds Download/<fileName> under external storage, records whether it resolves inside
		 * Download and whether it already exists, and copies fileNo so the task keeps the row
		 * tapped just before.
		 */
		public DownloadAccessory(String fileName){
			this.fileName = fileName;
			this.fileNo = JobFileView.this.fileNo;
			File downloadDir = new File(android.os.Environment.getExternalStorageDirectory() + "/Download/");
			File folder = new File(downloadDir, fileName);
			inDownloadDir = isInsideFolder(downloadDir, folder);
			if(folder.exists()){
				hasFile=true;
			}else{
				hasFile=false;
			}
		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// A file already present is not fetched again, so a second tap opens the local
				// copy; a failed download is reported and onPostExecute still tries to open the
				// path.
				if (inDownloadDir && !hasFile) {
					WorkflowRequest.downloadAccessory(token, workflowId, infoId, fileNo, fileName);
				}
			} catch (Exception e) {
				Environment.showException(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A name that resolves outside Download was not downloaded and is not opened either.
			if (!inDownloadDir) {
				Toast.makeText(getActivity().getApplicationContext(), "不支持的打开方式", Toast.LENGTH_SHORT).show();
				return;
			}
			String path= android.os.Environment.getExternalStorageDirectory() + "/Download/" + fileName;
			try {
			// Tests run in order and match anywhere in the name, so the first match wins:
			// report.pdf.txt opens as text because .txt comes before .pdf, and .xlsx, .pptx and
			// .docx are caught by .xls, .ppt and .doc.
			if (fileName.contains(".png") || fileName.contains(".jpg")||
					fileName.contains(".bmp") || fileName.contains(".gif")) {
				// 图片打开方式
			startActivity(getImageFileIntent(path)); 
			}else if(fileName.contains(".txt")){
				//打开文本文件
				startActivity(getTextFileIntent(path, false));
			}else if (fileName.contains(".pdf")) {
				//打开pdf文件
				startActivity(getPdfFileIntent(path));
			}else if (fileName.contains(".html")){
				//打开html文件
				startActivity(getHtmlFileIntent(path));
			}else if (fileName.contains(".xls")||fileName.contains(".xlsx")) {
				//打开excel文件
				startActivity(getExcelFileIntent(path));
			}else if (fileName.contains(".ppt")||fileName.contains(".pptx")) {
				// 打开ppt文件
				startActivity(getPptFileIntent(path));
			}else if (fileName.contains(".doc")||fileName.contains(".docx")) {
				// 打开word文件
				startActivity(getWordFileIntent(path));
			}else {
				Toast.makeText(getActivity().getApplicationContext(), "不支持的打开方式", Toast.LENGTH_SHORT).show();
			}
			} catch (ActivityNotFoundException e) {
				// startActivity throws this when no installed app accepts the Intent's data and
				// type, which gets the same message as an unknown type.
				Toast.makeText(getActivity().getApplicationContext(), "不支持的打开方式", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	//删除附件
	private class DeleteAccessoryTask extends AsyncTask<Void, Void,ApiResponse> {

		String fileNo = JobFileView.this.fileNo;

		/**
		 * Uses the fileNo copied when the task was created, as set by the delete click. The row has already been removed from
		 * the list before this runs.
		 */
		@Override
		protected ApiResponse doInBackground(Void... params) {
			ApiResponse result = null;
			try {
				result = WorkflowRequest.deleteAccessory(token, workflowId, infoId, fileNo);
			} catch (Exception e) {
				Environment.showException(e);
			}
			return result;
		}

		@Override
		protected void onPostExecute(ApiResponse result) {
			super.onPostExecute(result);
			try {
				// Success keeps the local removal; a failed result, or any exception including a
				// null result from a failed request, reloads the list so the removed row comes
				// back.
				if (result.isSuccess()) {
					Toast.makeText(getActivity().getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity().getApplicationContext(), "删除失败", Toast.LENGTH_SHORT).show();
					new AccessoryList().execute();
				}
			} catch (Exception e) {
				Environment.showException(e);
				new AccessoryList().execute();
			}
		}
	}

	// 展示附件信息View
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as zero rows, so getView is not asked for rows before the first
			// fetch returns.
			return fileViewList != null ? fileViewList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the row; code here reads fileViewList directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// 优化
		class ViewHolder {

			LinearLayout ll_item;
			TextView tv_filename;
			TextView tv_filesize;
			TextView tv_workflow;
			TextView tv_node;
			TextView tv_user;
			TextView tv_time;
			TextView tv_delete;

			/**
			 * Looks up each child once and stores itself as the view's tag, which getView reads
			 * back when a row view is recycled.
			 */
			public ViewHolder(View view) {
				// 内部布局
				ll_item = (LinearLayout) view.findViewById(R.id.ll_item);

				tv_filename = (TextView) view.findViewById(R.id.tv_filename);
				tv_filesize = (TextView) view.findViewById(R.id.tv_filesize);
				tv_workflow = (TextView) view.findViewById(R.id.tv_workflow);
				tv_node = (TextView) view.findViewById(R.id.tv_node);
				tv_user = (TextView) view.findViewById(R.id.tv_user);
				tv_time = (TextView) view.findViewById(R.id.tv_time);
				tv_delete = (TextView) view.findViewById(R.id.tv_delete);
				view.setTag(this);
			}
		}

		/**
		 * Reuses a recycled row's holder or inflates a new one, rebinds the delete listener for
		 * this position, applies the delete rule and fills the texts; a null row or null data
		 * returns the view with its old texts.
		 */
		@Override
		public View getView(final int position, View view, ViewGroup parent) {

			ViewHolder holder;

			// 一级缓存
			if (view == null) {
				LayoutInflater systemService = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = systemService.inflate(R.layout.fileview_item, parent, false);
				holder = new ViewHolder(view);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// 在此处设置条目的宽度 为屏幕的宽度
			holder.ll_item.getLayoutParams().width = Environment.getScreenWidth(getActivity());
			// A new listener is set on every bind because a recycled view may now show another
			// row; the final position is the row the click removes.
			holder.tv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					lv_fileview.mTouchView.smoothCloseMenu();
					// The row leaves the list before the server answers; DeleteAccessoryTask
					// restores it by reloading when the delete fails.
					DataRow removedRow = fileViewList.remove(position);
					// 删除的是当前条目对应的附件
					Object removedFileNo = removedRow != null && removedRow.getData() != null ? removedRow.getData().get("FILENO") : null;
					// A row without FILENO leaves fileNo at its previous value, and the delete
					// task uses that value.
					if (removedFileNo != null) {
						fileNo = removedFileNo.toString();
					}
					adapter.notifyDataSetChanged();
					
					DeleteAccessoryTask mDeleteTask = new DeleteAccessoryTask();
					mDeleteTask.execute();
				}
			});

			DataRow dataRow = fileViewList.get(position);
			if (null == dataRow) {
				return view;
			}
			CaseInsensitiveMap data = dataRow.getData();
			if (null == data) {
				return view;
			}

			// The enabled state is only set when the user has FO without FT. Otherwise it is left
			// as is, so a recycled view keeps its last state. Enabling needs the row's USERID to
			// equal the current user, nodeId to equal its NODEID, and both flags true.
			Boolean hasFO = hasPermission("FO");
			Boolean hasFT = hasPermission("FT");
			String nodename = data.get("NODENAME").toString();
			if (hasFO && !hasFT) {
				String userId = Environment.getUserId();
				if (data.get("USERID").toString().equals(userId) && nodeId.equals(data.get("NODEID").toString()) && iscurrnode && iscurruserid) {
					holder.tv_delete.setEnabled(true);
				}else{
					holder.tv_delete.setEnabled(false);
				}
			}

			// 填充数据
			holder.tv_filename.setText(data.get("FILENAME").toString());
			holder.tv_filesize.setText(" " + data.get("FILESIZE_NAME").toString() + " ");
			holder.tv_workflow.setText("工 作 流：  " + data.get("WORKFLOWID").toString());
			holder.tv_node.setText("节   点：  " + nodename);
			holder.tv_user.setText("用   户：  " + data.get("USERNAME").toString());
			holder.tv_time.setText("上传时间：  " + data.get("UPLOADTIME").toString());

			return view;
		}

	}

	// 根据文件路径构建打开文件的Intent
	public static Intent getHtmlFileIntent( String file ){
	    Uri uri = Uri.parse(file).buildUpon().encodedAuthority("com.android.htmlfileprovider").scheme("content").encodedPath(file).build();
	    Intent intent = new Intent("android.intent.action.VIEW");
	    intent.setDataAndType(uri, "text/html");
	    return intent;
	}
		
	/**
	 * Wraps the path as a file URI with a wildcard image type, leaving the choice of viewer to the
	 * system.
	 */
	public static Intent getImageFileIntent(String filePath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setDataAndType(uri, "image/*");
		return intent;
	}

	/**
	 * Same shape as the other document helpers: VIEW action, DEFAULT category, NEW_TASK flag and a
	 * file URI with a fixed MIME type.
	 */
	public static Intent getPdfFileIntent(String filePath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setDataAndType(uri, "application/pdf");
		return intent;
	}

	/**
	 * paramBoolean true takes filePath as a URI string as is, false wraps it as a file on disk;
	 * DownloadAccessory passes false.
	 */
	public static Intent getTextFileIntent(String filePath, boolean paramBoolean) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (paramBoolean) {
			Uri uri1 = Uri.parse(filePath);
			intent.setDataAndType(uri1, "text/plain");
		} else {
			Uri uri2 = Uri.fromFile(new File(filePath));
			intent.setDataAndType(uri2, "text/plain");
		}
		return intent;
	}

	/**
	 * Unlike the document helpers, it sets CLEAR_TOP and two integer extras of 0 instead of the
	 * DEFAULT category and NEW_TASK.
	 */
	public static Intent getAudioFileIntent(String filePath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setDataAndType(uri, "audio/*");
		return intent;
	}

	public static Intent getVideoFileIntent(String filePath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setDataAndType(uri, "video/*");
		return intent;
	}

	public static Intent getChmFileIntent(String filePath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setDataAndType(uri, "application/x-chm");
		return intent;
	}

	/**
	 * DownloadAccessory sends both .doc and .docx names here, so both get the msword type.
	 */
	public static Intent getWordFileIntent(String filePath) {

		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setDataAndType(uri, "application/msword");
		return intent;
	}

	public static Intent getExcelFileIntent(String filePath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setDataAndType(uri, "application/vnd.ms-excel");
		return intent;
	}

	public static Intent getPptFileIntent(String filePath) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(new File(filePath));
		intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
		return intent;
	}
	
}
