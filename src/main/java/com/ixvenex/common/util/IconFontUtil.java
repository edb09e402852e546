package com.ixvenex.common.util;

import android.content.Context;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.data.LocalAccess;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Font icons: an icon id (its number plus "T" filled / "F" outline, e.g. "30T") is looked up in the
 * local table SYS_ICONFONT, which gives its code point (ICON_CODE) and font file (SOURCE_FILE, under
 * assets/fonts). Lookups are cached until clearCache.
 */
public class IconFontUtil {
    private static final Logger log = LoggerFactory.getLogger(IconFontUtil.class);
    private static final String DEFAULT_ICON_CODE = "\uE627";
    private static final Map<String, IconInfo> cache = new HashMap<>();

    public static class IconInfo {
        private String iconCode;
        private String iconFileName;

        IconInfo(String iconCode, String iconFileName) {
            this.iconCode = iconCode;
            this.iconFileName = iconFileName;
        }

        public void setIconCode(String iconCode) {
            this.iconCode = iconCode;
        }

        /** Font name without ".ttf", as MDFontsUtils takes it. */
        public String getIconFileName() {
            return iconFileName;
        }

        /**
         * The code as text: "e627", "0xe627", "&#xe627;", "\ue627" and "U+E627" all give the one
         * character U+E627; anything else is returned as it is.
         */
        public String getDecodeUnicodeIconCode() {
            if (iconCode == null) {
                return "";
            }
            String hex = iconCode.trim().replaceFirst("^(?i)(&#x|\\\\u|0x|u\\+)", "").replaceFirst(";$", "");
            if (hex.length() >= 2 && hex.length() <= 6 && hex.matches("[0-9A-Fa-f]+")) {
                return new String(Character.toChars(Integer.parseInt(hex, 16)));
            }
            return iconCode;
        }
    }

    public static synchronized IconInfo getIconInfoById(Context context, String iconId) {
        IconInfo info = cache.get(iconId);
        if (info != null) {
            return info;
        }
        String code = DEFAULT_ICON_CODE;
        String fileName = null;
        try {
            DataTable dt = LocalAccess.executeQuery(context, LocalDBUtil.DB_FILENAME_MES,
                    "select ICON_CODE, SOURCE_FILE from SYS_ICONFONT where ICON_ID = ?",
                    new String[]{StringUtils.defaultString(iconId)});
            if (dt != null && dt.getRows().size() > 0) {
                DataRow row = dt.getRows().get(0);
                code = StringUtils.defaultIfBlank((String) row.get("ICON_CODE"), DEFAULT_ICON_CODE);
                fileName = StringUtils.removeEndIgnoreCase((String) row.get("SOURCE_FILE"), ".ttf");
            }
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        info = new IconInfo(code, StringUtils.defaultIfBlank(fileName, "fun-iconfont-fill"));
        cache.put(iconId, info);
        return info;
    }

    public static synchronized void clearCache() {
        cache.clear();
    }
}
