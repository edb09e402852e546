/*
 * Holds one user's personal settings, read from a JSON object by the constructor using the key
 * constants. A missing key gets a default. The row count and window bounds default to -1, which
 * EnviromentConfigManager.merge treats as "keep the current value". The shortcut settings and
 * embedded-function list arrive as JSON text inside string fields and are parsed by JsonUtils into
 * their own types.
 */
package com.ixvenex.common.option;

import com.ixvenex.common.options.workbench.EmbeddedFunOption;
import com.ixvenex.common.options.workbench.ShortCutPartOptions;
import com.ixvenex.commons.json.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalOptions {

    /**
     * JSON keys read by the constructor; a stored key must match these strings exactly, including
     * case.
     */
    public static final String LOGNAME = "Logname";
    public static final String PASSWORD = "Password";
    public static final String ISGROUP = "IsGroup";
    public static final String SHORTCUTPARTOPTION = "ShortCutPartOption";
    public static final String FUNLISTROWS = "FunListRows";
    public static final String STARTUPWINDOWNODE = "StartUpWindowMode";
    public static final String LEFT = "Left";
    public static final String TOP = "Top";
    public static final String WIDTH = "Width";
    public static final String HEIGHT = "Height";
    public static final String EMBEDDEDFUNOPTIONS = "EmbeddedFunOptions";
    public static final String THEMECOLOR = "ThemeColor";
    public static final String REMEMBERUSERNAME = "RememberUserName";
    public static final String REMEMBERPASSWORD = "RememberPassword";
    public static final String AUTOLOGIN = "AutoLogin";
    public static final String SELECTLANGUAGE = "SelectLanguage";
    public static final String DEFAULTLANGUAGE = "DefaultLanguage";
    public static final String MENUFONTSIZE = "MenuFontSize";
    public static final String DEFAULTFONTFAMILY = "DefaultFontFamily";
    public static final String DEFAULTFONTSIZE = "DefaultFontSize";
    public static final String FIRSTPAGEICONSIZE = "FirstPageIconSize";
    public static final String MENUICONSIZE = "MenuIconSize";

    String logname = "";//账号
    String password = "";//密码
    boolean isGroup;//分组显示
    ShortCutPartOptions shortCutPartOption;//快捷区设置
    int funListRows;//功能显示行数
    String startUpWindowMode;//启动窗口模式
    int left;//窗口左
    int top;//窗口上
    int width;//窗口宽
    int height;//窗口高
    List<EmbeddedFunOption> embeddedFuns = new ArrayList<>(); //嵌入设置
    /**
     * The constructor assigns every field, so these initial values never survive it, and some of
     * its defaults differ: a missing ThemeColor gives an empty string and a missing MenuFontSize
     * gives 0, not "#1ba1e2" and 12.
     */
    String themeColor = "#1ba1e2"; //主题色
    boolean rememberUserName = false;//记住用户名
    boolean rememberPassword = false;//记住密码
    boolean autoLogin = false;//自动登录
    boolean selectLanguage = false;//选择语言
    String defaultLanguage = "*";//默认语言
    int menuFontSize = 12;//菜单字号
    String defaultFontFamily = "Microsoft YaHei UI";//默认字体
    int defaultFontSize = 12;//默认字号
    int firstPageIconSize = 48;//一级页面图标大小

    int menuIconSize = 13;//菜单图标大小

    /**
     * A failure to parse the embedded-function list is rethrown unchecked as a RuntimeException
     * that wraps the IOException.
     */
    public PersonalOptions(JSONObject json) throws JSONException {

        logname = json.has(LOGNAME) ? json.getString(LOGNAME) : "";
        password = json.has(PASSWORD) ? json.getString(PASSWORD) : "";
        String shortCutPartOptionStr = json.has(SHORTCUTPARTOPTION) ? json.getString(SHORTCUTPARTOPTION) : null;
        // A missing or blank entry, or a parse that yields null, leaves a new default
        // ShortCutPartOptions, so the constructor never leaves this field null for merge to copy.
        if (StringUtils.isNotBlank(shortCutPartOptionStr)) {
            shortCutPartOption = JsonUtils.readValueToObject(shortCutPartOptionStr, ShortCutPartOptions.class);
        }
        if (shortCutPartOption == null) {
            shortCutPartOption = new ShortCutPartOptions();
        }
        // Grouping is on when the key is absent.
        isGroup = json.optBoolean(ISGROUP, true);
        // -1 means not set; merge then keeps the current row count, while 0 or more replaces it.
        funListRows = json.optInt(FUNLISTROWS, -1);
        // Empty when absent; merge turns a blank value into null before calling
        // StartUpWindowModeEnum.forCode.
        startUpWindowMode = json.optString(STARTUPWINDOWNODE, "");

        // Bounds use -1 as not set: Left=0 is copied by merge, but a missing Left keeps the old
        // value.
        left = json.optInt(LEFT, -1);
        top = json.optInt(TOP, -1);
        width = json.optInt(WIDTH, -1);
        height = json.optInt(HEIGHT, -1);
        String EmbeddedFunOptionsStr = json.has(EMBEDDEDFUNOPTIONS) ? json.getString(EMBEDDEDFUNOPTIONS) : null;
        // Unlike the shortcut check, this uses isEmpty, so a whitespace-only string still reaches
        // the list parser.
        if (!StringUtils.isEmpty(EmbeddedFunOptionsStr)) {
            List<EmbeddedFunOption> funs = null;
            try {
                funs = JsonUtils.readValueToList(EmbeddedFunOptionsStr, EmbeddedFunOption.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            if (funs != null) {
                embeddedFuns = funs;
            }
        }
        if (embeddedFuns == null) {
            embeddedFuns = new ArrayList<>();
        }
        themeColor = json.optString(THEMECOLOR, "");
        rememberUserName = json.optBoolean(REMEMBERUSERNAME, false);

        rememberPassword = json.optBoolean(REMEMBERPASSWORD, false);
        autoLogin = json.optBoolean(AUTOLOGIN, false);
        selectLanguage = json.optBoolean(SELECTLANGUAGE, false);
        defaultLanguage = json.optString(DEFAULTLANGUAGE, "*");

        // Size keys default to 0 here, not to the fields' initial values.
        menuFontSize = json.optInt(MENUFONTSIZE, 0);
        defaultFontFamily = json.optString(DEFAULTFONTFAMILY, "Microsoft YaHei UI");
        defaultFontSize = json.optInt(DEFAULTFONTSIZE, 0);
        firstPageIconSize = json.optInt(FIRSTPAGEICONSIZE, 0);
        menuIconSize = json.optInt(MENUICONSIZE, 0);
    }

}
