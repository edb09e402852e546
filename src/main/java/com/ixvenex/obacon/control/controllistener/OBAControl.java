/*
 * Extends OBAItem with focus and layout initialization, neither taking arguments nor returning
 * results.
 */
package com.ixvenex.obacon.control.controllistener;

import com.ixvenex.obacon.control.OBAItem;

public interface OBAControl extends OBAItem {
    void focus();
    void initLayout();
}
