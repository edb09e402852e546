/*
 * Renders an SVG path string into a fixed-size bitmap. SvgPathToAndroidPath parses the string into
 * an Android Path, which is drawn with an anti-aliased paint onto a canvas backed by a new
 * ARGB_8888 bitmap. getSvg paints in Environment.themeColor on a 44 by 44 bitmap; getSvgLight uses
 * a 624 by 58 bitmap and a color chosen from the theme color.
 */
package com.ixvenex.workbench.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvenex.common.Environment;
import com.ixvenex.utility.SvgPathToAndroidPath;

public class DrawSvg {
	public final static Bitmap getSvg(String path){
        // Path coordinates are not scaled, so anything outside 0 to 44 on either axis is clipped
        // by the bitmap bounds.
        Bitmap bitmap = Bitmap.createBitmap(44, 44, Bitmap.Config.ARGB_8888);
        SvgPathToAndroidPath svgPathToAndroidPath = new SvgPathToAndroidPath();
        Path androidPath = svgPathToAndroidPath.parser(path);
        Paint paint = new Paint();
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // accepts.
        paint.setColor(Color.parseColor(Environment.themeColor));
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(androidPath, paint);
        return bitmap;
    }

	public final static Bitmap getSvgLight(String path){
		Bitmap bitmap = Bitmap.createBitmap(624, 58, Bitmap.Config.ARGB_8888);
		SvgPathToAndroidPath svgPathToAndroidPath = new SvgPathToAndroidPath();
		Path androidPath = svgPathToAndroidPath.parser(path);
		Paint paint = new Paint();
		// The theme color is compared, ignoring case, with eight listed values, each mapped to its
		// own fixed color; for example, a theme of "#D7000F" selects "#87040d".
		paint.setColor(Color.parseColor(Environment.themeColor.equalsIgnoreCase("#6F2071")?"#530456":
				Environment.themeColor.equalsIgnoreCase("#d7000f")?"#87040d":
						Environment.themeColor.equalsIgnoreCase("#3269ab")?"#0d468b":
								Environment.themeColor.equalsIgnoreCase("#5f4b8b")?"#422b75":
										Environment.themeColor.equalsIgnoreCase("#1ba1e2")?"#0071a8":
												Environment.themeColor.equalsIgnoreCase("#fcd200")?"#cdab00":
														Environment.themeColor.equalsIgnoreCase("#6a5acd")?"#4635ae":
																Environment.themeColor.equalsIgnoreCase("#0ae299")?"#00a86f":
																		""));
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawPath(androidPath, paint);
		return bitmap;
	}
}
