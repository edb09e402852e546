package com.ixvenex.nerwork.api.exception;

/**
 * 根据错误代码，自定义异常解析内容类
 */
public class Exceptions {

    /** 自定义未知原因 */
    public final static String NONE                     = "NONE";
    /** 自定义按钮上传，上传文件路径nu11 */
    public final static String FILE_IO_BUTTON_UPLOAD_FAIL_01 = "FILE_IO_BUTTON_UPLOAD_FAIL_01";
    /** 自定义按钮上传， 出现IOException */
    public final static String FILE_IO_BUTTON_UPLOAD_FAIL_02 = "FILE_IO_BUTTON_UPLOAD_FAIL_02";
    /** 用户信息错误，userInfo+ssesionId+appToken */
    public final static String USERINFO_FAIL_01            = "USERINFO_FAIL_01";
    /** 登陆，requestHttpUrl, nu11 */
    public final static String Login_Fail_01            = "Login_Fail_01";
    /** 登陆，requestHttpUrl+loginBindNamespace, nu11 */
    public final static String Login_Fail_02            = "Login_Fail_02";
    /** 公用类requestLoginBind执行异常(清理登陆列表，清除clientApp+clientInfo+clientLoadFile) */
    public final static String Login_Fail_09            = "Login_Fail_09";
    /** 自定义异常，totalCount = 0+ sessionUser.appToken + 调用requestLoginBind失败 */
    public final static String Login_Fail_10            = "Login_Fail_10";

    /** 请求后台异常(找不到文件，无法找到方法) */
    public final static String Request_Fail_01          = "Request_Fail_01";
    /** 请求后台异常(调用FirstAnalysis方法和GettingContentLength方法, 出现MalformedURLException, IOException) */
    public final static String Request_Fail_02          = "Request_Fail_02";
    /** 请求失败（原因详见msg） */
    public final static String REQUEST_FAIL_03          = "REQUEST_FAIL_03";

    /** 登陆数据clientApp nu11 */
    public final static String LOGIN_FAIL_06            = "Login_Fail_06";
    /** 弹出修改密码界面 */
    public final static String LOGIN_FAIL_07 = "ShowChangePassword";

    /** 功能执行,appUnitName, nu11 */
    public final static String FUNCTION_FAIL_01         = "FUNCTION_FAIL_01";
    /** 功能执行, functionGroup, nu11 **/
    public final static String FUNCTION_FAIL_02         = "FUNCTION_FAIL_02";
    /** 功能执行, functionName, nu11 */
    public final static String FUNCTION_FAIL_03         = "FUNCTION_FAIL_03";
    /** 功能执行, branchPointID, nu11 */
    public final static String FUNCTION_FAIL_04         = "FUNCTION_FAIL_04";
    /** 功能执行, 出现IntmesException*/
    public final static String FUNCTION_FAIL_05         = "FUNCTION_FAIL_05";
    /** 功能执行, 出现Exception*/
    public final static String FUNCTION_FAIL_06         = "FUNCTION_FAIL_06";

    /** 自定义异常，root节点为空 */
    public final static String LOGIN_FAIL_10            = "Login_Fail_10";

}
