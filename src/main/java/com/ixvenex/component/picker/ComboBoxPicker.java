/*
 * A LinearLayout subclass whose only constructor passes its context to the superclass.
 */
package com.ixvenex.component.picker;

import android.content.Context;
import android.widget.LinearLayout;

public class ComboBoxPicker extends LinearLayout {
    public ComboBoxPicker(Context context) {
        super(context);
    }
}
