package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 方法功能: 配置管理，启动时调用
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
public class StartUpFunOption implements Serializable {

    /**
     * Unknown JSON properties are skipped when reading. The fields are public, so code can change
     * them without the setters. Field and accessor map to the same JSON names, for example
     * isFullScreen to "fullScreen".
     */
    private static final long serialVersionUID = 8237830008212546605L;

    /**
     * 功能ID
     **/
    public String funId = "";

    /**
     * OBA入口配置标识
     **/
    public String obaIfWinId = "";

    /**
     * 调用顺序
     **/
    public int order;
    /**
     * 是否全屏
     **/
    public boolean fullScreen = true;
    /**
     * 是否在新窗口显示
     **/
    public boolean showInNewWindow = false;

    /**
     * Unlike funId and obaIfWinId, screenNo starts as null rather than "".
     */
    public String screenNo;

    /**
     * @return the funId
     */
    public String getFunId() {
        return funId;
    }

    /**
     * @param funId the funId to set
     */
    public void setFunId(String funId) {
        this.funId = funId;
    }

    /**
     * @return the obaIfWinId
     */
    public String getObaIfWinId() {
        return obaIfWinId;
    }

    /**
     * @param obaIfWinId the obaIfWinId to set
     */
    public void setObaIfWinId(String obaIfWinId) {
        this.obaIfWinId = obaIfWinId;
    }

    /**
     * @return the order
     */
    public int getOrder() {
        return order;
    }

    /**
     * @param order the order to set
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * @return the fullScreen
     */
    public boolean isFullScreen() {
        // fullScreen defaults to true and showInNewWindow to false when absent from the config.
        return fullScreen;
    }

    /**
     * @param fullScreen the fullScreen to set
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * @return the showInNewWindow
     */
    public boolean isShowInNewWindow() {
        return showInNewWindow;
    }

    /**
     * @param showInNewWindow the showInNewWindow to set
     */
    public void setShowInNewWindow(boolean showInNewWindow) {
        this.showInNewWindow = showInNewWindow;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }


}
