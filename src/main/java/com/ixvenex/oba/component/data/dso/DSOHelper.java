/*
 * Recomputes a DSO's column expressions for one row and writes the results into column properties.
 * setColumnExpress walks the registered expressions, and for each one setColumnExpressByColId
 * recalculates every expression that mentions or belongs to that column id. calculateColumnExpress
 * finds the target column, evaluates it through calculateColumnExpressValue, stores the value on
 * the expression and sets it on the column property. Evaluation asks the window's function manager
 * for the OBAExp named by the column property's expression id; errors are shown through
 * Environment and become false or "".
 */
package com.ixvenex.oba.component.data.dso;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.vo.OBAColumnExpress;
import com.ixvenex.obacon.OBAExp;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAUtility;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class DSOHelper {

    private DSO dso;
    public DSOHelper(DSO dso) {
        this.dso = dso;
    }

    /**
     * Each expression triggers a rescan by its own column id, so one expression may be evaluated
     * several times in a single call.
     */
    public void setColumnExpress(DataRow row) {
        if (row == null) return;
        List<OBAColumnExpress> list = dso.getColumnExpressList();
        for (OBAColumnExpress item : list) {
            setColumnExpressByColId(item.getColId(), row);
        }
    }

    public void setColumnExpressByColId(String colId, DataRow row) {
        if (row == null) return ;

        List<OBAColumnExpress> list = new ArrayList<>();

        List<OBAColumnExpress> columnExpresses = dso.getColumnExpressList();
        for (OBAColumnExpress columnExpress : columnExpresses) {
            // The match is a case-insensitive substring test on the expression text, so colId
            // "QTY" also selects an expression that mentions "QTY2". The owner-column test is
            // case-sensitive.
            if (StringUtils.containsIgnoreCase(columnExpress.getExpress(), colId) || StringUtils.equals(colId, columnExpress.getColId())) {
                list.add(columnExpress);
            }
        }
        for (OBAColumnExpress columnExpress : list) {
            calculateColumnExpress(columnExpress, row);
        }
    }

    public boolean calculateColumnExpress(OBAColumnExpress columnExpress, DataRow row) {
        if (row == null) return false;
        DSO dso = this.dso;

        // IsCtrlExpXEditOnly 为 True 时不计算表达式
        String ctrlExpXEditOnly = ObjectUtils.defaultIfNull(dso.getPropertyValue("IsCtrlExpXEditOnly"), "").toString();
        ctrlExpXEditOnly = StringUtils.defaultIfBlank(ctrlExpXEditOnly, "False");
        if (ctrlExpXEditOnly.equals("True")) return false;
        try {
            final String columnId = columnExpress.getColId();
            DSOColumn column = dso.getColumnByColId(columnId);
            if (column == null) {
                // A missing target column is reported by a toast queued through Environment.post,
                // and nothing is written.
                Environment.post(new Runnable(){
                    @Override
                    public void run() {
                        ToastUtil.showBottomLongToast("设置表达式时，没有找到列：" + columnId);
                    }
                });
                return false;
            }

            String value = calculateColumnExpressValue(columnExpress,column);
            // The value is stored on the expression and then read back from it for the column
            // property, so the two stay in step.
            columnExpress.setValue(value);
            column.setPropertyValue(columnExpress.getProperty(), columnExpress.getValue());
            return true;
        } catch (Exception ex) {
            Environment.showException(ex);
            return false;
        }
    }

    /**
     * Returns "" when any link is missing: a null expression, no column, no such property, a blank
     * expression id, no function manager or no OBAExp for the id. A null column argument is looked
     * up by the expression's column id.
     */
    public String calculateColumnExpressValue(OBAColumnExpress columnExpress, DSOColumn column) {
        final String strNull = "";
        String value = "";
        if (columnExpress == null) return strNull;
        try {
            DSO dso = this.dso;
            String property = columnExpress.getProperty();
            if (column == null) {
                column = dso.getColumnByColId(columnExpress.getColId());
            }
            if (column != null) {
                OBAComponentProperty componentProperty = OBAUtility.findProperty(column,property);
                if (componentProperty != null) {
                    String expId = componentProperty.getExpId();
                    if (!StringUtils.isBlank(expId)) {
                        ObaFunction obaFunctionManager = dso.getWindow_2().getManager();
                        if (obaFunctionManager != null) {
                            OBAExp obaExp = obaFunctionManager.getExps().get(expId);
                            if (obaExp != null) {
                                // getExpValue is called with true, and a null result becomes "".
                                value = ObjectUtils.defaultIfNull(obaExp.getExpValue(true), "").toString();
                            }
                        }
                    }
                }
            }
            return value;
        } catch (Exception ex) {
            // Errors are shown and reduced to "", so a caller cannot tell a failure from an empty
            // value.
            Environment.showException(ex);
            return strNull;
        }
    }
}
