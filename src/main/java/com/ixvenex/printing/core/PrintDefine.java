/*
 * Loads the layout definition of one print type from database tables and holds it as a
 * Lombok-generated bean with accessors, toString and constructors. The main constructor stores the
 * type and calls InitPollPrint. That method copies the single SYSPO_PrintDef row into the fields
 * and can recompute row counts and tail positions from a given page height. It then calls
 * InitItems, which sorts SYSPO_PrintDetail rows into header, grid and tail item lists, and
 * InitComplxHeadItems, which builds PrintHead entries from SYSPO_PrintHead. Any failure reaches
 * the caller as a RuntimeException from the constructor; the no-arg constructor loads nothing and
 * leaves the defaults below.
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
import lombok.ToString;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 轮询打印：打印类型
 */
@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class PrintDefine {
  /**
   * Stays null until loaded. When loaded, a blank or null Landscape column becomes "V".
   */
  public String landscape;
  private String sqlType = "";

  private String printType = "";

  /**
   * The Integer.MIN_VALUE and Float.NaN defaults survive only on instances that InitPollPrint did
   * not fill, because InitPollPrint assigns every one of these fields.
   */
  private int copies = Integer.MIN_VALUE;
  private String reportName = "";
  private String p1ShowReportName = "";
  private float reportNamePos = Float.NaN;
  private float reportNameXPos = Float.NaN;
  private int reportNameRAngle = 0;
  private String reportNameFont = "";
  private float reportNameFontSize = Float.NaN;

  /**
   * 报表头的Y坐标位置
   */
  private float headP1Pos = Float.NaN;
  private String headerName = "";
  private float headerPos = Float.NaN;
  private String headerFont = "";
  private float headerFontSize = Float.NaN;
  private String headerLine = "";

  private float gridP1Pos = Float.NaN;
  private float gridPos = Float.NaN;
  private int gridLabelLines = Integer.MIN_VALUE;
  private int gridDataLines = Integer.MIN_VALUE;
  private String m_GridFont = "";
  private float gridFontSize = Float.NaN;
  /**
   * These three row counts are read from the table, but they are replaced by computed values when
   * a positive page content height is passed; gridP0Rows is never recomputed.
   */
  private int gridP1Rows = Integer.MIN_VALUE;
  private int gridRows = Integer.MIN_VALUE;
  private int gridP9Rows = Integer.MIN_VALUE;
  private int gridP0Rows = Integer.MIN_VALUE;
  private float tailPos = Float.NaN;
  private float tailP9Pos = Float.NaN;
  private String tailFont = "";
  private float tailFontSize = Float.NaN;
  private String tailLine = "";
  private String sql = "";
  private String spcMark = "";
  private String updateSpcMark = "";
  private String updateSQL = "";

  private String pageJoinOrder = "";
  /**
   * 打印模式
   */
  private String printMode = "";
  /**
   * PDF文档的URL字段
   */
  private String docUrlField = "";

  /**
   * 文档类型字段
   */
  private String docTypeField = "";
  /**
   * 打印机页头空白高度
   */
  private float pageTopDis = 0;
  /**
   * 打印机页左边空白宽度
   */
  private float pageLeftDis = 0;
  /**
   * Each load clears these lists before filling them, so repeated loading does not duplicate
   * items.
   */
  private List<PrintItem> headerItems = new ArrayList<>();
  private List<PrintItem> gridItems = new ArrayList<>();
  private List<PrintItem> tailItems = new ArrayList<>();
  private List<PrintHead> complexHeadItems = new ArrayList<>();

  /**
   * True only when the HardSep column equals "Y".
   */
  private boolean hardSep = false;

  /**
   * Throws when no SYSPO_PrintDef row exists for the type. Exceptions raised inside loading arrive
   * already wrapped in a RuntimeException.
   */
  public PrintDefine(String p_PrintType, float p_PageContentHeight, float p_PageLeftMargin, IPrintDAO printDAO) throws RuntimeException {
    printType = p_PrintType;

    if (!InitPollPrint(p_PageContentHeight, p_PageLeftMargin, printDAO)) throw new RuntimeException("初始化打印类型错误！");
  }


  /**
   * 初始化方法InitPollPrint：初始化：表头DataTable，P0 TO P2
   */
  private boolean InitPollPrint(float p_PageContentHeight, float p_PageLeftMargin, IPrintDAO service) throws RuntimeException {
    try {
      String sql = " SELECT * FROM SYSPO_PrintDef WHERE PrintType='{0}' ";
      // Single quotes are doubled before the type is spliced into the query, so a type of A'B
      // produces PrintType='A''B'.
      sql = sql.replace("{0}", StringUtils.replace(this.printType, "'", "''"));

      DataTable dt = new DataTable();
      dt = service.getDataTable(sql);
      // Only the first matching row is used. With no rows the method returns false, which makes
      // the constructor throw.
      if (dt != null && dt.getRows().size() > 0) {
        DataRow drTmp = dt.getRows().get(0);
        this.sqlType = drTmp.get("SQLType").toString();
        this.printMode = drTmp.get("PrintMode").toString();
        this.docTypeField = drTmp.get("DocTypeField").toString();
        this.docUrlField = drTmp.get("DocUrlField").toString();
        // A null Copies becomes 1, and intValue truncates a fraction, so 2.7 gives 2 copies.
        this.copies = ObjectUtils.defaultIfNull(drTmp.getDouble("Copies"), new Double(1d)).intValue();
        this.landscape = StringUtils.isNotBlank((String) drTmp.get("Landscape"))?drTmp.get("Landscape").toString():"V";
        this.reportName = drTmp.get("ReportName").toString();
        this.p1ShowReportName = drTmp.get("P1ShowReportName").toString();
        // Float.valueOf throws NumberFormatException for non-numeric text; the catch at the end
        // turns it into a RuntimeException.
        this.reportNamePos = Float.valueOf(drTmp.get("ReportNamePos").toString());
        this.reportNameXPos = Float.valueOf(drTmp.get("ReportNameXPos").toString());
        // An empty ReportNameRAngle yields an angle of 0, and so does a null value through
        // defaultIfNull.
        if(drTmp.notEq("ReportNameRAngle","")){
          this.reportNameRAngle = ObjectUtils.defaultIfNull(drTmp.getDouble("ReportNameRAngle"), new Double(0d)).intValue();
        }else this.reportNameRAngle = 0;
        this.reportNameFont = drTmp.get("ReportNameFont").toString();
        this.reportNameFontSize = Float.valueOf(drTmp.get("ReportNameFontSize").toString());

        this.headerPos = Float.valueOf(drTmp.get("HeaderPos").toString());
        this.headP1Pos = Float.valueOf(drTmp.get("HeadP1Pos").toString());
        this.headerFont = drTmp.get("HeaderFont").toString();
        this.headerFontSize = Float.valueOf(drTmp.get("HeaderFontSize").toString());
        this.headerLine = drTmp.get("HeadLine").toString();

        this.gridP1Pos = Float.valueOf(drTmp.get("GridP1Pos").toString());
        this.gridPos = Float.valueOf(drTmp.get("GridPos").toString());
        // Null line and row counts become 0.
        this.gridLabelLines = ObjectUtils.defaultIfNull(drTmp.getDouble("GridLabelLines"), new Double(0d)).intValue();
        this.gridDataLines = ObjectUtils.defaultIfNull(drTmp.getDouble("GridDataLines"), new Double(0d)).intValue();
        this.m_GridFont = drTmp.get("GridFont").toString();
        this.gridFontSize = Float.valueOf(drTmp.get("GridFontSize").toString());
        this.gridP1Rows = ObjectUtils.defaultIfNull(drTmp.getDouble("GridP1Rows"), new Double(0d)).intValue();
        this.gridRows = ObjectUtils.defaultIfNull(drTmp.getDouble("GridRows"), new Double(0d)).intValue();
        this.gridP9Rows = ObjectUtils.defaultIfNull(drTmp.getDouble("GridP9Rows"), new Double(0d)).intValue();
        this.gridP0Rows = ObjectUtils.defaultIfNull(drTmp.getDouble("GridP0Rows"), new Double(0d)).intValue();

        this.tailPos = Float.valueOf(drTmp.get("TailPos").toString());
        this.tailP9Pos = Float.valueOf(drTmp.get("TailP9Pos").toString());
        this.tailFont = drTmp.get("TailFont").toString();
        this.tailFontSize = Float.valueOf(drTmp.get("TailFontSize").toString());
        this.tailLine = drTmp.get("TailLine").toString();

        this.spcMark = drTmp.nvl("SPCMark", "");
        this.sql = drTmp.get("SQL").toString();
        this.updateSpcMark = drTmp.nvl("UpdateSPCMark", "");
        this.updateSQL = drTmp.get("UpdateSQL").toString();
        this.pageTopDis = Float.valueOf(drTmp.get("PageTopDis").toString());
        this.pageLeftDis = Float.valueOf(drTmp.get("PageLeftDis").toString());
        this.hardSep = drTmp.eq("HardSep", "Y");
        this.pageJoinOrder = drTmp.get("PageJoinOrder").toString();

        if (p_PageContentHeight > 0) {
          // Worked example: if fontHeight comes to 10, the page height is 800, gridP1Pos is 100,
          // gridLabelLines is 1 and gridDataLines is 2, then lineMax is 70 and gridP1Rows is
          // (70-1)/2, truncated to 34. A gridDataLines of 0 gives float infinity or NaN, which the
          // int cast clamps without throwing.
          float fontHeight = gridFontSize * PrintConst.Font_Mutiple * PrintConst.Font_Height_Multiple;
          float lineMax = (p_PageContentHeight - gridP1Pos) / fontHeight;
          this.gridP1Rows = (int) ((lineMax - this.gridLabelLines) / this.gridDataLines);
          this.gridRows = (int) (((p_PageContentHeight - this.gridPos) / fontHeight - this.gridLabelLines) / this.gridDataLines);
          // Uses exactly the same formula as gridRows, so the two values are always equal after
          // recomputation.
          this.gridP9Rows = (int) (((p_PageContentHeight - this.gridPos) / fontHeight - this.gridLabelLines) / this.gridDataLines);

          // Places the tail one tail-font line height above the bottom of the page content.
          // tailP9Pos gets the same value.
          this.tailPos = p_PageContentHeight - (this.tailFontSize * PrintConst.Font_Mutiple * PrintConst.Font_Height_Multiple);// 自动更新页長
          this.tailP9Pos = p_PageContentHeight - (this.tailFontSize * PrintConst.Font_Mutiple * PrintConst.Font_Height_Multiple);
        }
        // A zero or negative margin keeps PageLeftDis from the table.
        if (p_PageLeftMargin > 0) {
          this.pageLeftDis = p_PageLeftMargin;// 自动更新页左边距
        }

        // InitItems either returns true or throws, so the complex head items load only after the
        // item lists are filled.
        if (InitItems(this.printType, service) == false) return false;

        InitComplxHeadItems(this.printType, service);

        return true;
      } else return false;
    } catch (Exception ex) {
      // Wraps DAO errors, parse errors and missing-column failures alike, so constructor callers
      // see only RuntimeException.
      throw new RuntimeException(ex);
    }
  }

  /**
   * 初始化方法InitItems:初始化：表单明细项目DataTable，P0 TO P2
   */
  private boolean InitItems(String p_PrintType, IPrintDAO printDAO) throws Exception {
    try {
      this.headerItems.clear();
      this.gridItems.clear();
      this.tailItems.clear();

      // The query uses this.printType rather than the parameter. Ordering by ListOrder fixes the
      // order of items within each list.
      String sql = " SELECT * FROM SYSPO_PrintDetail WHERE PrintType='{0}' ORDER BY ListOrder ".replace("{0}", StringUtils.replace(this.printType, "'", "''"));
      DataTable dtDetail = printDAO.getDataTable(sql);
      if (dtDetail != null && dtDetail.getRows().size() > 0) {
        for (int i = 0; i < dtDetail.getRows().size(); i++) {
          DataRow drItem = dtDetail.getRows().get(i);
          String sPrintPos = drItem.get("PrintPos").toString();
          // PrintPos "1", "2" and "3" map to the header, grid and tail lists. Any other value
          // leaves posNum at -1, and the row is skipped by the second switch.
          int posNum = -1;
          switch (sPrintPos) {
            case "1":
              posNum = 0;
              break;
            case "2":
              posNum = 1;
              break;
            case "3":
              posNum = 2;
              break;
            default:
              break;
          }

          switch (posNum) {
            case 0:
              PrintItem prItem = new PrintItem(drItem);
              this.headerItems.add(prItem);
              break;
            case 1:
              prItem = new PrintItem(drItem);
              this.gridItems.add(prItem);
              break;
            case 2:
              prItem = new PrintItem(drItem);
              this.tailItems.add(prItem);
              break;
          }
        }
      }
    } catch (Exception ex) {
      throw ex;
    }
    // Returns true even when no detail rows exist, which leaves all three lists empty.
    return true;
  }

  /**
   * Rebuilds complexHeadItems with one PrintHead per SYSPO_PrintHead row, each given the DAO. The
   * query has no ORDER BY, so list order follows whatever order the query returns.
   */
  private void InitComplxHeadItems(String p_PrintType, IPrintDAO printDAO) throws Exception {
    try {
      this.complexHeadItems.clear();
      String sql = " SELECT * FROM SYSPO_PrintHead WHERE PrintType='{0}' ".replace("{0}", StringUtils.replace(p_PrintType, "'", "''"));
      DataTable dtHead = printDAO.getDataTable(sql);
      if (dtHead != null && dtHead.getRows().size() > 0) {
        for (DataRow drItem : dtHead.getRows()) {
          PrintHead hdItem = new PrintHead(drItem, printDAO);
          this.complexHeadItems.add(hdItem);
        }
      }
    } catch (Exception ex) {
      // Rethrows the exception unchanged; the caller InitPollPrint wraps it into a
      // RuntimeException.
      throw ex;
    }
  }
}
