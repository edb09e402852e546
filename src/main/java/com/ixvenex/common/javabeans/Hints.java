/*
 * Holds the shell's user-interface texts as mutable static strings that the rest of the app reads
 * directly. Each field starts as its own key name. reset() replaces them all with built-in Chinese
 * defaults. invalidate(lggId) asks the server for the hint list of one language and overwrites the
 * matching fields through setValue. Because the fields are static, every change is visible
 * app-wide at once, and a later call to either method overwrites what an earlier one set.
 */
package com.ixvenex.common.javabeans;

import com.ixvenex.oba.api.ModelDataRequest;
import com.ixvenex.oba.model.ObjHintVo;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public final class Hints
{
  /**
   * Object id sent with every hint request; the server returns the hints registered under this id
   * for the requested language.
   */
  private static final String OBJ_HINT_OBAOBJ = "android_shell_ui";

  /**
   * Assigns a built-in text to every public field, including the ones setValue never touches, so
   * after this call no field still shows a key-like placeholder.
   */
  public static void reset()
  {
	  action_cancel = "取消";
	  action_close = "关闭";
	  action_exit = "退出";
	  action_function = "功能";
	  action_home = "主界面";
	  action_login = "登录";
	  action_logout = "登出";
	  action_no = "否";
	  action_settings = "设置";
	  action_update = "升级";
	  action_yes = "是";
	  exeception_no_carmea_application_found = "未找到支持相机的应用";
	  log_name = "登录名";
	  log_password = "登录密码";
	  log_welcome = "欢迎";
	  pref_about_title = "关于";
	  pref_about_version_code_title = "版本号";
	  pref_about_version_name_title = "版本名";
	  pref_server_ajax_title = "Ajax 服务器";
	  pref_client_setting_title = "客户端设置";
	  pref_server_edrawing_title = "EDrawing 服务器";
	  pref_server_file_title = "文件 服务器";
	  pref_server_title = "服务器";
	  pref_ui_language_title = "语言";
	  pref_ui_title = "用户界面";
	  pref_clienttype_title = "clienttype";
	  pref_group_title = "是否分组";
	  pref_mode_title = "运行方式";
	  pref_debug_title = "是否调试";
	  pref_ui_view_title = "显示样式";
	  pref_clienttype_view_title = "clienttype";
	  pref_group_view_title = "分组";
	  pref_mode_view_title = "运行方式";
	  pref_debug_view_title = "勾选调试";
	  text_empty_value = "[无]";
	  text_exception = "异常";
	  text_found_new_version = "发现新版本";
	  text_load_setting = "读取设置";
	  text_please_wait = "请稍后";
  }

  /**
   * Until reset or invalidate runs, each field holds a key-like placeholder, so a screen drawn too
   * early shows the key rather than an empty label.
   */
  public static String action_cancel = "action_cancel";
  public static String action_close = "action_close";
  public static String action_exit = "action_exit";
  public static String action_function = "action_function";
  public static String action_home = "action_home";
  public static String action_login = "action_login";
  public static String action_logout = "action_logout";
  public static String action_no = "action_no";
  public static String action_settings = "action_settings";
  public static String action_update = "action_update";
  public static String action_yes = "action_yes";
  public static String exeception_no_carmea_application_found = "exeception_no_carmea_application_found";
  public static String log_name = "log_name";
  public static String log_password = "log_password";
  public static String log_welcome = "log_welcome";
  public static String pref_about_title = "pref_about_title";
  public static String pref_about_version_code_title = "pref_about_version_code_title";
  public static String pref_about_version_name_title = "pref_about_version_name_title";
  public static String pref_server_ajax_title = "pref_server_ajax_title";
  /**
   * Starts with a placeholder that differs from the field name, and setValue has no branch for it,
   * so only reset changes this field.
   */
  public static String pref_client_setting_title = "pref_key_client_setting";
  public static String pref_server_edrawing_title = "pref_server_edrawing_title";
  public static String pref_server_file_title = "pref_server_file_title";
  public static String pref_server_title = "pref_server_title";
  public static String pref_ui_language_title = "pref_ui_language_title";
  public static String pref_ui_title = "pref_ui_title";
  public static String pref_clienttype_title = "pref_clienttype_title";
  public static String pref_group_title = "pref_group_title";
  public static String pref_mode_title = "pref_mode_title";
  public static String pref_debug_title = "pref_debug_title";
  public static String pref_ui_view_title = "pref_ui_view_title";
  public static String pref_clienttype_view_title = "pref_clienttype_view_title";
  public static String pref_group_view_title = "pref_group_view_title";
  public static String pref_mode_view_title = "pref_mode_view_title";
  public static String pref_debug_view_title = "pref_debug_view_title";
  public static String text_empty_value = "text_empty_value";
  public static String text_exception = "text_exception";
  public static String text_found_new_version = "text_found_new_version";
  public static String text_load_setting = "text_load_setting";
  public static String text_please_wait = "text_please_wait";

  /**
   * Fetches the hints for the given language and applies each one in list order; if the same hint
   * id appears twice, the later entry wins. The checked exceptions can only come from the request,
   * before the loop, so a failed request changes no field.
   */
  public static void invalidate(String lggId)
    throws JSONException, IOException
  {
    ObjHintVo resultData = ModelDataRequest.getObjHint(OBJ_HINT_OBAOBJ, lggId).getResult();
    // A null result means no hints came back; the method then leaves every field as it was.
    if (resultData == null)
      return;
    List<ObjHintVo.Hint> details = resultData.getHints();
    for (int i = 0; i < details.size(); i++)
    {
      ObjHintVo.Hint cur = details.get(i);
      // Blank or whitespace-only texts are stored as an empty string rather than as sent, e.g. a
      // hint text of "  " yields "".
      setValue(cur.getHintId(), StringUtils.isBlank( cur.getHintExp() )? "":cur.getHintExp());
    }
  }

  /**
   * Maps a hint id to its field by exact, case-sensitive comparison, and an id with no branch is
   * ignored without error. The ids pref_client_setting_title, pref_clienttype_title,
   * pref_group_title, pref_mode_title and pref_debug_title have no branch here. The view titles
   * other than pref_ui_view_title have none either, so those fields keep what reset or the
   * initializer gave them.
   */
  private static void setValue(String key, String value)
  {
	  if (key.equals("text_found_new_version"))
      Hints.text_found_new_version = value;
    else if (key.equals("action_cancel"))
      action_cancel = value;
    else if (key.equals("action_close"))
        action_close = value;
    else if (key.equals("action_exit"))
        action_exit = value;
    else if (key.equals("action_function"))
        action_function = value;
    else if (key.equals("action_home"))
        action_home = value;
    else if (key.equals("action_login"))
        action_login = value;
    else if (key.equals("action_logout"))
        action_logout = value;
    else if (key.equals("action_no"))
        action_no = value;
    else if (key.equals("action_settings"))
        action_settings = value;
    else if (key.equals("action_update"))
        action_update = value;
    else if (key.equals("action_yes"))
        action_yes = value;
    else if (key.equals("exeception_no_carmea_application_found"))
    	exeception_no_carmea_application_found = value;
    else if (key.equals("log_name"))
    	log_name = value;
    else if (key.equals("log_password"))
    	log_password = value;
    else if (key.equals("log_welcome"))
    	log_welcome = value;
    else if (key.equals("pref_about_title"))
    	pref_about_title = value;
    else if (key.equals("pref_about_version_code_title"))
    	pref_about_version_code_title = value;
    else if (key.equals("pref_about_version_name_title"))
    	pref_about_version_name_title = value;
    else if (key.equals("pref_server_ajax_title"))
    	pref_server_ajax_title = value;
    else if (key.equals("pref_server_edrawing_title"))
    	pref_server_edrawing_title = value;
    else if (key.equals("pref_server_file_title"))
    	pref_server_file_title = value;
    else if (key.equals("pref_server_title"))
    	pref_server_title = value;
    else if (key.equals("pref_ui_language_title"))
    	pref_ui_language_title = value;
    else if (key.equals("pref_ui_title"))
    	pref_ui_title = value;
    else if (key.equals("pref_ui_view_title"))
    	pref_ui_view_title = value;
    else if (key.equals("text_empty_value"))
    	text_empty_value = value;
    else if (key.equals("text_exception"))
    	text_exception = value;
    else if (key.equals("text_load_setting"))
    	text_load_setting = value;
    else if (key.equals("text_please_wait"))
    	text_please_wait = value;
  }
}
