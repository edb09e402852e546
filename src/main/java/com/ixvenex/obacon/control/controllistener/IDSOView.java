/*
 * Defines the contract for a row-oriented data view that is also an OBAControl. It is bound to an
 * OBADBO and a list of DSOColumn, offers row commands such as add, modify, delete, move and
 * search, and keeps an active DataRow. Many commands come with Before, in-progress and After
 * hooks, and each hook takes a DBOEventMessage and a DBOEventCallback, so an implementer can act
 * on each phase of an operation. IDSOViewEventListener objects are added and removed separately
 * and are notified with an int type code.
 */
package com.ixvenex.obacon.control.controllistener;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.callback.DBOEventCallback;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.enums.LoopDTTypeEnum;
import com.ixvenex.oba.listener.IDSOViewEventListener;
import com.ixvenex.obacon.control.DBOEventMessage;
import com.ixvenex.obacon.control.OBADBO;

import java.util.List;

public interface IDSOView extends OBAControl {

    public void setDBO(OBADBO dbo);

    public void SetColumns(List<DSOColumn> columns);

    public void RowAdd();

    public void RowModify();

    public void RowSequence();

    public void RowDelete();

    public void RowDeleteSelected();

    public void RowMoveUp();

    public void RowMoveDown();

    public void SearchAll();

    public void Search();

    /**
     * SelectNone and selectNone, like SelectInverse and selectInverse, differ only in case, so
     * Java treats them as separate abstract methods and every implementer must provide both.
     */
    public void SelectNone();

    public void SelectInverse();

    public void selectAll();

    public void selectNone();

    public void selectInverse();

    /**
     * Counterpart of getActiveItem, and both use DataRow; the second argument carries the
     * updateCheckStatus flag alongside the row.
     */
    public void setActiveItem(DataRow e, boolean updateCheckStatus);

    /**
     *添加监听
     */
    public void addListener(IDSOViewEventListener listener);

    /**
     * 移除监听 {@link #addListener(IDSOViewEventListener)}
     */
    public void removeListener(IDSOViewEventListener listener);
    /**
     *    数据DataTable 遍历数据通知
     */
    public void notifyListener(int type);

    DataRow getActiveItem();

    /**
     * Row-change hooks are only a Before and After pair, with no in-progress step, unlike the
     * three-step hooks for modify, delete, move and search.
     */
    void BeforeRowCurrentChanged(DBOEventMessage eventMessage,DBOEventCallback callback);

    void AfterRowCurrentChanged(DBOEventMessage eventMessage,DBOEventCallback callback);

    void goToTop();

    void BeforeAcceptChanges(DBOEventMessage eventMessage,DBOEventCallback callback);

    /**
     * AcceptChangesing here and AcceptChangesIng below differ only in case, so they are distinct
     * abstract methods and an implementer must supply both.
     */
    void AcceptChangesing(DBOEventMessage eventMessage,DBOEventCallback callback);

    void AfterAcceptChanges(DBOEventMessage eventMessage,DBOEventCallback callback);

    void AcceptChanges();

    void AcceptChangesIng(DBOEventMessage eventMessage,DBOEventCallback callback);

    void BeforeRejectChanges(DBOEventMessage eventMessage,DBOEventCallback callback);

    void RejectChangesing(DBOEventMessage eventMessage,DBOEventCallback callback);

    void AfterRejectChanges(DBOEventMessage eventMessage,DBOEventCallback callback);

    void RejectChanges();

    /**
     * Adding a row has only Before and After hooks, with no in-progress hook as the other row
     * commands have.
     */
    void BeforeAddNew(DBOEventMessage eventMessage,DBOEventCallback callback);

    void AfterAddNew(DBOEventMessage eventMessage,DBOEventCallback callback);

    /**
     * Starts a traversal in the mode given by LoopDTTypeEnum and returns a boolean. rowMoveNext
     * then continues with no arguments, so the traversal position must be kept inside the
     * implementing view between calls.
     */
    boolean rowMoveFirst(LoopDTTypeEnum loopDTTypeEnum);

    boolean rowMoveNext();

    /**
     * Takes the row plus three separate flags: checked, multipleCheck and selectcheck. Callers
     * must pass all three because no shorter overload is declared.
     */
    void setRowCheckState(DataRow row,boolean checked,boolean multipleCheck,boolean selectcheck);


    void BeforeRowModify(DBOEventMessage eventMessage, DBOEventCallback callback);

    void RowModifying(DBOEventMessage eventMessage,DBOEventCallback callback);

    void AfterRowModify(DBOEventMessage eventMessage, DBOEventCallback callback);

    void BeforeRowSequence(DBOEventMessage eventMessage, DBOEventCallback callback);

    void RowSequenceing(DBOEventMessage eventMessage, DBOEventCallback callback);

    void AfterRowSequence(DBOEventMessage eventMessage, DBOEventCallback callback);

    void BeforeRowDelete(DBOEventMessage eventMessage, DBOEventCallback callback);

    void RowDeleteing(DBOEventMessage eventMessage, DBOEventCallback callback);

    void AfterRowDelete(DBOEventMessage eventMessage, DBOEventCallback callback);

    void BeforeRowDeleteSelected(DBOEventMessage eventMessage, DBOEventCallback callback);

    void RowDeleteSelecteding(DBOEventMessage eventMessage, DBOEventCallback callback);

    void AfterRowDeleteSelected(DBOEventMessage eventMessage, DBOEventCallback callback);

    void BeforeRowMoveUp(DBOEventMessage eventMessage, DBOEventCallback callback);

    void RowMoveUping(DBOEventMessage eventMessage, DBOEventCallback callback);

    void AfterRowMoveUp(DBOEventMessage eventMessage, DBOEventCallback callback);

    void BeforeRowMoveDown(DBOEventMessage eventMessage, DBOEventCallback callback);

    void RowMoveDowning(DBOEventMessage eventMessage, DBOEventCallback callback);

    void AfterRowMoveDown(DBOEventMessage eventMessage, DBOEventCallback callback);

    void BeforeSearch(DBOEventMessage eventMessage, DBOEventCallback callback);

    void Searching(DBOEventMessage eventMessage, DBOEventCallback callback);

    void AfterSearch(DBOEventMessage eventMessage, DBOEventCallback callback);

    void BeforeSelectAll(DBOEventMessage eventMessage, DBOEventCallback callback);

    void SelectAlling(DBOEventMessage eventMessage, DBOEventCallback callback);

    void AfterSelectAll(DBOEventMessage eventMessage, DBOEventCallback callback);

    void BeforeSelectNone(DBOEventMessage eventMessage, DBOEventCallback callback);

    void SelectNoneing(DBOEventMessage eventMessage, DBOEventCallback callback);

    void AfterSelectNone(DBOEventMessage eventMessage, DBOEventCallback callback);

    void BeforeSelectInverse(DBOEventMessage eventMessage, DBOEventCallback callback);

    void SelectInverseing(DBOEventMessage eventMessage, DBOEventCallback callback);

    void AfterSelectInverse(DBOEventMessage eventMessage, DBOEventCallback callback);

    /**
     * Selection-change hooks, like the row-change hooks, form only a Before and After pair.
     */
    public void BeforeRowSelectedChanged(DBOEventMessage eventMessage,DBOEventCallback callback);

    public void AfterRowSelectedChanged(DBOEventMessage eventMessage,DBOEventCallback callback);
}
