// Stand-in for QMUI's arch module, which is not served by any registry: receives MapEffects.
package com.qmuiteam.qmui.arch.effect;

public abstract class QMUIFragmentMapEffectHandler extends QMUIFragmentEffectHandler<MapEffect> {
}
