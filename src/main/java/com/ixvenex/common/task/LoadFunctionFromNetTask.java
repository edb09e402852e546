/*
 * Downloads the user's function list on a background thread and sorts each entry by type into the
 * shared Environment tables. Type B goes to Environment.functions, type U to the message tables
 * with an icon that has no image yet, and type M becomes a group node. Every entry, whatever its
 * type, also goes into a map keyed by function id. onPostExecute then calls
 * Environment.loadFunction and builds a TreeFunction from that map on the main thread. AsyncTask
 * runs it after the tables are filled.
 */
package com.ixvenex.common.task;

import android.os.AsyncTask;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.TreeFunction;
import com.ixvenex.common.javabeans.function.FunctionGroupNode;
import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.oba.api.FunctionRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.FunctionListVo;
import com.ixvenex.utility.string.ClientSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 加载网络中的功能
 */
public class LoadFunctionFromNetTask extends AsyncTask<Void, Void, Boolean> {
	private static final Logger log = LoggerFactory.getLogger(LoadFunctionFromNetTask.class);

	private String userId;
	private String lggId;
	private String clientType;

	/**
	 * Filled in doInBackground, then published as Environment.functionNodes and passed to
	 * TreeFunction in onPostExecute. It stays empty when the request fails.
	 */
	private HashMap<String, FunctionNode> functionNodes = new HashMap<>();
	private ArrayList<FunctionGroupNode> functionGroupNodes = new ArrayList<>();

	ApiResponse<FunctionListVo> jsonObject;

	public LoadFunctionFromNetTask(String userId, String lggId, String clientType) {
		this.userId = userId;
		this.lggId = lggId;
		this.clientType = clientType;
		this.jsonObject = null;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			jsonObject = FunctionRequest.getFunctionListNew(userId, lggId, ClientSetting.CLIENT_TYPE,
					ClientSetting.PLATFORM, "[]");
			if (jsonObject.isSuccess()) {
				// Both tables are cleared only after a successful response. A failed request
				// leaves the previous functions and groups in place.
				Environment.functions.clear();
				Environment.functionGroups.clear();
				List<FunctionListVo.FunctionVo> functionList = jsonObject.getResult().getFunctionList();
				FunctionNode functionNode;
				FunctionGroupNode functionGroupNode;
				for (FunctionListVo.FunctionVo function : functionList) {
					functionNode = new FunctionNode(function);
					// The parent function id doubles as the group id. This links a function to the
					// M entry whose function id matches it.
					functionNode.setGroupId(functionNode.getParentFunId());
					String funType = functionNode.getFunType();
					String funId = functionNode.getFunId();
					// Types are matched without regard to case, so b and B are treated alike.
					// Types other than B, U and M are stored only in the id map.
					if (funType.equalsIgnoreCase("B") || funType.equalsIgnoreCase("U")) {
						if (funType.equalsIgnoreCase("U")) {
							FunctionIcon functionIcon = new FunctionIcon(functionNode.getIconResId(), null);
							Environment.messageFunIcon.put(funId, functionIcon);
							Environment.messageFunctions.put(funId, functionNode);

						} else {
							Environment.functions.put(funId, functionNode);
						}
					} else if (funType.equalsIgnoreCase("M")) {
						functionGroupNode = new FunctionGroupNode(false);
						functionGroupNode.setGroupId(functionNode.getFunId());
						functionGroupNode.setGroupTitle(functionNode.getFunTitle());
						functionGroupNode.setGroupOrder(String.valueOf(functionNode.getListOrder()));
						functionGroupNode.setGroupShort(functionNode.getFunShort());
						functionGroupNode.setGroupParentId(functionNode.getParentFunId());
						Environment.functionGroups.add(functionGroupNode);
					}
					functionNodes.put(funId, functionNode);
				}

				Environment.functionNodes = functionNodes;
			} else {
				throw new Exception(jsonObject.getMessage());
			}
		} catch (Exception e) {
			// A failure is only logged, so onPostExecute still runs loadFunction and TreeFunction
			// on whatever tables are present.
			log.error(e.getLocalizedMessage(), e);
		}

		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		Environment.loadFunction();

		new TreeFunction(functionNodes);
	}

}
