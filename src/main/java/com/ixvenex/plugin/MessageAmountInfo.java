/*
 * Plain holder of message counts: a total plus notice, alert, hint and workflow counts. The fields
 * are public and also have getters and setters. Nothing ties totalNum to the sum of the others, so
 * each count is set separately.
 */
package com.ixvenex.plugin;

public class MessageAmountInfo {
    public int totalNum;       //总的消息数量
    public int noticeNum;      //提示类消息
    public int alertNum;       //警告类消息
    public int hintNum;        //提醒类消息
    public int workflowNum;    //工作通知类消息

    /**
     * Every count starts at zero.
     */
    public MessageAmountInfo() {

    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public int getAlertNum() {
        return alertNum;
    }

    public void setAlertNum(int alertNum) {
        this.alertNum = alertNum;
    }

    public int getHintNum() {
        return hintNum;
    }

    public void setHintNum(int hintNum) {
        this.hintNum = hintNum;
    }

    public int getWorkflowNum() {
        return workflowNum;
    }

    public void setWorkflowNum(int workflowNum) {
        this.workflowNum = workflowNum;
    }
}
