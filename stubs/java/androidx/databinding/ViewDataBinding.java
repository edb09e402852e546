// Stand-in for AndroidX Data Binding (androidx.databinding), which is not served by any registry reachable here:
// the base of a layout's binding. A change (a variable set, or everything invalidated) schedules the binding's
// executeBindings on the root view's message queue, as the library does for the next frame.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private boolean mRebindPending;
    private final Runnable mRebind = new Runnable() {
        @Override
        public void run() {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Sets the layout variable with this BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    protected abstract void executeBindings();

    public void executePendingBindings() {
        mRebindPending = false;
        mRoot.removeCallbacks(mRebind);
        executeBindings();
    }

    protected void requestRebind() {
        if (!mRebindPending) {
            mRebindPending = true;
            mRoot.post(mRebind);
        }
    }

    public void unbind() {
        mRebindPending = false;
        mRoot.removeCallbacks(mRebind);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }
}
