/*
 * Lists the printer models with a code and a Chinese description each, and maps a code string back
 * to its constant without regard to case, through a map filled once when the enum class loads.
 */
package com.ixvenex.printing.api;

import java.util.HashMap;
import java.util.Map;

public enum PrintProviderTypeEnum {

    LPK130("LPK130", "富士通LPK130打印机"),
    B50W("B50W", "精臣B50W打印机"),
    XT423("XT423", "芝柯423打印机"),
    S60A("S60A", "绿印S60A打印机"),
    ZR138("ZR138", "斑马ZR138打印机"),
    UNKNOWN("Unknown", "未知");

    private final String code;
    private final String description;

    PrintProviderTypeEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Keys are upper-cased codes, so UNKNOWN is stored under "UNKNOWN" even though its code is
     * "Unknown".
     */
    private static Map<String, PrintProviderTypeEnum> map = new HashMap<>();

    static {
        PrintProviderTypeEnum[] pptes = PrintProviderTypeEnum.values();
        for (PrintProviderTypeEnum ppte : pptes) {
            map.put(ppte.getCode().toUpperCase(), ppte);
        }
    }

    public static PrintProviderTypeEnum forCode(String code) {
        // Null or blank input gives null, not UNKNOWN, and so does an unmatched code; " b50w "
        // trims and upper-cases to "B50W" and finds B50W.
        if (code == null || code.trim().equals("")) {
            return null;
        }
        return map.get(code.trim().toUpperCase());
    }
}
