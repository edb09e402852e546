/*
 * Serializable settings sent as the "options" extra to FilePickerActivity, which reads only
 * pickerType and multiSelect. Lombok supplies accessors, both constructors and a builder whose
 * pickerType defaults to File.
 */
package com.ixvenex.common.filepicker;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@AllArgsConstructor
@NoArgsConstructor
@Setter
@Builder
public class FilePickerOptions implements Serializable {
    /**
     * 默认路径
     */
    private String basePath;
    /**
     * 类型
     * 选择器类型
     */
    @Builder.Default
    private FilePickerType pickerType = FilePickerType.File;
    /**
     * 文件可多选
     */
    private boolean multiSelect;
    /**
     * 文件过滤器
     */
    private String filter;
}
