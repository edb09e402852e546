/*
 * Holds the codes that print templates use for print types, document types, page kinds, placement,
 * drawn elements, value sources and list layouts, plus SQL templates. Their {0} and {1}
 * placeholders are filled by plain string replacement, as PrintHead does, not by bound parameters.
 */
package com.ixvenex.printing.core;

public interface PrintConst {

    // 打印类型
    String PrintType_PrintData = "D"; // 列表打印D:根据列表自定义打印.
    String PrintType_PrintDoc = "F"; // 文档打印F:根据上传的文件格式打印.

    // 单据类型
    String DocType_PDF = "P";
    String DocType_Excel = "X";
    String DocType_Word = "D";
    String DocType_JEPG = "J";
    String DocType_PrintOnSite = "S";

    // 页类型
    int PAGETYPE_FIRST = 1;       // 首页
    int PAGETYPE_MID = 0;   // 中间页
    /**
     * Last page; page type values are not contiguous: first is 1, middle is 0 and last is 9.
     */
    int PAGETYPE_LAST = 9;

    String PrintPosition_Header = "1";   // 页眉
    String PrintPosition_Grid = "2";     // 表格
    String PrintPosition_Tailer = "3";   // 页脚

    // DrawType 画布元素类型
    String DrawType_Line = "0";   // 线
    String DrawType_Text = "1";   // 文本
    String DrawType_Field = "2"; //  动态字段
    String DrawType_Image = "3";     // 图片
    String DrawType_Code128 = "8"; //  条码128.
    String DrawType_Code39 = "9"; //  条码39.

    // 模板入口SQL
    String SQL_SYSPO_PrintHead = " SELECT * FROM SYSPO_PrintHead WHERE PrintType='{0}' ";
    /**
     * Only this template query fixes row order, by ListOrder.
     */
    String SQL_SYSPO_PrintDetail = " SELECT * FROM SYSPO_PrintDetail WHERE PrintType='{0}' ORDER BY ListOrder ";
    String SQL_SYSPO_PrintDef = " SELECT * FROM SYSPO_PrintDef WHERE PrintType='{0}' ";
    /**
     * Both placeholders sit inside quotes, so a caller must double any single quote in the value,
     * as PrintHead.quoteLiteral does for {0}; {1} takes the header number as text.
     */
    String SQL_SYSPO_PrintHeaddetail = " SELECT * FROM SYSPO_PrintHeaddetail WHERE PrintType='{0}' AND ComplxHeadNo='{1}' ";

    // 复杂头打印次数
    String PositionType_EveryPage = "0"; // 每页
    String PositionType_FirstPage = "1"; // 首页
    String PositionType_ExceptFirst = "2"; // 除首页,非末页
    String PositionType_Copies = "P"; // 按纸张张数打印
    String PositionType_TailPage = "9"; // 末页
    String PositionType_ExceptTail = "8"; // 除末页

    // 字段取值类型
    String ValueType_None = "N"; // 无取值
    String ValueType_Data = "B"; // 数据取值
    String ValueType_Field = "F"; // 根据字段取值
    String ValueType_Name = "M"; // 自定义名称

    // 打印选区
    String PRINT_SPCMARK_NO = "";
    /**
     * An empty mark means the area is not selected and "*" means it is.
     */
    String PRINT_SPCMARK_YES = "*";

    // SQL取值类型
    String SQLType_SavedSQL = "0"; // 保存SQL
    String SQLType_InputSQL = "1"; // 输入SQL

    // 字段取值逻辑
    String FieldRegexType_All = "0"; // 从非空字段到最后非空字段.L101......L1235
    String FieldRegexType_Header = "1"; // 从非空字段到下一个非空字段
    String FieldRegexType_Tail = "3"; // 从非空字段向前推,虚拟到最后非空字段.......L1235
    /**
     * The codes are not in order of position: Middle is 2 and Tail is 3.
     */
    String FieldRegexType_Middle = "2"; // 从非空字段前推一位到下一非空字段.L106
    String FieldRegexType_SysVar = "8"; // 获取系统变量

    String FieldMatchType_NonField = "9"; // 未匹配到任何字段

    // 列表打印类型
    String ParperType_Vertical = "V"; // 纵向
    String ParperType_Horizontal = "H"; // 横向

    String ListType_StockList_Special = "1"; // 特殊4（2）*7：小卡片
    String ListType_StockList_Stand_Dynamic = "3"; // 标准4：大卡片
    String ListType_StockList_Stand_Plan = "2"; // 标准5*5
    String ListType_StockList_Board = "4"; // 牌子

    // 字体设置
    float Font_Height_Multiple = 1.15F;
    float Font_Mutiple = 5F;
}
