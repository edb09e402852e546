/*
 * The chosen upload file source, as one FileSourceTypeEnum value under a given event id. The
 * nested enum pairs each source with an integer code and a description. A static map, filled when
 * the enum class loads, resolves codes back to constants.
 */
package com.ixvenex.common.events;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
public class UploadFileSourcePickerResultEvent extends BaseEvent {


    /**
     * TakePicture: 拍照
     * Picture：相册
     * File: 文件
     */

    private FileSourceTypeEnum fileSourceType;

    @Getter
    public enum FileSourceTypeEnum {

        TakePicture(1, "拍照"),
        Picture(2, "相册"),
        File(3, "文件");

        /**
         * Filled once from values(), keyed by each constant's code.
         */
        private static Map<Integer, FileSourceTypeEnum> map = new HashMap<>();

        static {
            for (FileSourceTypeEnum sourceTypeEnum : FileSourceTypeEnum.values()) {
                map.put(sourceTypeEnum.getCode(), sourceTypeEnum);
            }
        }

        private final Integer code;

        private final String description;

        FileSourceTypeEnum(Integer code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * Looks up the code map, so forCode(2) gives Picture, and any code outside 1 to 3 gives
         * null.
         */
        public static FileSourceTypeEnum forCode(int value) {
            return map.get(value);
        }
    }


    public UploadFileSourcePickerResultEvent(long eventId, FileSourceTypeEnum sourceType) {
        super(eventId);
        this.fileSourceType = sourceType;
    }

}
