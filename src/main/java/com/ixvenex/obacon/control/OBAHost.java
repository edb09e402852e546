/*
 * Embeds a separately loaded function inside a scrolling view on a parent window, configured from
 * the control's JSON setting. The constructor registers the host with the window's manager, reads
 * its active parameters and applies default layout properties. Later property sets send standard
 * names to ControlProperties and handle FunID, IfWinId, inParameters and DockPanel.Dock here.
 * Setting FunID or IfWinId posts a call to Load. Load pauses the manager, reports the active
 * parameters and builds an ObaFunction that receives the collected input parameters, then resumes
 * the manager. Grid placement values are kept in plain fields read through the grid item getters.
 */
package com.ixvenex.obacon.control;

import android.view.View;
import android.widget.ScrollView;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.OBAActiveParameter;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAActiveParameterSupport;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAHost extends ScrollView implements OBAActiveParameterSupport, IOBAGridItem {
	// region 定义变量

	// 定义JSON属性值key
	private static final String PROPERTY_ACTIVEPARAMETER = "ActiveParameters";
	/**
	 * Property that takes a JSON array of objects, each holding a ParamID and a ParamValue;
	 * getPropertyValue has no branch of its own for it.
	 */
	private static final String PROPERTY_INPARAMETER = "inParameters";

	private static final String PROPERTY_PARAMID = "ParamID";
	private static final String PROPERTY_PARAMVALUE = "ParamValue";

	private static final String PROPERTY_OBJID = "ObjID";
	private static final String PROPERTY_DOCKPANEL_DOCK = "DockPanel.Dock";
	private static final String PROPERTY_FUNID = "FunID";
	private static final String PROPERTY_IF_WIN_ID = "IfWinId";

	private ObaEvent actData;

	// 控件唯一ID
	private String objID = "";
	// 属性操作器
	private ControlProperties controlProperties = new ControlProperties(this);

	// 所属窗体
	private OBAWindow window;

	// 功能识别号
	private String funId = "";

	/**
	 * Interface window id; Load passes it in place of a blank funId, and passes funId in place of
	 * it when it is blank.
	 */
	private String ifWinId = "";

	// region 活动显示值属性字典
	// 键：活动显示值Key
	// 值：活动显示值OBAActiveParameter对象
	private HashMap<String, OBAActiveParameter> activeParameters = new HashMap<String, OBAActiveParameter>();
	// endregion

	private HashMap<String, String> inParameters = new HashMap<String, String>();
	// 宿主加载的功能
	private ObaFunction hostManager;
	// DockPanel停靠属性
	private String dockPanel_Dock = "";

	// region Grid属性
	private int gridColumn = 0;
	private int gridRow = 0;
	/**
	 * Spans default to 1, so the item covers one cell unless a span is set.
	 */
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;
	// endregion

	private JSONObject jsonSetting;

	// endregion

	// region 构造函数
	/**
	 * 构造函数
	 * 
	 * @param ParentWindow
	 *            所属窗体
	 * @param EventSetting
	 *            控件配置
	 * @throws JSONException
	 * @throws OBAPropertyException
	 */
	public OBAHost(OBAWindow ParentWindow, JSONObject EventSetting) throws JSONException, OBAPropertyException {
		// The view's context comes from the window's manager, so the window must already have a
		// manager when the host is built.
		super(ParentWindow.getManager().getContext());

		jsonSetting = EventSetting;

		window = ParentWindow;
		// getString throws JSONException when ObjID is missing, so every host setting needs one;
		// the id must be set before the next line, because getObjId supplies the registration key.
		objID = EventSetting.getString(PROPERTY_OBJID);
		ParentWindow.getManager().getItems().put(this.getObjId(), this);

		if (EventSetting.has(PROPERTY_ACTIVEPARAMETER)) {
			JSONArray parameterlist = EventSetting.getJSONArray(PROPERTY_ACTIVEPARAMETER);
			// 遍历活动显示值
			for (int i = 0; i < parameterlist.length(); i++) {
				// 按照索引取得第i个活动显示值
				JSONObject parameter = parameterlist.getJSONObject(i);
				// window is assigned above because getWindow_2 returns it here.
				OBAActiveParameter param = new OBAActiveParameter(this.getWindow_2().getManager(), parameter);
				// Keyed by parameter id, so a later entry with the same id overwrites an earlier
				// one.
				this.activeParameters.put(param.getParamId(), param);
			}
		}

		// region 设置控件初始属性
		// 默认控件宽高为空
		this.setPropertyValue("Width", "");
		// These defaults go through setPropertyValue, so each name must be one ControlProperties
		// accepts, or the constructor throws OBAInvalidatePropertyException.
		this.setPropertyValue("Height", "");
		// 默认设置水平对齐、垂直对齐为拉伸
		this.setPropertyValue("HorizontalAlignment", "Stretch");
		this.setPropertyValue("VerticalAlignment", "Stretch");
		// 设置默认边距，四个方向上各距离3
		this.setPropertyValue("Margin", "3,3,3,3");
		// endregion

	}

	// endregion

	// region 接口实现
	/**
	 * 获取控件ID
	 * 
	 * @return 控件ID
	 */
	@Override
	public String getObjId() {
		return this.objID;
	}

	@Override
	public void setDefaultPropertyValue(String value) {
	}

	@Override
	public Object getDefaultPropertyValue() {
		return null;
	}

	/**
	 * 取得属性的值
	 * 
	 * @param PropertyName
	 *            属性名称
	 * @return 属性值
	 * @throws OBAPropertyException
	 *             不存在属性
	 */
	@Override
	public Object getPropertyValue(String PropertyName) throws OBAPropertyException {
		// 如果是标准属性
		if (this.controlProperties.isAvaibleProperty(PropertyName)) {
			// Standard properties are checked first, so a standard name shadows any of the custom
			// names below.
			return this.controlProperties.getPropertyValue(PropertyName);
		} else if (PropertyName.equals(PROPERTY_ACTIVEPARAMETER)) {
			// The live map is returned, not a copy, so changes made by the caller affect this
			// host.
			return this.activeParameters;
		} else if (PropertyName.equals(PROPERTY_FUNID)) {
			return this.funId;
		} else if (StringUtils.equals(PropertyName, PROPERTY_IF_WIN_ID)) {
			return this.ifWinId;
		} else if (PropertyName.equals(PROPERTY_DOCKPANEL_DOCK)) {
			return this.dockPanel_Dock;
		} else {
			// 数据异常
			throw new OBAInvalidatePropertyException(this, PropertyName);
		}
	}

	/**
	 * 取得所属窗体
	 * 
	 * @return 所属窗体
	 */
	@Override
	public OBAWindow getWindow_2() {
		return this.window;
	}

	/**
	 * 初始化控件布局
	 */
	@Override
	public void initLayout() {
		this.controlProperties.invialidateLayout();
	}

	/**
	 * 焦点时事件
	 */
	@Override
	public void focus() {
	}

	/**
	 * 设置属性
	 * 
	 * @param PropertyName
	 *            属性名称
	 * @param propertyValue
	 * @throws OBAPropertyException
	 */
	@Override
	public void setPropertyValue(final String PropertyName, final String propertyValue) throws OBAPropertyException {
		// 如果是标准属性
		if (this.controlProperties.isAvaibleProperty(PropertyName)) {
			this.controlProperties.setPropertyValue(PropertyName, propertyValue);
		} else {
			if (PropertyName.equals(PROPERTY_FUNID)) {
				this.funId = propertyValue;
				// Loading is posted rather than run inline, and the Runnable reads funId and
				// ifWinId when it runs. If both properties are set before the posts execute, each
				// queued Load uses the latest pair, and the load runs once per set.
				Environment.post(new Runnable() {
					@Override
					public void run() {
						// region 加载功能
						try {
							Load(OBAHost.this.funId, OBAHost.this.ifWinId);
						} catch (OBAException e) {
							e.printStackTrace();
						}
						// endregion
					}
				});
			} else if (PropertyName.equals(PROPERTY_IF_WIN_ID)) {
				this.ifWinId = propertyValue;
				Environment.post(new Runnable() {
					@Override
					public void run() {
						// region 加载功能
						try {
							Load(OBAHost.this.funId, OBAHost.this.ifWinId);
						} catch (OBAException e) {
							e.printStackTrace();
						}
						// endregion
					}
				});
			} else if (PropertyName.equals(PROPERTY_INPARAMETER)) {
				// Null or empty input leaves the existing parameters untouched.
				if (propertyValue == null || propertyValue.equals("")) {
					return;
				} else {
					JSONArray inArrary = null;
					try {
						inArrary = new JSONArray(propertyValue);

					} catch (JSONException e) {
					}
					// Text that is not a JSON array is dropped without any report.
					if (inArrary == null) {
						return;
					}
					for (int i = 0; i < inArrary.length(); i++) {
						try {
							JSONObject obj = (JSONObject) inArrary.get(i);
							// Entries lacking ParamID or ParamValue are skipped, and valid ones
							// merge in without clearing. For example, {A:1} plus
							// [{ParamID:A,ParamValue:2},{ParamID:B}] gives {A:2}.
							this.inParameters.put(obj.getString(PROPERTY_PARAMID),
									obj.getString(PROPERTY_PARAMVALUE));
						} catch (JSONException e) {
						}
					}
				}
			} else if (PropertyName.equals(PROPERTY_DOCKPANEL_DOCK)) {
				this.dockPanel_Dock = propertyValue;
			} else {
				// 数据异常
				throw new OBAInvalidatePropertyException(this, PropertyName);
			}
		}
	}

	@Override
	public void onPause() {
	}

	/**
	 * 清空
	 */
	@Override
	public void clear() {

	}

	@Override
	public void bindEvents(JSONObject alleventSetting) {

		try {
			// Events come from the setting kept at construction. Each entry builds an ObaEvent
			// bound to this host, and actData ends up holding the last one.
			if (jsonSetting.has("Events")) {
				// 取得Events事件配置
				JSONArray eventlist = jsonSetting.getJSONArray("Events");
				// 遍历各事件
				for (int i = 0; i < eventlist.length(); i++) {
					// 按照索引取得第i个事件
					JSONObject eventObj = eventlist.getJSONObject(i);
					// 绑定监听事件
					actData = new ObaEvent(this, eventObj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initBeforeLinkEventProperty() throws JSONException {
		// 变更事件监听器
		OBAUtility.initEventBeforeProperties(this);
	}

	@Override
	public void initAfterLinkEventProperty() throws JSONException {
		// 变更事件监听器
		OBAUtility.initEventAfterProperties(this);

	}

	@Override
	public void onResume() {

	}

	public String getFunId() {
		return funId;
	}

	/**
	 * 窗体加载完毕后
	 */
	@Override
	public void onLoad() {
	}

	// endregion

	// region 自定义方法

	/**
	 * 加载功能
	 * 
	 * @throws OBAException
	 */
	public void Load(String FunId, String IfWinId) throws OBAException {
		// funId is updated even on the close path, so getFunId reflects the last requested
		// function.
		this.funId = FunId;
		// Either id is enough to load; when both are blank, the else branch closes any loaded
		// function instead.
		if (StringUtils.isNotBlank(FunId) || StringUtils.isNotBlank(IfWinId)) {
			try {

				// The manager's onPause runs before the load, and its onResume runs in finally,
				// whether the load succeeded or failed.
				window.getManager().onPause();

				this.onActiveParameters();

				ObaFunction manager = this.getWindow_2().getManager();
				// Each id stands in for the other when blank: FunId "" with IfWinId "W1" passes
				// "W1" for both. The inParameters map filled by InParameters and setParamVal is
				// handed to the new function.
				this.hostManager = new ObaFunction(manager, manager.getMesActivity(),
						manager.getContext(), this, StringUtils.defaultIfBlank(FunId, IfWinId),
						StringUtils.defaultIfBlank(IfWinId, FunId), this.inParameters);
			} catch (Exception e) {
				// Load failures are shown to the user rather than thrown, so callers do not see
				// them.
				Environment.showException(e);
			} finally {
				try {
					window.getManager().onResume();
				} catch (Exception e) {
					Environment.showException(e);
				}
			}
		} else {
			if (this.hostManager != null) {
				this.hostManager.close();
			}

		}
	}

	@Override
	public void setParamVal(String ParamId, Object value) {
		// value must be non-null. Its string form replaces any entry with the same id and is
		// passed on by the next Load.
		this.inParameters.put(ParamId, value.toString());
	}

	// endregion

	@Override
	public HashMap<String, OBAActiveParameter> getActiveParameters() {
		return this.activeParameters;
	}

	@Override
	public void setActiveParameters(HashMap<String, OBAActiveParameter> activeParameters) {
		// Replaces the map reference itself, so a map returned earlier by getActiveParameters is
		// no longer the one this host uses.
		this.activeParameters = activeParameters;
	}

	@Override
	public void onActiveParameters() throws OBAException {
		// Hands this host to the manager for active-parameter handling; Load calls it before
		// building the function.
		this.window.getManager().onActiveParameter(this);
	}

	@Override
	public JSONObject getJsonSetting() {
		return this.jsonSetting;
	}

	// region IOBAGridItem属性实现
	@Override
	public int getColumn() {
		return this.gridColumn;
	}

	@Override
	public void setColumn(Object value) {
		// value must be an Integer: any other type throws ClassCastException, and null throws
		// NullPointerException on unboxing.
		this.gridColumn = (Integer) value;
	}

	@Override
	public int getRow() {
		return this.gridRow;
	}

	@Override
	public void setRow(Object value) {
		this.gridRow = (Integer) value;
	}

	@Override
	public int getColumnSpan() {
		return this.gridColumnSpan;
	}

	@Override
	public void setColumnSpan(Object value) {
		this.gridColumnSpan = (Integer) value;
	}

	@Override
	public int getRowSpan() {
		return this.gridRowSpan;
	}

	@Override
	public void setRowSpan(Object value) {
		this.gridRowSpan = (Integer) value;
	}

	public void onClick(View view) {
	}
	// endregion
}
