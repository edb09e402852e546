/*
 * Models a numbered colour and keeps a shared registry of them. Each constructor reads one source
 * shape, whether a full JSON record, a ColorInfoVo, a CustomSettingsVo.Color, or a JSON object
 * with lowercase r/g/b keys. Each one packs the result into a single Android colour int in color.
 * The static helpers look up colour numbers in VALUES and apply that int to views or return it.
 */
package com.ixvenex.common.javabeans;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvenex.common.util.StringUtils;
import com.ixvenex.oba.model.ColorInfoVo;
import com.ixvenex.oba.model.CustomSettingsVo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 颜色
 */
public class Color {
	private static final String PROPERTY_COLORNO = "ColorNo";
	private static final String PROPERTY_COLORNAME = "ColorName";
	private static final String PROPERTY_COLORA = "ColorA";
	private static final String PROPERTY_COLORR = "ColorR";
	private static final String PROPERTY_COLORG = "ColorG";
	private static final String PROPERTY_COLORB = "ColorB";
	private static final String PROPERTY_VERSION = "Version";
	private static final String PROPERTY_R = "r";
	private static final String PROPERTY_G = "g";
	private static final String PROPETRTY_B = "b";

	/**
	 * Keyed by colour number. Nothing in this class adds entries, so every lookup here returns its
	 * miss result until other code fills the map.
	 */
	public static Map<String, Color> VALUES = new HashMap<>();
	private String colorNo = "";
	private String colorName = "";
	private int a;
	private int r;
	private int g;
	private int b;
	private String version = "";
	private int color;

	/**
	 * 静态方法，设置文字颜色
	 * 
	 * @param views 颜色组件
	 * @param key 颜色编号
	 * @return 颜色是否有效
	 */
	public static boolean setTextColor(TextView views, String key) {
		boolean isColorValid = true;

		// A null view, a null key and an unknown key all return false and leave the view's colour
		// unchanged.
		if (views == null || key == null) {
			return false;
		}

		if (VALUES.containsKey(key)) {
			views.setTextColor(VALUES.get(key).getColor());
		}
		else {
			isColorValid = false;
		}

		return isColorValid;
	}

	/**
	 * 静态方法，设置背景颜色
	 * 
	 * @param views 颜色组件
	 * @param key 颜色编号
	 * @return 颜色是否有效
	 */
	public static boolean setBackgroundColor(View views, String key) {
		boolean isColorValid = true;

		if (views == null || key == null) {
			return false;
		}

		if (VALUES.containsKey(key)) {
			views.setBackgroundColor(VALUES.get(key).getColor());
		}
		else {
			isColorValid = false;
		}

		return isColorValid;
	}

	/**
	 * 根据颜色编号取颜色，找不到时返回0
	 */
	public static int getByColorNo(String colorNo) {
		// A miss returns 0, which is also transparent black, so a caller cannot tell a miss from
		// that colour. The two-argument form lets the caller choose the fallback.
		if (colorNo != null && VALUES.containsKey(colorNo)) {
			return VALUES.get(colorNo).getColor();
		}

		return 0;
	}
	
	/**
	 * 根据颜色编号取颜色，找不到时返回默认颜色
	 */
	public static int getByColorNo(String colorNo, int defaultColor) {
		if (colorNo != null && VALUES.containsKey(colorNo)) {
			return VALUES.get(colorNo).getColor();
		}
		
		return defaultColor;
	}

	public Color(Context ctx, JSONObject data) throws JSONException {
		// org.json's getString throws JSONException when ColorNo, ColorName or Version is absent.
		colorNo = data.getString(PROPERTY_COLORNO);
		colorName = data.getString(PROPERTY_COLORNAME);
		// When a component is null or not numeric, alpha defaults to 255 (opaque) and R, G, B
		// default to 0. isCreatable also accepts forms such as "1.5" that are not integers,
		// and those fall back to the same defaults.
		a = data.isNull(PROPERTY_COLORA)||!NumberUtils.isCreatable(data.getString(PROPERTY_COLORA).trim()) ? 255 : NumberUtils.toInt(data.getString(PROPERTY_COLORA).trim(), 255);
		r = data.isNull(PROPERTY_COLORR)||!NumberUtils.isCreatable(data.getString(PROPERTY_COLORR).trim()) ? 0 : NumberUtils.toInt(data.getString(PROPERTY_COLORR).trim(), 0);
		g = data.isNull(PROPERTY_COLORG)||!NumberUtils.isCreatable(data.getString(PROPERTY_COLORG).trim()) ? 0 : NumberUtils.toInt(data.getString(PROPERTY_COLORG).trim(), 0);
		b = data.isNull(PROPERTY_COLORB)||!NumberUtils.isCreatable(data.getString(PROPERTY_COLORB).trim()) ? 0 : NumberUtils.toInt(data.getString(PROPERTY_COLORB).trim(), 0);
		version = data.getString(PROPERTY_VERSION);
		// Example: ColorA "128", ColorR "255", ColorG "0" and a non-numeric ColorB give a=128,
		// r=255, g=0, b=0 and a color of 0x80FF0000.
		color = android.graphics.Color.argb(a, r, g, b);
	}
	
	public Color(Context ctx, ColorInfoVo data) throws JSONException {
		colorNo = data.getColorNo();
		colorName = data.getColorName();
		// Uses the same defaults as the JSON constructor, except that blank strings are caught by
		// isBlank before any trim or parse.
		a = StringUtils.isBlank(data.getColorA()) ? 255 : NumberUtils.isCreatable((data.getColorA().trim())) ? NumberUtils.toInt(data.getColorA().trim(), 255) : 255;
		r = StringUtils.isBlank(data.getColorR()) ? 0 : NumberUtils.isCreatable((data.getColorR().trim())) ? NumberUtils.toInt(data.getColorR().trim(), 0) : 0;
		g = StringUtils.isBlank(data.getColorG()) ? 0 : NumberUtils.isCreatable((data.getColorG().trim())) ? NumberUtils.toInt(data.getColorG().trim(), 0) : 0;
		b = StringUtils.isBlank(data.getColorB()) ? 0 : NumberUtils.isCreatable((data.getColorB().trim())) ? NumberUtils.toInt(data.getColorB().trim(), 0) : 0;
		version = data.getVersion();
		color = android.graphics.Color.argb(a, r, g, b);
	}
	
	public Color(CustomSettingsVo.Color data) throws JSONException {
		colorNo = data.getColorNo();
		// Only colorNo and color are set here, with alpha fixed at 255. The components a, r, g and
		// b stay 0 and colorName and version stay "", so getRgba gives "rgba(0,0,0,0.0)" even
		// though color holds the real value.
		color = android.graphics.Color.rgb(data.getPropertyR(), data.getPropertyG(), data.getPropertyB());
	}
	 
	/**
	 * Reads the lowercase r, g and b keys as ints and, like the previous constructor, fills only
	 * colorNo and color.
	 */
	public Color(JSONObject data) throws JSONException {
		colorNo = data.getString("ColorNo");
		color = android.graphics.Color.rgb(data.getInt("r"), data.getInt("g"), data.getInt("b"));
	}

	public String getColorName() {
		return colorName;
	}

	public int getA() {
		return a;
	}

	/**
	 * These setters change only their component field and never recompute color, so getColor keeps
	 * the constructor's value while getRgba reflects the change.
	 */
	public void setA(int a) {
		this.a = a;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getColor() {
		return color;
	}

	public String getColorNo() {
		return colorNo;
	}
	
	public String getRgba() {
		// Alpha is written as a fraction of 255; for example, a=255, r=255, g=0, b=0 gives
		// "rgba(255,0,0,1.0)".
		return "rgba(" + r + "," + g + "," + b + "," + ((float)a / 255) + ")";
	}

	public int getR() {
		return r;
	}

	public void setR(int r) {
		this.r = r;
	}

	public int getG() {
		return g;
	}

	public void setG(int g) {
		this.g = g;
	}

	public int getB() {
		return b;
	}

	public void setB(int b) {
		this.b = b;
	}
}
