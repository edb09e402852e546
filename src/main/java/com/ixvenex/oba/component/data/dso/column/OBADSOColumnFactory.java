/*
 * Chooses the DSO column class for one column definition. It scans the BeforeEventPropties array
 * for entries whose ProptyID is the edit-type id, takes the ProptyValue, and builds the matching
 * column with the same window, settings and DSO. An empty or unknown value gives a text-box
 * column.
 */
package com.ixvenex.oba.component.data.dso.column;

import com.ixvenex.oba.util.string.ConstantString;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按列定义的 Edit_Type（BeforeEventPropties 中）创建 DSO 列，未指定或未知的类型为文本框列。
 */
public class OBADSOColumnFactory {

    public static DSOColumn create(OBAWindow window, JSONObject jsonSetting, DSO dso) throws JSONException, OBAPropertyException {
        String editType = "";
        JSONArray props = jsonSetting.optJSONArray("BeforeEventPropties");
        // A missing array skips the loop; when several entries carry the edit type, the last one
        // wins.
        for (int i = 0; props != null && i < props.length(); i++) {
            JSONObject prop = props.getJSONObject(i);
            if (ConstantString.OBADSOColumn.EDIT_TYPE.equals(prop.optString("ProptyID"))) {
                // optString gives "" for a missing value, which falls through to the text-box
                // column.
                editType = prop.optString("ProptyValue");
            }
        }
        switch (editType) {
            case ConstantString.OBAObjectNames.OBA_DROPDOWN:
                return new OBADropDownColumn(window, jsonSetting, dso);
            case ConstantString.OBAObjectNames.OBA_NUMERICUPDOWN:
                return new OBANumericUpDownColumn(window, jsonSetting, dso);
            case ConstantString.OBAObjectNames.OBA_PICTUREBOX:
                return new OBAPictureBoxColumn(window, jsonSetting, dso);
            case ConstantString.OBAObjectNames.OBA_RADIO_GROUP:
                return new OBARadioGroupColumn(window, jsonSetting, dso);
            case ConstantString.OBAObjectNames.OBA_TIMEEDIT:
                return new OBATimeEditColumn(window, jsonSetting, dso);
            default:
                return new OBATextBoxColumn(window, jsonSetting, dso);
        }
    }
}
