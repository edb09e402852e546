/*
 * Describes a font setting (number, language id, face name, size and a Y/N bold flag) and applies
 * it to TextViews. Fonts are looked up by number in Environment.FONTS. When no entry matches,
 * getFontSize and setFont treat the number itself as a size, or fall back to 13. setFont loads the
 * SimHei face from assets on first use and caches it on the Font object for later calls.
 */
package com.ixvenex.common.javabeans;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.oba.model.CustomSettingsVo;
import com.ixvenex.oba.model.FontInfoVo;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

/**
 * 字体
 */
public class Font {
	private static final String PROPERTY_FONTNO = "FontNo";
	private static final String PROPERTY_LGGID = "LggId";
	private static final String PROPERTY_FONTNAME = "FontName";
	private static final String PROPERTY_FONTSIZE = "FontSize";
	private static final String PROPERTY_BOLD = "Bold";
	private static final String PROPETRTY_VERSION = "Version";

	private String fontNo;
	private String lggId;
	private String fontName;
	private float fontSize;
	private String fontDefName;
	private String version;
	private Typeface typeface;
	/** 是否加粗，Y/N */
	private String bold;

	/**
	 * 根据字体编号取字号，找不到时按数字解析，否则返回13
	 */
	public static float getFontSize(String fontNo) {
		if (!Environment.FONTS.containsKey(fontNo)) {
			//如果为数字，则直接返回
			if(StringUtils.isNumeric(fontNo)){
				// isNumeric accepts only digits, so "12" gives 12.0 while "12.5", "-3", "" or null
				// fall through to 13.
				return Float.parseFloat(fontNo);
			}
			return 13;
		}

		return Environment.FONTS.get(fontNo).getFontSize();
	}

	/**
	 * 给文字组件设置字体
	 * 
	 * @param views 文字组件
	 * @param fontNo 字体编号
	 * @param scale 字号缩放比例
	 * @return 字体编号是否有效
	 */
	public static boolean setFont(TextView views, String fontNo, float scale) {
		Typeface typeface = null;
		Font font = null;
		boolean isFontValid = true;
		String fontName = "";

		if (!Environment.FONTS.containsKey(fontNo)) {
			if(StringUtils.isNumeric(fontNo)){
				// The size is in pixels, after converting dp to px. The scale argument is not applied
				// on this path, and the method returns false even though a size was set.
				views.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(Float.parseFloat(fontNo)));
			}else{
				views.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(13));
			}
			
			return false;
		}

		font = Environment.FONTS.get(fontNo);
		fontName = font.getFontName();
		typeface = font.getTypeface();
		// A face is loaded only for a named font with no cached typeface, and only SimHei (matched
		// case-insensitively or by its Chinese name) has an asset. For other names typeface stays
		// null and the view keeps its current face.
		if (StringUtils.isNotBlank(fontName) && typeface == null) {
			AssetManager mgr = IxvenexApplication.getmAppContext().getAssets();// 得到AssetManager

			if (StringUtils.equalsAnyIgnoreCase(font.getFontName(), "SIMHEI", "黑体")) {
				typeface = Typeface.createFromAsset(mgr, "fonts/SIMHEI.TTF");// 根据路径得到Typeface
				// Caching on the Font instance held in Environment.FONTS means the asset is read
				// once per entry rather than on every call.
				font.setTypeface(typeface);
			}
		}

		// Mapped fonts are sized in sp and multiplied by scale; for example, size 14 with scale
		// 1.2 gives 16.8sp, unlike the pixel sizes used for misses.
		views.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getFontSize() * scale);

		// Fake bold is switched on or off here to match the font.
		if(font.isBold()){
			views.getPaint().setFakeBoldText(true);
		} else {
			views.getPaint().setFakeBoldText(false);
		}
		
		if (typeface != null) {
			views.setTypeface(typeface);
		}

		return isFontValid;
	}

	public Font(Context ctx, JSONObject data) throws JSONException {
		fontNo = data.getString(PROPERTY_FONTNO);
		lggId = data.getString(PROPERTY_LGGID);
		fontName = data.getString(PROPERTY_FONTNAME);
		bold = data.has(PROPERTY_BOLD) ? data.getString(PROPERTY_BOLD) : "N";

		// Float.parseFloat throws NumberFormatException for a non-numeric FontSize, and this
		// constructor lets it propagate.
		fontSize = Float.parseFloat(data.getString(PROPERTY_FONTSIZE));
		fontDefName = "";
		version = data.getString(PROPETRTY_VERSION);
	}

	public Font(Context ctx, FontInfoVo data) {
		fontNo = data.getFontNo();
		lggId = data.getLggId();
		fontName = data.getFontName();
		bold = StringUtils.isBlank(data.getBold()) ? "N" : data.getBold();
		
		// A blank FontSize defaults to 10 here, whereas getFontSize falls back to 13 on a lookup
		// miss.
		fontSize = Float.parseFloat(StringUtils.isBlank(data.getFontSize()) ? "10" : data.getFontSize());
		fontDefName = "";
		version = data.getVersion();
	}
	
	public Font(JSONObject data) throws JSONException {
		fontNo = data.getString("FontNo");
		lggId = data.getString("LggId");
		fontName = data.getString("FontName");
		// Neither of the last two constructors sets bold or version, so bold stays null, which
		// isBold reads as not bold.
		fontSize = (float)data.getDouble("FontSize");
	}
	
	public Font(CustomSettingsVo.Font data) throws JSONException {
		fontNo = data.getFontNo();
		lggId = data.getLggId();
		fontName = data.getFontName();
		fontSize = (float)data.getFontSize();
	}

	public String getFontNo() {
		return fontNo;
	}

	public String getLggId() {
		return lggId;
	}

	public String getFontName() {
		return fontName;
	}

	public float getFontSize() {
		return fontSize;
	}

	public String getFontDefName() {
		return fontDefName;
	}

	public String getVersion() {
		return version;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	public boolean isBold() {
		// Only "Y", in any case, counts as bold; "N", null or any other value reads as false.
		return StringUtils.equalsIgnoreCase(bold, "Y");
	}

	public void setBold(boolean isBold) {
		this.bold = isBold ? "Y" : "N";
	}
}
