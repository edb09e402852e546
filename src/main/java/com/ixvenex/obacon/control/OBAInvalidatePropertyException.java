/*
 * Thrown when an item is asked for a property it does not have; the message states the item's
 * ObjID, its class name and the missing property name.
 */
package com.ixvenex.obacon.control;

public class OBAInvalidatePropertyException extends OBAPropertyException {

    private static final long serialVersionUID = -8390305062259461652L;

    public OBAInvalidatePropertyException(OBAItem item, String propertyName) {
        super(item, propertyName);
        this.setMessage(String.format("控件%s(类型%s)不存在属性%s", item.getObjId(), item.getClass().getName(), propertyName));
    }

}
