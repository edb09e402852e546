/*
 * Declares binding to a named data field, whose value is set from a property name and an untyped
 * source object.
 */
package com.ixvenex.obacon.control.controllistener;

public interface OBADataItem {
    void setDataFieldName(String dataFieldName);
    String getDataFieldName();
    void setDataFieldValue(String dataProperty, Object dataSouceObject);
    String getDataPropty();
    Object getDataFiedlValue();
}
