// Stand-in for the Matisse image picker (com.zhihu.android:matisse), which is not served by any registry: the Glide thumbnail loader (the stand-in picker shows no thumbnails).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
