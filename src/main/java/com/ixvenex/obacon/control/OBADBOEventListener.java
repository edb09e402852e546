/*
 * Declares the callbacks raised around a data object's row operations: selection and current-row
 * changes, adding, modifying, deleting, moving up and down, searching, select all, inverse and
 * none, deleting the selection, sequencing, and accepting or rejecting changes. Each method
 * receives a DBOEventMessage for the operation together with a DBOEventCallback. The interface
 * declares no default methods, so an implementer must provide every one of them.
 */
package com.ixvenex.obacon.control;

import com.ixvenex.oba.callback.DBOEventCallback;

/**
 * Most operations come as a Before, an in-progress and an After method. Selection changes,
 * current-row changes and adding have only Before and After, while accepting changes has two
 * in-progress methods, AcceptChangesing and AcceptChangesIng. This interface fixes no calling
 * order; the order in which these methods run is decided by the code that calls them.
 */
public interface OBADBOEventListener {
    //行选择改变前
    void BeforeRowSelectedChanged(DBOEventMessage msg, DBOEventCallback eventCallback);

    //行选择已改变
    void AfterRowSelectedChanged(DBOEventMessage msg, DBOEventCallback eventCallback);

    //行当前行改变前
    void BeforeRowCurrentChanged(DBOEventMessage msg, DBOEventCallback eventCallback);

    //行当前行已改变
    void AfterRowCurrentChanged(DBOEventMessage msg, DBOEventCallback eventCallback);

    //新增前
    void BeforeAddNew(DBOEventMessage msg, DBOEventCallback eventCallback);

    //新增后
    void AfterAddNew(DBOEventMessage msg, DBOEventCallback eventCallback);

    //修改前
    void BeforeRowModify(DBOEventMessage msg, DBOEventCallback eventCallback);

    //修改
    void RowModifying(DBOEventMessage msg, DBOEventCallback eventCallback);

    //修改后
    void AfterRowModify(DBOEventMessage msg, DBOEventCallback eventCallback);

    //删除前
    void BeforeRowDelete(DBOEventMessage msg, DBOEventCallback eventCallback);

    //删除
    void RowDeleteing(DBOEventMessage msg, DBOEventCallback eventCallback);

    //删除后
    void AfterRowDelete(DBOEventMessage msg, DBOEventCallback eventCallback);

    //上移前
    void BeforeRowMoveUp(DBOEventMessage msg, DBOEventCallback eventCallback);

    //上移
    void RowMoveUping(DBOEventMessage msg, DBOEventCallback eventCallback);

    //上移后
    void AfterRowMoveUp(DBOEventMessage msg, DBOEventCallback eventCallback);

    //下移前
    void BeforeRowMoveDown(DBOEventMessage msg, DBOEventCallback eventCallback);

    //下移
    void RowMoveDowning(DBOEventMessage msg, DBOEventCallback eventCallback);

    //下移后
    void AfterRowMoveDown(DBOEventMessage msg, DBOEventCallback eventCallback);

    //查找前
    void BeforeSearch(DBOEventMessage msg, DBOEventCallback eventCallback);

    //查找
    void Searching(DBOEventMessage msg, DBOEventCallback eventCallback);

    //查找后
    void AfterSearch(DBOEventMessage msg, DBOEventCallback eventCallback);

    //全选前
    void BeforeSelectAll(DBOEventMessage msg, DBOEventCallback eventCallback);

    //全选
    void SelectAlling(DBOEventMessage msg, DBOEventCallback eventCallback);

    //全选后
    void AfterSelectAll(DBOEventMessage msg, DBOEventCallback eventCallback);

    //反选前
    void BeforeSelectInverse(DBOEventMessage msg, DBOEventCallback eventCallback);

    //反选
    void SelectInverseing(DBOEventMessage msg, DBOEventCallback eventCallback);

    //反选后
    void AfterSelectInverse(DBOEventMessage msg, DBOEventCallback eventCallback);

    //清空前
    void BeforeSelectNone(DBOEventMessage msg, DBOEventCallback eventCallback);

    //清空
    void SelectNoneing(DBOEventMessage msg, DBOEventCallback eventCallback);

    //清空后
    void AfterSelectNone(DBOEventMessage msg, DBOEventCallback eventCallback);

    //删除选择前
    void BeforeRowDeleteSelected(DBOEventMessage msg, DBOEventCallback eventCallback);

    //删除选择
    void RowDeleteSelecteding(DBOEventMessage msg, DBOEventCallback eventCallback);

    //删除选择后
    void AfterRowDeleteSelected(DBOEventMessage msg, DBOEventCallback eventCallback);

    //排序前
    void BeforeRowSequence(DBOEventMessage msg, DBOEventCallback eventCallback);

    //排序
    void RowSequenceing(DBOEventMessage msg, DBOEventCallback eventCallback);

    //排序后
    void AfterRowSequence(DBOEventMessage msg, DBOEventCallback eventCallback);

    //保存前
    void BeforeAcceptChanges(DBOEventMessage msg, DBOEventCallback eventCallback);

    //保存
    void AcceptChangesing(DBOEventMessage msg, DBOEventCallback eventCallback);

    //保存ing
    void AcceptChangesIng(DBOEventMessage msg, DBOEventCallback eventCallback);

    //保存后
    void AfterAcceptChanges(DBOEventMessage msg, DBOEventCallback eventCallback);

    //重置前
    void BeforeRejectChanges(DBOEventMessage msg, DBOEventCallback eventCallback);

    //重置
    void RejectChangesing(DBOEventMessage msg, DBOEventCallback eventCallback);

    //重置后
    void AfterRejectChanges(DBOEventMessage msg, DBOEventCallback eventCallback);
}
