package com.ixvenex.common.scanner.enums;

/**
 * 扫描器类型
 */
public enum ScanDriveTypeEnum {
    /**
     * 摄像头
     */
    CAMERA
}
