/*
 * Base for errors about a named property of an OBAItem; it keeps the item and the property name
 * and takes the fun id from the item's window manager.
 */
package com.ixvenex.obacon.control;

import com.ixvenex.obacon.OBAException;

public abstract class OBAPropertyException extends OBAException {
	private static final long serialVersionUID = -8390305062259461652L;
	private OBAItem item;
	private String propertyName;

	public OBAPropertyException(OBAItem item, String propertyName) {
		super("", "");
		this.item = item;
		this.propertyName = propertyName;
		// The item must already have a window with a manager, or this throws NullPointerException.
		this.setFunId(item.getWindow_2().getManager().getFunId());
	}

	public OBAItem getItem() {
		return this.item;
	}

	public String getPropertyName() {
		return this.propertyName;
	}
}
