package com.ixvenex.utility;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Turns SVG path data ("M0,0 L10,10 Z") into an android Path.
 */
public class SvgPathToAndroidPath {

    public Path parser(String svgPath) {
        return PathParser.createPathFromPathData(svgPath);
    }
}
