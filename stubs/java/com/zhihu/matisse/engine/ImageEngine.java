// Stand-in for the Matisse image picker (com.zhihu.android:matisse), which is not served by any registry: loads thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
