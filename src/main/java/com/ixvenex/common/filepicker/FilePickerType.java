/*
 * Lists the two picker kinds, each with a numeric code and a Chinese label. A static map is filled
 * once from values(), so forCode can turn a code back into its constant. forCode returns null for
 * any code other than 1 or 2.
 */
package com.ixvenex.common.filepicker;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件选择器的类型
 */
public enum FilePickerType {
    /**
     * 图片
     */
    Picture(1, "相册"),
    /**
     * 文件
     */
    File(2, "文件");

    private static Map<Integer, FilePickerType> map = new HashMap<>();

    static {
        for (FilePickerType legEnum : FilePickerType.values()) {
            map.put(legEnum.getCode(), legEnum);
        }
    }

    private final Integer code;
    private final String description;

    FilePickerType(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static FilePickerType forCode(int code) {
        return map.get(code);
    }
}
