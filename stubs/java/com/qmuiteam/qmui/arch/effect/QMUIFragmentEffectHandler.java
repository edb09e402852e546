// Stand-in for QMUI's arch module, which is not served by any registry: receives the effects of one type.
package com.qmuiteam.qmui.arch.effect;

public abstract class QMUIFragmentEffectHandler<T extends Effect> {
    public abstract boolean shouldHandleEffect(T effect);

    public abstract void handleEffect(T effect);
}
