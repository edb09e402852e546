/*
 * Serializable scanner options, carried in the Intent under "options"; Lombok supplies the
 * constructors, accessors and a builder.
 */
package com.ixvenex.common.scanner;

import com.ixvenex.common.scanner.enums.ScanDriveTypeEnum;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
public class ScannerOptions implements Serializable {
    //扫描器类型
    private ScanDriveTypeEnum scanDriveType;
}
