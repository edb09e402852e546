/*
 * Turns a print definition and a query result into a sequence of paged drawing calls, leaving the
 * actual output to subclasses through the abstract draw methods. A caller first sets a definition
 * with beginPrint or setPrintDef and registers ?name? parameters with addParameter. print() then
 * loads the rows with the substituted SQL, CreatePageList splits them into numbered PrintPage
 * ranges by group and row limits and may repeat them per pagination number, and createPoll draws
 * each page section by section. The definition, the column set, the page table and the original
 * page count are shared fields read by the paging and drawing methods, so paging must finish
 * before any page is drawn. After every page is drawn, print() runs the definition's update SQL
 * with the same substitution.
 */
package com.ixvenex.printing.core;

import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataColumnCollection;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.printing.core.dao.IPrintDAO;
import com.ixvenex.printing.core.util.DateUtils;
import com.ixvenex.printing.core.util.LobUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 打印基类
 */
public abstract class Print {

    private Logger logger = LoggerFactory.getLogger(Print.class);
    /**
     * Layout, SQL and item lists that every paging and drawing method reads. It is null until
     * beginPrint or setPrintDef runs and is set back to null by Dispose, so print() needs one of
     * those calls first.
     */
    private PrintDefine printDefine;
    /**
     * Only stored and returned by its accessors; nothing in this class reads it while paging or
     * drawing.
     */
    private String fontsFullFolderPath;
    /**
     * 打印数据源
     */
    private DataTable dtData;
    /**
     * 数据DAO
     */
    private final IPrintDAO printDAO;
    /**
     * 页面初始坐标
     */
    private float m_TopMerge;
    /**
     * The constructor sets this and m_TopMerge to 100, and createPoll builds a point from the
     * pair, while section positions come from the definition's page distances.
     */
    private float m_LeftMerge;
    /**
     * 页面初始宽度
     */
    private float m_LineWidth;

    /**
     * Both delimiters are a question mark, so a parameter PRINTNO is written as ?PRINTNO? in SQL.
     * replaceParameterQuotes escapes each one with a backslash because a bare ? is a regex
     * quantifier.
     */
    private final String PARAMETER_QUOTE_PERFIX = "?";
    private final String PARAMETER_QUOTE_SURFIX = "?";
    /**
     * Ad hoc SQL that getPrintDataSql uses in place of the definition's SQL when the definition's
     * SQL type is 1 or true, ignoring case.
     */
    public String getInputSql() {
        return inputSql;
    }

    /**
     * Name-to-value pairs that replaceParameterQuotes writes into both the data SQL and every
     * update statement. Being a HashMap, the order in which keys are applied is not fixed.
     */
    private final Map<String, Object> parameters;
    public String getFontsFullFolderPath() {
        return this.fontsFullFolderPath;
    }

    public void setFontsFullFolderPath(String fontsFullFolderPath) {
        this.fontsFullFolderPath = fontsFullFolderPath;
    }

    public void setInputSql(String inputSql) {
        this.inputSql = inputSql;
    }

    private String inputSql;

    /**
     * 获取批量打印内部参数
     * @return
     */
    public Map<String, Object> getParameters() {
        // Returns the field itself, so entries added or removed through the result affect the next
        // substitution.
        return parameters;
    }


    /**
     * 清除参数
     */
    public void clearParameters() {
        // Empties the substitutions. Any ?name? left in the SQL afterwards is sent to the database
        // unchanged, so new values for another print must be added after this call.
        this.parameters.clear();
    }

    /**
     * 添加参数
     * @param name
     * @param value
     */
    public Print addParameter(String name, Object value) {
        // A repeated name overwrites the earlier value; returning this lets calls be chained.
        this.parameters.put(name, value);
        return this;
    }



    /**
     * 构造函数
     *
     * @param printDAO
     */
    public Print(IPrintDAO printDAO) {
        // Defaults are line width 1000, both margins 100 and start page 1. endPage stays 0, which
        // CreatePageList reads as "use the final page count". A null DAO fails here with
        // NullPointerException rather than later during a query.
        this.parameters = new HashMap<>();
        this.pageList = new Hashtable<Object, PrintPage>();
        this.m_LineWidth = 1000f;

        this.m_LeftMerge = 100f;
        this.m_TopMerge = 100f;
        this.startPage = 1;
        this.printDAO = Objects.requireNonNull(printDAO, "printDAO is marked non-null but is null");
    }

    /**
     * 页面列表
     */
    private Hashtable<Object, PrintPage> pageList;

    /**
     * Pages are keyed by autoboxed int page numbers running from 1 to the page count with no gaps
     * once CreatePageList finishes. The live table is returned, and print() walks it by those
     * keys.
     */
    public Hashtable<Object, PrintPage> getPageList() {
        return pageList;
    }

    public PrintDefine getPrintDef() {
        return this.printDefine;
    }

    /**
     * Lets a caller supply a prepared definition instead of having beginPrint load one through the
     * DAO.
     */
    public void setPrintDef(PrintDefine printDefine) {
        this.printDefine = printDefine;
    }

    /**
     * DataTable的字段集合
     */
    private DataColumnCollection dataColumns;

    /**
     * 起始页
     */
    private int startPage;

    /**
     * 结束页
     */
    private int endPage;

    /**
     * 原始总页数
     */
    private int origTotalPages;

    /**
     * startPage and endPage are only stored and returned here. print() draws every page from 1 to
     * the end of the page table without reading them.
     */
    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getEndPage() {
        return endPage;
    }

    /**
     * A value of 0, the default, is replaced by the page count in CreatePageList. Any other value
     * is left as set, including across repeated calls.
     */
    public void setEndPage(int endPage) {
        this.endPage = endPage;
    }

    /**
     * 打印份数
     */
    private int copies;

    /**
     * copies and currentPage are held for callers only; no paging or drawing method here reads
     * them.
     */
    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * 页数
     */
    public int getPageNum() {
        // Counts pages after any expansion by pagination number, so it can be a multiple of the
        // original page count; returns 0 when the table is null.
        if (this.pageList != null) {
            return this.pageList.size();
        } else {
            return 0;
        }
    }

    /**
     * Drops the data and the definition and empties the page table, but keeps the parameters and
     * the page settings. Another print needs a new definition first.
     */
    public void Dispose() {
        if (dtData != null) {
            dtData = null;
        }

        if (printDefine != null) {
            printDefine = null;
        }

        if (this.pageList != null) {
            this.pageList.clear();
        }
    }

    /**
     * Builds the definition for the given print type through the DAO, passing the content height
     * and left margin on to PrintDefine.
     */
    public void beginPrint(String printType, float pageContentHeight, float p_PageLeftMargin) throws Exception {
        this.printDefine = new PrintDefine(printType, pageContentHeight, p_PageLeftMargin, this.printDAO);
    }

    /**
     * Same as the other overload, but hands -1 to PrintDefine for both the content height and the
     * left margin.
     */
    public void beginPrint(String p_PrintType) throws RuntimeException {
        this.printDefine = new PrintDefine(p_PrintType, -1, -1, this.printDAO);
    }

    /**
     * Copies the page's inclusive row range out of the fetched data: a page with start row 10 and
     * end row 14 yields five rows, with row 10 at index 0. Returns null when there are no pages.
     * The drawing methods treat drs[0] as the source of header, tail and complex head field
     * values.
     */
    private DataRow[] GetDataRows(int p_PageNum) {
        DataRow[] drs = null;
        if (this.pageList.size() <= 0) {
            return null;
        }

        PrintPage objPage = this.pageList.get(p_PageNum);
        drs = new DataRow[objPage.getEndRow() - objPage.getStartRow() + 1];
        for (int i = objPage.getStartRow(); i <= objPage.getEndRow(); i++) {
            drs[i - objPage.getStartRow()] = this.dtData.getRows().get(i);
        }
        return drs;
    }

    /**
     * 分页
     *
     * @param dt DataTable
     */
    public void CreatePageList(DataTable dt) throws Exception {
        // The column set is saved first because IsSame resolves header and tail fields through
        // GetFieldNames while grouping. Clearing the table makes each call rebuild the pages from
        // scratch.
        this.dataColumns = dt.Columns;
        this.pageList.clear();
        if (dt != null) {
            if (dt.getRows().size() > 0) {
                // 下一页是否按首页打印
                boolean subTotal = false;
                // First row of the current group. Each row is compared to it, so a change in any
                // header or tail field value starts a new page.
                DataRow drPreview = dt.getRows().get(0);

                // Stays true only while the whole table still fits on page 1 without any break.
                // Once page 1 is closed it is never set again, so after the loop it means a single
                // page holds every row.
                boolean blnEndLoop = false;
                int intPageNum = 1; //页码
                // Row limit of the page being filled: GridP1Rows for page 1 and for a page that
                // opens a new group, GridRows for a page continuing a group.
                int intTotalRows = printDefine.getGridP1Rows();
                //内容第一行的行索引
                int intPageFristRow = 0;
                //内容最后一行的行索引
                int intPageLastRow = 0;
                //计数器
                int intRowNum = 0;

                for (int j = 0; j < dt.getRows().size(); j++) {
                    DataRow drCurs = dt.getRows().get(j);
                    boolean isSame = IsSame(drCurs, drPreview);
                    if (intPageNum == 1) {
                        // A page is closed just before row j when that row belongs to a different
                        // group, or when the page already holds intTotalRows rows; row 0 always
                        // passes because it opens page 1. With GridP1Rows 3 and one group, rows 0
                        // to 2 fill page 1 and row 3 closes it, so page 2 starts at row 3.
                        if (!(isSame || j == 0) || intRowNum == intTotalRows) {
                            PrintPage pageNew = new PrintPage();
                            pageNew.setStartRow(intPageFristRow);
                            // intPageLastRow still holds j - 1 here, since it is advanced only at
                            // the end of each iteration.
                            pageNew.setEndRow(intPageLastRow);
                            pageNew.setPageFirst(true);
                            pageNew.setPageNum(intPageNum);
                            pageNew.setOrigPageNum(intPageNum);
                            this.pageList.put(intPageNum, pageNew);
                            intPageNum++;
                            if (drCurs != null) {
                                drPreview = drCurs;
                            }
                            intRowNum = 0;
                            blnEndLoop = false;
                            // On leaving page 1, a group change with hard separation gives the
                            // next page the first-page limit and marks it to be flagged first when
                            // it closes. An overflow, or no hard separation, gives it the normal
                            // limit and a mid flag.
                            if (!isSame && printDefine.isHardSep()) {
                                intTotalRows = printDefine.getGridP1Rows();
                                subTotal = true;
                            } else {
                                intTotalRows = printDefine.getGridRows();
                                subTotal = false;
                            }
                            intPageFristRow = j;
                        } else {
                            //组合相同的加起来
                            blnEndLoop = true;
                        }

                    } else {
                        // Later pages use the same break rule. The closed page is flagged first if
                        // it opened a group and mid if it continued one.
                        if (!(isSame || j == 0) || intRowNum == intTotalRows) {
                            PrintPage pageNew = new PrintPage();
                            pageNew.setStartRow(intPageFristRow);
                            pageNew.setEndRow(intPageLastRow);
                            if (subTotal) {
                                pageNew.setPageFirst(true);
                            } else {
                                pageNew.setPageMid(true);
                            }
                            pageNew.setPageNum(intPageNum);
                            pageNew.setOrigPageNum(intPageNum);
                            this.pageList.put(intPageNum, pageNew);
                            // Here the next limit does not depend on isHardSep. A group change
                            // always restarts with GridP1Rows and a first-page flag, while an
                            // overflow within a group continues with GridRows.
                            if (isSame) {
                                //同组代码一页放不完
                                intTotalRows = printDefine.getGridRows();
                                subTotal = false;
                            } else {
                                //不同组代码
                                intTotalRows = printDefine.getGridP1Rows();
                                subTotal = true;
                            }

                            intPageNum++;

                            intPageFristRow = j;
                            drPreview = drCurs;
                            intRowNum = 0;

                        }
                    }
                    // Every row, including one that just opened a page, becomes the page's last
                    // row and counts toward its limit.
                    intPageLastRow = j;
                    intRowNum++;
                }

                PrintPage objPage;
                // A single-page table becomes page 1, flagged both first and last. Otherwise the
                // last closed page is intPageNum - 1, and the rows still open since its break form
                // one more page.
                if (blnEndLoop) {
                    PrintPage pageNew = new PrintPage();
                    pageNew.setStartRow(intPageFristRow);
                    pageNew.setEndRow(intPageLastRow);
                    pageNew.setPageFirst(true);
                    pageNew.setPageLast(true);
                    pageNew.setPageNum(intPageNum);                 //当前页
                    pageNew.setOrigPageNum(intPageNum);
                    this.pageList.put(intPageNum, pageNew);
                    objPage = this.pageList.get(1);
                } else {
                    objPage = this.pageList.get(intPageNum - 1);
                }

                // After several pages, the closed page's number is always one less than
                // intPageNum, so the open rows are stored as the final page, flagged last only. In
                // the single-page case the numbers match and nothing is added.
                if (objPage.getPageNum() != intPageNum) {
                    if (!blnEndLoop) {
                        PrintPage pageNew = new PrintPage();
                        pageNew.setStartRow(intPageFristRow);
                        pageNew.setPageLast(true);
                        pageNew.setEndRow(intPageLastRow);
                        pageNew.setPageNum(intPageNum);
                        pageNew.setOrigPageNum(intPageNum);
                        this.pageList.put(intPageNum, pageNew);
                    }
                }

                // The final page is checked against its own limit: GridP9Rows after a break,
                // GridP0Rows for a single page. The limit is compared with end minus start, which
                // is one less than the row count. With GridP9Rows 5 and a last page of rows 20 to
                // 25, the difference is 5, so the page keeps rows 20 to 24 as a mid page and row
                // 25 moves alone to a new last page. A first flag already set on the trimmed page
                // stays.
                objPage = this.pageList.get(intPageNum);
                // 末页行数超出限制时，切出最后一行另起一页
                if (((objPage.getEndRow() - objPage.getStartRow()) >= printDefine.getGridP9Rows() && !blnEndLoop)
                        || ( (objPage.getEndRow() - objPage.getStartRow()) >= printDefine.getGridP0Rows() && blnEndLoop)) {
                    objPage.setPageMid(true);
                    objPage.setPageLast(false);
                    objPage.setEndRow(objPage.getEndRow() - 1);

                    PrintPage pageNew = new PrintPage();
                    // The moved row is the last row of the table, since the final page always ends
                    // there.
                    pageNew.setStartRow(dt.getRows().size() - 1);
                    pageNew.setEndRow(dt.getRows().size() - 1);
                    pageNew.setPageNum(objPage.getPageNum() + 1);
                    pageNew.setOrigPageNum(objPage.getPageNum() + 1);
                    pageNew.setPageLast(true);
                    this.pageList.put(pageNew.getPageNum(), pageNew);
                }

                //指定循环生成的参数
                //保留原始总页数
                origTotalPages = this.pageList.size();
                // Reads the pagination numbers for this print type in ascending order. nvl turns a
                // null into 0, and single quotes in the type are doubled so it stays one literal.
                // origTotalPages is taken just before, so $OrigPageIndex keeps the count from
                // before expansion.
                String strSql = "select nvl(PaginationNo,0) AS PaginationNo from SYSPO_PrintPagination where PrintType='"
                        + StringUtils.replace(printDefine.getPrintType(), "'", "''") + "' ORDER BY PAGINATIONNO";
                DataTable dtPro = this.printDAO.getDataTable(strSql);
                // With no pagination rows the pages stay as built. Otherwise each page is repeated
                // once per pagination number and renumbered from 1, keeping its original number,
                // flags and row range.
                if (dtPro.getRows().size() > 0) {
                    // A shallow copy keeps the old pages readable while the live table is cleared
                    // and refilled.
                    Hashtable htTemp = (Hashtable) this.pageList.clone();
                    this.pageList.clear();
                    // An empty join order groups by pagination number: pages 1 and 2 with numbers
                    // n1 and n2 become 1=(1,n1), 2=(2,n1), 3=(1,n2), 4=(2,n2). Any other value
                    // groups by page: 1=(1,n1), 2=(1,n2), 3=(2,n1), 4=(2,n2).
                    switch (printDefine.getPageJoinOrder()) {
                        case "":
                            intPageNum = 1;
                            for (int k = 0; k < dtPro.getRows().size(); k++) {
                                // Looking up by the int m works because the keys were stored as
                                // autoboxed Integers from 1 upward.
                                for (int m = 1; m <= htTemp.size(); m++) {
                                    PrintPage objOld = (PrintPage) htTemp.get(m);
                                    objPage = new PrintPage();
                                    objPage.setStartRow(objOld.getStartRow());
                                    objPage.setEndRow(objOld.getEndRow());
                                    objPage.setPageFirst(objOld.isPageFirst());
                                    objPage.setPageLast(objOld.isPageLast());
                                    objPage.setPageMid(objOld.isPageMid());
                                    objPage.setOrigPageNum(objOld.getOrigPageNum());
                                    objPage.setPageNum(intPageNum);
                                    // Kept as text so drawComplexHeader can match it against a
                                    // head whose position type is P.
                                    objPage.setPaginationNo(dtPro.getRows().get(k).getValue("PaginationNo").toString());
                                    this.pageList.put(intPageNum, objPage);
                                    intPageNum++;
                                }
                            }
                            break;
                        default:
                            intPageNum = 1;
                            for (int m = 1; m <= htTemp.size(); m++) {
                                PrintPage objOld = (PrintPage) htTemp.get(m);
                                for (int k = 0; k < dtPro.getRows().size(); k++) {
                                    objPage = new PrintPage();
                                    objPage.setStartRow(objOld.getStartRow());
                                    objPage.setEndRow(objOld.getEndRow());
                                    objPage.setPageFirst(objOld.isPageFirst());
                                    objPage.setPageLast(objOld.isPageLast());
                                    objPage.setPageMid(objOld.isPageMid());
                                    objPage.setOrigPageNum(objOld.getOrigPageNum());
                                    objPage.setPageNum(intPageNum);

                                    objPage.setPaginationNo(dtPro.getRows().get(k).getValue("PaginationNo").toString());
                                    this.pageList.put(intPageNum, objPage);
                                    intPageNum++;

                                }

                            }
                            break;
                    }

                    htTemp.clear();
                }

                //默认没有结束值就取总页数
                if (endPage == 0) {
                    // Only a zero end page is filled in, so the value from the first call sticks
                    // when the same instance paginates again without resetting it.
                    endPage = this.pageList.size();
                }

            }
        }
    }

    /**
     * Two rows share a group when every column resolved from the header and tail items holds the
     * same string value in both. Grid items are not compared. Names starting with $ are page or
     * time fields with no column, so they are skipped. Needs dataColumns set, which CreatePageList
     * does first.
     */
    private boolean IsSame(DataRow p_DataCurrent, DataRow p_DataPreview) {
        List<String> strFieldNames;
        for (PrintItem objControl : printDefine.getHeaderItems()) {
            strFieldNames = GetFieldNames(this.dataColumns, objControl);
            for (String fieldName : strFieldNames) {
                String sub = fieldName.substring(0, 1);
                // 计算字段
                if ("$".equals(sub)) {
                    continue;
                }
                if (!p_DataCurrent.getValue(fieldName).toString().equals(p_DataPreview.getValue(fieldName).toString())) {
                    return false;
                }
            }
        }
        for (PrintItem objControl : printDefine.getTailItems()) {
            strFieldNames = GetFieldNames(this.dataColumns, objControl);
            for (String fieldName : strFieldNames) {
                String sub = fieldName.substring(0, 1);
                // 计算字段
                if ("$".equals(sub)) {
                    continue;
                }
                if (!p_DataCurrent.getValue(fieldName).toString().equals(p_DataPreview.getValue(fieldName).toString())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The steps run in a fixed order: fetch, reject empty data, record the columns, paginate, draw
     * pages 1 to n, then run the update SQL. Every exception, including the empty-data one,
     * reaches the caller wrapped in a RuntimeException. If drawing fails, the update statements
     * are not run.
     */
    protected void print() throws RuntimeException {
        try {
            // 获取打印数据
            DataTable printData = getPrintData();
            // Stored so GetDataRows can slice each page's rows from it.
            this.dtData = printData;
            if (this.dtData.getRows().size() == 0) {
                throw new RuntimeException("打印数据为空");
            }

            // 设置DTData字段名集合属性
            this.dataColumns = this.dtData.Columns;
            CreatePageList(this.dtData);

            // 逐页绘制
            PrintPage objPage;
            // Walks keys 1 to the page count, which CreatePageList leaves contiguous, and passes
            // -1 as the page size to every drawing call.
            for (int index = 1; index <= (this.pageList.size()); index++) {
                objPage = this.pageList.get(index);
                createPoll(GetDataRows(index), objPage, -1);
            }

            if (StringUtils.isNotBlank(printDefine.getUpdateSQL())) {
                // Statements are split on every semicolon, and each one gets the same ?name?
                // substitution as the data query. A non-empty UpdateSpcMark sends them as stored
                // procedure calls; otherwise they run as plain updates.
                String[] sqlArray = printDefine.getUpdateSQL().split(";");
                for (String sql : sqlArray) {
                    sql = replaceParameterQuotes(sql);
                    if (!"".equals(printDefine.getUpdateSpcMark())) {
                        printDAO.doSp(sql);
                    } else {
                        printDAO.update(sql);
                    }
                }
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取打印数据
     *
     * @return
     * @throws Exception
     */
    private DataTable getPrintData() throws Exception {
        // An empty SpcMark on the definition means a plain query; any other value runs the SQL as
        // a stored procedure query.
        String selectDataSql = getPrintDataSql();
        logger.debug("\ngetPrintData === selectDataSql= {} \n", selectDataSql);
        DataTable dataTable;
        if (printDefine.getSpcMark().equals("")) {
            logger.debug("获取打印数据，getDataTable，printDefine.getSql()=====[" + selectDataSql + "]");
            dataTable = printDAO.getDataTable(selectDataSql);
        } else {
            logger.debug("获取打印数据，doSpQuery，printDefine.getSql()=====[" + selectDataSql + "]");
            dataTable = printDAO.doSpQuery(selectDataSql);
        }
        return dataTable;
    }

    /**
     * 获取打印数据SQL
     */
    private String getPrintDataSql() {
        logger.debug("getPrintDataSql ======= printDefine.getSqlType() ======== [" + printDefine.getSqlType() +"]");
        logger.debug("getPrintDataSql ======= printDefine.getSqlType() ======== [" + StringUtils.equals(printDefine.getSqlType(), "1") +"]");
        logger.debug("getPrintDataSql ======= PrintConst.SQLType_InputSQL ======== [1]");
        // The source SQL is chosen before substitution, so ?name? placeholders are replaced in
        // either the input SQL or the definition's SQL. With PRINTNO set to O'K, where
        // NO='?PRINTNO?' becomes where NO='O''K'.
        return replaceParameterQuotes(StringUtils.equalsAnyIgnoreCase(printDefine.getSqlType(), "1", "true") ? this.getInputSql() : printDefine.getSql());
    }

    /**
     * 创建打印数据
     *
     * @param drs      数据源
     * @param p_Page   打印页
     * @param pagesize 页面大小
     */
    public void createPoll(DataRow[] drs, PrintPage p_Page, float pagesize) throws Exception {
        // 对象公共画笔
        PrintColor pdfColor = PrintColor.BLACK;
        // Shared pen for the grid, header and tail. The drawing methods read its Color entry for
        // text and pass the whole map to drawRange, which gets Width 1 here.
        Map<String, Object> pdfPen = new HashMap<>();
        pdfPen.put("Color", PrintColor.BLACK);
        pdfPen.put("Width", 1);

        // Section origin from the definition's page distances. Each section starts again from this
        // point, not from where the previous one ended, and adds its own offset. Complex head
        // items are drawn last and add only its x.
        double left = this.printDefine.getPageLeftDis();
        double top = this.printDefine.getPageTopDis();
        PrintPoint objPoint = new PrintPoint();
        objPoint.setLocation(left, top);
        PrintPoint objPointNew = new PrintPoint();
        objPointNew.setLocation(m_LeftMerge, m_TopMerge);

        // 报表名称
        drawReportName(pdfPen, pdfColor, drs, p_Page, objPoint, pagesize);
        // 抬头
        drawHeader(pdfPen, pdfColor, drs, p_Page, objPoint, pagesize);
        // 表格
        drawGrid(pdfPen, pdfColor, drs, p_Page, objPoint, pagesize);
        // 表尾
        PDFDrawTail(pdfPen, pdfColor, drs, p_Page, objPoint, pagesize);

        // 绘画复杂抬头
        drawComplexHeader(pdfPen, drs, p_Page, objPoint, pagesize);
    }

    /**
     * 绘画报表名称
     */
    private void drawReportName(Map<String, Object> pen, PrintColor color, DataRow[] drs, PrintPage p_Page,
                                PrintPoint p_OrgPoint, float pagesize) throws RuntimeException {
        // The name is drawn on every page not flagged first, and on first pages only when
        // P1ShowReportName is Y. It is placed ReportNameXPos across and ReportNamePos down from
        // the origin, and its font size is scaled by Font_Mutiple.
        double curLeft = p_OrgPoint.getX();
        double curTop = p_OrgPoint.getY();
        if (printDefine.getP1ShowReportName().equals("Y") || !p_Page.isPageFirst()) {
            curTop += printDefine.getReportNamePos();
            curLeft += printDefine.getReportNameXPos();
            PrintPoint str = new PrintPoint();
            str.setLocation(curLeft, curTop);
            String strName = printDefine.getReportName();
            float fontSize = printDefine.getReportNameFontSize();
            double actualSize = fontSize * PrintConst.Font_Mutiple;
            drawText(strName, printDefine.getReportNameFont(), actualSize, color, str, pagesize, printDefine.getReportNameRAngle());
        }
    }

    /**
     * 绘画抬头
     */
    private void drawHeader(Map<String, Object> pen, PrintColor color, DataRow[] drs, PrintPage p_Page,
                            PrintPoint p_OrgPoint, float pagesize) throws RuntimeException {
        // Lays header items out in rows. Each matched field draws its caption lines stacked
        // downward, then its value to the right, and the next field continues on the same row. An
        // item with no matched column draws only its caption and then moves the cursor to a new
        // row at the left edge.
        try {
            double curLeft = p_OrgPoint.getX();
            double curTop = p_OrgPoint.getY();

            // First pages of a group use HeadP1Pos and all others HeaderPos, so a group-opening
            // page can place its header differently.
            curTop += p_Page.isPageFirst() ? printDefine.getHeadP1Pos() : printDefine.getHeaderPos();
            PrintPoint pointTemp = new PrintPoint();
            pointTemp.setLocation(curLeft, curTop);
            String strTemp = "";
            PrintPoint objPointLeft = new PrintPoint();
            PrintPoint objPointRight = new PrintPoint();
            String[] strNewFieldName;
            // intWidth is the height of one text line: the font size times both multipliers.
            // actualSize is the font size passed to drawText, without the height factor.
            float intWidth = printDefine.getHeaderFontSize() * PrintConst.Font_Mutiple * PrintConst.Font_Height_Multiple;
            double actualSize = printDefine.getHeaderFontSize() * PrintConst.Font_Mutiple;
            if (printDefine.getHeaderItems().size() >= 0) {
                objPointLeft = pointTemp;
                for (PrintItem column : printDefine.getHeaderItems()) {
                    // At least one line, so a box is never zero high when LabelLines is unset.
                    int intTempLabelLines = column.getLabelLines() <= 0 ? 1 : column.getLabelLines();
                    List<String> fields = GetFieldNames(this.dataColumns, column);
                    String strSplitValue;
                    //重新分割字段名
                    strNewFieldName = PrintCalTools.getSplitString(
                        column.getFieldCName(), column.getLabelLines(), column.getLabelNewLineChars(),
                        column.getLabelNLCNum());
                    if (fields.size() > 0) {
                        for (String fieldTmp : fields) {
                            //左边标题打印
                            if (printDefine.getHeaderLine().equals("Y")) {
                                // With HeaderLine Y, a box one label width wide and the label's
                                // height tall is drawn at the cursor before the caption.
                                PrintPoint point2 = new PrintPoint();
                                point2.setLocation(curLeft, curTop);
                                drawRange(point2, column.getLabelWidth(), intWidth * intTempLabelLines, pen, pagesize);
                            }
                            // Each caption line is drawn at the cursor, then the cursor drops one
                            // line height; the caption uses the grid font.
                            for (int i = 0; i < strNewFieldName.length; i++) {
                                strTemp = strNewFieldName[i];
                                drawText(strTemp, printDefine.getM_GridFont(), actualSize,
                                    (PrintColor) pen.get("Color"), objPointLeft, pagesize, column.getRAngle());
                                curTop += intWidth;
                                objPointLeft = new PrintPoint();
                                objPointLeft.setLocation(curLeft, curTop);
                            }

                            //右边内容打印
                            curLeft = objPointLeft.getX() + column.getLabelWidth();
                            // The value starts one label width right of the caption and back at
                            // the row's top.
                            curTop = pointTemp.getY();

                            objPointRight = new PrintPoint();
                            objPointRight.setLocation(curLeft, curTop);
                            if (printDefine.getHeaderLine().equals("Y")) {
                                PrintPoint point2 = new PrintPoint();
                                point2.setLocation(curLeft, curTop);
                                drawRange(point2, column.getLabelWidth(), intWidth * intTempLabelLines, pen, pagesize);
                            }
                            // Computed names produce page text. $PageNo and $OrigPageNo give the
                            // page number after and before pagination expansion, and the Index
                            // forms add the total. With an empty join order, two original pages
                            // and two pagination numbers, page 3 shows $PageIndex 3/4 and
                            // $OrigPageIndex 1/2. $Time prints the current time, and any other
                            // name reads that column from the page's first row.
                            switch (fieldTmp) {
                                //页码，计算字段名称定义，请确认
                                case "$PageNo":
                                    strSplitValue = String.valueOf(p_Page.getPageNum());
                                    drawText(strSplitValue, printDefine.getHeaderFont(), actualSize,
                                        (PrintColor) pen.get("Color"), objPointRight, pagesize, column.getRAngle());
                                    break;
                                case "$OrigPageNo":
                                    strSplitValue = String.valueOf(p_Page.getOrigPageNum());
                                    drawText(strSplitValue, printDefine.getHeaderFont(), actualSize,
                                        (PrintColor) pen.get("Color"), objPointRight, pagesize, column.getRAngle());
                                    break;
                                case "$OrigPageIndex":
                                    strSplitValue = StringUtils.join(new String[]{p_Page.getOrigPageNum() + "", origTotalPages + ""}, "/");
                                    drawText(strSplitValue, printDefine.getHeaderFont(), actualSize,
                                        (PrintColor) pen.get("Color"), objPointRight, pagesize, column.getRAngle());
                                    break;
                                case "$PageIndex":
                                    strSplitValue = StringUtils.join(new String[]{p_Page.getPageNum() + "", this.pageList.size() + ""}, "/");
                                    drawText(strSplitValue, printDefine.getHeaderFont(), actualSize,
                                        (PrintColor) pen.get("Color"), objPointRight, pagesize, column.getRAngle());
                                    break;
                                case "$Time":
                                    strSplitValue = DateUtils.fmtDateToYMDHM(new Date());
                                    drawText(strSplitValue, printDefine.getHeaderFont(), actualSize,
                                        (PrintColor) pen.get("Color"), objPointRight, pagesize, column.getRAngle());
                                    break;
                                default:
                                    strSplitValue = drs[0].getValue(fieldTmp).toString();
                                    drawText(strSplitValue, printDefine.getHeaderFont(), actualSize,
                                        (PrintColor) pen.get("Color"), objPointRight, pagesize, column.getRAngle());
                                    break;
                            }

                            // The next field begins one data width right of the value.
                            curLeft = objPointRight.getX() + column.getDataWidth();
                            objPointLeft = new PrintPoint();
                            objPointLeft.setLocation(curLeft, curTop);
                        }
                    } else {
                        // For an unmatched item, the caption text itself is printed, with label
                        // and data boxes when HeaderLine is Y, but no value.
                        if (printDefine.getHeaderLine().equals("Y")) {
                            PrintPoint point2 = new PrintPoint();
                            point2.setLocation(curLeft, curTop);
                            drawRange(point2, column.getLabelWidth(), intWidth * intTempLabelLines, pen, pagesize);
                        }
                        drawText(column.getFieldCName(), printDefine.getHeaderFont(), actualSize,
                            (PrintColor) pen.get("Color"), objPointLeft, pagesize, column.getRAngle());
                        curLeft = objPointLeft.getX() + column.getLabelWidth();
                        objPointLeft = new PrintPoint();
                        objPointLeft.setLocation(curLeft, curTop);

                        if (printDefine.getHeaderLine().equals("Y")) {
                            PrintPoint point2 = new PrintPoint();
                            point2.setLocation(curLeft, curTop);
                            drawRange(point2, column.getDataWidth(), intWidth * intTempLabelLines, pen, pagesize);
                        }

                        // The cursor returns to the left edge and moves down by the item's label
                        // height, starting a new header row.
                        curLeft = pointTemp.getX();
                        curTop = objPointLeft.getY() + intTempLabelLines * intWidth;
                    }
                }
            }
        } catch (Exception ex) {
            // Rethrown unchanged.
            throw ex;
        }


    }

    /**
     * 绘画表格
     */
    private void drawGrid(Map<String, Object> p_Pen, PrintColor color, DataRow[] drs, PrintPage p_Page,
                          PrintPoint p_OrgPoint, float pagesize) throws Exception {
        // Draws one label row across all grid items, then one row per data row on the page. An
        // item that resolves to several columns produces several adjacent columns in both.
        try {
            double curLeft = p_OrgPoint.getX();
            double curTop = p_OrgPoint.getY();
            //标签行数
            int intTempLabelLines = (printDefine.getGridLabelLines() <= 0 ? 1 : printDefine.getGridLabelLines());
            //数据行数
            int intTempDataRows = printDefine.getGridDataLines() <= 0 ? 1 : printDefine.getGridDataLines();
            // The grid offset is GridP1Pos on group-first pages and GridPos on others. The label
            // and data line counts are at least 1, so row heights stay positive.
            curTop += p_Page.isPageFirst() ? printDefine.getGridP1Pos() : printDefine.getGridPos();

            PrintPoint pointTemp = new PrintPoint();
            pointTemp.setLocation(curLeft, curTop);
            List<String> fields;

            PrintPoint objPointLeft = pointTemp;
            String[] strNewFieldName;
            String strTemp;
            // Line height and font size follow the same formulas as the header, using the grid
            // font size.
            float intWidth = printDefine.getGridFontSize() * PrintConst.Font_Mutiple * PrintConst.Font_Height_Multiple;
            double actualSize = printDefine.getGridFontSize() * PrintConst.Font_Mutiple;
            if (printDefine.getGridItems().size() > 0) {
                objPointLeft = pointTemp;
                //绘画标题
                for (PrintItem objControl : printDefine.getGridItems()) {
                    fields = GetFieldNames(this.dataColumns, objControl);

                    // A label box is drawn for every matched column. Mode 0 prints the item's
                    // caption; any other mode prints the matched column name. So a prefix item AMT
                    // over columns AMT1 and AMT2 gives two columns headed AMT1 and AMT2.
                    if (fields.size() > 0) {
                        for (String field : fields) {
                            PrintPoint pointDrawRange = new PrintPoint();
                            pointDrawRange.setLocation(curLeft, curTop);
                            drawRange(pointDrawRange, objControl.getLabelWidth(), intWidth * intTempLabelLines, p_Pen, pagesize);

                            //重新分割标题字段名
                            strNewFieldName = objControl.getFmMode().equals("0") ?
                                PrintCalTools.getSplitString(objControl.getFieldCName(), objControl.getLabelLines(),
                                    objControl.getLabelNewLineChars(), objControl.getLabelNLCNum()) :
                                PrintCalTools.getSplitString(field, objControl.getLabelLines(),
                                    objControl.getLabelNewLineChars(), objControl.getLabelNLCNum());

                            for (int i = 0; i < strNewFieldName.length; i++) {
                                strTemp = strNewFieldName[i];
                                drawText(strTemp, printDefine.getM_GridFont(), actualSize,
                                    (PrintColor) p_Pen.get("Color"), objPointLeft, pagesize, objControl.getRAngle());
                                curTop += intWidth;
                                objPointLeft = new PrintPoint();
                                objPointLeft.setLocation(curLeft, curTop);
                            }
                            // After the caption lines, x advances one label width and y returns to
                            // the label row's top for the next column.
                            curLeft = objPointLeft.getX() + objControl.getLabelWidth();
                            curTop = pointTemp.getY();

                            objPointLeft = new PrintPoint();
                            objPointLeft.setLocation(curLeft, curTop);
                        }
                    } else { //非标题字段名
                        // Only mode 9 gives an unmatched item a column, as a bordered caption
                        // cell. Other unmatched items draw nothing and take no width.
                        if (objControl.getFmMode().equals("9")) {
                            PrintPoint pointDrawRange = new PrintPoint();
                            pointDrawRange.setLocation(curLeft, curTop);
                            //绘画空白框框
                            drawRange(pointDrawRange, objControl.getLabelWidth(), intWidth * intTempLabelLines, p_Pen, pagesize);

                            //左边标题打印
                            //重新分割字段名
                            strNewFieldName = PrintCalTools.getSplitString(
                                objControl.getFieldCName(), objControl.getLabelLines(),
                                objControl.getLabelNewLineChars(), objControl.getLabelNLCNum());

                            for (int i = 0; i < strNewFieldName.length; i++) {
                                //绘画空白框框
                                drawRange(pointDrawRange, objControl.getLabelWidth(), intWidth * intTempLabelLines, p_Pen, pagesize);

                                strTemp = strNewFieldName[i];
                                drawText(strTemp, printDefine.getM_GridFont(), actualSize,
                                    (PrintColor) p_Pen.get("Color"), objPointLeft, pagesize, objControl.getRAngle());
                                curTop += intWidth;
                                objPointLeft = new PrintPoint();
                                objPointLeft.setLocation(curLeft, curTop);
                            }
                            curLeft = objPointLeft.getX() + objControl.getLabelWidth();
                            curTop = pointTemp.getY();

                            objPointLeft = new PrintPoint();
                            objPointLeft.setLocation(curLeft, curTop);
                        }
                    }
                } //end header

                // Data rows start at the left origin directly below the label row, one label
                // height lower.
                curLeft = p_OrgPoint.getX();
                curTop = objPointLeft.getY() + intTempLabelLines * intWidth;

                pointTemp = new PrintPoint();
                pointTemp.setLocation(curLeft, curTop);

                //绘画数据
                for (int i = 0; i < drs.length; i++) {

                    // Each data row restarts its cursor at the row's left-top point.
                    objPointLeft = pointTemp;
                    for (PrintItem objControl : printDefine.getGridItems()) {
                        fields = GetFieldNames(this.dataColumns, objControl);

                        // Each matched column gets a box one data width wide and the row's value
                        // for that column. The value is split into lines by the item's data line
                        // rules and stacked downward.
                        if (fields.size() > 0) {
                            for (String field : fields) {
                                PrintPoint pointDrawRange = new PrintPoint();
                                pointDrawRange.setLocation(curLeft, curTop);
                                //绘画空白框框
                                drawRange(pointDrawRange, objControl.getDataWidth(), intWidth * intTempDataRows, p_Pen, pagesize);

                                //重新分割数据字段名
                                strNewFieldName = PrintCalTools.getSplitString(
                                    drs[i].getValue(field).toString(),
                                    objControl.getDataLines(), objControl.getDataNewLineChars(),
                                    objControl.getDataNLCNum());

                                for (int t = 0; t < strNewFieldName.length; t++) {
                                    strTemp = strNewFieldName[t];
                                    drawText(strTemp, printDefine.getM_GridFont(), actualSize,
                                        (PrintColor) p_Pen.get("Color"), objPointLeft, pagesize, objControl.getRAngle());
                                    curTop += intWidth;
                                    objPointLeft = new PrintPoint();
                                    objPointLeft.setLocation(curLeft, curTop);
                                }

                                curLeft = objPointLeft.getX() + objControl.getDataWidth();
                                // y returns to the row top so all columns of one row line up.
                                curTop = pointTemp.getY();

                                objPointLeft = new PrintPoint();
                                objPointLeft.setLocation(curLeft, curTop);
                            }
                        }
                        else {
                            // Mode 9 cells stay empty: a border and an empty string are drawn,
                            // then the cursor moves one data width right.
                            if (objControl.getFmMode().equals("9")) {
                                PrintPoint pointDrawRange = new PrintPoint();
                                pointDrawRange.setLocation(curLeft, curTop);

                                //绘画空白框框
                                drawRange(pointDrawRange, objControl.getDataWidth(), intWidth * intTempDataRows, p_Pen, pagesize);
                                strTemp = "";
                                drawText(strTemp, printDefine.getM_GridFont(), actualSize,
                                    (PrintColor) p_Pen.get("Color"), objPointLeft, pagesize, objControl.getRAngle());

                                curLeft = objPointLeft.getX() + objControl.getDataWidth();
                                objPointLeft = new PrintPoint();
                                objPointLeft.setLocation(curLeft, curTop);
                            }
                        }
                    }

                    //循环数据行，绘画完成后，设置为初始坐标
                    curLeft = p_OrgPoint.getX();
                    // The next row starts one data height lower: with line height h and two data
                    // lines, rows begin at y0, y0 + 2h, y0 + 4h.
                    curTop = pointTemp.getY() + intWidth * intTempDataRows;

                    pointTemp = new PrintPoint();
                    pointTemp.setLocation(curLeft, curTop);

                }

            }

        } catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * 绘制表尾
     */
    private void PDFDrawTail(Map<String, Object> p_Pen, PrintColor color, DataRow[] drs, PrintPage p_Page,
                             PrintPoint p_OrgPoint, float pagesize) throws RuntimeException {

        // Tail items share one row. Each matched field prints its caption with its value beside
        // it; unmatched items print only their caption and no value.
        double curLeft = p_OrgPoint.getX();
        double curTop = p_OrgPoint.getY();
        // The page flagged last uses TailP9Pos, and all others use TailPos.
        curTop += p_Page.isPageLast() ? printDefine.getTailP9Pos() : printDefine.getTailPos();

        PrintPoint pointTemp = new PrintPoint();
        pointTemp.setLocation(curLeft, curTop);
        String strTemp;
        PrintPoint objPointLeft = new PrintPoint();
        PrintPoint objPointRight = new PrintPoint();
        int intTempLabelLines;
        String strSplitValue;
        List<String> fields;
        float intWidth = printDefine.getTailFontSize() * PrintConst.Font_Mutiple * PrintConst.Font_Height_Multiple;
        double actualSize = printDefine.getTailFontSize() * PrintConst.Font_Mutiple;
        if (printDefine.getTailItems().size() >= 0) {
            objPointLeft = pointTemp;
            for (PrintItem objControl : printDefine.getTailItems()) {
                // At least one line, so tail boxes keep a positive height.
                intTempLabelLines = objControl.getLabelLines() <= 0 ? 1 : objControl.getLabelLines();

                fields = GetFieldNames(this.dataColumns, objControl);
                // Caption lines are split once per item and reused for every column it matches.
                String strNewFieldName[] = PrintCalTools.getSplitString(
                    objControl.getFieldCName(), objControl.getLabelLines(), objControl.getLabelNewLineChars(), objControl.getLabelNLCNum());

                if (fields.size() > 0) {
                    //循环标题字段
                    for (String f : fields) {
                        //左边标题打印

                        if (printDefine.getTailLine().equals("Y")) {
                            PrintPoint point2 = new PrintPoint();
                            point2.setLocation(curLeft, curTop);

                            // With TailLine Y, a box one label width wide is drawn where the
                            // caption begins.
                            drawRange(point2, objControl.getLabelWidth(), intWidth * intTempLabelLines, p_Pen, pagesize);
                        }

                        //标题打印
                        for (int i = 0; i < strNewFieldName.length; i++) {
                            strTemp = strNewFieldName[i];
                            drawText(strTemp, printDefine.getM_GridFont(), actualSize,
                                (PrintColor) p_Pen.get("Color"), objPointLeft, pagesize, objControl.getRAngle());
                            curTop += intWidth;
                            objPointLeft = new PrintPoint();
                            objPointLeft.setLocation(curLeft, curTop);
                        }

                        //按照标题宽度OK
                        curLeft = objPointLeft.getX() + objControl.getLabelWidth();
                        // y returns to the row top, and x has moved one label width to where the
                        // value is written.
                        curTop = pointTemp.getY();

                        objPointRight = new PrintPoint();
                        objPointRight.setLocation(curLeft, curTop);

                        //右边内容打印
                        if (printDefine.getTailLine().equals("Y")) {
                            PrintPoint point2 = new PrintPoint();
                            point2.setLocation(curLeft, curTop);
                            // The data cell box is one data width wide and as tall as the caption
                            // lines.
                            drawRange(point2, objControl.getDataWidth(), intWidth * intTempLabelLines, p_Pen, pagesize);
                        }

                        //计算字段，可自定义页脚
                        switch (f) {
                            // The computed names are the same as in the header but written in the
                            // tail font; any other name reads the column from the page's first
                            // row.
                            case "$PageNo":
                                strSplitValue = String.valueOf(p_Page.getPageNum());
                                drawText(strSplitValue, printDefine.getTailFont(), actualSize,
                                    (PrintColor) p_Pen.get("Color"), objPointRight, pagesize, objControl.getRAngle());
                                break;

                            case "$OrigPageNo":
                                strSplitValue = String.valueOf(p_Page.getOrigPageNum());
                                drawText(strSplitValue, printDefine.getTailFont(), actualSize,
                                    (PrintColor) p_Pen.get("Color"), objPointRight, pagesize, objControl.getRAngle());
                                break;
                            case "$OrigPageIndex":
                                strSplitValue = String.valueOf(p_Page.getOrigPageNum()) + "/" + String.valueOf(origTotalPages);
                                drawText(strSplitValue, printDefine.getTailFont(), actualSize,
                                    (PrintColor) p_Pen.get("Color"), objPointRight, pagesize, objControl.getRAngle());

                                break;
                            case "$PageIndex":
                                strSplitValue = String.valueOf(p_Page.getPageNum()) + "/" + String.valueOf(this.pageList.size());
                                drawText(strSplitValue, printDefine.getTailFont(), actualSize,
                                    (PrintColor) p_Pen.get("Color"), objPointRight, pagesize, objControl.getRAngle());
                                break;
                            case "$Time":
                                strSplitValue = DateUtils.fmtDateToYMDHM(new Date());
                                drawText(strSplitValue, printDefine.getTailFont(), actualSize,
                                    (PrintColor) p_Pen.get("Color"), objPointRight, pagesize, objControl.getRAngle());
                                break;
                            default:
                                strSplitValue = drs[0].getValue(f).toString();
                                drawText(strSplitValue, printDefine.getTailFont(), actualSize,
                                    (PrintColor) p_Pen.get("Color"), objPointRight, pagesize, objControl.getRAngle());
                                break;
                        }

                        // The next field begins one data width right of the value, on the same
                        // row.
                        curLeft = objPointRight.getX() + objControl.getDataWidth();
                        objPointLeft = new PrintPoint();
                        objPointLeft.setLocation(curLeft, curTop);
                    }

                } else { //非标题字段名
                    // For an unmatched item, the caption is written in the tail font, optional
                    // label and data boxes are drawn, and the cursor moves past both widths on the
                    // same row.
                    if (printDefine.getTailLine().equals("Y")) {
                        PrintPoint point2 = new PrintPoint();
                        point2.setLocation(curLeft, curTop);
                        drawRange(point2, objControl.getLabelWidth(), intWidth * intTempLabelLines, p_Pen, pagesize);
                    }

                    //左边标题打印
                    strSplitValue = objControl.getFieldCName();
                    strTemp = strSplitValue;
                    PrintColor newColor = (PrintColor) p_Pen.get("Color");
                    drawText(strTemp, printDefine.getTailFont(), actualSize, newColor, objPointLeft, pagesize, objControl.getRAngle());

                    //按照标题宽度OK
                    curLeft = objPointLeft.getX() + objControl.getLabelWidth();
                    curTop = pointTemp.getY();

                    objPointRight = new PrintPoint();
                    objPointRight.setLocation(curLeft, curTop);

                    //右边内容打印
                    if (printDefine.getTailLine().equals("Y")) {
                        PrintPoint point3 = new PrintPoint();
                        point3.setLocation(curLeft, curTop);
                        drawRange(point3, objControl.getDataWidth(), intWidth * intTempLabelLines, p_Pen, pagesize);
                    }

                    curLeft = objPointRight.getX() + objControl.getDataWidth();

                    objPointLeft = new PrintPoint();
                    objPointLeft.setLocation(curLeft, curTop);

                }
            }
        }
    }

    /**
     * 绘制复杂抬头
     *
     * @param p_Pen
     * @param drs
     * @param p_Page
     * @param p_OrgPoint
     * @param pagesize
     * @throws RuntimeException
     */
    private void drawComplexHeader(Map<String, Object> p_Pen, DataRow[] drs, PrintPage p_Page, PrintPoint p_OrgPoint,
                                   float pagesize) throws RuntimeException {
        // Head groups are filtered per page by position type. Every detail item of a kept group is
        // then drawn with its own color, width, size and value.
        try {
            for (PrintHead objHTem : printDefine.getComplexHeadItems()) {
                boolean isDraw = false;
                String positionType = objHTem.getPositionType();

                // 判断是否在当前页绘制
                switch (positionType) {
                    // Position types: 0 draws on every page, 1 only on pages flagged first, 2 on
                    // pages not flagged first, 9 only on pages flagged last, 8 on every page but
                    // those, and P only on pages whose pagination number equals the head's. Any
                    // other type is never drawn.
                    case "0":
                        isDraw = true;
                        break;
                    case "1":
                        if (p_Page.isPageFirst()) {
                            isDraw = true;
                        } else {
                            isDraw = false;
                        }
                        break;
                    case "2":
                        if (!p_Page.isPageFirst()) {
                            isDraw = true;
                        } else {
                            isDraw = false;
                        }
                        break;
                    case "9":
                        if (p_Page.isPageLast()) {
                            isDraw = true;
                        } else {
                            isDraw = false;
                        }
                        break;

                    case "8":
                        if (p_Page.isPageLast()) {
                            isDraw = false;
                        } else {
                            isDraw = true;
                        }
                        break;
                    case "P":
                        if (objHTem.getPaginationNo().equals(p_Page.getPaginationNo())) {
                            isDraw = true;
                        } else {
                            isDraw = false;
                        }
                        break;
                    default:
                        isDraw = false;
                        break;
                }

                if (!isDraw) {
                    continue;
                }

                PrintPoint point;
                PrintPoint point2;
                for (PrintHeadItem objHITem : objHTem.getPrintHeadDetails()) {
                    point = new PrintPoint();
                    // x is shifted by the page origin, but y is taken as given, so detail items
                    // ignore the page top distance.
                    point.setLocation(objHITem.getM_X1() + p_OrgPoint.getX(), objHITem.getM_Y1());
                    point2 = new PrintPoint();
                    point2.setLocation(objHITem.getM_X2() + p_OrgPoint.getX(), objHITem.getM_Y2());

                    PrintColor pdfColor;

                    //设备画笔
                    if (!objHITem.getM_Color().trim().equals("")) {
                        // A non-blank color is looked up as a declared static field of PrintColor
                        // with exactly that name; the argument to get is ignored for a static
                        // field. A blank name, an unknown name or any reflection error falls back
                        // to black.
                        try {
                            Field field = PrintColor.class.getDeclaredField(objHITem.getM_Color());
                            // 允许读取私有字段的值
                            field.setAccessible(true);
                            // 获取私有字段的值，传递的参数一是private static 修饰的Class名称
                            pdfColor = (PrintColor) field.get(PrintColor.class);
                        } catch (Exception ex) {
                            pdfColor = PrintColor.BLACK;
                        }
                    } else {
                        pdfColor = PrintColor.BLACK;
                    }
                    //设置画笔
                    Map pdfPen = new HashMap();
                    pdfPen.put("Color", pdfColor);
                    // Line width is the item's own when positive, otherwise 1.
                    if (objHITem.getM_LineWide() > 0) {
                        pdfPen.put("Width", (objHITem.getM_LineWide() > 0 ? objHITem.getM_LineWide() : 1));
                    } else {
                        pdfPen.put("Width", 1);
                    }

                    //字号
                    double actualSize;
                    // Font size defaults to 9 before scaling when the item gives none.
                    if (objHITem.getFontSize() > 0) {
                        actualSize = objHITem.getFontSize() * PrintConst.Font_Mutiple;
                    } else {
                        actualSize = 9 * PrintConst.Font_Mutiple;
                    }

                    Object value = "";
                    //值
                    //N 无数据  M 字段名称  B 数据（Image）F 字段
                    switch (objHITem.getM_ValType()) {
                        // Value types: M prints the item's name, N prints nothing, F reads the
                        // named column of the page's first row, and B uses the drawing data. A
                        // failure reading the column, or any other type, leaves the empty string.
                        case "M":
                            value = objHITem.getM_Name();
                            break;
                        case "N":
                            value = "";
                            break;
                        case "F"://源类型
                            try {
                                value = drs[0].getValue(objHITem.getM_FieldName()).toString();
                            } catch (Exception ex) {
                                // 取值失败时保留默认值
                            }
                            break;
                        case "B":
                            //图片
                            if (objHITem.getM_DrawData() != null && !objHITem.getM_DrawData().equals("")) {
                                value = objHITem.getM_DrawData();
                            }
                            break;
                        default:
                            break;
                    }

                    // Draw types: 0 is a line between the two points with the pen width; 1, 2 and
                    // unknown types are text at the first point; 3 is an image. 7, 8, 9 and Q are
                    // a PDF417, Code 128, Code 39 or QR symbol encoding the value between the
                    // points.
                    switch (objHITem.getM_DrawType()) {
                        case "0":   //线
                            drawLine(point, point2, pdfColor, Double.valueOf(pdfPen.get("Width").toString()), pagesize);
                            break;
                        case "1":   //文本
                            drawText(value.toString(), objHITem.getFont(), actualSize, pdfColor, point, pagesize, objHITem.getRAngle());
                            break;
                        case "2":
                            drawText(value.toString(), objHITem.getFont(), actualSize, pdfColor, point, pagesize, objHITem.getRAngle());
                            break;
                        case "3":   //图片
                            if (objHITem.getM_DrawData() != null && !objHITem.getM_DrawData().equals("")) {
                                // The image comes from the item's drawing data, converted by
                                // LobUtil and always passed as png, whatever the value type.
                                byte[] bytesTemp = LobUtil.lob2Bytes(objHITem.getM_DrawData());
                                drawImage(bytesTemp, "png", point, point2, pagesize);
                            }
                            break;
                        case "7":   //PDF417
                            drawCodePDF417(point, point2, value.toString(), pagesize);
                            break;
                        case "8":   // code128条码
                            drawBarCode128(point, point2, value.toString(), pagesize);
                            break;
                        case "9":   // code39条码
                            drawBarCode39(point, point2, value.toString(), pagesize);
                            break;
                        case "Q":   //二维码
                            drawQRCode(point, point2, value.toString(), pagesize);
                            break;
                        default:
                            drawText(value.toString(), objHITem.getFont(), actualSize, pdfColor, point, pagesize, objHITem.getRAngle());

                            break;
                    }


                }

            }


        } catch (Exception ex) {
            // Wrapped so any drawing failure surfaces as a RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    /**
     * 获取字段集合
     *
     * @param dcs
     * @param p_Item
     * @return
     */
    private List<String> GetFieldNames(DataColumnCollection dcs, PrintItem p_Item) {
        // Resolves an item to the names used to read row values, by FmMode. Mode 0 is an exact
        // match ignoring case and returns the item's own spelling once. Modes 1, 2 and 3 are
        // prefix, substring and suffix matches, each returning every matching column name in
        // column order. Mode 8 returns the item's name if it is one of the five $ page or time
        // fields; anything else gives an empty list. With columns QTY_A, QTY_B and AMT, mode 1 qty
        // gives QTY_A and QTY_B, mode 3 _b gives QTY_B, and mode 0 amt gives amt.
        List<String> lstFieldName = new ArrayList<>();
        lstFieldName.clear();
        String fieldName;
        switch (p_Item.getFmMode()) {
            case "0":   // 正常打印
                for (DataColumn dc : dcs) {
                    if (dc.getColumnName().toUpperCase().equals(p_Item.getFieldName().toUpperCase())) {
                        lstFieldName.add(p_Item.getFieldName());
                        break;
                    }
                }
                break;
            case "1":   // 前导字符匹配
                for (DataColumn dc : dcs) {
                    // An empty field name matches every column here, as it also does in the
                    // substring and suffix modes.
                    if (dc.getColumnName().toUpperCase().indexOf(p_Item.getFieldName().toUpperCase(), 0) == 0) {
                        lstFieldName.add(dc.getColumnName());
                    }
                }
                break;
            case "2":   // 任意字符，全模糊匹配
                for (DataColumn dc : dcs) {
                    if (dc.getColumnName().toUpperCase().indexOf(p_Item.getFieldName().toUpperCase(), 0) >= 0) {
                        lstFieldName.add(dc.getColumnName());
                    }
                }
                break;
            case "3":   // 后缀匹配
                fieldName = p_Item.getFieldName();
                for (DataColumn dc : dcs) {
                    if (dc.getColumnName().toUpperCase().endsWith(fieldName.toUpperCase())) {
                        lstFieldName.add(dc.getColumnName());
                    }
                }
                break;

            case "8":   // 计算字段
                fieldName = p_Item.getFieldName();

                // Compared in upper case, and the item's own spelling is what gets returned.
                switch (fieldName.toUpperCase()) {
                    case "$PAGENO":
                        lstFieldName.add(fieldName);
                        break;
                    case "$ORIGPAGENO":
                        lstFieldName.add(fieldName);
                        break;
                    case "$PAGEINDEX":
                        lstFieldName.add(fieldName);
                        break;

                    case "$ORIGPAGEINDEX":
                        lstFieldName.add(fieldName);
                        break;
                    case "$TIME":
                        lstFieldName.add(fieldName);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return lstFieldName;


    }


    /**
     * Implemented by subclasses to draw a string at a point. p_Size is already multiplied by
     * Font_Mutiple, rotateAngle comes from the item, and pageSize is passed on unchanged from
     * createPoll.
     */
    protected abstract void drawText(String p_Data, String p_FontName, double p_Size, PrintColor p_Color,
                                     PrintPoint p_Point, float pageSize, int rotateAngle);

    /**
     * Encodes value as a QR symbol in the area between the two points.
     */
    protected abstract void drawQRCode(PrintPoint point, PrintPoint point2, String value, float pagesize);

    /**
     * Encodes value as a PDF417 symbol in the area between the two points.
     */
    protected abstract void drawCodePDF417(PrintPoint point, PrintPoint point2, String value, float pagesize);

    /**
     * Encodes value as a Code 128 bar code in the area between the two points.
     */
    protected abstract void drawBarCode128(PrintPoint point, PrintPoint point2, String value, float pagesize);

    /**
     * Encodes value as a Code 39 bar code in the area between the two points.
     */
    protected abstract void drawBarCode39(PrintPoint point, PrintPoint point2, String value, float pagesize);

    /**
     * Receives raw image bytes, a format name and two corner points; this class always passes png.
     */
    protected abstract void drawImage(byte[] bytesTemp, String png, PrintPoint point, PrintPoint point2, float pagesize);

    /**
     * Receives the head item's line width, which is at least 1.
     */
    protected abstract void drawLine(PrintPoint p_Start, PrintPoint p_End, PrintColor p_Color, double lineWidth, float pageSize);

    /**
     * Draws a box at point with the given width and height; the pen map carries Color and Width
     * entries.
     */
    protected abstract void drawRange(PrintPoint point, float displayWidth, float displayHeight, Map<String, Object> pen, float pagesize);
    /**
     * 替换SQL中参数，将?PRINTNO?替换为对应的值
     * @param sql
     * @return
     */
    private String replaceParameterQuotes(final String sql) {
        // Each ?key? is replaced throughout by the value, with single quotes doubled so it stays
        // inside a SQL literal. A null key becomes empty and so replaces ??; a null value becomes
        // an empty string. A value that itself contains another ?key? may be replaced again,
        // depending on map order.
        String result = sql;
        // replace parameters
        Iterator parameterItr = parameters.entrySet().iterator();
        while(parameterItr.hasNext()) {
            Map.Entry parameter = (Map.Entry) parameterItr.next();
            String key = ObjectUtils.defaultIfNull(parameter.getKey(), "").toString();
            String value = StringUtils.replace(ObjectUtils.defaultIfNull(parameter.getValue(), "").toString(), "'", "''");
            // The key enters the pattern as is, so it is read as regular expression syntax;
            // quoteReplacement keeps $ and backslashes in the value literal.
            result  = result.replaceAll("\\" + PARAMETER_QUOTE_PERFIX + key + "\\" + PARAMETER_QUOTE_SURFIX, Matcher.quoteReplacement(value));
        }
        return result;
    }
}
