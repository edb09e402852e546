/*
 * Declares grid placement whose setters accept Object while the getters return int, so
 * implementations must convert.
 */
package com.ixvenex.obacon.control.controllistener;

public interface IOBAGridItem extends OBAControl {
    int getColumn();

    void setColumn(Object column);

    void setColumnSpan(Object columnSpan);

    void setRow(Object row);

    void setRowSpan(Object rowSpan);

    int getColumnSpan();
    int getRow();
    int getRowSpan();
}
