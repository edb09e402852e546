/*
 * Binds one configured event of a UI item to its handlers. The constructor reads an event ID and a
 * list of bus sources from a JSON model, and invokeAct fires an event type by first running
 * matching bus sources and then the manager's act keyed by item ID plus event name. The manager
 * and item are captured at construction and shared by every later call. The overload that takes
 * parameters first copies event values onto manager buses and then falls through to plain
 * dispatch, so buses are written before any act runs.
 */
package com.ixvenex.obacon.control;

import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.obacon.OBABusSource;
import com.ixvenex.obacon.OBAManagerInvokeActTask;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.act.OBAAct;
import com.ixvenex.obacon.act.OBAActDoParam;
import com.ixvenex.obacon.callback.EventCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObaEvent {
	/**
	 * JSON keys the constructor reads from the event model.
	 */
	private static final String PROPERTY_BUSSOURCE = "BusSource";
	private static final String PROPERTY_EVENTID = "EventID";
	/**
	 * Taken from the item's window at construction. It stays null when the model is null, and
	 * dispatch then never reaches it because bussMap is empty and obaItem is null too.
	 */
	private ObaFunction manager;
	/**
	 * Stays "" when the model has no EventID key.
	 */
	private String eventID = "";
	/**
	 * Holds at most one entry, keyed by eventID. Bus sources therefore fire only when the
	 * dispatched event name equals eventID.
	 */
	private Map<String, List<OBABusSource>> bussMap = new HashMap<String, List<OBABusSource>>();
	private OBAItem obaItem;

	/**
	 * A null model leaves every field at its default, so later dispatch does nothing and returns
	 * null. Otherwise obaItem must be non-null, because its window is read at once. Bus sources
	 * are built in array order. A missing BusSource key still stores an empty list under eventID,
	 * and a non-object array element makes getJSONObject throw JSONException.
	 */
	public ObaEvent(OBAItem obaItem, JSONObject model) throws JSONException {
		if (model != null) {
			this.obaItem = obaItem;
			this.manager = obaItem.getWindow_2().getManager();
			eventID = model.has(PROPERTY_EVENTID) ? model.getString(PROPERTY_EVENTID) : "";
			List<OBABusSource> busSources = new ArrayList<OBABusSource>();
			if (model.has(PROPERTY_BUSSOURCE)) {
				JSONArray arrays = model.getJSONArray(PROPERTY_BUSSOURCE);
				for (int t = 0; t < arrays.length(); t++) {
					JSONObject obj = arrays.getJSONObject(t);
					OBABusSource busSource = new OBABusSource(obj);
					busSources.add(busSource);
				}
			}
			bussMap.put(eventID, busSources);
		}
	}

	public String getEventID() {
		return this.eventID;
	}

	/**
	 * Constant names double as event-name strings that build act keys and match eventID, so
	 * renaming a constant changes which configured act or bus source it reaches.
	 */
	public enum EventTypeEnum {
		LongPress, KeyDown, EnterKeyDown, // 接收键盘输入事件
		Click, // 点击事件
		DoubleClick, // 双击事件
		RightClik, // 右键点击事件
		ValueChange, // Text文本内容变化事件
		SelectChange, // 文本框文本选取变化事件
		SelectChanged, // Slectection改变事件（选中项发生变化的类型为触发事件）
		OBATextValueChanged, // Text内容改变事件
		CheckedChanged, // CheckBox等选取状态改变事件
		Scaned, // 条码扫描事件
		BeforeButtonClick, // 前置按钮事件
		ButtonClick, // 按钮事件
		AfterButtonClick, // 后置按钮事件
		DropDownOpened, // 下拉框下拉事件
		DropDownClosed, // 下拉框收起事件
		OBAOpenFile, // 文件上传事件
		OBABeforeUpdateToDb, // 数据库更新前置事件
		OBAAfterUploadToDb, // 数据库更新后置事件
		Closing, // 关闭事件
		Close, // 关闭事件
		Loaded, // 加载事件
		ClearValue, // 清空显示的值
		ClearValues, // 清空显示数据和总线
		BeforeLoad, // 设备加载数据前置事件
		AfterLoad, // 按钮加载后置事件
		BeforeDownload, // 下载BOM前置事件
		AfterDownload, // 下载BOM后置事件
		Download, // 下载BOM事件
		AfterRowCurrentChanged, // 当前行改变事件
		AfterRowSelectedChanged, // 选中行改变事件
		MouseLeftButtonDown, // ListView鼠标点击事件
		BeforeMessagePublish, // 消息推送前置事件
		OBAActivating, // 点击应用消息
		MessagePublished, // 消息推送事件
		MessageReceived, // 消息接收事件
		Compelete, // 完成事件
		Report, // 出站
		Connection, // 进站
		ConnectionClosed, // 关闭（停机）
		ToWork, // 上班
		Execuated, // 执行动作完成
		AfterSearch, // 组件查询结果出来后触发的事件
		AfterTabItemSelectionChanged, // Tab页标签改变是出发
		ContentChanged, // 值变化事件
		OBAFileIOOperating, // 文件IO操作进行中事件
		OBAFileIOOperated, // 文件IO操作完事件
		OnComplete,//扫描结束
		ReceiveStatus,//ImageButton触发
		Prepare,//准备触发
		Progress,//进行中触发
		Success,//成功触发
		Failed,//失败触发
		
		Cleared,//清空
		ReloadDataInvoked,//加载数据触发
		ResourceClick,//资源数据点击
		Uploaded,//签名地址上传触发
		Signed,//签名触发
		Canceled,//签名取消直接
		Save,//保存
		ZoomChanged

	}

	/**
	 * Fire-and-forget form: it passes no callback and discards the returned task.
	 */
	public void invokeAct(EventTypeEnum eventTypeEnum) {

		invokeAct(eventTypeEnum, (EventCallback)null);

	}

	/**
	 * Pushes event-supplied parameter values onto the buses named by the item's act definition,
	 * then dispatches as the two-argument overload does. Without an item there is no act key, so
	 * it dispatches directly and skips the bus writes.
	 */
	public OBAManagerInvokeActTask invokeAct(EventTypeEnum eventTypeEnum, List<ResultVo.ParameterVo> eventBindingObjs,
			EventCallback ebc) {
		String objActId = "";
		objActId = eventTypeEnum.toString();
		if (obaItem == null) {
			return invokeAct(eventTypeEnum, ebc);
		}
		// For example, item ID "btn1" and Click give the act key "btn1Click", the same key the
		// dispatch below uses.
		objActId = obaItem.getObjId() + objActId;
		OBAAct act = this.manager.getActs().get(objActId);
		if (act != null && act.getParamList() != null) {
			ArrayList<OBAActDoParam> doParams = act.getParamList();
			for (int t = 0; t < doParams.size(); t++) {
				OBAActDoParam doParam = doParams.get(t);
				// "V" writes the bus with an empty column ID, and "W" writes to the parameter's
				// column. Any other value model writes nothing. If several bindings share a
				// paramId, each writes in turn and the last one wins.
				switch (doParam.getValueModel()) {
				case "V":
					for (ResultVo.ParameterVo eventBindingObj : eventBindingObjs) {
						if (eventBindingObj.getParamId().equals(doParam.getParamId())) {
							this.manager.getBuses().get(doParam.getVrbId()).setBusVaule("",
									eventBindingObj.getParamValue());
						}
					}
					break;
				case "W":
					for (ResultVo.ParameterVo eventBindingObj : eventBindingObjs) {
						if (eventBindingObj.getParamId().equals(doParam.getParamId())) {
							this.manager.getBuses().get(doParam.getVrbId()).setBusVaule(doParam.getColumnId(),
									eventBindingObj.getParamValue());
						}
					}
					break;
				default:
					break;
				}
			}
		}
		// Runs whether or not an act or parameters matched, and always after every bus write.
		return invokeAct(eventTypeEnum, ebc);
	}

	/**
	 * Resolves the event name, runs the bus sources stored under that name, then starts the item's
	 * act asynchronously if one exists. If no act exists, it calls the callback synchronously. The
	 * result is the manager's task when an act starts, and null otherwise.
	 */
	public OBAManagerInvokeActTask invokeAct(EventTypeEnum eventTypeEnum, EventCallback event) {
		String objActId = "";
		String evenType = "";
		// Each branch yields the constant's own name, the same string the final else gets from
		// toString(), so evenType always equals the enum name.
		if (eventTypeEnum == EventTypeEnum.EnterKeyDown) {
			evenType = "EnterKeyDown";
		} else if (eventTypeEnum == EventTypeEnum.Click) {
			evenType = "Click";
		} else if (eventTypeEnum == EventTypeEnum.DoubleClick) {
			evenType = "DoubleClick";
		} else if (eventTypeEnum == EventTypeEnum.RightClik) {
			evenType = "RightClik";
		} else if (eventTypeEnum == EventTypeEnum.ValueChange) {
			evenType = "ValueChange";
		} else if (eventTypeEnum == EventTypeEnum.SelectChange) {
			evenType = "SelectChange";
		} else if (eventTypeEnum == EventTypeEnum.SelectChanged) {
			evenType = "SelectChanged";
		} else if (eventTypeEnum == EventTypeEnum.OBATextValueChanged) {
			evenType = "OBATextValueChanged";
		} else if (eventTypeEnum == EventTypeEnum.Scaned) {
			evenType = "Scaned";
		} else if (eventTypeEnum == EventTypeEnum.BeforeButtonClick) {
			evenType = "BeforeButtonClick";
		} else if (eventTypeEnum == EventTypeEnum.ButtonClick) {
			evenType = "ButtonClick";
		} else if (eventTypeEnum == EventTypeEnum.AfterButtonClick) {
			evenType = "AfterButtonClick";
		} else if (eventTypeEnum == EventTypeEnum.DropDownOpened) {
			evenType = "DropDownOpened";
		} else if (eventTypeEnum == EventTypeEnum.DropDownClosed) {
			evenType = "DropDownClosed";
		} else if (eventTypeEnum == EventTypeEnum.OBAOpenFile) {
			evenType = "OBAOpenFile";
		} else if (eventTypeEnum == EventTypeEnum.OBABeforeUpdateToDb) {
			evenType = "OBABeforeUpdateToDb";
		} else if (eventTypeEnum == EventTypeEnum.OBAAfterUploadToDb) {
			evenType = "OBAAfterUploadToDb";
		} else if (eventTypeEnum == EventTypeEnum.AfterRowCurrentChanged) {
			evenType = "AfterRowCurrentChanged";
		} else if (eventTypeEnum == EventTypeEnum.MouseLeftButtonDown) {
			evenType = "MouseLeftButtonDown";
		} else if (eventTypeEnum == EventTypeEnum.BeforeMessagePublish) {
			evenType = "BeforeMessagePublish";
		} else if (eventTypeEnum == EventTypeEnum.OBAActivating) {
			evenType = "OBAActivating";
		} else if (eventTypeEnum == EventTypeEnum.MessagePublished) {
			evenType = "MessagePublished";
		} else if (eventTypeEnum == EventTypeEnum.MessageReceived) {
			evenType = "MessageReceived";
		} else if (eventTypeEnum == EventTypeEnum.Compelete) {
			evenType = "Compelete";
		} else if (eventTypeEnum == EventTypeEnum.Report) {
			evenType = "Report";
		} else if (eventTypeEnum == EventTypeEnum.Connection) {
			evenType = "Connection";
		} else if (eventTypeEnum == EventTypeEnum.ConnectionClosed) {
			evenType = "ConnectionClosed";
		} else if (eventTypeEnum == EventTypeEnum.ToWork) {
			evenType = "ToWork";
		} else if (eventTypeEnum == EventTypeEnum.Loaded) {
			evenType = "Loaded";
		} else if (eventTypeEnum == EventTypeEnum.Closing) {
			evenType = "Closing";
		} else if (eventTypeEnum == EventTypeEnum.Close) {
			evenType = "Close";
		} else if (eventTypeEnum == EventTypeEnum.Execuated) {
			evenType = "Execuated";
		} else if (eventTypeEnum == EventTypeEnum.AfterSearch) {
			evenType = "AfterSearch";
		} else if (eventTypeEnum == EventTypeEnum.AfterTabItemSelectionChanged) {
			evenType = "AfterTabItemSelectionChanged";
		} else if (eventTypeEnum == EventTypeEnum.ContentChanged) {
			evenType = "ContentChanged";
		} else if (eventTypeEnum == EventTypeEnum.CheckedChanged) {
			evenType = "CheckedChanged";
		} else if(eventTypeEnum == EventTypeEnum.AfterRowSelectedChanged) {
			evenType = "AfterRowSelectedChanged";
		}

		else if(eventTypeEnum == EventTypeEnum.LongPress) {
			evenType = "LongPress";
		} else if(eventTypeEnum == EventTypeEnum.Prepare) {
			evenType = "Prepare";
		} else if(eventTypeEnum == EventTypeEnum.Success) {
			evenType = "Success";
		}
		 else if(eventTypeEnum == EventTypeEnum.Cleared) {
			evenType = "Cleared";
		}
		 else if(eventTypeEnum == EventTypeEnum.ReloadDataInvoked) {
			evenType = "ReloadDataInvoked";
		}else if(eventTypeEnum == EventTypeEnum.ResourceClick) {
			evenType = "ResourceClick";
		} 
		
		
		else {

			// Covers constants without a branch, such as KeyDown, Failed or ZoomChanged, with the
			// same result.
			evenType = eventTypeEnum.toString();
		}
		// Bus sources run in list order and before the act, so any bus values they set are in
		// place when the act starts.
		if (!evenType.equals("") && bussMap.containsKey(evenType)) {
			for (int i = 0; i < bussMap.get(evenType).size(); i++) {
				bussMap.get(evenType).get(i).invokeEventSource(this.manager, obaItem);
			}
		}
		// Without an item, neither the act nor the callback runs, and the caller gets null.
		if (obaItem != null) {
			// For example, item "grid1" and AfterSearch give the key "grid1AfterSearch", which
			// must match an entry in the manager's acts.
			objActId = obaItem.getObjId() + evenType;
			if (!objActId.equals("") && this.manager.getActs().containsKey(objActId)) {
				return this.manager.invokeActAsyn(objActId, evenType, event);
			}else if(event != null){
				event.eventCallback(evenType);
			}
		}
		// Null also when an act was absent and the callback ran, so callers must not treat null as
		// failure.
		return null;
	}
}
