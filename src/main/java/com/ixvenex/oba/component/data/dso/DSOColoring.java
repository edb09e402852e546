/*
 * Evaluates one conditional coloring rule against a DSO row and returns the colors to apply.
 * calculate takes the row's current-column value and a related value, which comes from another
 * column, a neighbouring row, a literal or a fixed environment value. It can slice both to 1-based
 * ranges with getSubString, then compares them as numbers or as strings, with an optional added
 * value. Rule settings are OBAComponentProperty fields reached by id through propertyMap, which
 * getPropertyValue and setPropertyValue use. A null result means the rule could not be evaluated;
 * a non-null result with default colors means it was evaluated but not met.
 */
package com.ixvenex.oba.component.data.dso;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.javabeans.Color;
import com.ixvenex.oba.component.AbstractOBAComponent;
import com.ixvenex.oba.component.IOBAComponent;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBADBO;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.DateUtil;

import java.util.Date;
import java.util.Map;

import org.apache.commons.collections.map.CaseInsensitiveMap;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONObject;

public class DSOColoring extends AbstractOBAComponent implements IOBAComponent {
    // region 列举定义

    public interface ValueTypes {
        /**
         * Chooses the comparison in calculate: N parses both slices as doubles and S compares them
         * as strings.
         */
        String S = "S";
        String N = "N";
    }

    public interface RelativeTypes {
        /**
         * Values of RLTType as calculate handles them: C reads another column of the same row, T
         * the same column one row above, D one row below, V the literal RLTVal, and F a fixed
         * value chosen by RLTFix.
         */
        String C = "C";
        String D = "D";
        String F = "F";
        String T = "T";
        String V = "V";
    }

    public interface LabelTypes {
        /**
         * Values of LabelType: DSOColoringCollection applies an L rule to the whole row and a C
         * rule to the single column named by LabelColID.
         */
        String C = "C";
        String L = "L";
    }

    // endregion

    public static class DSOColorMarkDefine {

        /**
         * These are the colors calculate returns when the rule is evaluated but its condition does
         * not hold.
         */
        private int backgroundColor = 0;
        private int foregroundColor = 0xFF000000;

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getForegroundColor() {
            return foregroundColor;
        }

        public void setForegroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
        }
    }

    private DSO dso;

    // region 属性定义

    OBAComponentProperty judgeOrder = new OBAComponentProperty("JudgeOrder", "0"); //判断顺序
    
    /**
     * Any value other than "N" or "S" makes calculate return null.
     */
    OBAComponentProperty valType = new OBAComponentProperty("ValType", "S"); //数值类型
    
    OBAComponentProperty crtColID = new OBAComponentProperty("CRTColID", ""); //当前ID
    
    /**
     * Positions are 1-based and go to getSubString; blank or non-numeric text counts as 0.
     */
    OBAComponentProperty crtColStartPos = new OBAComponentProperty("CRTColStartPos", ""); //当前字符串开始位置
    
    OBAComponentProperty crtColEndPos = new OBAComponentProperty("CRTColEndPos", ""); //当前字符串结束位置
    
    /**
     * Added numerically in N mode and appended as text in S mode; blank adds nothing.
     */
    OBAComponentProperty addValue = new OBAComponentProperty("AddValue", ""); //相加数据
    
    /**
     * Accepts <, >, =, <=, >= and !=; any other text makes calculate return null.
     */
    OBAComponentProperty compare = new OBAComponentProperty("Compare", "="); //比较方法
    
    OBAComponentProperty rltType = new OBAComponentProperty("RLTType", "V"); //关联类型
    
    OBAComponentProperty rltColID = new OBAComponentProperty("RLTColID", ""); //关联ID
    
    OBAComponentProperty rltColStartPos = new OBAComponentProperty("RLTColStartPos", ""); //关联字符串开始位置
    
    OBAComponentProperty rltColEndPos = new OBAComponentProperty("RLTColEndPos", ""); //关联字符串结束位置
    
    OBAComponentProperty rltFix = new OBAComponentProperty("RLTFix", "1"); //关联固定值
    
    OBAComponentProperty rltVal = new OBAComponentProperty("RLTVal", ""); //关联值
    
    /**
     * LabelType and LabelColID are read by DSOColoringCollection through getPropertyValue rather
     * than by calculate.
     */
    OBAComponentProperty labelType = new OBAComponentProperty("LabelType", "C"); //标记类型
    
    OBAComponentProperty labelColID = new OBAComponentProperty("LabelColID", ""); //标记ID
    
    OBAComponentProperty labelText = new OBAComponentProperty("LabelText", ""); //标记文本
    
    OBAComponentProperty backColor = new OBAComponentProperty("BackColor", "Red"); //背景颜色
    
    OBAComponentProperty foreColor = new OBAComponentProperty("ForeColor", "Black"); //前景颜色

    /**
     * The map is case-insensitive, so "labeltype" and "LabelType" reach the same property.
     */
    private final Map<String, OBAComponentProperty> propertyMap = new CaseInsensitiveMap() {
        {
            put(judgeOrder.getProptyID(), judgeOrder);
            
            put(valType.getProptyID(), valType);
            
            put(crtColID.getProptyID(), crtColID);
            
            put(crtColStartPos.getProptyID(), crtColStartPos);
            
            put(crtColEndPos.getProptyID(), crtColEndPos);
            
            put(addValue.getProptyID(), addValue);
            
            put(compare.getProptyID(), compare);
            
            put(rltType.getProptyID(), rltType);
            
            put(rltColID.getProptyID(), rltColID);
            
            put(rltColStartPos.getProptyID(), rltColStartPos);
            
            put(rltColEndPos.getProptyID(), rltColEndPos);
            
            put(rltFix.getProptyID(), rltFix);
            
            put(rltVal.getProptyID(), rltVal);
            
            put(labelType.getProptyID(), labelType);
            
            put(labelColID.getProptyID(), labelColID);
            
            put(labelText.getProptyID(), labelText);
            
            put(backColor.getProptyID(), backColor);
            
            put(foreColor.getProptyID(), foreColor);

        }
    };

    // endregion

    public DSOColoring(DSO containSelf, JSONObject jsonColoringJSON) {
        // The component is bound to the DSO's window from getWindow_2 and configured from the
        // JSON. The DSO is kept for the column and row access in calculate.
        super(containSelf.getWindow_2(), jsonColoringJSON);
        dso = containSelf;
    }

    @Override
    public Object getPropertyValue(String propertyId) throws OBAPropertyException {
        OBAComponentProperty property = propertyMap.get(propertyId);
        // An unknown id gives null rather than an exception.
        if (property != null) return property.getValue();
        return null;
    }

    @Override
    public void setPropertyValue(String propertyId, String propertyValue) throws OBAPropertyException {
        OBAComponentProperty property = propertyMap.get(propertyId);
        // An unknown id is ignored without error.
        if (property != null) property.setValue(propertyValue);
    }

    /**
     * Returns null if the current column is missing, the row is being edited, a setting is out of
     * range or a value cannot be parsed. Otherwise it returns a define with the configured colors
     * when the comparison holds and the defaults when it does not. currentRowNo is used as a
     * 0-based index into the DBO's rows.
     */
    public DSOColorMarkDefine calculate(DataRow calcRow, int currentRowNo, boolean isXEdit) {
        DSOColorMarkDefine colorMarkDefine = new DSOColorMarkDefine();
        Object oCRTVal;
        Object oRLTVal;
        String sRLTColID;
        String sCompare;
        double fRet;
        OBADBO oObaDbo = dso.getDBO();

        String currentColId = crtColID.getValue();
        // The CRTColID id is used unchanged here and below, while RLTColID is upper-cased before
        // its lookup.
        if (dso.getColumnByColId(currentColId) == null) return null;
        if (isXEdit) return null; // 编辑状态不允许着色

        // The related value is resolved first, and each branch returns null when its source is
        // unavailable.
        switch (rltType.getValue()) {
            case RelativeTypes.C:
                sRLTColID = rltColID.getValue().toUpperCase();
                if (dso.getColumnByColId(sRLTColID) == null) return null;
                oRLTVal = calcRow.getAsString(sRLTColID);
                break;
            case RelativeTypes.T:
                // The first row has no row above, so a T rule cannot be evaluated there.
                if (currentRowNo < 1) return null;
                oRLTVal = oObaDbo.getRowByIndex(currentRowNo - 1).getAsString(currentColId);
                break;
            case RelativeTypes.D:
                // With 5 rows, index 4 is the last and returns null because there is no row below.
                if (currentRowNo >= oObaDbo.rowCount() - 1) return null;
                oRLTVal = oObaDbo.getRowByIndex(currentRowNo + 1).getAsString(currentColId);
                break;
            case RelativeTypes.V:
                oRLTVal = rltVal.getValue();
                break;
            case RelativeTypes.F:
                // "1" gives the user id and "2" the group id. "3" and "5" give today's date as
                // yyyyMMdd, and "4" and "6" give the current time as yyyyMMddHHmmss.
                switch (rltFix.getValue()) {
                    case "1":
                        oRLTVal = Environment.getUserId();
                        break;
                    case "2":
                        oRLTVal = Environment.getGroupId();
                        break;

                    case "3":
                        oRLTVal = DateUtil.formatDate(new Date(), "yyyyMMdd");
                        break;
                    case "4":
                        oRLTVal = DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
                        break;
                    case "5":
                        oRLTVal = DateUtil.formatDate(new Date(), "yyyyMMdd");
                        break;
                    case "6":
                        oRLTVal = DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
                        break;
                    default:
                        return null;
                }
                break;
            default:
                return null;
        }

        oCRTVal = calcRow.getAsString(currentColId);

        // An empty position becomes 0, which getSubString reads as the first character for a start
        // and the last for an end.
        String crtStart = crtColStartPos.getValue(); // 当前字符串开始位置
        String crtEnd = crtColEndPos.getValue();
        String rltStart = rltColStartPos.getValue();
        String rltEnd = rltColEndPos.getValue();

        // subString 不满足要求将返回null
        String sCRTVal = getSubString(
                oCRTVal.toString(), NumberUtils.isNumber(crtStart) ? Integer.parseInt(crtStart) : 0, NumberUtils.isNumber(crtEnd) ? Integer.parseInt(crtEnd) : 0);

        // A null slice from either call makes the parse or concat below throw, and the catch turns
        // that into a null result.
        String sRLTVal = getSubString(
                oRLTVal.toString(), NumberUtils.isNumber(rltStart) ? Integer.parseInt(rltStart) : 0, NumberUtils.isNumber(rltEnd) ? Integer.parseInt(rltEnd) : 0);

        try {
            // valueType
            switch (valType.getValue()) {
                // Example: current slice "12" plus AddValue "3" against related "15" gives 15 vs
                // 15, so fRet is 0 and =, <= and >= hold. The result is folded to -1, 0 or 1.
                case ValueTypes.N: // N
                    String addValue1 = addValue.getValue();
                    fRet = Double.parseDouble(sCRTVal) + (StringUtils.isBlank(addValue1) ? 0 : Double.parseDouble(addValue1));
                    double fRLTVal = Double.parseDouble(sRLTVal);
                    if (fRet < fRLTVal) {
                        fRet = -1;
                    } else if (fRet == fRLTVal) {
                        fRet = 0;
                    } else {
                        fRet = 1;
                    }
                    break;
                // fRet keeps String.compareTo's difference, and only its sign matters. "AB" plus
                // AddValue "C" against "ABD" gives 'C' minus 'D', which is -1, so < holds.
                case ValueTypes.S: // S
                    String addValue2 = addValue.getValue();
                    fRet = sCRTVal.concat(StringUtils.isBlank(addValue2) ? "" : addValue2).compareTo(sRLTVal);
                    break;
                default:
                    return null;
            }
        } catch (Exception ex) {
            return null;
        }

        boolean isSat;
        // Maps the Compare text onto the sign of fRet.
        switch (compare.getValue()) {
            case "<":
                isSat = fRet < 0;
                break;
            case ">":
                isSat = fRet > 0;
                break;
            case "=":
                isSat = fRet == 0;
                break;
            case "<=":
                isSat = fRet <= 0;
                break;
            case ">=":
                isSat = fRet >= 0;
                break;
            case "!=":
                isSat = !(fRet == 0);
                break;
            default:
                return null;
        }

        // When the condition fails, the define keeps its defaults and is still returned.
        if (isSat) {
            sCompare = backColor.getValue();
            String foreColorText = foreColor.getValue();


            // backColor
            if (!StringUtils.isBlank(sCompare) && !isXEdit) {
                // A blank BackColor or ForeColor keeps the default. Otherwise Color.getByColorNo
                // converts the text, with that default passed as its second argument.
                colorMarkDefine.setBackgroundColor(Color.getByColorNo(sCompare, 0));
            } else {
                colorMarkDefine.setBackgroundColor(0);
            }

            // foreColor
            if (!StringUtils.isBlank(foreColorText) && !isXEdit) {
                colorMarkDefine.setForegroundColor(Color.getByColorNo(foreColorText, 0xFF000000));
            } else {
                colorMarkDefine.setForegroundColor(0xFF000000);
            }
        }
        return colorMarkDefine;
    }

    /**
     * Cuts by 1-based inclusive positions. A positive value is a position, 0 means the first
     * character for a start or the last for an end, and a negative value counts back from the end,
     * with -1 as the last character. For "ABCDEF", (2, 4) gives "BCD" and (-2, 0) gives "EF".
     * Positions past either end make substring throw, so null is returned.
     */
    private String getSubString(String string, int startPosition, int endPosition) {
        try {
            int intLength;
            int i;
            int j;
            intLength = string.length();
            int stringStartIndex;
            int stringEndIndex;
            if (startPosition <= 0) {
                if (startPosition < 0) {
                    if (string.length() + startPosition + 1 > 0) {
                        stringStartIndex = string.length() + startPosition + 1;
                    } else {
                        stringStartIndex = 0;
                    }
                } else { //  = 0
                    stringStartIndex = 1;
                }
            } else { // > 0
                stringStartIndex = startPosition;
            }

            if (endPosition <= 0) {
                if (endPosition < 0) {
                    if (string.length() + endPosition + 1 > 0) {
                        stringEndIndex = string.length() + endPosition + 1;
                    } else {
                        stringEndIndex = 0;
                    }
                } else { //  = 0
                    stringEndIndex = intLength;
                }
            } else { // > 0
                stringEndIndex = endPosition;
            }

            i = stringStartIndex - 1;
            // The length is clamped at 0, so an end before the start gives "" instead of a
            // negative length; for example (4, 2) on "ABCDEF" gives substring(3, 3).
            j = stringEndIndex - stringStartIndex + 1 > 0 ? stringEndIndex - stringStartIndex + 1 : 0;
            return string.substring(i, j + i);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * No property is marked as the default for a coloring rule.
     */
    @Override
    public String getDefaultPropertyName() {
        return null;
    }
    
    /**
     * Clearing does nothing here, and the rule keeps its property values.
     */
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

}
