// Stand-in for QMUI's arch module, which is not served by any registry: an effect carrying a map.
package com.qmuiteam.qmui.arch.effect;

import java.util.Map;

public class MapEffect extends Effect {
    private final Map<String, Object> mValue;

    public MapEffect(Map<String, Object> value) {
        mValue = value;
    }

    public Object getValue(String key) {
        return mValue == null ? null : mValue.get(key);
    }
}
