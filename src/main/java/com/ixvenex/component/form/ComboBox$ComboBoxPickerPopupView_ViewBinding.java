/*
 * Binds and releases the top bar of a ComboBoxPickerPopupView. The constructor looks up the topbar
 * id in the source view and stores the view in the target's mTopBar. unbind clears that field and
 * works once only: a second call throws IllegalStateException.
 */
package com.ixvenex.component.form;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ComboBox$ComboBoxPickerPopupView_ViewBinding
        implements Unbinder
{
    private ComboBox.ComboBoxPickerPopupView target;

    public ComboBox$ComboBoxPickerPopupView_ViewBinding(ComboBox.ComboBoxPickerPopupView target) {
        // The target itself is the view searched for the top bar.
        this(target, target);
    }

    public ComboBox$ComboBoxPickerPopupView_ViewBinding(ComboBox.ComboBoxPickerPopupView target,
            View source
    ) {
        this.target = target;

        target.mTopBar = Utils
                .findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'",
                        QMUITopBarLayout.class
                );
    }

    @Override
    public void unbind() {
        ComboBox.ComboBoxPickerPopupView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
    }
}
