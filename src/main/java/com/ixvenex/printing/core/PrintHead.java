/*
 * Builds one complex header of a print template from its head row, then loads that header's detail
 * rows through the DAO as PrintHeadItem objects. Dispose releases those items and drops the list.
 */
package com.ixvenex.printing.core;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.printing.core.dao.IPrintDAO;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.ObjectUtils;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PrintHead {

    private String printType = "";
    /**
     * Integer.MIN_VALUE stays only when the object is not built from a row; the row constructor
     * writes 0 or the row's value.
     */
    private int complexHeadNo = Integer.MIN_VALUE;
    private String positionType = "";
    private String paginationNo = "0";
    private List<PrintHeadItem> printHeadDetails = new ArrayList<>();

    public PrintHead(DataRow drPrintHead, IPrintDAO printDAO) throws Exception {
        printType = drPrintHead.get("PrintType").toString();
        // A null ComplxHeadNo becomes 0, and a value such as 3.0 truncates to 3.
        complexHeadNo = ObjectUtils.defaultIfNull(drPrintHead.getDouble("ComplxHeadNo"), 0.0).intValue();
        positionType = drPrintHead.get("PositionType").toString();
        paginationNo = drPrintHead.get("PaginationNo").toString();

        // Runs last because the detail query needs printType and complexHeadNo set above.
        InitComplxHead(printDAO);
    }

    private void InitComplxHead(IPrintDAO printDAO) throws Exception {
        DataTable dtb = printDAO.getDataTable(PrintConst.SQL_SYSPO_PrintHeaddetail
                .replace("{1}", complexHeadNo + "").replace("{0}", quoteLiteral(printType)));
        if (dtb != null && dtb.getRows().size() > 0) {
            for (DataRow dr : dtb.getRows()) {
                PrintHeadItem findItem = new PrintHeadItem(dr);
                printHeadDetails.add(findItem);
            }
        }
    }

    private static String quoteLiteral(String value) {
        // Null becomes an empty string, so the query then looks for PrintType=''.
        return value == null ? "" : value.replace("'", "''");
    }

    public void Dispose() {
        // Only a non-empty list is cleared and set to null; an empty list stays, and a second call
        // does nothing.
        if (printHeadDetails != null && printHeadDetails.size() > 0) {
            for (PrintHeadItem printHeadDetail : printHeadDetails) {
                printHeadDetail.Dispose();
            }
            printHeadDetails.clear();
            printHeadDetails = null;
        }
    }
}
