/*
 * Holds settings for the communication subsystem: nested option groups for alerts, hints, IM,
 * notices, server refresh and workflow, flags for the alert panel and for using communication, the
 * message provider's class and library names, and a third-party message server switch with its
 * address. Fields are private, reached through accessors, and start with defaults; the nested
 * groups are created up front. Jackson skips unknown JSON properties when reading this type.
 */
package com.ixvenex.common.options;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ixvenex.common.options.communication.AlertOptions;
import com.ixvenex.common.options.communication.HintOptions;
import com.ixvenex.common.options.communication.ImOptions;
import com.ixvenex.common.options.communication.NoticeOptions;
import com.ixvenex.common.options.communication.RefreshServerOptions;
import com.ixvenex.common.options.communication.WorkflowOptions;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunicationOption implements Serializable {
    /**
     * Fixed serialization version; changing it stops earlier Java-serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = -9160211012874879315L;

    /**
     * 告警选项
     */
    private AlertOptions alertOption = new AlertOptions();

    /**
     * Starts empty rather than null, so callers can read it without a null check until a setter
     * stores null.
     */
    private String computerNo = "";

    /**
     * 提示选项
     */
    private HintOptions hintOption = new HintOptions();

    /**
     * IM 选项
     */
    private ImOptions imOption = new ImOptions();

    /**
     * 通知选项
     */
    private NoticeOptions noticeOption = new NoticeOptions();

    /**
     * 刷新服务器属性
     */
    private RefreshServerOptions refreshServerOption = new RefreshServerOptions();


    /**
     * 显示告警通知对话框	boolean
     */
    private boolean showAlertPanel = true;


    /**
     * 使用通讯系统
     */
    private boolean useCommication = true;

    /**
     * 工作流选项
     */
    private WorkflowOptions workflowOption = new WorkflowOptions();

    /**
     * 消息提供者
     */
    private String messageProviderClass = "Ixvenex.Message.Tcp.MessageUdpProvider";
    /**
     * The provider class and library names are only stored here as plain strings, with defaults
     * already set.
     */
    private String messageProviderDll = "Ixvenex.Message.Tcp.dll";
    /**
     * Has no initializer, so it stays null until set, unlike the other strings, which start with
     * text or empty.
     */
    private String messageProviderName;

    public AlertOptions getAlertOption() {
        return alertOption;
    }

    public void setAlertOption(AlertOptions alertOption) {
        this.alertOption = alertOption;
    }

    public String getComputerNo() {
        return computerNo;
    }

    public void setComputerNo(String computerNo) {
        this.computerNo = computerNo;
    }

    public HintOptions getHintOption() {
        return hintOption;
    }

    public void setHintOption(HintOptions hintOption) {
        this.hintOption = hintOption;
    }

    public ImOptions getImOption() {
        return imOption;
    }

    public void setImOption(ImOptions imOption) {
        this.imOption = imOption;
    }

    public NoticeOptions getNoticeOption() {
        return noticeOption;
    }

    public void setNoticeOption(NoticeOptions noticeOption) {
        this.noticeOption = noticeOption;
    }

    public RefreshServerOptions getRefreshServerOption() {
        return refreshServerOption;
    }

    public void setRefreshServerOption(RefreshServerOptions refreshServerOption) {
        this.refreshServerOption = refreshServerOption;
    }

    /**
     * getShowAlertPanel and isShowAlertPanel both return the same field, so either name gives the
     * same value.
     */
    public boolean getShowAlertPanel() {
        return showAlertPanel;
    }

    /**
     * getUseCommication and isUseCommication both read this one field.
     */
    public boolean getUseCommication() {
        return useCommication;
    }

    public WorkflowOptions getWorkflowOption() {
        return workflowOption;
    }

    public void setWorkflowOption(WorkflowOptions workflowOption) {
        this.workflowOption = workflowOption;
    }


    public String getMessageProviderClass() {
        return messageProviderClass;
    }

    public void setMessageProviderClass(String messageProviderClass) {
        this.messageProviderClass = messageProviderClass;
    }

    public String getMessageProviderDll() {
        return messageProviderDll;
    }

    public void setMessageProviderDll(String messageProviderDll) {
        this.messageProviderDll = messageProviderDll;
    }

    public String getMessageProviderName() {
        return messageProviderName;
    }

    public void setMessageProviderName(String messageProviderName) {
        this.messageProviderName = messageProviderName;
    }

    public boolean isShowAlertPanel() {
        return showAlertPanel;
    }

    public void setShowAlertPanel(boolean showAlertPanel) {
        this.showAlertPanel = showAlertPanel;
    }

    public boolean isUseCommication() {
        return useCommication;
    }

    public void setUseCommication(boolean useCommication) {
        this.useCommication = useCommication;
    }

    /**
     * 使用第三方消息服务器
     */
    private boolean useThirdPartMessage = true;
    /**
     * Starts empty, so a new instance has third-party messaging switched on but no address set.
     */
    private String thirdPartAddress = "";

    /**
     * Defaults to true, alongside the empty thirdPartAddress default.
     */
    public boolean isUseThirdPartMessage() {
        return useThirdPartMessage;
    }

    public void setUseThirdPartMessage(boolean useThirdPartMessage) {
        this.useThirdPartMessage = useThirdPartMessage;
    }

    public String getThirdPartAddress() {
        return thirdPartAddress;
    }

    public void setThirdPartAddress(String thirdPartAddress) {
        this.thirdPartAddress = thirdPartAddress;
    }
}
