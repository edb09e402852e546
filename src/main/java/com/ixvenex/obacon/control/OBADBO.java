/*
 * Holds one DataTable of rows loaded by SQL, tracks the current row and the per-row ROW__SELECTED
 * flag, and writes Added, Modified and Deleted rows back to the table named by dwrTable as INSERT,
 * UPDATE and DELETE statements. Configuration arrives as string-keyed properties through
 * setPropertyValue, and searchGenSql turns the column list, DataSql and WhereClause into the query
 * that SearchTask runs, either through DataServiceRequest or against the local SQLite file. Most
 * user operations build a DBOEventMessage, pass it with a callback to notifyListeners for a Before
 * event, do their work inside that callback, and then raise an After event. Saving follows
 * acceptChanges, then commitChanges, then updateToDB, and afterwards may re-query through
 * searchAllType or searchIncrease. The background tasks and the calling thread share dataTable,
 * searchResult and the volatile isSearing flag.
 */
package com.ixvenex.obacon.control;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.PopupWindow;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.data.DataRowState;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.exceptions.LogicException;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.data.DBNull;
import com.ixvenex.data.LocalAccess;
import com.ixvenex.data_access.IDataAccess;
import com.ixvenex.data_access.OracleDataAccessImpl;
import com.ixvenex.data_access.SQLiteAccessImpl;
import com.ixvenex.data_access.SqlServerDataAccess;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.callback.DBOEventCallback;
import com.ixvenex.oba.component.data.dbo.column.OBADBOColumn;
import com.ixvenex.oba.component.data.dbo.column.OBADBOValidator;
import com.ixvenex.oba.component.enums.DataBaseType;
import com.ixvenex.oba.component.enums.LoopDTTypeEnum;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.oba.model.ExecuteUpdateVo;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.string.ClientSetting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements OBAItem so the window manager can look it up by ObjID; the constructor registers it
 * only when a JSON setting was supplied.
 */
public class OBADBO implements OBAItem {
	/**
	 * Property keys are matched with case-sensitive equals in getPropertyValue and
	 * setPropertyValue, so a caller must spell them exactly as written here.
	 */
	private static final String PROPERTY_ISMULTISELECTION = "IsMultiSelection";
	private static final String PROPERTY_ACTIVEITEM = "ActiveItem";
	private static final String PROPERTY_DATASQL = "DataSql";
	private static final String PROPERTY_DATASQLTABLE = "DataSqlTable";
	private static final String PROPERTY_DWRTABLE = "DwrTable";
	private static final String PROPERTY_EDIT_ADD_VALIDATESQL = "Edit_Add_ValidateSql";
	private static final String PROPERTY_EDIT_ISUPDATEDWRTABLE = "Edit_IsUpdateDwrTable";
	private static final String PROPERTY_EDIT_MODIFY_VALIDATESQL = "Edit_Modify_ValidateSql";
	private static final String PROPERTY_ISAUTOACCEPTCHANGES = "IsAutoAcceptChanges";
	private static final String PROPERTY_ISDATASQLASSTOREDPROCEDURE = "IsDataSqlAsStoredProcedure";
	private static final String PROPERTY_ISLOCAL = "IsLocal";
	private static final String PROPERTY_ISPRIMARYKEYEDITABLE = "IsPrimaryKeyEditable";
	private static final String PROPERTY_ISSETPQUERY = "IsSetpQuery";
	private static final String PROPERTY_ISVALIDATEDELETEDCONSTRAINT = "IsValidateDeletedConstraint";
	private static final String PROPERTY_ISVALIDATEINSERTCONSTRAINT = "IsValidateInsertConstraint";
	private static final String PROPERTY_ISVALIDATEUPDATECONSTRAINT = "IsValidateUpdateConstraint";
	/**
	 * Kept as a string; isMultiSelection() treats only a trimmed "True", in any case, as
	 * multi-select, so "1" or "yes" means single selection.
	 */
	public String isMultiSelection = "False";// 是否多选
	private static final String PROPERTY_ISPAGING = "IsPaging";
	private static final String PROPERTY_PAGENO = "PageNo";
	private static final String PROPERTY_PAGESIZE = "PageSize";
	private static final String PROPERTY_POSITION = "Position";
	private static final String PROPERTY_RECORDCOUNT = "RecordCount";
	private static final String PROPERTY_ROWORDERCOLUMNID = "RowOrderColumnId";
	private static final String PROPERTY_SEARCHLIMITROWS = "SearchLimitRows";
	private static final String PROPERTY_SEARCHTYPE = "SearchType";
	private static final String PROPERTY_UPDATETYPE = "UpdateType";
	private static final String PROPERTY_WHERECLAUSE = "WhereClause";
	private static final String PROPERTY_AFTERROWCURRENTCHANGED = "AfterRowCurrentChanged";
	private static final String PROPERTY_AFTESEARCH = "AfterSearch";
	private static final String PROPERTY_SELECTLIST = "SelectList";
	private static final String PROPERTY_AFTERWHERECLAUSE = "AfterWhereClause";
	private static final String PROPERTY_DATA_BASE_TYPE = "DataBaseType";
	/**
	 * Target table for the generated INSERT, UPDATE and DELETE statements; when it is empty,
	 * updateToDB returns failure as soon as any row has a pending change.
	 */
	public String dwrTable = "";
	public boolean isValidateDeletedConstraint = true;// 是否验证删除对象的约束性数据
	private static final String PROPERTY_ISSHOWSEACHINFO = "IsShowSeachInfo";
	public String isShowSeachInfo = "True";
	private static final String PROPERTY_ISAUTOQUERY = "IsAutoQuery";
	private static final String PROPERTY_ISAUTOCHECKACTIVEROW = "IsAutoCheckActiveRow";
	public boolean isAutoQuery = false;
	/** 是否自动切换当前行 与活动行同步 ture 自动切换 **/
	public String isAutoCheckActiveRow = "true";
	/**
	 * Rows that rowDeleteSelected processes one by one, each with its own BeforeRowDelete round
	 * and validation.
	 */
	public List<DataRow> deleteSelect = new ArrayList<DataRow>();
	/** 原数据行数量 **/
	public int oldRows = -1;
	PopupWindow searchWin;
	/**
	 * Picks the WHERE columns for updates and deletes: "P" uses the primary-key columns, "U" uses
	 * the column found by getCol(), and any other value selects no column.
	 */
	String positionMode = "P";
	String sqlID = "";
	/**
	 * Makes the first WhereClause assignment only store the value; only later assignments may
	 * start an automatic search.
	 */
	Boolean isFirst = true;
	/**
	 * Written by searchGenSql and read by SearchTask when it wraps the query for the Limit search
	 * type.
	 */
	String sqlOrderBy = "";
	private String objId;
	private ObaEvent actData;
	public JSONObject resultValue;// 最新一次的查询结果
	/**
	 * -1 means no current row; getCurrentRow() returns null for it and for any index outside the
	 * table.
	 */
	private int position = -1;
	private String TAG = "OBADBO";
	/**
	 * Listeners are notified in the order they were added.
	 */
	private List<OBADBOEventListener> dboListeners = new ArrayList<OBADBOEventListener>();
	private DataRow activeItem = null;
	private DataBaseType dataBaseType = DataBaseType.Default;// 数据库类型
	private OBAComponentProperty dataSql = new OBAComponentProperty("dataSql",
			"");
	private String dataSqlTable = "";
	private String edit_Add_ValidateSql = "";
	private boolean edit_IsUpdateDwrTable = true;
	private String edit_Modify_ValidateSql = "";
	private boolean isAutoAcceptChanges = true;
	private boolean isDataSqlAsStoredProcedure = false;
	private boolean isLocal = false;
	private boolean isPrimaryKeyEditable = false;
	private boolean isSetpQuery = false;
	private boolean isValidateInsertConstraint = false;
	private boolean isValidateUpdateConstraint = false;
	private boolean isPaging = false;
	private int pageNo = 1;
	private int pageSize = 22;
	private long recordCount = 0;
	private String rowOrderColumnId = "";
	/**
	 * Row cap handed to the dialect's dboSearchLimitSql when searchType is "Limit".
	 */
	private int searchLimitRows = 10000;
	/**
	 * Parsed with SearchType.valueOf in searchAllType, so it must match an enum name exactly; any
	 * other value throws there and is only printed.
	 */
	private String searchType = "All";
	/**
	 * "No" in any case disables writing; any other value must exactly match an UpdateType name,
	 * because commitChanges passes it to valueOf.
	 */
	private String updateType = "No";
	private String whereClause = "";
	private String afterRowCurrentChanged = "";
	private String afterSearch = "";
	private String selectList = "";
	/**
	 * Drive the selected column list and ORDER BY of the query, which columns are written back
	 * (isDwrColumn), and which columns locate a row in UPDATE and DELETE.
	 */
	private List<OBADBOColumn> columns = new ArrayList<OBADBOColumn>();
	private DataTable dataTable = new DataTable();
	private DataTable oldDataTable = null;
	private ObaFunction manager;
	/**
	 * One implementation per dialect; getDataType() chooses among them on each call from
	 * Environment.dbType and dataBaseType.
	 */
	private IDataAccess oracleDataAccess = new OracleDataAccessImpl();
	private IDataAccess sqlServerDataAccess = new SqlServerDataAccess();
	private IDataAccess sqLiteAccess = new SQLiteAccessImpl();
	private JSONObject jsonSetting;
	/**
	 * Queue filled by rowMoveFirst and drained from the front by rowMoveNext, so one full loop
	 * needs one rowMoveFirst followed by repeated rowMoveNext calls until it returns false.
	 */
	private List<DataRow> loopDTTempDataRowList = new ArrayList<DataRow>();
	private OBADBOValidator dboValidator;
	private static final Logger log = LoggerFactory.getLogger(OBADBO.class);
	/**
	 * 记录当前操作是否修改了字段数据
	 */
	private boolean isRowModified = false;

	/**
	 * When both this and isRowModified are true, search() first commits pending edits through
	 * acceptChanges before it builds the query.
	 */
	private boolean isRowModifiedAlert = false;
	/** OBA相关 **/
	private OBAWindow window;

	/** 是否显示分页控件 **/
	private boolean isShowPaging = false;

	/**
	 * commitChanges maps updateType onto this: NO rejects edits, Retrieve writes and then
	 * re-queries, Update only writes, and Increase writes and then runs searchIncrease, rejecting
	 * edits if the write reports failure.
	 */
	public enum UpdateType {
		/** 不更新 **/
		NO,
		/** 检索，提交后重新检索 **/
		Retrieve,
		/** 更新 **/
		Update,
		/** 新增更新 **/
		Increase;
	}
	/**
	 * Names accepted by invokeOperation; RowAdd and AddNew both lead to addNew, and RowPanelView
	 * has no case there, so invoking it does nothing.
	 */
	public enum  Operations {
		/** 新增行 */
		RowAdd,
		/** 新增行 */
		AddNew,
		/** 删除行 */
		RowDelete, RowDeleteSelected,
		/** 查询 */
		Search,
		/** 修改 */
		RowModify,
		/** 取消所有选择 */
		SelectNone,
		/** 全选 */
		SelectAll,
		/** 反选 */
		SelectInverse,
		/** 上移 */
		RowMoveUp,
		/** 下移 */
		RowMoveDown,
		/** 重新编号 */
		RowSequence,
		/** 提交更新 */
		AcceptChanges,
		/** 取消更新 */
		RejectChanges,
		//打开行面板
		RowPanelView
		;
	}
	/** 查询类型 */
	public enum SearchType {
		/** DataSql为数据查询语句 */
		All,
		/** 只需获取前x行数据的sql并执行 */
		Limit,
		/** DataSql为获取表结构SQL语句 */
		Schema;
	}

	/**
	 * Runs executeQuery when searchType is "Limit" and executeScalar otherwise, stores the parsed
	 * reply in searchResult, and on the UI thread replaces dataTable with the reply's "Result"
	 * object and raises AfterSearch.
	 */
	private class SearchScalarTask extends AsyncTask<Void, Void, Void> {
		private String userId;
		private String sql;
		private Exception exp;
		private DBOEventMessage dboEventMessage;

		/**
		 * The user id is read when the task is built, on the calling thread, not inside the
		 * background work.
		 */
		public SearchScalarTask(String sql, DBOEventMessage dboEventMessage) {
			this.userId = Environment.getUserId();
			this.sql = sql;
			this.dboEventMessage = dboEventMessage;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Marks a search in flight so that search() ignores new requests until
				// onPostExecute clears the flag.
				isSearing = true;
				if (searchType.equals("Limit")) {
					OBADBO.this.searchResult = new JSONObject(
							DataServiceRequest.executeQuery(userId, sql));
				} else {
					OBADBO.this.searchResult = new JSONObject(
							DataServiceRequest.executeScalar(userId, sql));
				}
				// getBoolean throws JSONException when "Success" is missing, so a reply without
				// that key is reported as an error as well.
				if (!OBADBO.this.searchResult.getBoolean("Success")) {
					throw new RuntimeException(
							OBADBO.this.searchResult.getString("Message"));
				}
				this.exp = null;
			} catch (Exception e) {
				this.exp = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Cleared before the error check, so a failed query does not block later searches.
			isSearing = false;
			if (this.exp != null) {
				manager.showException(this.exp);
				return;
			}
			try {
				dataTable = new DataTable(OBADBO.this.searchResult.getJSONObject("Result"));
				dboEventMessage.getParameters().put("DBO", OBADBO.this);
				notifyListeners(Event.AfterSearch, null, dboEventMessage);
			} catch (Exception err) {

			}
		}
	}
	/**
	 * Runs the query built by search() in the background and replaces dataTable with the result
	 * when one is produced; the task's own return value is only handed to onPostExecute.
	 */
	private class SearchTask extends AsyncTask<Void, Void, DataTable> {
		private String sql;
		private Exception exp;

		public SearchTask(String sql) {
			this.sql = sql;
			// For the Limit type the SQL is rewritten by the current dialect with searchLimitRows
			// and the saved ORDER BY, so searchAllType can treat Limit the same as All.
			if (searchType.equals("Limit")) {
				this.sql = getDataType().dboSearchLimitSql(sql, searchLimitRows,
						isDataSqlAsStoredProcedure, sqlOrderBy);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The loading layer appears only when IsShowSeachInfo equals "True" ignoring case; it
			// is shown through Environment.post.
			if (isShowSeachInfo.equalsIgnoreCase("True")) {
				Environment.post(new Runnable() {
					@Override
					public void run() {
						getWindow_2().getManager().showLoadingLayer(OBADBO.this);
					}
				});
			}
		}

		@Override
		protected DataTable doInBackground(Void... params) {
			DataTable rtnData = null;
			try {
				isSearing = true;
				// SQLite reads the file at LOCAL_DB_PATH plus LOCAL_DB on the device; every other
				// database type goes through the remote data service.
				if (dataBaseType == DataBaseType.SQLite) {
					String dbPath = LocalAccess.LOCAL_DB_PATH + ClientSetting.LOCAL_DB;
					rtnData = LocalAccess.executeQuery(IxvenexApplication.getmAppContext(), dbPath, sql, null);
				} else {
					OBADBO.this.searchResult = new JSONObject(
							DataServiceRequest.executeQuery(
									Environment.getUserId(), sql));
					// A reply without a "Success" key counts as success; only an explicit false
					// throws, with code 500 and the reply's Message or an empty text.
					if (OBADBO.this.searchResult.has("Success")) {
						if (!OBADBO.this.searchResult.getBoolean("Success")) {
							throw new LogicException(
									OBADBO.this.searchResult.has("Message") ? OBADBO.this.searchResult
											.getString("Message") : "", 500);
						}
					}
					// Keeps the raw "Result" JSON of the latest remote query; SQLite queries leave
					// it unchanged.
					resultValue = OBADBO.this.searchResult
							.getJSONObject("Result");
					rtnData = new DataTable(resultValue);
				}
				// dataTable is replaced only when a table was produced, so a failed query leaves
				// the previous rows on screen.
				if (rtnData != null) {
					dataTable = rtnData;
				}
			} catch (Exception e) {
				// Errors are reported and logged here on the background thread, and the task
				// returns null instead of throwing.
				manager.showException(e);
				log.error("DBO SearchTask：" + e.getLocalizedMessage(), e);
			}
			return rtnData;
		}

		@Override
		protected void onPostExecute(DataTable rtnData) {
			super.onPostExecute(rtnData);
			// Clearing the flag and hiding the loading layer happen whatever the result, so the
			// layer is also hidden after a failure.
			isSearing = false;
			getWindow_2().getManager().hideLoadingLayer(OBADBO.this);
			
		}
	}
	/**
	 * Dispatched by notifyListeners; many of these names post an empty runnable and reach no
	 * listener method.
	 */
	public enum Event {
		EVENT_QUERY,

		/** 提交更改 */
		AcceptChangesIng,
		/** 查询操作 */
		BeforeSearch, Searching, AfterSearch,
		/** 行移动 */
		BeforeRowCurrentChanged, AfterRowCurrentChanged,
		/** 勾选 */
		BeforeRowSelectedChanged, AfterRowSelectedChanged,
		/** 新增行 */
		BeforeAddNew, AfterAddNew,
		/** 删除行 */
		BeforeRowDelete, RowDeleteing, AfterRowDelete,
		/** 删除勾选的行 */
		BeforeRowDeleteSelected, RowDeleteSelecteding, AfterRowDeleteSelected,
		/** 行修改完毕，带修改前的数据 */
		BeforeRowModify, RowModifying, AfterRowModify,
		/** 取消所有选择 */
		BeforeSelectNone, SelectNoneing, AfterSelectNone,
		/** 全选 */
		BeforeSelectAll, SelectAlling, AfterSelectAll,
		/** 反选 */
		BeforeSelectInverse, SelectInverseing, AfterSelectInverse,
		/** 上移 */
		BeforeRowMoveUp, RowMoveUping, AfterRowMoveUp,
		/** 下移 */
		BeforeRowMoveDown, RowMoveDowning, AfterRowMoveDown,
		/** 重新编号 */
		BeforeRowSequence, RowSequenceing, AfterRowSequence,
		/** 提交更新 */
		BeforeAcceptChanges, AcceptChangesing, AfterAcceptChanges,
		/** 取消更新 */
		BeforeRejectChanges, RejectChangesing, AfterRejectChanges
	}
	/**
	 * The order matters: the manager is taken from the window first, then the setting is stored
	 * and read by initConfig, and registration with the manager happens last so that ObjID is
	 * already set.
	 */
	public OBADBO(OBAWindow window, JSONObject setting) throws JSONException {
		this.window = window;
		this.manager = window.getManager();

		// 写进内存
		this.jsonSetting = setting;
		// 初始化属性
		initConfig();

		// 是否有子组件
		initComponent();

		// 内存注册
		if (this.jsonSetting != null) {
			this.getWindow_2().getManager().registerOBAItem(this);
		}
	}

	public List<OBADBOColumn> getColumns() {
		return columns;
	}

	public void setColumns(List<OBADBOColumn> columns) {
		this.columns = columns;
	}

	public void setDboValidator(OBADBOValidator validator) {
		this.dboValidator = validator;
	}

	/**
	 * 初始化配置
	 * 
	 * @throws JSONException
	 */
	public void initConfig() throws JSONException {
		// A missing ObjID gives an empty id, while a null setting leaves objId null and also skips
		// registration in the constructor.
		if (this.jsonSetting != null) {
			this.objId = this.jsonSetting.has("ObjID") ? this.jsonSetting
					.getString("ObjID") : "";

		}
	}
	/**
	 * Returns true when at least one row was queued. Case A queues every row; any other type
	 * queues only rows whose ROW__SELECTED, trimmed, equals "TRUE" or "T" in any case, treating
	 * null as "FALSE". Example: rows flagged "True", "F" and null queue just the first row.
	 */
	public boolean rowMoveFirst(LoopDTTypeEnum type) {
		// Emptied first so rows left from an unfinished earlier loop are not visited again.
		loopDTTempDataRowList.clear();
		List<DataRow> dataRowList = dataTable.getRows();
		switch (type) {
		default:
			for(DataRow drTemp:dataRowList){
				String rowSelectStr =  drTemp.get("ROW__SELECTED")!=null?drTemp.get("ROW__SELECTED").toString().trim():"FALSE"; 
				if(StringUtils.equalsAnyIgnoreCase(rowSelectStr, "TRUE","T")){
					loopDTTempDataRowList.add(drTemp);
				}
			}
			
			break;
		case A:
			loopDTTempDataRowList.addAll(dataRowList);
			break;
		}
	
		return loopDTTempDataRowList.size() != 0;
	}
	/**
	 * 行移动下一条
	 * @return
	 */
	public boolean rowMoveNext() {
		if (loopDTTempDataRowList.size() == 0) {
			return false;
		}
		// Takes the head of the queue, makes it the active item with notifications, then unchecks
		// it, so each visited row ends with ROW__SELECTED "False". The position field is not
		// changed, so getCurrentRow() still follows the earlier position.
		DataRow dr = loopDTTempDataRowList.remove(0);
		this.setActiveItem(dr, true);
		this.setRowCheckState(dr, false, false, true);
		return true;
	}
	/**
	 * Operations.valueOf is case-sensitive and throws IllegalArgumentException for an unknown
	 * name, which reaches the caller unhandled.
	 */
	public void invokeOperation(String operation) throws OBAPropertyException, ClassNotFoundException, JSONException, IOException {
		switch
		(Operations.valueOf(operation))
	{
		   case AddNew:
			   addNew();
			   break;
		   case RowAdd:
			   addNew();
			   break;
		   case RowDelete:
			   rowDelete();
			   break;
		   case RowDeleteSelected:
			   rowDeleteSelected();
			   break;
		   case Search:
			   searchAllType();
			   break;
		   case RowModify:
			   rowModify();
			   break;
		   case SelectNone:
			   selectNone();
			   break;
		   case SelectAll:
			   selectAll();
			   break;
		   case SelectInverse:
			   selectInverse();
			   break;
		   case RowMoveUp:
			   rowMoveUp();
			   break;
		   case RowMoveDown:
			   rowMoveDown();
			   break;
		   case RowSequence:
			   rowSequence();
			   break;
		   case AcceptChanges:
			   acceptChanges();
			   break;
		   case RejectChanges:
			   rejectChanges();
			   break;
	}
	}
	/**
	 * 添加一行数据
	 */
	public void addNew() {
		// When updateType is "No" the message carries an exception text before listeners see it;
		// the callback only checks isHandle to decide whether to go on.
		final DBOEventMessage eventMessage = new DBOEventMessage();
		if (this.updateType.equalsIgnoreCase("No")) {
			eventMessage
					.setException("DSO 对象的更新别是\\\"N\\\"，无法提交更改，操作已取消。");
		}
		this.notifyListeners(Event.BeforeAddNew, new DBOEventCallback() {

			@Override
			public void onDboEvent(DBOEventMessage eventMessage) {
				if (eventMessage.isHandle()) {

					return;
				}
				// Without a table, a schema query runs synchronously first so that newRow() has
				// columns to build on.
				if (getDataTable() == null) {
					try {
						search(SearchType.Schema);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				DataRow drCurrent = getCurrentRow();
				if (getDataTable() == null) {
					return;
				}
				DataRow dr = getDataTable().newRow();
				dr.set("ROW__SELECTED", false);
				// ROW__INDEX continues the 1-based numbering: with 3 rows the new row gets 4.
				dr.set("ROW__INDEX", getDataTable().rowCount() + 1);
				if (dataTable == null) {
					Exception ex = new Exception("请查询后继续");
					return;
				}
				// The new row becomes the active item without changing position, and its Added
				// state is what makes updateToDB emit an INSERT for it.
				activeItem = dr;
				dr.setRowState(DataRowState.Added);

				getDataTable().addRow(dr);
				eventMessage.getParameters().put("row", dr);
				// Listeners receive the new row under the "row" key.
				notifyListeners(Event.AfterAddNew, null, eventMessage);
			}
		}, eventMessage);
	}

	/**
	 * 删除行
	 */
	public void rowDelete() {
		// Deletion is only marked here: the row becomes Deleted and isCommitChanges decides
		// whether updateToDB sends the DELETE now or later.
		final DBOEventMessage eventMessage = new DBOEventMessage();
		if (this.updateType.equalsIgnoreCase("No")) {
			eventMessage
					.setException("DSO 对象的更新别是\\\"N\\\"，无法提交更改，操作已取消。");
		} else {
			if (this.getCurrentRow() == null) {
				eventMessage.setException("请选择一行进行删除");
			}
		}
		this.notifyListeners(Event.BeforeRowDelete, new DBOEventCallback() {

			@Override
			public void onDboEvent(DBOEventMessage eventMessage) {
				// When a listener handles the request, AfterRowDelete is still raised so listeners
				// can finish their side.
				if (eventMessage.isHandle()) {
					notifyListeners(Event.AfterRowDelete, null, eventMessage);
					return;
				}
				DataRow dr = getCurrentRow();

				// validateDeletedData returns a pair: element 0 is a Boolean verdict and element 1
				// the message; a false verdict leaves the row untouched.
				Object[] result = dboValidator.validateDeletedData(dr,
						DataRowState.Detached);
				if (!(Boolean) result[0]) {
					Exception ex = new Exception(result[1].toString());
					return;
				}
				dr.setRowState(DataRowState.Deleted);
				eventMessage.getParameters().put("row", dr);
				isCommitChanges();
				return;
			}
		}, eventMessage);
	}

	/**
	 * 删除勾选的行
	 */
	public void rowDeleteSelected() {
		// Returns at once for a null or empty list; otherwise every entry goes through the same
		// Before, validate, mark and commit steps as rowDelete.
		final List<DataRow> rowList = this.deleteSelect;
		if (rowList == null) {
			return;
		}
		if (this.deleteSelect.size() <= 0) {
			return;
		}
		for (int i = 0; i < this.deleteSelect.size(); i++) {
			final DataRow row = this.deleteSelect.get(i);
			final DBOEventMessage eventMessage = new DBOEventMessage();
			if (this.updateType.equalsIgnoreCase("No")) {
				eventMessage
						.setException("DSO 对象的更新别是\\\"N\\\"，无法提交更改，操作已取消。");
			} else {
				if (row == null) {
					eventMessage.setException("请选择一行进行删除");
				}
			}
			this.notifyListeners(Event.BeforeRowDelete, new DBOEventCallback() {

				@Override
				public void onDboEvent(DBOEventMessage eventMessage) {
					if (eventMessage.isHandle()) {
						notifyListeners(Event.AfterRowDelete, null, eventMessage);
						return;
					}
					DataRow dr = row;

					Object[] result = dboValidator.validateDeletedData(dr,
							DataRowState.Detached);
					if (!(Boolean) result[0]) {
						Exception ex = new Exception(result[1].toString());
						return;
					}
					dr.setRowState(DataRowState.Deleted);
					eventMessage.getParameters().put("row", dr);
					// Each row's callback calls isCommitChanges itself, so with
					// IsAutoAcceptChanges on, every deleted row starts its own acceptChanges
					// round.
					isCommitChanges();
					return;
				}
			}, eventMessage);

		}

	}
	/**
	 * 查询
	 */
	public void searchAllType() {
		// Limit goes to search(All) as well; the Limit wrapping happens in SearchTask's
		// constructor, which reads the searchType field. Any exception, including a bad
		// searchType, is printed and not passed on.
		try {
			switch (SearchType.valueOf(searchType)) {
			case All:
				this.search(SearchType.All);
				break;
			case Limit:
				this.search(SearchType.All);
				break;
			case Schema:
				this.search(SearchType.Schema);
				break;
			default:
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs one query of the given kind and leaves its result in dataTable; recordCount is
	 * refreshed at the end for every kind.
	 */
	public void search(SearchType searchType) throws Exception {
		final DBOEventMessage eventMessage = new DBOEventMessage();
		// 是否正在anych搜索正在执行中
		if (this.isSearing) {
			return;
		}

		// 切换前检查值是否改变
		if (this.isRowModified && this.isRowModifiedAlert) {
			acceptChanges();
		}
		// searchGenSql also stores the ORDER BY text in sqlOrderBy as a side effect.
		String[] sqls = this.searchGenSql();
		String sql = sqls[0];
		String orderBy = sqls[1];
		switch (searchType) {
		case All:
			if (isDataSqlAsStoredProcedure) {
				throw new UnsupportedOperationException(
						"DBO search：unsupported [isDataSqlAsStoredProcedure]");
			}
			if (isShowPaging) {
				throw new UnsupportedOperationException(
						"DBO search：unsupported [isShowPaging]");
			}
			// The ORDER BY part carries its own leading spaces, e.g. sql + " ORDER BY " + " NAME
			// ASC, AGE DESC".
			if (orderBy != null) {
				sql += " ORDER BY " + orderBy;
			}
			if (isSetpQuery) {
				throw new UnsupportedOperationException(
						"DBO search：unsupported [isSetpQuery]");
			}
			else{
				// BeforeSearch listeners are called synchronously, so a listener can set the
				// message as handled and skip the query.
				notifyListeners(Event.BeforeSearch, null, eventMessage);
				if (!eventMessage.isHandle()) {

					SearchTask obaTask = new SearchTask(sql);
					// get() blocks the caller until the background query finishes, so AfterSearch
					// and recordCount below see the new table.
					obaTask.execute( new Void[0]).get();

				}

			}
			eventMessage.getParameters().put("DBO", this);
			this.notifyListeners(Event.AfterSearch, null, eventMessage);
			// An empty result resets position to -1 without checking a row; setPosition still
			// clears the active item and raises the row-change events.
			if(this.rowCount() == 0){
				this.setPosition(-1, false);
			}
			break;
		case Limit:
			break;
		case Schema:
			// The schema query runs synchronously on the calling thread; on failure the service
			// message is shown as a toast on the UI thread and dataTable is left as it was.
			if (!isDataSqlAsStoredProcedure) {
				ApiResponse<DataTableVo> resp = DataServiceRequest
						.executeSchema(Environment.getUserId(), sql);
				if (resp.isSuccess()) {
					dataTable = resp.getResult().asDataTable();
				}
				else{
					Environment.post(new Runnable() {
						@Override
						public void run() {
							ToastUtil.showBottomLongToast(resp.getMessage());
						}
					});
				}
			}
			break;
		default:
			Exception ex = new Exception("searchType 仅允许 All, Limit, Schema");
			break;
		}
		// recordCount counts the loaded rows, and falls to 0 when there is no table.
		this.recordCount = this.dataTable != null ? this.dataTable.rowCount()
				: 0;
	}
	/**
	 * 增量查询
	 * @throws Exception
	 */
	public void searchIncrease() throws Exception {
		// Each call starts the task on a new cached thread pool.
		searchIncreaseTask searchIncreaseTask = new searchIncreaseTask();
		searchIncreaseTask.executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
	}
	/**
	 * 查询后再修改
	 */
	public void rowModify() {
		// The current row is captured before listeners run, and it is the row passed to
		// AfterRowModify under the "row" key.
		final DBOEventMessage eventMessage = new DBOEventMessage();

		if (this.updateType.equalsIgnoreCase("No")) {
			eventMessage
					.setException("DSO 对象的更新别是\\\"N\\\"，无法提交更改，操作已取消。");
		} else {
			if (this.getCurrentRow() == null) {
				eventMessage.setException("当前行为空，无法执行操作");
			}
		}
		// 记录修改前数据
		final DataRow drRow = getCurrentRow();

		this.notifyListeners(Event.BeforeRowModify, new DBOEventCallback() {

			@Override
			public void onDboEvent(DBOEventMessage message) {
				if (message.isHandle()) {
					return;
				}
				if (dataTable == null) {
					try {
						search(SearchType.Schema);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				DataRow drCurrent = getCurrentRow();
				DataRow dr = getDataTable().newRow();
				dr.set("ROW__SELECTED", false);
				dr.set("ROW__INDEX", getDataTable().getColumns().size());
				if (dataTable == null) {
					Exception ex = new Exception("请查询后继续");
					return;
				}
				activeItem = drCurrent;

				message.getParameters().put("row", drRow);
				notifyListeners(Event.AfterRowModify, null, eventMessage);
			}
		}, eventMessage);

	}

	/** 取消所有选择 */
	public void selectNone() {
		// Writes the string "False" into every row and raises AfterRowSelectedChanged once for the
		// whole table.
		List<DataRow> drList = this.dataTable.getRows();
		int rowCount = drList.size();
		for (int i = 0; i < rowCount; i++) {
			drList.get(i).set("ROW__SELECTED", "False");
		}

		DBOEventMessage eventMessage = new DBOEventMessage();
		this.notifyListeners(Event.AfterRowSelectedChanged, null, eventMessage);
	}

	/** 全选 */
	public void selectAll() {

		List<DataRow> drList = this.dataTable.getRows();
		int rowCount = drList.size();
		for (int i = 0; i < rowCount; i++) {
			drList.get(i).set("ROW__SELECTED", "True");
		}

		DBOEventMessage eventMessage = new DBOEventMessage();
		this.notifyListeners(Event.AfterRowSelectedChanged, null, eventMessage);
	}

	/** 反选 */
	public void selectInverse() {
		List<DataRow> drList = this.dataTable.getRows();
		int rowCount = drList.size();
		for (int i = 0; i < rowCount; i++) {
			DataRow dr = drList.get(i);
			// A null flag counts as unselected; only a trimmed "True" in any case is switched off,
			// so a row flagged "T" becomes "True".
			String isSelected = ObjectUtils.defaultIfNull(dr.get("ROW__SELECTED"),
					"").toString().trim();
			if (isSelected.equalsIgnoreCase("True")) {
				dr.set("ROW__SELECTED", "False");
			} else {
				dr.set("ROW__SELECTED", "True");
			}
		}

		DBOEventMessage eventMessage = new DBOEventMessage();
		this.notifyListeners(Event.AfterRowSelectedChanged, null, eventMessage);
	}

	/** 上移：以 ROW__INDEX 作为行移动的依据，将前后两行互换 */
	public void rowMoveUp() {

		// Rows are matched by ROW__INDEX read as a float and cut to an int, so "3.0" and "3" both
		// equal 3. The local position counts rows before the first match.
		this.activeItem = this.getCurrentRow();
		if (this.activeItem == null) {
			Exception ex = new Exception("请先选择有效的行后继续");
			return;
		}
		if (this.rowOrderColumnId.equals("")) {
			Exception ex = new Exception("需要设置DSO的属性RowOrderColumnId，以便定位顺序");
			return;
		}
		// 当前行序号排序值
		int activeSortValue = new Float(this.activeItem.get("ROW__INDEX")
				.toString()).intValue();
		// 当前行索引
		int position = 0;
		for (DataRow row : this.dataTable.getRows()) {
			int tempSortValue = new Float(row.get("ROW__INDEX").toString())
					.intValue();
			if (activeSortValue == tempSortValue) {
				break;
			}
			position++;
		}
		if (position > 0) {
			String columnList = this.selectList;
			DataRow preRow = this.dataTable.getRows().get(position - 1);
			DataRow activeRow = this.dataTable.getRows().get(position);
			// 互换

			dboValidator.ransposal(preRow, activeRow);
			// The swap made by ransposal is shown by re-querying; the new active row is then
			// chosen from the position field, not from the local index computed above, and
			// selectList is restored after the search.
			this.searchAllType();
			this.activeItem = this.dataTable.getRows().get(this.position - 1);
			this.selectList = columnList;
			// 重新定位.....活动到更新的行上........

			DBOEventMessage eventMessage = new DBOEventMessage();
			eventMessage.getParameters()
					.put("RowMoveUp", this.position - 1);
			this.notifyListeners(Event.AfterRowMoveUp, null, eventMessage);

		} else {
			Exception ex = new Exception("已经是第一行了");
			return;
		}

	}

	/** 下移：以 ROW__INDEX 作为行移动的依据，将前后两行互换 */
	public void rowMoveDown() {
		activeItem = this.getCurrentRow();
		if (this.activeItem == null) {
			Exception ex = new Exception("请先选择有效的行后继续");
			return;
		}
		if (this.rowOrderColumnId.equals("")) {
			Exception ex = new Exception("需要设置DSO的属性RowOrderColumnId，以便定位顺序");
			return;
		}
		// 当前行序号排序值
		int activeSortValue = new Float(this.activeItem.get("ROW__INDEX")
				.toString()).intValue();
		// 当前行索引
		int position = 0;
		for (DataRow row : this.dataTable.getRows()) {
			int tempSortValue = new Float(row.get("ROW__INDEX").toString())
					.intValue();
			if (activeSortValue == tempSortValue) {
				break;
			}
			position++;
		}
		// Moving down stops when the matched row is the last one in the table.
		if (position == (this.dataTable.getRows().size() - 1)) {
			Exception ex = new Exception("已经是最后一行了");
			return;
		}
		String columnList = this.selectList;

		DataRow activeRow = this.dataTable.getRows().get(position);
		DataRow nextRow = this.dataTable.getRows().get(position + 1);
		// 互换
		dboValidator.ransposal(activeRow, nextRow);

		this.searchAllType();
		this.activeItem = this.dataTable.getRows().get(this.position + 1);
		this.selectList = columnList;
		// 重新定位.....活动到更新的行上........
		DBOEventMessage eventMessage = new DBOEventMessage();
		eventMessage.getParameters().put("RowMoveDown", this.position + 1);
		this.notifyListeners(Event.AfterRowMoveDown, null, eventMessage);
	}

	/** 非主键条件进行重新编号 rowOrderColumnId:在dso中设置 */
	public void rowSequence() {
		// Renumbers by sending one UPDATE per row with negative order values: row 1 gets -1, row 2
		// gets -2, and so on. A failed reply throws and ends the loop; the error is wrapped in an
		// OBAException, and no re-query happens then.
		if (this.rowOrderColumnId.equals("")) {
			Exception ex = new Exception("需要设置DSO的属性RowOrderColumnId，以便定位顺序");
			return;
		}

		if (dataTable == null) {
			Exception ex = new Exception("当前表格没数据");
			return;
		}
		try {
			int orderIndex = 1;

			for (DataRow row : this.dataTable.getRows()) {
				// spellWhereSql supplies the key conditions that locate the row, and they are
				// joined with AND into the WHERE clause.
				List<String> columnWhereList = dboValidator.spellWhereSql(
						row, null);
				String updateSetSql = dboValidator.spellSetSql(row,
						orderIndex * -1);
				if (columnWhereList.size() == 0) {
					Exception ex = new Exception("没有主键列或唯一键列");
				}
				String updateSql = String.format(
						"UPDATE %s SET %s WHERE %s", this.dwrTable, updateSetSql,
						TextUtils.join(" AND ", columnWhereList.toArray()));
				ApiResponse<ExecuteUpdateVo> rtn = DataServiceRequest.executeUpdate(Environment.getUserId(), updateSql);
				if(!rtn.isSuccess()){
					throw new Exception(rtn.getMessage());
				}
				else if(rtn.getResult().getResultCount() > 1){
					Exception ex = new Exception("更新数据异常，超出一行以上的记录被影响，操作已取消，请检查主键或唯一键的限制");
				}
				orderIndex++;
			}
			// Re-querying loads the rows with the values just written.
			this.searchAllType();
			DBOEventMessage eventMessage = new DBOEventMessage();
			eventMessage.getParameters().put("RowSequence", null);
			this.notifyListeners(Event.AfterRowSequence, null, eventMessage);
		} catch (Exception err) {
			new OBAException(this.manager, err.getMessage());
		}
	}

	/**
	 * 提交更改
	 */
	public void acceptChanges() {
		// The actual write happens inside the callback through commitChanges; its exceptions are
		// printed, not passed to the caller.
		final DBOEventMessage eventMessage = new DBOEventMessage();
		if (this.updateType.equalsIgnoreCase("No")) {
			eventMessage
					.setException("DSO 对象的更新别是\\\"N\\\"，无法提交更改，操作已取消。");
		}
		this.notifyListeners(Event.BeforeAcceptChanges, new DBOEventCallback() {

			@Override
			public void onDboEvent(DBOEventMessage eventMessage) {
				if (eventMessage.isHandle()) {
					return;
				}
				try {
					commitChanges();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, eventMessage);

	}

	/**
	 * 取消修改
	 */
	public void rejectChanges() {
		// The callback calls dataTable.reject() to undo local edits. AfterSearch is raised right
		// after BeforeRejectChanges is dispatched, whether or not the callback has run.
		final DBOEventMessage eventMessage = new DBOEventMessage();
		if (this.updateType.equalsIgnoreCase("No")) {
			eventMessage
					.setException("DSO 对象的更新别是\\\"N\\\"，无法提交更改，操作已取消。");
		}
		this.notifyListeners(Event.BeforeRejectChanges, new DBOEventCallback() {

			@Override
			public void onDboEvent(DBOEventMessage eventMessage) {
				if (eventMessage.isHandle()) {
					return;
				}
				if (dataTable != null) {
					dataTable.reject();
				}

			}
		}, eventMessage);
		eventMessage.getParameters().put("DBO", this);
		this.notifyListeners(Event.AfterSearch, null, eventMessage);
	}

	/**
	 * 查询表结构
	 */
	public ApiResponse<DataTableVo> secrchSchema() {
		// Fetches the table structure for the raw DataSql property without WhereClause; a failure
		// is shown through the manager and the method returns null.
		ApiResponse<DataTableVo> searchResult = null;
		try {
			searchResult = DataServiceRequest.executeSchema(Environment.getUserId(), getPropertyValue("DataSql").toString() );
			
		} catch (Exception e) {
			getWindow_2().getManager().showException(e);
		}
		return searchResult;

	}

	/** 查询后紧接提交 */
	public void isCommitChanges() {

		// With IsAutoAcceptChanges on, edits are saved at once; otherwise only AfterSearch is
		// raised so views can redraw the pending changes.
		if (this.isAutoAcceptChanges) {
			this.acceptChanges();
		} else {
			DBOEventMessage eventMessage = new DBOEventMessage();
			eventMessage.getParameters().put("DBO", this);
			this.notifyListeners(Event.AfterSearch, null, eventMessage);
		}
	}

	/***
	 * 根据ID取实体
	 * 
	 * @param id
	 * @return
	 */
	public OBADBOColumn getColumnByColId(String id) {
		// There is no break, so when several columns share the id the last one wins; null means no
		// match.
		OBADBOColumn rtnCol = null;
		for (OBADBOColumn col : this.columns) {
			if (!col.getColId().equals(id)) {
				continue;
			}
			rtnCol = col;
		}
		return rtnCol;
	}

	/**
	 * 获取标识列
	 */
	public OBADBOColumn getCol() {
		// Returns the first column whose autoValueSql equals "Unique" in any case, or null;
		// updateToDB uses it as the key when positionMode is "U".
		OBADBOColumn rtnCol = null;
		for (int j = 0; j < this.columns.size(); j++) {
			OBADBOColumn col = this.columns.get(j);
			String autoValueSql = col.getAutoValueSql();
			if (autoValueSql == null) {
				continue;
			} else {
				if (autoValueSql.equalsIgnoreCase("Unique")) {
					rtnCol = col;
					break;
				}
			}
		}
		return rtnCol;
	}
	/**
	 * 数据更新
	 */
	public Object[] updateToDB() {
		// 是否写入扩展字段 ROW__EXTEND
		boolean useExtend = false;
		// Returns a pair, element 0 a Boolean success flag and element 1 a message. A missing
		// table or a table with no pending changes counts as success.
		if (this.dataTable == null) {
			return new Object[] { true, "数据表为空，忽略更新。" };
		}
		boolean isModifyData = false;
		// Any row whose state is other than Detached counts as a pending change.
		for (DataRow row : getDataTable().getRows()) {
			if (row.getRowState() != DataRowState.Detached) {
				isModifyData = true;
				break;
			}
		}
		if (!isModifyData) {
			return new Object[] { true, "没有需要更新的记录。" };
		}
		if (this.dwrTable.equals("")) {
			return new Object[] { false, "无效的直写表名" };
		}
		// The key column for "U" mode is looked up once and used for every row.
		OBADBOColumn rtnCol = getCol();
		// When Edit_IsUpdateDwrTable is false nothing is written and the result is success with an
		// empty message.
		if (this.edit_IsUpdateDwrTable) {
			boolean isSuccess = true;
			String updateError = "";
			// 直写列
			List<OBADBOColumn> eColumns = new ArrayList<OBADBOColumn>();
			// 行
			List<DataRow> rows = new ArrayList<DataRow>();

			for (OBADBOColumn col : this.columns) {
				if (!col.isDwrColumn()) {
					continue;
				}
				eColumns.add(col);
			}
			// 先拿全部行出来
			rows.addAll(getDataTable().getRows());

			for (DataRow row : rows) {
				// 新增行................................
				if (row.getRowState() == DataRowState.Added) {
					List<String> insertColsNames = new ArrayList<String>();
					List<String> insertValuesNames = new ArrayList<String>();
					List<String> f_eUpdateXList = new ArrayList<String>();
					for (OBADBOColumn col : this.columns) {

						if (!col.isDwrColumn()) {
							continue;
						}
						String autoValueType = col.getAutoValueType();
						String autoNoID = col.getAutoNoId();// 流水号生成器
						String autoValueSql = col.getAutoValueSql();
						String colID = col.getColId();
						// 常规列
						if (autoValueType.equals("None") || (autoValueType.equals("AutoNo") && autoNoID.equals(""))
								|| (autoValueType.equals("Sql") && autoValueSql.equals(""))) {
							Object value = row.get(colID);
							// When a companion column named colId plus "__BYTESVALUE" exists and
							// holds something other than DBNull, its value is written instead of
							// the visible one.
							if (getColumnByColId(colID + "__BYTESVALUE") != null) {
								if( !DBNull.value.equals(row.get(colID + "__BYTESVALUE"))){
									value = row.get(colID + "__BYTESVALUE");
								}
							}
							if (useExtend) {
								f_eUpdateXList.add(String.format("'%s'", colID));
								f_eUpdateXList.add(String.format("'%s'", escapeSqlLiteral(value)));
							} else {
								// Null becomes DBNull.value, and a value equal to "" leaves the
								// column out of the INSERT. Other values are quoted with single
								// quotes doubled, so it's becomes 'it''s'.
								if (value == null) {
									value = DBNull.value;
								}
								if (!value.equals("")) {
									insertColsNames.add(colID);

									insertValuesNames.add(String.format("'%s'", escapeSqlLiteral(value.toString())));
								}
							}

						} else {
							// 获取ID
							if (autoValueType.equals("AutoNo")) {
								// The dialect adds the AutoNo column and the expression that
								// produces its number to the column and value lists.
								getDataType().dboAddRow_AutoNo(useExtend,
										colID, autoNoID, f_eUpdateXList,
										insertColsNames, insertValuesNames);
							} else if (autoValueType.equals("Sql")) {
								for (OBADBOColumn column : this.columns) {
									String columnId = column.getColId();
									autoValueSql = String.format(autoValueSql,
											"{", "}", columnId,
											escapeSqlLiteral(row.get(columnId)));
								}
								// The parentheses make the generated Sql text act as a sub-query
								// expression in the VALUES list.
								autoValueSql = "(" + autoValueSql + ")";
								if (useExtend) {
									f_eUpdateXList.add(String.format("'%s'", colID));
									f_eUpdateXList.add(String.format("%s", autoValueSql));
								} else {
									insertColsNames.add(colID);
									insertValuesNames.add(autoValueSql);
								}
							}
						}
						// 生成ROW__EXTEND
						if (f_eUpdateXList.size() > 0) {

							// Collected extension pairs are folded by the dialect into a single
							// ROW__EXTEND value.
							String insertValueOrSqlValue = getDataType().dboAddRow_F_EUPDX(f_eUpdateXList,
									this.dwrTable);
							insertColsNames.add("ROW__EXTEND");
							insertValuesNames.add(insertValueOrSqlValue);

						}

					}
					// A row with nothing to insert is skipped and keeps its Added state.
					if (insertColsNames.size() == 0) {
						continue;
					}
					// Example: columns ID and NAME with values 7 and it's give INSERT INTO T (ID,
					// NAME) VALUES ('7', 'it''s').
					String updateSql = String.format(
							"INSERT INTO %s (%s) VALUES (%s)", this.dwrTable,
							TextUtils.join(", ", insertColsNames.toArray()),
							TextUtils.join(", ", insertValuesNames.toArray()));
					try {
						ApiResponse<ExecuteUpdateVo> rtn = DataServiceRequest.executeUpdate(
								Environment.getUserId(), updateSql);
						// On success the row is committed and AfterSearch is raised for that row;
						// a failed reply is only shown, and isSuccess changes only when the call
						// throws.
						if(rtn.isSuccess()){
							row.commit();
							DBOEventMessage eventMessage = new DBOEventMessage();
							eventMessage.getParameters().put("DBO", this);
							this.notifyListeners(Event.AfterSearch, null, eventMessage);
						}
						else{
							Environment.showException( new OBAException(this.manager,
									rtn.getMessage()));
						}
					} catch (Exception e) {
						Environment.showException(e);
						isSuccess = false;
					}
				}
				// 修改行==========================================================
				if (row.getRowState() == DataRowState.Modified) {
					List<String> updateColsNames = new ArrayList<String>();
					List<String> updateWheresNames = new ArrayList<String>();
					List<String> f_eUpdateXList = new ArrayList<String>();
					for (OBADBOColumn col : eColumns) {
						if (!col.isDwrColumn()) {
							continue;
						}
						String colID = col.getColId();
						// Only columns without an auto value are compared. A null value from
						// getDataValue for the Deleted state skips the column.
						if(col.getAutoValueType().equalsIgnoreCase("None")){
							Object oldValue =  row.getDataValue(DataRowState.Deleted, colID);
							if( oldValue == null){
								continue;
							}
							Object value = row.get(colID);
							String oldValueStr = row.getOriginalValue(colID).toString();
							if (this.columns.contains(colID + "__BYTESVALUE")) {
								if( !getCurrentRow().getOriginalValue(colID + "__BYTESVALUE").equals(DBNull.value)){
									value = row.getOriginalValue(colID + "__BYTESVALUE");
								}
							}
							if (col.getIsExtendField()) {
								f_eUpdateXList.add(String.format("'%s'", colID));
								f_eUpdateXList.add(String.format("'%s'", escapeSqlLiteral(value)));
							} else {
								// Values are compared as strings with the original, so 5 stored as
								// a number and "5" entered as text produce no SET entry.
								if(!value.toString().equals(oldValueStr)){
									updateColsNames.add(String.format(
											"%s = '%s'", colID, escapeSqlLiteral(value)));
								}
							}
						}
					}

					// Extension fields changed on this row are merged server-side through F_EUPDX
					// on the ROW__EXTEND column.
					if (f_eUpdateXList.size() > 0) {
						String msg = TextUtils.join(", ",
								f_eUpdateXList.toArray());
						updateColsNames.add(String.format(
								"ROW__EXTEND = F_EUPDX(ROW__EXTEND, '%s', %s)",
								this.dwrTable, msg));

					}
					// The WHERE clause is built only when something changed, from the original key
					// values so that an edited key still finds the stored row.
					if (updateColsNames.size() > 0) {
						for (OBADBOColumn col : this.columns) {
							// 按 PositionMode 取定位列：P 主键列，U 标识列
							if (this.positionMode.equals("P")) {
								if (!col.isPrimaryKey()) {
									continue;
								}
							} else if (this.positionMode.equals("U")) {
								if (rtnCol == null || col != rtnCol) {
									continue;
								}
							} else {
								continue;
							}
							String colID = col.getColId();
							// 修改过的话取原始数据
							Object oldValue = row.getOriginalValue(colID);
							if ( this.columns.contains(colID  + "__BYTESVALUE")) {
								if( !getCurrentRow().getOriginalValue(colID + "__BYTESVALUE").equals(DBNull.value)){
									oldValue = row.getOriginalValue(colID + "__BYTESVALUE");
									if (oldValue == null) {
										oldValue = row.get(colID + "__BYTESVALUE");
									}
								}
							}

							updateWheresNames.add(String.format("%s = '%s'",
									colID, escapeSqlLiteral(oldValue)));
						}
						// Without a key column this row is counted as failed, the message is kept
						// for the result, and the loop moves on to the next row.
						if (updateWheresNames.size() == 0) {
							Exception ex = new Exception(
									"未找到 PositionMode 对应的列，没有主键列或唯一键列");
							isSuccess = false;
							updateError = ex.getMessage();
							continue;
						}
						// Example: UPDATE T SET NAME = 'x' WHERE ID = '7'.
						String updateSql = String
								.format("UPDATE %s SET %s WHERE %s",
										this.dwrTable,
										TextUtils.join(", ",
												updateColsNames.toArray()),
										TextUtils.join(" AND ",
												updateWheresNames.toArray()));

						try {
							ApiResponse<ExecuteUpdateVo> rtn = DataServiceRequest.executeUpdate(Environment.getUserId(), updateSql);
							if (rtn.isSuccess()) {
								row.commit();
								DBOEventMessage eventMessage = new DBOEventMessage();
								eventMessage.getParameters().put("DBO", this);
								this.notifyListeners(Event.AfterSearch, null, eventMessage);
							} else {
								getWindow_2().getManager().showException(
										new OBAException(this.manager,
												rtn.getMessage()));
							}
						} catch (Exception e) {
							e.printStackTrace();
							isSuccess = false;
						}
					}
				}

				// 删除行===================================================
				if (row.getRowState() == DataRowState.Deleted) {
					// 拼凑更新语句
					List<String> WheresNames = new ArrayList<String>();

					for (int columnIndex = 0; columnIndex < this.columns
							.size(); columnIndex++) {
						OBADBOColumn col = this.columns.get(columnIndex);
						if (this.positionMode.equals("P")) {
							if (!col.isPrimaryKey()) {
								continue;
							}
						} else if (this.positionMode.equals("U")) {
							if (rtnCol == null || col != rtnCol) {
								continue;
							}
						} else {
							continue;
						}
						String colID = col.getColId();
						// The original key value is preferred; the current value is used when no
						// original exists.
						Object oldValue = row.getOriginalValue(colID);
						if (oldValue == null) {
							oldValue = row.get(colID);
						}
						if (this.columns.contains(colID  + "__BYTESVALUE")) {
							if( !getCurrentRow().getOriginalValue(colID + "__BYTESVALUE").equals(DBNull.value)){
								oldValue = row.getOriginalValue(colID + "__BYTESVALUE");
								if (oldValue == null) {
									oldValue = row.get(colID + "__BYTESVALUE");
								}
							}
						}

						WheresNames.add(String.format("%s = '%s'", colID,
								escapeSqlLiteral(oldValue)));
					}
					// The statement takes the form DELETE T WHERE ID = '7', with no FROM keyword.
					String updateSql = String
							.format("DELETE %s WHERE %s",
									this.dwrTable,
									TextUtils.join(" AND ",
											WheresNames.toArray()));
					try {

						ApiResponse<ExecuteUpdateVo> rtn = DataServiceRequest.executeUpdate(
								Environment.getUserId(), updateSql);
						// After a successful delete the row leaves the local table, and
						// AfterSearch lets views drop it.
						if (rtn.isSuccess()) {
							this.dataTable.getRows().remove(row);
							DBOEventMessage eventMessage = new DBOEventMessage();
							eventMessage.getParameters().put("DBO", this);
							this.notifyListeners(Event.AfterSearch, null, eventMessage);

						} else {
							getWindow_2().getManager().showException(
									new OBAException(
											this.manager, rtn.getMessage()));
						}

					} catch (Exception e) {
						e.printStackTrace();
						isSuccess = false;
					}
				}

			}
			// Returns isSuccess together with the message of the last key-lookup failure, if there
			// was one.
			return new Object[] { isSuccess, updateError };
		} else {
			return new Object[] { true, "" };
		}

	}

	/**
	 * 提交更改
	 * 
	 * @throws Exception
	 */
	private void commitChanges() throws Exception {

		// "No" in any case selects NO; other text goes through valueOf, which is case-sensitive
		// and throws for unknown names.
		UpdateType updateType = this.updateType.equalsIgnoreCase("No") ? UpdateType.NO
				: UpdateType.valueOf(this.updateType);
		Object[] result;
		switch (updateType) {
		case NO:
			rejectChanges();
			break;
		// 检索，提交后重新检索
		case Retrieve:
			result = updateToDB();
			// Retrieve re-queries only after a successful write; otherwise the message from
			// updateToDB is shown.
			if ((Boolean) result[0]) {
				this.searchAllType();
			} else {
				Exception ex = new Exception((String) result[1]);
				manager.showException(ex);
			}
			break;
		// 更新
		case Update:

			result = updateToDB();
			if (!(Boolean) result[0]) {
				Exception ex = new Exception((String) result[1]);
				manager.showException(ex);
			}
			break;
		// 新增更新
		case Increase:
			// Increase fetches fresh rows asynchronously on success and undoes local edits on
			// failure.
			result = updateToDB();
			if ((Boolean) result[0]) {
				this.searchIncrease();
			} else {
				rejectChanges();
			}
			break;
		default:
			break;
		}
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.setPosition(position, true);
	}

	/**
	 * Picking the row that is already active returns without events. An index outside 0 to
	 * rowCount-1 is stored anyway with a null active item. With isSelected true the row is checked
	 * and, in single-select mode, every other row is unchecked.
	 */
	public void setPosition(int position, boolean isSelected) {
		DataRow dr = null;
		if ((position > -1) && (position < this.rowCount())) {
			dr = this.dataTable.getRows().get(position);
			if (dr == this.activeItem) {
				return;
			}
		}
		this.position = position;
		this.activeItem = dr;
		if (isSelected) {
			this.setRowCheckState(this.activeItem, true, !this.isMultiSelection(), true);
		}
		this.setActiveItem(this.activeItem, true);
	}

	/** 获取当前行 */
	public DataRow getCurrentRow() {
		// Any exception, such as a null table or index -1, turns into null.
		try {
			return this.dataTable.getRows().get(this.position);
		} catch (Exception err) {
			return null;
		}
	}
	public OBADBOColumn createDBOColumn() {
		// The new column is appended, so it takes part in later generated SQL in that order.
		OBADBOColumn dboCol = new OBADBOColumn(this);
		this.columns.add(dboCol);
		return dboCol;
	}

	@Override
	public void initBeforeLinkEventProperty() throws JSONException {
	}

	@Override
	public void initAfterLinkEventProperty() throws JSONException {
	}

	public void initComponent() throws JSONException {

	}

	/**
	 * Unknown names throw OBAInvalidatePropertyException; IsShowSeachInfo, IsAutoQuery and
	 * AfterWhereClause can be set here but not read.
	 */
	@Override
	public Object getPropertyValue(String propertyName)
			throws OBAPropertyException {
		Object value = null;
		if (propertyName.equals(PROPERTY_ISMULTISELECTION)) {
			value = this.isMultiSelection;
		} else if (propertyName.equals(PROPERTY_ACTIVEITEM)) {
			value = this.activeItem;
		} else if (propertyName.equals(PROPERTY_DATASQL)) {
			value = this.dataSql.getValue();
		} else if (propertyName.equals(PROPERTY_DATASQLTABLE)) {
			value = this.dataSqlTable;
		} else if (propertyName.equals(PROPERTY_DWRTABLE)) {
			value = this.dwrTable;
		} else if (propertyName.equals(PROPERTY_EDIT_ADD_VALIDATESQL)) {
			value = this.edit_Add_ValidateSql;
		} else if (propertyName.equals(PROPERTY_EDIT_ISUPDATEDWRTABLE)) {
			value = this.edit_IsUpdateDwrTable;
		} else if (propertyName.equals(PROPERTY_EDIT_MODIFY_VALIDATESQL)) {
			value = this.edit_Modify_ValidateSql;
		} else if (propertyName.equals(PROPERTY_ISAUTOACCEPTCHANGES)) {
			value = this.isAutoAcceptChanges;
		} else if (propertyName.equals(PROPERTY_ISDATASQLASSTOREDPROCEDURE)) {
			value = this.isDataSqlAsStoredProcedure;
		} else if (propertyName.equals(PROPERTY_ISLOCAL)) {
			value = this.isLocal;
		} else if (propertyName.equals(PROPERTY_ISPRIMARYKEYEDITABLE)) {
			value = this.isPrimaryKeyEditable;
		} else if (propertyName.equals(PROPERTY_ISSETPQUERY)) {
			value = this.isSetpQuery;
		} else if (propertyName.equals(PROPERTY_ISVALIDATEDELETEDCONSTRAINT)) {
			value = this.isValidateDeletedConstraint;
		} else if (propertyName.equals(PROPERTY_ISVALIDATEINSERTCONSTRAINT)) {
			value = this.isValidateInsertConstraint;
		} else if (propertyName.equals(PROPERTY_ISVALIDATEUPDATECONSTRAINT)) {
			value = this.isValidateUpdateConstraint;
		} else if (propertyName.equals(PROPERTY_ISPAGING)) {
			value = this.isPaging;
		} else if (propertyName.equals(PROPERTY_PAGENO)) {
			value = this.pageNo;
		} else if (propertyName.equals(PROPERTY_PAGESIZE)) {
			value = this.pageSize;
		} else if (propertyName.equals(PROPERTY_POSITION)) {
			value = this.position;
		} else if (propertyName.equals(PROPERTY_RECORDCOUNT)) {
			value = this.recordCount;
		} else if (propertyName.equals(PROPERTY_ROWORDERCOLUMNID)) {
			value = this.rowOrderColumnId;
		} else if (propertyName.equals(PROPERTY_SEARCHLIMITROWS)) {
			value = this.searchLimitRows;
		} else if (propertyName.equals(PROPERTY_SEARCHTYPE)) {
			value = this.searchType;
		} else if (propertyName.equals(PROPERTY_UPDATETYPE)) {
			value = this.updateType;
		} else if (propertyName.equals(PROPERTY_WHERECLAUSE)) {
			value = this.whereClause;
		} else if (propertyName.equals(PROPERTY_AFTERROWCURRENTCHANGED)) {
			value = this.afterRowCurrentChanged;
		} else if (propertyName.equals(PROPERTY_AFTESEARCH)) {
			value = this.afterSearch;
		} else if (propertyName.equals(PROPERTY_ISAUTOCHECKACTIVEROW)) {
			value = this.isAutoCheckActiveRow;
		} else if (propertyName.equals(PROPERTY_SELECTLIST)) {
			value = this.selectList;
		} else if (propertyName.equals(PROPERTY_DATA_BASE_TYPE)) {
			value = this.dataBaseType.toString();
		} else {
			throw new OBAInvalidatePropertyException(this, propertyName);
		}
		return value;
	}

	@Override
	public void setPropertyValue(String propertyName, String propertyValue)
			throws OBAPropertyException {
		// Boolean.parseBoolean gives true only for "true" in any case, and Integer.parseInt throws
		// NumberFormatException on text that is not a number.
		if (propertyName.equals(PROPERTY_ISMULTISELECTION)) {
			this.isMultiSelection = propertyValue;
		} else if (propertyName.equals(PROPERTY_ACTIVEITEM)) {
			// ActiveItem 不能通过属性设置，忽略
		} else if (propertyName.equals(PROPERTY_DATASQL)) {
			this.dataSql.setValue(propertyValue);
		} else if (propertyName.equals(PROPERTY_DATASQLTABLE)) {
			this.dataSqlTable = propertyValue;
		} else if (propertyName.equals(PROPERTY_DWRTABLE)) {
			this.dwrTable = propertyValue;
		} else if (propertyName.equals(PROPERTY_EDIT_ADD_VALIDATESQL)) {
			this.edit_Add_ValidateSql = propertyValue;
		} else if (propertyName.equals(PROPERTY_EDIT_ISUPDATEDWRTABLE)) {
			this.edit_IsUpdateDwrTable = Boolean.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_EDIT_MODIFY_VALIDATESQL)) {
			this.edit_Modify_ValidateSql = propertyValue;
		} else if (propertyName.equals(PROPERTY_ISAUTOACCEPTCHANGES)) {
			this.isAutoAcceptChanges = Boolean.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_ISDATASQLASSTOREDPROCEDURE)) {
			this.isDataSqlAsStoredProcedure = Boolean
					.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_ISLOCAL)) {
			this.isLocal = Boolean.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_ISPRIMARYKEYEDITABLE)) {
			this.isPrimaryKeyEditable = Boolean.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_ISSETPQUERY)) {
			this.isSetpQuery = Boolean.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_ISVALIDATEDELETEDCONSTRAINT)) {
			this.isValidateDeletedConstraint = Boolean
					.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_ISVALIDATEINSERTCONSTRAINT)) {
			this.isValidateInsertConstraint = Boolean
					.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_ISVALIDATEUPDATECONSTRAINT)) {
			this.isValidateUpdateConstraint = Boolean
					.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_ISPAGING)) {
			this.isPaging = Boolean.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_PAGENO)) {
			this.pageNo = Integer.parseInt(propertyValue);
		} else if (propertyName.equals(PROPERTY_PAGESIZE)) {
			this.pageSize = Integer.parseInt(propertyValue);
		} else if (propertyName.equals(PROPERTY_POSITION)) {
			this.position = Integer.parseInt(propertyValue);
		} else if (propertyName.equals(PROPERTY_RECORDCOUNT)) {
			this.recordCount = Long.parseLong(propertyValue);
		} else if (propertyName.equals(PROPERTY_ROWORDERCOLUMNID)) {
			this.rowOrderColumnId = propertyValue;
		} else if (propertyName.equals(PROPERTY_SEARCHLIMITROWS)) {
			this.searchLimitRows = Integer.parseInt(propertyValue);
		} else if (propertyName.equals(PROPERTY_SEARCHTYPE)) {
			this.searchType = propertyValue;
		} else if (propertyName.equals(PROPERTY_ISSHOWSEACHINFO)) {
			this.isShowSeachInfo = propertyValue;
		} else if (propertyName.equals(PROPERTY_UPDATETYPE)) {
			this.updateType = propertyValue;
		} else if (propertyName.equals(PROPERTY_WHERECLAUSE)) {
			// The first assignment only stores the clause; later ones search again only when
			// IsAutoQuery is on and the text differs. Example: "A=1" then "A=1" again does not
			// query, then "A=2" does.
			boolean isEqualse = this.whereClause.equals(propertyValue);
			this.whereClause = propertyValue;
			if (isFirst) {
				isFirst = false;
			} else {
				if (this.isAutoQuery && !isEqualse) {
					this.searchAllType();
				}
			}
		} else if (propertyName.equals(PROPERTY_AFTERWHERECLAUSE)) {
			// Any value triggers a search; the value itself is not stored.
			this.searchAllType();
		} else if (propertyName.equals(PROPERTY_ISAUTOQUERY)) {
			this.isAutoQuery = Boolean.parseBoolean(propertyValue);
		} else if (propertyName.equals(PROPERTY_AFTERROWCURRENTCHANGED)) {
			this.afterRowCurrentChanged = propertyValue;
		} else if (propertyName.equals(PROPERTY_AFTESEARCH)) {
			this.afterSearch = propertyValue;
		} else if (propertyName.equals(PROPERTY_ISAUTOCHECKACTIVEROW)) {
			this.isAutoCheckActiveRow = propertyValue;
		} else if (propertyName.equals(PROPERTY_SELECTLIST)) {
			this.selectList = propertyValue;
		} else if (propertyName.equals(PROPERTY_DATA_BASE_TYPE)) {
			this.dataBaseType = DataBaseType.forName(propertyValue);
		} else {
			throw new OBAInvalidatePropertyException(this, propertyName);
		}
	}

	@Override
	public Object getDefaultPropertyValue() {
		return null;
	}

	@Override
	public void setDefaultPropertyValue(String propertyName) {

	}

	@Override
	public void bindEvents(JSONObject options) {

	}

	@Override
	public void clear() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onLoad() {

	}


	/**
	 * params[0] must be a DBOEventMessage; a cast or index error is caught and shown through
	 * Environment.showException. BeforeSearch and AfterRowCurrentChanged reach listeners on the
	 * calling thread, while the other listener calls go through Environment.post.
	 */
	public void notifyListeners(final Event event, DBOEventCallback callback,
								final Object... params) {
		DBOEventMessage eventMessage = (DBOEventMessage) params[0];
		try {

			// 通知所有的监听者
			for (final OBADBOEventListener listener : dboListeners) {

				switch (event) {
				case EVENT_QUERY:

					break;
				case AcceptChangesIng:
					Environment.post(new Runnable() {
						@Override
						public void run() {

						}
					});

					break;
				case BeforeSearch:

					listener.BeforeSearch((DBOEventMessage) params[0], null);
					break;
				case Searching:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterSearch:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.AfterSearch((DBOEventMessage) params[0],
									null);
						}
					});

					break;
				case BeforeRowCurrentChanged:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.BeforeRowCurrentChanged(
									(DBOEventMessage) params[0], callback);
						}
					});

					break;
				case AfterRowCurrentChanged:
					listener.AfterRowCurrentChanged(
							(DBOEventMessage) params[0], callback);
					break;
				case BeforeRowSelectedChanged:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterRowSelectedChanged:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.AfterRowSelectedChanged(
									(DBOEventMessage) params[0], callback);
						}
					});

					break;
				case BeforeAddNew:
					// Copied into a final local so the posted runnable hands this exact message to
					// BeforeAddNew.
					final DBOEventMessage eventMessage1 = (DBOEventMessage) params[0];
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.BeforeAddNew(eventMessage1, callback);
						}
					});

					break;
				case AfterAddNew:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.AfterAddNew((DBOEventMessage) params[0],
									callback);
						}
					});

					break;
				case BeforeRowDelete:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.BeforeRowDelete(
									(DBOEventMessage) params[0], callback);
						}
					});

					break;
				case RowDeleteing:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterRowDelete:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.AfterRowDelete((DBOEventMessage) params[0],
									callback);
						}
					});

					break;
				case BeforeRowDeleteSelected:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case RowDeleteSelecteding:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterRowDeleteSelected:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case BeforeRowModify:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.BeforeRowModify(
									(DBOEventMessage) params[0], callback);
						}
					});

					break;
				case RowModifying:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterRowModify:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.AfterRowModify((DBOEventMessage) params[0],
									callback);
						}
					});

					break;
				case BeforeSelectNone:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case SelectNoneing:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterSelectNone:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case BeforeSelectAll:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case SelectAlling:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterSelectAll:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case BeforeSelectInverse:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case SelectInverseing:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterSelectInverse:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case BeforeRowMoveUp:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case RowMoveUping:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterRowMoveUp:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.AfterRowMoveUp((DBOEventMessage) params[0],
									callback);
						}
					});

					break;
				case BeforeRowMoveDown:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case RowMoveDowning:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterRowMoveDown:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.AfterRowMoveDown(
									(DBOEventMessage) params[0], callback);
						}
					});

					break;
				case BeforeRowSequence:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case RowSequenceing:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterRowSequence:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.AfterRowSequence(
									(DBOEventMessage) params[0], callback);
						}
					});

					break;
				case BeforeAcceptChanges:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.BeforeAcceptChanges(
									(DBOEventMessage) params[0], callback);
						}
					});

					break;
				case AcceptChangesing:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterAcceptChanges:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case BeforeRejectChanges:
					Environment.post(new Runnable() {
						@Override
						public void run() {
							listener.BeforeRejectChanges(
									(DBOEventMessage) params[0], callback);
						}
					});

					break;
				case RejectChangesing:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				case AfterRejectChanges:
					Environment.post(new Runnable() {
						@Override
						public void run() {
						}
					});

					break;
				default:
					break;
				}
			}
			// Only for BeforeSearch and AfterSearch does this method call the callback itself,
			// once, after all listeners; for every other event the callback runs only if a
			// listener calls it, so with no listeners it never runs.
			switch (event) {
			case BeforeSearch:
			case AfterSearch:
				if (callback != null) {
					callback.onDboEvent(eventMessage);
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			Environment.showException(e);
		}

	}

	/**
	 * 此方法将根据列设置和 dataSql、whereClause 等属性生成查询sql
	 * 
	 * @return 0 查询Sql 1 ORDER BY 片段（无排序列时为 null）
	 */
	private String[] searchGenSql() {
		// Returns the query in element 0 and the ORDER BY text, or null, in element 1.
		// ROW__SELECTED is never selected, and a column with an expression is emitted as
		// expression AS id.
		List<String> columnSql = new ArrayList<String>();
		// 排序序号，排序字段

		Map<String, Integer> orderMap = new HashMap<String, Integer>();
		String f_eSrchClause = "";
		if (isDataSqlAsStoredProcedure) {
			f_eSrchClause = dataSql.getValue();
		}
		for (int i = 0; i < this.columns.size(); i++) {
			String emapSQL = "";
			String lj = (i == 0) ? "" : ",";
			OBADBOColumn column = this.columns.get(i);
			if ("ROW__SELECTED".equals(column.getColId())) {
				continue;
			}

			String colExp = column.getColExp();
			if (!StringUtils.isBlank(colExp)) {
				emapSQL = (colExp + " AS ");
			}
			String colExpr = lj + emapSQL + column.getColId();
			columnSql.add(colExpr);

			// A sort number of -1 or less leaves the column out of ORDER BY; order type "A" sorts
			// ascending, any other value descending.
			int order = Integer.parseInt(column.getOrderOrder());
			if (order > -1) {
				String orderSql = " " + column.getColId();
				orderSql += column.getOrderType().equals("A") ? " ASC" : " DESC";
				orderMap.put(orderSql, order);
			}

		}

		// 生成的列结构Sql.........................................................
		if (dataSql.equals("")) {
			f_eSrchClause = String.format("SELECT %s FROM (%s) K",
					TextUtils.join("", columnSql.toArray()), this.dataSql.getValue());
			if (StringUtils.isNotBlank(this.whereClause)) {
				f_eSrchClause = f_eSrchClause + " WHERE " + this.whereClause;
			}

		} else {
			// The DataSql value gets WhereClause appended, and the dialect combines it with the
			// joined column list.
			String K_srchClause = this.dataSql.getValue();
			if (StringUtils.isNotBlank(whereClause)) {
				K_srchClause = K_srchClause + " WHERE " + whereClause;
			}
			f_eSrchClause = getDataType().dboSearchGenSql(TextUtils.join("", columnSql.toArray()), K_srchClause);

		}
		// 按排序序号从小到大生成 ORDER BY
		List<String> orderMapOrders = new ArrayList<String>();
		// Insertion sort on sort number: {" B DESC":2, " A ASC":0, " C ASC":1} becomes " A ASC", "
		// C ASC", " B DESC". An equal number goes after the keys already placed, and identical
		// clauses collapse into one map entry.
		for (String key : orderMap.keySet()) {
			int i = orderMapOrders.size();
			boolean isNext = false;
			for (int j = 0; j < i; j++) {
				if (orderMap.get(orderMapOrders.get(j)) > orderMap.get(key)) {
					orderMapOrders.add(j, key);
					isNext = true;
					break;
				}
			}
			if (!isNext) {
				orderMapOrders.add(key);
			}
		}
		Log.e(TAG, "排序后：");
		String[] orderByPart = orderMapOrders.toArray(new String[0]);
		// null when no column sorts, which makes search() skip the ORDER BY keyword.
		String reStrSql = orderByPart.length == 0 ? null : TextUtils.join(
				",", orderMapOrders.toArray());
		// Saved so SearchTask can pass the same ordering to the Limit wrapper.
		this.sqlOrderBy = reStrSql;
		String[] reStrArr = new String[2];
		reStrArr[0] = f_eSrchClause;
		reStrArr[1] = reStrSql;
		return reStrArr;
	}

	/**
	 * List.add keeps duplicates, so a listener added twice is notified twice.
	 */
	public void addListener(OBADBOEventListener listener) {
		this.dboListeners.add(listener);
	}

	public void removeListener(OBADBOEventListener listener) {
		this.dboListeners.remove(listener);
	}

	public DataTable getDataTable() {
		return this.dataTable;
	}

	@Override
	public OBAWindow getWindow_2() {
		return window;
	}

	@Override
	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	/**
	 * 取库枚举对象
	 * 
	 * @return
	 */
	public IDataAccess getDataType() {
		// Oracle is the default. Environment.dbType is tested before dataBaseType, and SqlServer
		// is tested before SQLite, so dbType "SqlServer" with dataBaseType SQLite still gives the
		// SqlServer access.
		IDataAccess dataAccess = oracleDataAccess;
		if(Environment.dbType.equalsIgnoreCase("SqlServer") || dataBaseType == DataBaseType.SqlServer){
			dataAccess = sqlServerDataAccess;
		}
		else if(Environment.dbType.equalsIgnoreCase("SQLite") || dataBaseType == DataBaseType.SQLite){
			dataAccess = sqLiteAccess;
		}
		return dataAccess;
	}

	@Override
	public JSONObject getJsonSetting() {

		return this.jsonSetting;
	}
	/**
	 * Changes neither position nor selection. With isNotify, both events carry the same message:
	 * BeforeRowCurrentChanged goes through Environment.post and AfterRowCurrentChanged is
	 * delivered directly on the calling thread.
	 */
	public void setActiveItem(DataRow row, boolean isNotify) {
		this.activeItem = row;
		if (isNotify) {
			DBOEventMessage eventMessage = new DBOEventMessage();
			this.notifyListeners(Event.BeforeRowCurrentChanged, null,
					eventMessage);

			this.notifyListeners(Event.AfterRowCurrentChanged, null,
					eventMessage);
		}
	}

	/**
	 * 是否自动更新活动行 与当前行同步开关
	 */
	public boolean isAutoCheckActiveRow() {
		// A blank value becomes "", so only a trimmed "True" in any case turns the sync on.
		String temp = StringUtils.defaultIfBlank(this.isAutoCheckActiveRow,
				"");
		temp = temp.trim();
		return StringUtils.equalsIgnoreCase(temp, "True");
	}
	/**
	 * 是否多选
	 * 
	 * @return
	 */
	public boolean isMultiSelection() {

		String temp = StringUtils.defaultIfBlank(isMultiSelection, "");
	 	temp = temp.trim();
		return StringUtils.equalsIgnoreCase(temp, "True");
	}

	/**
	 * 取当前记录，与当前行，当前列具有相同的概念
	 * 
	 * @return
	 */
	public DataRow getActiveItem() {
		return activeItem;
	}

	/**
	 * 设置选中
	 * 
	 * @param activeRow
	 * @param isSeleted
	 *            是否选中
	 * @param isClearOthers
	 *            是否清楚其他的行，单选模式时选中一条，其他行都不选中.true 所有行设为false 再把本条设为自己设置的值
	 * @param isNotify
	 *            是否通知监听者
	 */
	public void setRowCheckState(DataRow activeRow, boolean isSeleted,
			boolean isClearOthers, boolean isNotify) {
		// With isClearOthers every row is first set to "False", so checking one row in
		// single-select mode leaves exactly that row "True".
		if (isClearOthers) {
			List<DataRow> rows = this.dataTable.getRows();
			int count = rows.size();
			for (int i = 0; i < count; i++) {
				rows.get(i).set("ROW__SELECTED", "False");
			}
		}
		if (activeRow != null) {
			activeRow.set("ROW__SELECTED", isSeleted ? "True" : "False");
		}
		if (isNotify) {
			DBOEventMessage eventMessage = new DBOEventMessage();
			this.notifyListeners(Event.AfterRowSelectedChanged, null,
					eventMessage);

		}
	}

	/**
	 * Returns null for a missing table or an index outside 0 to rowCount-1, instead of throwing.
	 */
	public DataRow getRowByIndex(int index) {
		DataRow row = null;
		if (this.dataTable != null && (index >= 0 && this.dataTable.rowCount() > index))
			row = this.dataTable.getRows().get(index);

		return row;

	}

	/**
	 * 获取数据表的行数
	 * 
	 * @return
	 */
	public int rowCount() {
		// 0 when no table is loaded, which search() and setPosition use as their empty case.
		int rtnValue = 0;
		if (this.dataTable != null) {
			rtnValue = this.dataTable.rowCount();

		}
		return rtnValue;
	}

	/**
	 * Re-runs the full generated query, with ORDER BY when present, without BeforeSearch or the
	 * loading layer; the new table replaces dataTable only in onPostExecute, followed by
	 * AfterSearch.
	 */
	private class searchIncreaseTask extends AsyncTask<Void, Void, Void> {
		private Exception exp;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				isSearing = true;
				String[] sqls = searchGenSql();
				String sql = sqls[0];
				if (sqls[1] != null) {
					sql += " ORDER BY " + sqls[1];
				}
				searchResult = new JSONObject(
						DataServiceRequest.executeQuery(Environment.getUserId(), sql));
				if (!searchResult.getBoolean("Success")) {
					throw new RuntimeException(
							searchResult.getString("Message"));
				}
				this.exp = null;
			} catch (Exception e) {
				this.exp = e;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Cleared before the error check so that a failure here does not block later searches.
			isSearing = false;
			if (this.exp != null) {
				manager.showException(this.exp);
				return;
			}
			try {
				dataTable = new DataTable(searchResult.getJSONObject("Result"));
				DBOEventMessage eventMessage = new DBOEventMessage();
				eventMessage.getParameters().put("DBO", OBADBO.this);
				notifyListeners(Event.AfterSearch, null, eventMessage);
			} catch (Exception err) {
				manager.showException(err);
			}
		}
	}

	/**
	 * 将值转为 SQL 字符串字面量内容（单引号成对转义）
	 */
	private static String escapeSqlLiteral(Object value) {
		// String.valueOf turns null into the text "null", and each quote is doubled: a'b becomes
		// a''b.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * volatile because the background tasks write it while search() reads it on the calling
	 * thread.
	 */
	private volatile boolean isSearing = false;

	/**
	 * Reply of the latest remote query, written by whichever background task ran last and read
	 * again in its onPostExecute.
	 */
	private JSONObject searchResult = null;
}
