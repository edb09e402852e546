/*
 * Holds fixed string constants grouped into nested holders: list-view setting names, JSON result
 * keys, a column name, control type names for the OBA and PAW families, and object-description
 * keys. Nothing here keeps state or runs logic. Every value is a compile-time constant, so classes
 * that reference one get the string copied in when they compile and must be recompiled to see a
 * changed value.
 */
package com.ixvenex.oba.util.string;

/**
 * Only nested types are declared here, so code reaches a value through two names, such as
 * ConstantString.JsonResultKeys.CODE.
 */
public class ConstantString {
    /**
     * Fields of an interface are implicitly public, static and final, so these behave like the
     * class constants below; the interface declares no methods and only groups the names.
     */
    public interface OBAListView {
        String TEMPLATE_ID = "TemplateId";
        String HEADER_TEMPLATE_ID = "HeaderTemplateId";
        String IS_SHOW_SELECT_CHECK = "IsShowSelectCheck";
        String HEADER_HEIGHT = "HeaderHeight";
        /**
         * The constant is named DBO, but the string it holds is DBOID, and any lookup uses that
         * string.
         */
        String DBO = "DBOID";
    }

    /**
     * Keys for reading or building a JSON result, grouped apart from the control names.
     */
    public static class JsonResultKeys {
        public static final String RESULT = "Result";
        /**
         * Java string comparison is case-sensitive, so this and RESULT are distinct keys:
         * "Result".equals("RESULT") is false, and code that accepts either spelling must check
         * both.
         */
        public static final String RESULTUP = "RESULT";
        public static final String MESSAGE = "Message";
        public static final String CODE = "Code";
        public static final String SUCCESS = "Success";

    }

    /**
     * Holds a single key; the class exists only to give it its own qualified name.
     */
    public static class OBADSOColumn {
        //Edit_Type
        public static final String EDIT_TYPE = "Edit_Type";
    }

    /**
     * Each value is the exact type-name string for one control kind, and two controls match only
     * if their strings are equal character for character.
     */
    public static class OBAObjectNames {
        /******************<客户端部分>****************************/
        //控件命名规则OBAxxxxx , 小写为xxxxx
        //业务类的的DSO
        public static final String DSO = "DSO";
        //服务端数据对象
        public static final String DRO = "DRO";
        /**
         * Unlike most names in this block, this value has no OBA prefix, so a check that tests for
         * that prefix will not match Grid.
         */
        public static final String GRID = "Grid";
        public static final String OBA_TEXTBOX = "OBATextBox";
        public static final String OBA_LABEL = "OBALabel";
        public static final String OBA_DROPDOWN = "OBADropDown";
        public static final String OBA_IMAGEBUTTON = "OBAImageButton";
        public static final String OBA_BUTTON = "OBAButton";
        public static final String OBA_IMAGEVIEW = "OBAImageView";
        public static final String OBA_HYPERLINK = "OBAHyperlink";
        public static final String OBA_RADIOBUTTON = "OBARadioButton";
        public static final String OBA_RADIO_GROUP = "OBARadioGroup";
        public static final String OBA_CHECKGROUP = "OBACheckGroup";
        public static final String OBA_CHECKBOX = "OBACheckBox";
        public static final String OBA_TIMEEDIT = "OBATimeEdit";
        public static final String OBA_DATEEDIT = "OBADateEdit";
        public static final String OBA_DSOBUTTON = "OBADSOButton";
        public static final String OBA_NUMERIC_BOX = "OBANumericBox";
        public static final String OBA_SPEECH = "OBASpeech";
        public static final String OBA_NUMERICUPDOWN = "OBANumericUpDown";
        public static final String OBA_CODELIST = "OBACodeList";
        public static final String OBA_SWITCH = "OBASwitch";
        public static final String OBA_PICTUREBOX = "OBAPictureBox";
        public static final String OBA_EXPANDER = "OBAExpander";
        public static final String OBA_STACKPANEL = "OBAStackPanel";
        public static final String OBA_FILE_UPLOADER = "OBAFileUploader";
        public static final String OBA_FILE_DOWNLOADER = "OBAFileDownloader";
        public static final String OBA_TABCONTROL = "OBATabControl";
        public static final String OBA_HANDWRITING_BOARD = "OBAHandwritingBoard";
        public static final String OBA_BUTTONPANEL = "OBAButtonPanel";
        public static final String OBA_SCROLLPANEL = "OBAScrollPanel";
        /**
         * The value is OBAFileIOButton, and comparisons see that string, not the constant's name.
         */
        public static final String OBA_FILEIOBOTTONEXT = "OBAFileIOButton";
        public static final String OBA_ACTIONOBJ = "OBAActionObj";
        //Export/Print
        public static final String OBA_POPRINT = "OBAPOPrint";
        public static final String OBA_POPRINTBOTTON = "OBAPOPrintButton";
        public static final String OBA_POIMEXPORT = "OBAPOImexport";
        public static final String OBA_POIMEXPORTBOTTON = "OBAPOImexportButton";
        /**
         * The value OBATVPDF does not follow the constant's name, so matching must use the string
         * as written.
         */
        public static final String OBA_PDFVIEW = "OBATVPDF";
        public static final String OBA_FTPVIEW = "OBAFTPVIEW";

        //ActionButton
        public static final String OBA_ACTIONOBJBUTTON = "OBAActionButton";
        public static final String OBA_VPSMESSAGETRIGGER = "OBAVPSMessageTrigger";
        //Progress
        public static final String OBA_PROGRESS = "OBAProgress";
        //Charts
        public static final String OBA_CHART = "OBAChart";
        public static final String OBA_PIECHART = "OBAPieChart";
        public static final String OBA_GAUGECHART = "OBAGaugeChart";
        public static final String OBA_GANTT_RES_CHART = "OBAGanttResChart";
        public static final String OBA_BARCODE = "OBABarCode";
        public static final String OBA_SELECTLIST = "OBASelectList";
        public static final String OBA_SLIDER = "OBASlider";
        /**
         * The name says MQTT but the value reads OBAMQXMessageTrigger, and that value is what a
         * type check compares against.
         */
        public static final String OBA_MQTTMESSAGETRIGGER = "OBAMQXMessageTrigger";
        public static final String OBA_HOST = "OBAHost";
        public static final String OBA_TIMERTRIGGER = "OBATimerTrigger";
        public static final String OBA_RATE = "OBARate";
        public static final String OBA_PictureViewer = "OBAPictureViewer";
        public static final String OBA_MAP = "OBAMap";
        public static final String OBA_GEO_FENCE = "OBAGeoFence";
        public static final String OBA_CAMERA = "OBACamera";
        public static final String OBA_UPLOAD = "OBAUpload";
        public static final String OBA_BLUETOOTH_PRINT = "OBABluetoothPrint";
        /**
         * The plain and Zicox Bluetooth print types are separate strings, so a check for one does
         * not match the other.
         */
        public static final String OBA_ZICOX_BLUETOOTH_PRINT = "OBAZicoxBluetoothPrint";
        public static final String OBA_EVOBUTTON = "OBAEVOButton";
        public static final String OBA_LANRELIN_GAUGE = "OBALanrelinGauge";
        public static final String OBA_EXTENDPANEL = "OBAExtendPanel";
        public static final String OBA_UNIVERSAL_VIEWER = "OBAUniversalViewer";
        public static final String OBA_WEB_BROWSER = "OBAWebBrowser";
        /**
         * These two values differ only in their last word, so each is matched by its full string.
         */
        public static final String OBA_WEB_REQUEST = "OBAWebRequest";

        /**************<业务类控件部分>***********************/
        public static final String OBA_BUSTRIGGER = "OBABusTrigger";

        /**************<PAW控件部分>***********************/
        //控件命名规则PAWxxxxx , 小写为xxxxxx
        public static final String
                PAW_HOST = "PAWHost",//节点
                PAW_STACKPANEL = "PAWStackPanel",//竖向布局
                PAW_SCROLLPANEL = "PAWScrollPanel",//可滚动竖向布局
                PAW_DATETIMEPICKER = "PAWDateTimePicker",//时间、日期选择控件
                PAW_IMAGEBUTTON = "PAWImageButton",//图片按钮
                PAW_IMAGEVIEW = "PAWImageView",//图片显示
                PAW_WORKFLOW = "PAWWorkFlow",//流程审核显示
                PAW_UPLOADCOM = "PAWUploadCom",//上传组件
                PAW_HYPERLINK = "PAWHyperlink",//超链接
                PAW_FILESELECTOR = "PAWFileSelector",//文件选目选择器
                PAW_MAP = "PAWMap",//地图展示
                PAW_MQTT = "PAWMqtt",//PAW订阅数据
                PAW_VIDEO = "PAWVideo",//PAW视频显示
                PAW_DOWNLOAD = "PAWDownload"//PAW下载按钮
        ;
    }

    /**
     * Key names used when reading an object description, such as its load order, child objects,
     * control type, SQL, expression, property and event entries.
     */
    public static class OBAObject {

        public static final String LOADORDER = "LoadOrder";
        public static final String OBJECTS = "Objects";
        public static final String CTRLTYPE = "CtrlType";
        public static final String SQL = "SQL";
        public static final String EXP = "EXP";

        /**
         * The ID and value keys are used as a pair to read one property's identifier and its
         * content.
         */
        public static final String PROPTY_ID = "ProptyID";
        public static final String PROPTY_VALUE = "ProptyValue";
        public static final String EVENTS = "Events";
        /**
         * Both values end in Propties, and that exact spelling is what any key match uses,
         * whatever the constant names say.
         */
        public static final String BEFORE_EVENT_PROPERTIES = "BeforeEventPropties";
        public static final String AFTER_EVENT_PROPERTIES = "AfterEventPropties";
        /**
         * The casing here is ObjID, so a lookup spelled with other casing will not find this key.
         */
        public static final String OBJID = "ObjID";
    }
}
