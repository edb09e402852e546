/*
 * Static helpers that turn an item's JSON settings into property values on live items.
 * initEventBeforeProperties and initEventAfterProperties read the BeforeEventPropties or
 * AfterEventPropties array from an item's settings. A DSO's array goes to the DSO loaders, which
 * also resolve SQL expressions and build or refresh column items; any other item's array goes to
 * initProperties, which applies each entry through setPropertyValue. Entries are objects with a
 * ProptyID and a ProptyValue, and lookups by ProptyID ignore case. The other helpers sort page
 * object definitions by a numeric property, find a property definition, switch bus hooks and test
 * whether a string is an integer.
 */
package com.ixvenex.obacon.control;

import android.util.Log;

import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.data.dso.column.OBADSOColumnFactory;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBABusTarget;
import com.ixvenex.obacon.OBAExp;
import com.ixvenex.obacon.OBASqlExp;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBAUtility {
	public static final String PROPERTY_HOOKS = "Hooks";
	public static final String PROPERTY_OBJID = "ObjID";
	public static final String PROPERTY_CTRLTYPE = "CtrlType";
	private static final String PROPETRTY_OBJID = "ObjID";
	/**
	 * Each property entry names its property under ProptyID and holds its raw value under
	 * ProptyValue; getValueByField and findPropertyDefine read these keys.
	 */
	private static final String PROPETRTY_PROPETRTYID = "ProptyID";
	private static final String PROPETRTY_PROPETRTYVALUE = "ProptyValue";
	public static final String PROPERTY_BEFOREEVENTPROPTY = "BeforeEventPropties";
	public static final String PROPERTY_AFTEREVENTPROPTY = "AfterEventPropties";
	public static final String PROPERTY_EVENTS = "Events";
	private static final String PROPETRTY_OBJECTS = "Objects";

	private static final String TAG = "OBAUtility";

	/**
	 * Returns the page's Objects array reordered by the integer value of the orderBy property in
	 * each object's BeforeEventPropties. A sort of "ASC", in any case, gives ascending order and
	 * any other value gives descending order. A page with no Objects array yields an empty array.
	 */
	public static JSONArray obaItemsSortByProp(JSONObject jPageJson,
			final String orderBy, final String sort) {
		JSONArray result = null;
		try {
			JSONArray jObjects = jPageJson.getJSONArray(PROPETRTY_OBJECTS);
			List<JSONObject> jsonValues = new ArrayList<JSONObject>();
			for (int i = 0; i < jObjects.length(); i++) {
				jsonValues.add((JSONObject) jObjects.get(i));
			}
			Object[] obaJsonItems = jsonValues.toArray();
			Arrays.sort(obaJsonItems, new Comparator<Object>() {
				@Override
				public int compare(Object lhs, Object rhs) {
					try {
						String lvalue = getValueByField(
								((JSONObject) lhs)
										.getJSONArray(PROPERTY_BEFOREEVENTPROPTY),
								orderBy);
						// A missing or empty value counts as 1. For example, values "3" and ""
						// compare as 3 and 1, so in ascending order the object without the value
						// comes first.
						lvalue = lvalue.equals("") ? "1" : lvalue;
						String rvalue = getValueByField(
								((JSONObject) rhs)
										.getJSONArray(PROPERTY_BEFOREEVENTPROPTY),
								orderBy);
						rvalue = rvalue.equals("") ? "1" : rvalue;
						if (sort.equalsIgnoreCase("ASC")) {
							if (Integer.valueOf(lvalue) < Integer
									.valueOf(rvalue)) {
								return -1;
							} else if (Integer.valueOf(lvalue) > Integer
									.valueOf(rvalue)) {
								return 1;
							}
						} else {
							if (Integer.valueOf(lvalue) < Integer
									.valueOf(rvalue)) {
								return 1;
							} else if (Integer.valueOf(lvalue) > Integer
									.valueOf(rvalue)) {
								return -1;
							}
						}
						return 0;

					} catch (JSONException e) {
						e.printStackTrace();
					}
					return 0;
				}
			});
			// Arrays.sort on objects is stable, so objects that compare equal keep their original
			// order.
			result = new JSONArray(Arrays.asList(obaJsonItems));
		} catch (JSONException e) {
			result = new JSONArray();
		}
		return result;
	}

	/**
	 * Searches the before-event entries first and the after-event entries only when the first
	 * search finds no match. Returns null if neither array holds the id or the item has no
	 * settings.
	 */
	public static OBAComponentProperty findProperty(OBAItem item,
			String proptyId) throws JSONException {
		JSONObject objJson = item.getJsonSetting();
		OBAComponentProperty result = null;
		if (objJson != null) {
			JSONObject proptyJson = null;

			if (objJson.has(PROPERTY_BEFOREEVENTPROPTY)) {
				JSONArray aProptys = objJson
						.getJSONArray(PROPERTY_BEFOREEVENTPROPTY);
				proptyJson = findPropertyDefine(aProptys, proptyId);
				if (proptyJson != null) {
					result = new OBAComponentProperty(item, proptyJson);
				}
			}

			if (result == null && objJson.has(PROPERTY_AFTEREVENTPROPTY)) {
				JSONArray aProptys = objJson
						.getJSONArray(PROPERTY_AFTEREVENTPROPTY);
				proptyJson = findPropertyDefine(aProptys, proptyId);
				if (proptyJson != null) {
					result = new OBAComponentProperty(item, proptyJson);
				}
			}
		}
		return result;
	}

	/**
	 * Returns the first entry whose ProptyID matches ignoring case, or null if none does; an entry
	 * without ProptyID throws JSONException to the caller.
	 */
	private static JSONObject findPropertyDefine(JSONArray aProptys,
			String proptyId) throws JSONException {
		JSONObject result = null;
		JSONObject item;
		String itemValue;
		for (int i = 0; i < aProptys.length(); i++) {
			item = (JSONObject) aProptys.get(i);
			itemValue = item.getString(PROPETRTY_PROPETRTYID);
			if (proptyId.equalsIgnoreCase(itemValue)) {
				result = item;
				break;
			}
		}
		return result;
	}

	/**
	 * Unlike findPropertyDefine, this skips entries whose ProptyID or ProptyValue cannot be read.
	 * It returns "" rather than null when nothing matches, and the sort comparator maps that "" to
	 * 1.
	 */
	private static String getValueByField(JSONArray aProptys, String field) {
		String result = "";
		for (int i = 0; i < aProptys.length(); i++) {
			try {
				JSONObject item = (JSONObject) aProptys.get(i);
				String proptyId = item.getString(PROPETRTY_PROPETRTYID);
				if (field.equalsIgnoreCase(proptyId)) {
					result = item.getString(PROPETRTY_PROPETRTYVALUE);
					break;
				}
			} catch (JSONException e) {
				// skip malformed entries
			}
		}
		return result;
	}

	/**
	 * 设定预读的属性值
	 *
	 * @param item
	 * @throws JSONException
	 */
	public static void initEventBeforeProperties(OBAItem item)
			throws JSONException {
		JSONObject itemSet = item.getJsonSetting();
		if(itemSet!=null){
			if (itemSet.has(OBAUtility.PROPERTY_BEFOREEVENTPROPTY)) {
				JSONArray beforeRead = itemSet
						.getJSONArray(OBAUtility.PROPERTY_BEFOREEVENTPROPTY);
				// DSO items get their own loaders because their entries include SQL expressions
				// and nested column definitions.
				if (item instanceof DSO) {
					initEventBeforeDsoProperties((DSO) item, beforeRead);
				}else{
					initProperties(item, beforeRead);
				}
			}
		}
	}

	/**
	 * 设定后读的属性值
	 *
	 * @param item
	 * @throws JSONException
	 */
	public static void initEventAfterProperties(OBAItem item)
			throws JSONException {
		JSONObject btrItem = item.getJsonSetting();
		if (btrItem != null) {
			if (btrItem.has(OBAUtility.PROPERTY_AFTEREVENTPROPTY)) {
				JSONArray afterRead = btrItem
						.getJSONArray(OBAUtility.PROPERTY_AFTEREVENTPROPTY);
				if (item instanceof DSO) {
					initEventAfterDsoProperties((DSO) item, afterRead);
				}else{
					initProperties(item, afterRead);
				}
			}
		}
	}

	/**
	 * 设定属性值
	 *
	 * @param item
	 * @param props
	 */
	private static void initProperties(OBAItem item, JSONArray props)
			throws JSONException {
		// A failed property write is logged and skipped, so the remaining entries are still
		// applied; a JSONException from reading an entry stops the loop and reaches the caller.
		if (props == null)
			return;
		for (int i = 0; i < props.length(); i++) {
			JSONObject prop = props.getJSONObject(i);

			try {
				initProperties(item,prop);
			} catch (OBAPropertyException e) {
				Log.e(TAG, "-" + e.getMessage());
			}
		}
	}

	private static void initProperties(OBAItem item, JSONObject prop)
			throws JSONException {
		OBAComponentProperty obaProp = new OBAComponentProperty(
				item, prop);
		String type = obaProp.getProptyID();
		// A property with SetType "B" on a DSO column is also registered as a column expression on
		// the owning DSO under the column's id. It is then applied to the column as usual below.
		if (StringUtils.equals(obaProp.getSetType(), "B")&&(item instanceof DSOColumn)) {
			DSOColumn column = (DSOColumn)item;
			DSO dso = column.getDso();
			dso.addColumnExpress(item.getObjId(), type, obaProp.getValue());
		}
		
		// For these four item types, the named list-like properties are set from
		// getPropertyValueList instead of the single value.
		if (item instanceof OBAChart && type.equals("Styles")) {
			item.setPropertyValue(type, obaProp.getPropertyValueList());
		} else if (item instanceof OBAGaugeChart
				&& type.equals("LineStyle")) {
			item.setPropertyValue(type, obaProp.getPropertyValueList());
		} else if (item instanceof OBAChartStyle
				&& type.equals("Fields")) {
			item.setPropertyValue(type, obaProp.getPropertyValueList());
		} else if (item instanceof OBARate
				&& type.equals("Texts")) {
			item.setPropertyValue(type, obaProp.getPropertyValueList());
		} else {
			item.setPropertyValue(type, obaProp.getValue());
		}
	}

	/**
	 * 设定DSO控件的初始化属性
	 *
	 * @param dso
	 * @param props
	 * @throws JSONException
	 */
	private static void initEventBeforeDsoProperties(DSO dso, JSONArray props)
			throws JSONException {
		for (int i = 0, j = props.length(); i < j; i++) {
			JSONObject prop = props.getJSONObject(i);
			OBAComponentProperty obaProp = new OBAComponentProperty(
					dso, prop);
			try {
				String type = obaProp.getProptyID();
				String value = obaProp.getValue();
				// DataSql and WhereClause take their value from the window's expression with the
				// given ExpId if one is set. Failing that they use the SQL expression under the
				// given Sql key, and failing that the raw value.
				if (type.equals("DataSql")
						|| type.equals("WhereClause")) {
					String expId = obaProp.getExpId();
					String sql = obaProp.getSql();
					if (!expId.equals("")) {
						OBAExp obaExp = dso.getWindow_2().getManager().getExps()
								.get(expId);
						value = obaExp.getExpValue(true).toString();
					} else if (!sql.equals("")) {
						OBASqlExp obaSqlExp = dso.getWindow_2().getManager()
								.getSqlExps().get(sql);
						value = obaSqlExp.getSqlOrExp(obaProp.getValue());
					}
					dso.setPropertyValue(type, value);
				} else if (type.equals("DSOColumn")) {
					JSONArray columns = obaProp.getItemsArray();
					for (int k = 0; k < columns.length(); k++) {
						JSONObject childObj = columns.getJSONObject(k);
						String cId = childObj.getString(PROPERTY_OBJID);
						// A definition without CtrlType is logged, and then the getString call
						// below throws, which ends processing of this DSOColumn entry.
						if (!childObj.has(PROPERTY_CTRLTYPE))
							Log.e(TAG,
									"控件（"
											+ childObj
													.getString(PROPERTY_OBJID)
											+ "）的CtrlType为空");
						// 判断是否为DSO控件
						if (childObj.getString(PROPERTY_CTRLTYPE).equals(
								"DSOColumn")) {
							DSOColumn childItem = dso.getColumnByColId(cId);
							// 生成控件
							if (childItem == null) {
								try {
									childItem = OBADSOColumnFactory.create(
											dso.getWindow_2(), childObj, dso);
								} catch (Exception e) {
									Log.e(TAG,
											"-" + e.getMessage());
								}
								dso.addColumn(childItem);
							}
							// 继续设定属性
							else {
								OBAUtility.initEventBeforeProperties(childItem);
							}
						}
					}
				} else if (type.equals("DSOColoring")) {
					JSONArray dsoColoring = obaProp.getItemsArray();
					dso.setColorings(dsoColoring);
				} else {
					dso.setPropertyValue(type, value);
				}
			}catch (Exception e) {
				Log.e(TAG, "-" + e.getMessage());
			}
		}
	}

	/**
	 * 重新设定DSO 控件对应的列控件的值
	 *
	 * @param dso
	 * @param props
	 * @throws JSONException
	 */
	private static void initEventAfterDsoProperties(DSO dso, JSONArray props)
			throws JSONException {
		// Works like initEventBeforeDsoProperties, except that existing columns get their
		// after-event properties and a WhereClause is also stored as AfterWhereClause.
		if (props == null)
			return;
		for (int i = 0, j = props.length(); i < j; i++) {
			JSONObject prop = props.getJSONObject(i);
			OBAComponentProperty obaProp = new OBAComponentProperty(
					dso, prop);
			try {
				String type = obaProp.getProptyID();
				String value = obaProp.getValue();
				if (type.equals("DataSql")
						|| type.equals("WhereClause")) {
					String expId = obaProp.getExpId();
					String sql = obaProp.getSql();
					if (!expId.equals("")) {
						OBAExp obaExp = dso.getWindow_2().getManager().getExps()
								.get(expId);
						value = obaExp.getExpValue(true).toString();
					} else if (!sql.equals("")) {
						OBASqlExp obaSqlExp = dso.getWindow_2().getManager()
								.getSqlExps().get(sql);
						value = obaSqlExp.getSqlOrExp(obaProp.getValue());
					}
					dso.setPropertyValue(type, value);
					// The same resolved where clause is also stored under AfterWhereClause, so the
					// DSO holds it under both names.
					if (type.equals("WhereClause")) {
						dso.setPropertyValue("AfterWhereClause",
								value);
					}
				} else if (type.equals("DSOColumn")) {

					JSONArray subProps = obaProp.getItemsArray();
					for (int k = 0; k < subProps.length(); k++) {
						JSONObject childObj = subProps.getJSONObject(k);
						String cId = childObj.getString(PROPERTY_OBJID);
						if (!childObj.has(PROPERTY_CTRLTYPE))
							Log.e(TAG,
									"控件（"
											+ childObj
													.getString(PROPERTY_OBJID)
											+ "）的CtrlType为空");
						// 判断是否为DSO控件
						if (childObj.getString(PROPERTY_CTRLTYPE).equals(
								"DSOColumn")) {
							DSOColumn childItem = dso.getColumnByColId(cId);
							// 生成控件
							if (childItem == null) {
								try {
									childItem = OBADSOColumnFactory.create(
											dso.getWindow_2(), childObj, dso);
								} catch (Exception e) {
									Log.e(TAG,
											"-" + e.getMessage());
								}
								dso.addColumn(childItem);
							}
							// 继续设定属性
							else {
								OBAUtility.initEventAfterProperties(childItem);
							}
						}
					}
				} else if (type.equals("DSOColoring")) {
					JSONArray dsoColoring = obaProp.getItemsArray();
					dso.setColorings(dsoColoring);
				} else {
					dso.setPropertyValue(type, value);
				}
			} catch (Exception e) {
				Log.e(TAG, "--" + e.getMessage());
			}
		}
	}

	/**
	 * Handles each entry in the item's Hooks array in turn. It finds the bus by BusID among the
	 * window's buses and sets value as the hook flag on the first target whose Key and Proprty
	 * both match exactly; later matching targets are left alone.
	 */
	public static void setHooks(OBAItem item, JSONObject objJson, String value)
			throws JSONException {
		if (objJson.has(PROPERTY_HOOKS)) {
			JSONArray hooks = objJson.getJSONArray(PROPERTY_HOOKS);

			for (int i = 0, j = hooks.length(); i < j; i++) {
				JSONObject obj = hooks.getJSONObject(i);
				String busId = obj.getString("BusID");
				String key = obj.getString("Key");
				String proprty = obj.getString("Proprty");
				OBABus obaBus = item.getWindow_2().getManager().getBuses()
						.get(busId);
				List<OBABusTarget> targets = obaBus.getBusTarget();
				for (int k = 0; k < targets.size(); k++) {
					OBABusTarget target = targets.get(k);
					String _key = target.getKey();
					String _proprty = target.getProprty();
					if (_key.equals(key) && _proprty.equals(proprty)) {
						target.setIsHook(value);
						break;
					}
				}

			}
		}

	}

	/**
	 * Returns true only if Integer.parseInt accepts the whole string: "42" and "-7" give true,
	 * while "1.5", "", null and values outside the int range give false.
	 */
	public static Boolean isNumberic(String value) {
		Boolean bool = true;
		try {
			Integer.parseInt(value);
		} catch (Exception ex) {
			bool = false;
		}
		return bool;
	}
}
