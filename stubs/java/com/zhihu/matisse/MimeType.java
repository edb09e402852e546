// Stand-in for the Matisse image picker (com.zhihu.android:matisse), which is not served by any registry: the picked media types (the stand-in picker offers images whatever is asked).
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    ;

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
