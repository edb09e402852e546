/*
 * Holds string constants for data field keys, preference flags and database table names, loosely
 * grouped by topic. The class has no methods or state. Values are case-sensitive literals, and
 * several pairs differ only in case or underscores, so pick each constant by its exact value
 * rather than by a similar-looking name.
 */
package com.ixvenex.utility.string;

public class ConstanString {
    /**
     * Field names in this block mix casing styles (SOURCE_FILE, Code, funId), so any lookup keyed
     * by these strings must keep the exact case shown.
     */
    public static final String FILE = "SOURCE_FILE";
    public static final String CONTENTSTYLE = "CONTENTSTYLE";
    /**
     * IFMID maps to the lowercase key psdid, while IFM_ID maps to IFMID; they are different keys
     * despite the near-identical constant names.
     */
    public static final String IFMID = "psdid";
    public static final String IFM_ID = "IFMID";
    public static final String CODE = "Code";
    public static final String NAME = "Name";
    public static final String IXVENEX = "ixvenex";
    /**
     * IFMNOTE and IFM_NOTE differ only in the case of their values (IFMNote versus IFMNOTE), which
     * matters for any case-sensitive map or column lookup.
     */
    public static final String IFMNOTE = "IFMNote";
    public static final String IFM_NOTE = "IFMNOTE";
    public static final String REMARK = "Remark";
    public static final String FUNID = "funId";
    public static final String FUNTITLE = "funTitle";
    public static final String OBAIFWINID = "obaIfWinId";
    public static final String IMPTOUSE = "impToUse";

    /**
     * Color and font keys come in number/name pairs, with fontSize as a separate key.
     */
    public static final String PHASETYPE = "phaseType";
    public static final String COLORNO = "colorNo";
    public static final String COLORNAME = "colorName";
    public static final String FONTNO = "fontNo";
    public static final String FONTNAME = "fontName";
    public static final String FONTSIZE = "fontSize";

    /**
     * ICON_NAME, ICON_CODE and ICON_ID have upper snake case values, while iconFileId in the same
     * group is camel case.
     */
    public static final String ICONNAME = "ICON_NAME";
    public static final String ICONCODE = "ICON_CODE";
    public static final String ICONFILEID = "iconFileId";
    public static final String ICONID = "ICON_ID";

    /**
     * Resource keys share a resource_ or res_ prefix followed by a capitalised suffix, for example
     * res_RelPath.
     */
    public static final String RESOURCE_ID = "resource_Id";
    public static final String RESOURCE_NAME = "resource_Name";
    public static final String RES_VERSION = "res_Version";
    public static final String RES_TYPEID = "res_TypeId";
    public static final String RES_RELPATH = "res_RelPath";
    /** 功能页面json格式 */
    public static final String JSONCLOB = "Jsclob";
    public static final String JSTIME = "jsTime";
    public static final String JSVERSION = "jsVersion";
    public static final String SN = "sn";
    /** 字库内容 */
    public static final String ICONCONTENT = "iconContent";

    public static final String ICONNUM = "ICON_NUM";

    public static final String GROUPORDER = "groupOrder";// 排序
    public static final String RENUMBER = "renumber";

    public static final String PASSWORD = "password";
    public static final String MATERIALTYPE = "MATERIALTYPE";
    public static final String A = "a";
    public static final String B = "b";
    public static final String G = "g";
    public static final String R = "r";

    /**
     * 物料表
     */
    public static final String TABLE_SYS_MATERIAL = "SYS_MATERIAL";
    /**
     * 字库表
     */
    public static final String TABLE_SYS_ICONFONT = "SYS_ICONFONT";

    /**
     * Table names are not cased uniformly: SYS_MATERIAL and SYS_ICONFONT are upper case, while
     * sys_fun and the later tables are lower or mixed case, such as sys_funIcon.
     */
    public static final String TABLE_SYS_FUN = "sys_fun";

    public static final String TABLE_SYS_USER = "sys_user";

    /**
     * LGG_ID (lggId) and LGGID (Lggid) are distinct values that differ only in case.
     */
    public static final String LGGNAME = "lggName";
    public static final String PRTLGGID = "prtlggid";
    public static final String LGGNOTE = "lggNote";
    public static final String LGG_ID = "lggId";
    public static final String LISTORDER = "ListOrder";
    public static final String LGGID = "Lggid";

    public static final String TABLE_SYS_COLOR = "sys_color";
    public static final String TABLE_SYS_FONT = "sys_font";
    public static final String TABLE_SYS_GROUP = "sys_group";

    public static final String TABLE_SYS_FUNICON = "sys_funIcon";
    public static final String TABLE_SYS_FUNDEF = "sys_funDef";

    public static final String FONTDEFNAME = "fontDefName";

    public static final String BASERESID = "baseResId";

    // 请求的版本号
    public static final String VERSION = "Version";
    // 更新时间
    public static final String UPDATETIME = "updateTime";
    // 是否更新
    public static final String ISUPDATE = "IsUpdate";
    public static final String ISFILL = "ISFILL";
    public static final String IFMCONTENT = "IFMCONTENT";
    /**
     * UPDATETIME (updateTime) and UPDATE_TIME (UPDATETIME) are separate values, so choose by the
     * exact spelling the data uses.
     */
    public static final String UPDATE_TIME = "UPDATETIME";
    public static final String ISDOWNLOAD = "ISDOWNLOAD";
    public static final String UPDATELIST = "UpdateList";
    /** 返回token值的json字段 */
    public static final String TOKEN = "Token";
    public static final String TOKEN_CEHCK_SKIP = "TokenCheckSkip";
    public static final String FIRST_OPEN_APP = "firstOpenApp";
    /** 返回函数列表的json字段 */
    public static final String FUNCTIONLIST = "FunctionList";
    /** 返回函数参数的json字段 */
    public static final String PARAMETERS = "parameters";
    /** 返回消息中是否需要强制退出的参数 */
    public static final String EXITWHENCANCEL = "exitWhenCancel";
    /**
     * Result, Success and Message have capitalised values, matching the capitalised Token key
     * above.
     */
    public static final String RESULT = "Result";
    public static final String CLOBS = "clobs";
    public static final String LAST_REQ_TIME = "LastReqTime";
    /** 上次登录时间 */
    public static final String LAST_LOGIN_TIME = "LastLoginTime";
    public static final String SUCCESS = "Success";
    public static final String MESSAGE = "Message";
    /**
     * TOKENL holds lowercase token, which is distinct from TOKEN (Token); the two are not
     * interchangeable in case-sensitive lookups.
     */
    public static final String TOKENL = "token";
    public static final String USERID = "UserId";
    public static final String GROUPS = "Groups";
    public static final String PLATFORM = "PLATFORM";

    public static final String ANDROID = "android";

    /** app 版本号 */
    public static final String APP_VERSION_NAME = "appVersionName";

    /**
     * PHASE_TYPE (PHASETYPE) is the upper-case counterpart of PHASETYPE (phaseType), defined
     * earlier.
     */
    public static final String PHASE_TYPE = "PHASETYPE";
    public static final String FUNDEF = "funDef";
    public static final String GROUPID = "GroupId";
    public static final String RESID = "ResId";
    public static final String USERCODE = "UserCode";
    public static final String LOGNAME = "LogName";
    public static final String LOGINAUTONO = "LoginAutoNo";
    public static final String URL = "Url";

    /**
     * TABLE_SYS_USERFUN and TABLE_SYS_USER_FUN hold the same string, sys_userFun, so either
     * constant names the same table.
     */
    public static final String TABLE_SYS_USERFUN = "sys_userFun";
    public static final String TABLE_SYS_USER_FUN = "sys_userFun";
    public static final String TABLE_SYS_LANGUAGE = "sys_language";
    public static final String TABLE_SYS_RESOURCE = "sys_resource";
    public static final String USERNAME = "UserName";
    public static final String ROLES = "Roles";
    public static final String GROUPPARENTID = "groupParentId";
    public static final String GROUPTITLE = "groupTitle";
    public static final String GROUPSHORT = "groupShort";

}
