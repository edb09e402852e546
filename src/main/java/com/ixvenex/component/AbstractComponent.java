/*
 * Base LinearLayout for components. The constructor calls the subclass's initComponent after this
 * class's listener list exists but before any subclass field initialisers run. Visibility is
 * mapped to VISIBLE or GONE. Loaded listeners sit in a lock-guarded list without duplicates and
 * are called when a subclass calls notifyLoadedListeners.
 */
package com.ixvenex.component;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvenex.component.listeners.LoadedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象组件，负责处理组件的通用属性和行为，不显示组件效果
 */
public abstract class AbstractComponent
        extends LinearLayout
        implements IComponent
{
    /**
     * Every access below synchronizes on this list.
     */
    private final List<LoadedListener> loadedListenerList = new ArrayList<LoadedListener>();

    public AbstractComponent(Context context) {
        super(context);
        initComponent();
    }

    @Override
    public abstract void initComponent();

    @Override
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden component also gives up its layout space.
        int visibility = visible ? VISIBLE : GONE;
        setVisibility(visibility);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * 通知加载调用侦听器
     */
    protected void notifyLoadedListeners() {
        synchronized (loadedListenerList) {
            // Iterating a snapshot lets a listener add or remove listeners inside onLoaded without
            // a ConcurrentModificationException; the lock is reentrant, so such calls on the same
            // thread do not block.
            for (LoadedListener listener : new ArrayList<LoadedListener>(loadedListenerList)) {
                listener.onLoaded();
            }
        }
    }

    @Override
    public void addLoadedListener(LoadedListener listener) {
        // The check runs under the lock, so the list is never read while it is being modified
        // and no listener is added twice.
        synchronized (loadedListenerList) {
            if (!loadedListenerList.contains(listener)) {
                loadedListenerList.add(listener);
            }
        }
    }

    @Override
    public void removeLoadedListener(LoadedListener listener) {
        synchronized (loadedListenerList) {
            loadedListenerList.remove(listener);
        }
    }
}
