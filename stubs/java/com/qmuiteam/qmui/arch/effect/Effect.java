// Stand-in for QMUI's arch module (com.qmuiteam:arch), which is not served by any registry:
// the base of the effects that fragments send to each other.
package com.qmuiteam.qmui.arch.effect;

public abstract class Effect {
}
