/*
 * Butter Knife binder for the handwriting popup. The constructor finds the top bar by ID in the
 * source view and stores it in the popup's mTopBar, and unbind clears it again.
 */
package com.ixvenex.obacon.control;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvenex.common.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class OBAHandwritingBoard$HandwritingBoardPickerPopupView_ViewBinding implements Unbinder
{
    private OBAHandwritingBoard.HandwritingBoardPickerPopupView target;

    public OBAHandwritingBoard$HandwritingBoardPickerPopupView_ViewBinding(OBAHandwritingBoard.HandwritingBoardPickerPopupView target)
    {
        // The popup itself serves as the view tree to search.
        this(target, target);
    }

    public OBAHandwritingBoard$HandwritingBoardPickerPopupView_ViewBinding(OBAHandwritingBoard.HandwritingBoardPickerPopupView target, View source)
    {
        this.target = target;
        // Fails with an exception if no view has this ID or the view is of another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind()
    {
        OBAHandwritingBoard.HandwritingBoardPickerPopupView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
    }
}
