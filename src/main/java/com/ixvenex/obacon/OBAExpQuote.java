/*
 * Holds one placeholder ("quote") of an expression, read from a JSON object, and works out its
 * runtime value from the owning ObaFunction. quoteValue picks the source by quoteType: a bus
 * value, an old bus value, a column of a ROW or RCD bus, a permission, a DSO's active row, or the
 * placeholder text itself. replaceQuote, quoteParam and logQuoteValue all call quoteValue and then
 * put the result into SQL text or a key/value JSON fragment. If a JSONException stops the
 * constructor partway, the fields after the failing one stay null instead of "".
 */
package com.ixvenex.obacon;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.obacon.control.DSO;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * EXP中的每一个quote
 */
public class OBAExpQuote {
    /**
     * JSON keys read by the constructor; a missing key leaves its field as an empty string.
     */
    private static final String PROPERTY_ID = "ID";
    private static final String PROPERTY_QUOTESTRING = "QuoteString";
    private static final String PROPERTY_QUOTETYPE = "QuoteType";
    private static final String PROPERTY_PARAM = "Param";
    private static final String PROPERTY_PDT = "PDT";

    ObaFunction manager;
    String id;
    String quoteString;
    String quoteType;
    String param;
    String pdt;

    public OBAExpQuote(ObaFunction manager, JSONObject expQuote) {
        this.manager = manager;
        try {
            this.id = expQuote.has(PROPERTY_ID) ? expQuote.getString(PROPERTY_ID) : "";
            this.quoteString = expQuote.has(PROPERTY_QUOTESTRING) ? expQuote.getString(PROPERTY_QUOTESTRING) : "";
            this.quoteType = expQuote.has(PROPERTY_QUOTETYPE) ? expQuote.getString(PROPERTY_QUOTETYPE) : "";
            this.param = expQuote.has(PROPERTY_PARAM) ? expQuote.getString(PROPERTY_PARAM) : "";
            this.pdt = expQuote.has(PROPERTY_PDT) ? expQuote.getString(PROPERTY_PDT) : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 用quote值替换sql中的quoteString
    public String replaceQuote(String sql) {
        // A null value becomes "" so the text "null" never lands in the SQL; String.replace is
        // literal and hits every occurrence, e.g. ":X" with value 5 turns "a=:X or b=:X" into "a=5
        // or b=5".
        String quoteValue = ObjectUtils.defaultIfNull(this.quoteValue(), "").toString();
        return sql.replace(this.quoteString, quoteValue);
    }

    // 生成key/value形式的JSON参数
    public String quoteParam() {
        // Concatenates the raw value, e.g. quoteString ":X" and value 5 give
        // {"key":":X","value":"5"}.
        return "{\"key\":\"" + this.quoteString + "\",\"value\":\"" + quoteValue() + "\"}";
    }

    /**
     * dy selects the mode: "S" turns * wildcards into SQL % (value "ab*" inserts "ab%"), "1"
     * returns an empty string when the value is empty, and "A" or any other code returns sql
     * unchanged.
     */
    public String logQuoteValue(String sql, String dy) {
        String quoteValue = this.quoteValue().toString();

        if (dy.equals("S")) {
            if (quoteValue.contains("*")) {
                quoteValue = quoteValue.replace("*", "%");
                sql = sql.replace(this.quoteString, quoteValue);
            } else {
                sql = sql.replace(this.quoteString, quoteValue);
            }
        } else if (dy.equals("1")) {
            if (quoteValue.equals("")) {
                sql = "";
            } else {
                sql = sql.replace(this.quoteString, quoteValue);
            }
        } else if (dy.equals("A")) {
        }

        return sql;
    }

    // 根据类型返回值
    public Object quoteValue() {
        // The bus is looked up by this quote's id and may be null; each branch below handles that
        // case in its own way.
        OBABus bus = this.manager.getBuses().get(this.id);

        // Stays "" for unknown types and for any case where no value is found.
        Object result = "";
        // 返回VRB的当前值
        if (this.quoteType.equals("Vrb")) {
            result = bus == null ? "" : bus.getBusValue();
            // 返回VRB的旧值
        } else if (this.quoteType.equals("VRBPDT")) {
            result = bus == null ? "" : bus.getBusValueOld();
            // 取ROW或RCD中的某个字段值
        } else if (this.quoteType.equals("VrbWithCol")) {
            if (bus == null)
                return result;
            // A ROW bus holds a DataRow whose column is read by the lower-cased param, while an
            // RCD bus is asked for the column directly through getBusValue(column).
            if (bus.getDataType().equals("ROW")) {
                if (this.param.equals("") == false) {
                    if (bus.getBusValue() instanceof DataRow)
                        result = ((DataRow) bus.getBusValue()).get(this.param.toLowerCase()).toString();
                }
            } else if (bus.getDataType().equals("RCD")) {
                if (this.param.equals("") == false) {
                    result = bus.getBusValue(this.param.toLowerCase());
                }
            }
            // 根据PDT返回旧值或当前值
        } else if (this.quoteType.equals("VrbWithColPDT")) {
            if (result instanceof DataRow && this.manager.getBuses().get(this.id).getDataType().equals("ROW")) {
                if (this.param.equals("") == false) {
                    if (this.pdt.equals("OLD"))
                        result = ((DataRow) result).get(this.param.toLowerCase()).toString();
                }
            } else if (this.manager.getBuses().get(this.id).getDataType().equals("RCD")) {
                // For an RCD bus with a non-empty param, PDT equal to "OLD" selects the whole old
                // bus value and any other PDT selects the current one.
                if (this.param.equals("") == false) {
                    result = this.pdt.equals("OLD") ? bus.getBusValueOld() : bus.getBusValue();
                }
            }
        } else if (this.quoteType.equals("Permission")) {
            // Permissions are keyed by the quote id; a missing entry leaves the result "".
            if (this.manager.getPermissions().get(this.id) != null) {
                result = this.manager.getPermissions().get(this.id);
            }
        } else if (this.quoteType.equals("VrbColon")) {
            // Returns the placeholder text itself, so a replacement puts back what was already
            // there.
            result = this.getQuoteString();
        } else if (StringUtils.equals(this.quoteType, "DSOColDefault")) {
            // The id names a DSO among the manager's items; the value is the param column of its
            // active row, read as a string.
            DSO dataSourceObject = (DSO) this.manager.getItems().get(this.getId());
            if (dataSourceObject != null) {
                DataRow item = dataSourceObject.getActiveItem();
                if (item != null)
                    result = item.getAsString(this.getParam());
            }
        } else if (StringUtils.equals(this.quoteType, "TempColDefault")) {
            result = this.getQuoteString();
        }

        return result;
    }

    public String getId() {
        return id;
    }

    public String getQuoteString() {
        return quoteString;
    }

    public String getParam() {
        return param;
    }
}
