package com.ixvenex.build.config;

/**
 * <p>应用配置类
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /**
     * 编译时所选风格
     */
    public static final String FLAVOR = "Mes_Customer_Guest_Mobile";
    /**
     * 编译环境
     */
    public static final String ENVIRONMENT = "development";

    /**
     * 版权信息
     */
    public static final String COPYRIGHT = "copyright";

    /**
     * 登录页面Logo
     */
    public static final String LOGIN_PAGE_LOGO = "launcher_page_logo";

    /**
     * 登录页面底部Logo
     */
    public static final String LOGIN_PAGE_FOOT_LOGO = "launcher_page_logo";

    /**
     * 登录页面Logo高度
     */
    public static final Integer LOGIN_PAGE_LOGO_HEIGHT = 50;

    /**
     * 侧边栏头像
     */
    public static final String SIDEBAR_AVATAR = "sidebar_avatar";

    /**
     * 首页页头名称
     */
    public static final String HOME_HEADER_NAME = "home_header_name";

    /**
     * 闪屏页的Logo
     */
    public static final String SPLASH_PAGE_LOGO = "launcher_page_logo";

    /**
     * 关于页面的组织名称
     */
    public static final String ABOUT_PAGE_ORGANIZATION_NAME = "about_page_organization_name";

    /**
     * 登录页面的组织名称
     */
    public static final String LOGIN_PAGE_ORGANIZATION_NAME = "login_page_organization_name";

    /**
     * 组织邮箱
     */
    public static final String ORGANIZATION_EMAIL = "organization_email";

    /**
     * 所选数据库类型
     */
    public static final String DB_TYPE = "Oracle";

    /**
     * WebApiServer 服务器地址
     */
    public static final String WEB_API_SERVER_ADDR = "http://dev.mes.example:8605/api";

    /**
     * 启动页
     */
    public static final String LAUNCHER_PAGE_LOGO = "launcher_page_logo";

    /**
     * 是否在HTTP请求时加密
     */
    public static final boolean ENCRYPT_HTTP_REQUEST = false;

    /**
     * 是否启用自动登录
     */
    public static final boolean ENABLE_AUTO_LOGIN = true;

    /**
     * 是否启用记住帐号密码
     */
    public static final boolean ENABLE_REMEMBER = true;

    /**
     * 是否使用token
     */
    public static final boolean ENABLE_LOGIN_TOKEN = false;

    /**
     * 默认类库包名
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.ixvenex.build.config";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

}
