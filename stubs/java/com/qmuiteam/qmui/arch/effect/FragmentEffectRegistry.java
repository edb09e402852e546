// Stand-in for QMUI's arch module, which is not served by any registry: the effect handlers of one
// activity. An effect reaches every handler that accepts it once its owner is started again.
package com.qmuiteam.qmui.arch.effect;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class FragmentEffectRegistry {
    private final List<Entry> mEntries = new ArrayList<>();

    private class Entry implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final QMUIFragmentEffectHandler<Effect> handler;
        final List<Effect> pending = new ArrayList<>();

        Entry(LifecycleOwner owner, QMUIFragmentEffectHandler<Effect> handler) {
            this.owner = owner;
            this.handler = handler;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mEntries.remove(this);
                owner.getLifecycle().removeObserver(this);
            } else if (event == Lifecycle.Event.ON_START) {
                flush();
            }
        }

        void offer(Effect effect) {
            try {
                if (!handler.shouldHandleEffect(effect)) {
                    return;
                }
            } catch (ClassCastException e) {
                return; // an effect of another type
            }
            pending.add(effect);
            if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                flush();
            }
        }

        void flush() {
            List<Effect> effects = new ArrayList<>(pending);
            pending.clear();
            for (Effect effect : effects) {
                handler.handleEffect(effect);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Effect> void register(LifecycleOwner owner, QMUIFragmentEffectHandler<T> handler) {
        Entry entry = new Entry(owner, (QMUIFragmentEffectHandler<Effect>) handler);
        mEntries.add(entry);
        owner.getLifecycle().addObserver(entry);
    }

    public void notifyEffect(Effect effect) {
        for (Entry entry : new ArrayList<>(mEntries)) {
            entry.offer(effect);
        }
    }
}
