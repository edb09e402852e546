/*
 * Describes one printed page: its data row span, its numbers and its position flags. Lombok
 * generates the accessors, equals and toString.
 */
package com.ixvenex.printing.core;

import lombok.Data;

/**
 * 打印页：数据行范围（含首尾）、页码与首页/中间页/末页标记
 */
@Data
public class PrintPage {
    private int startRow;
    private int endRow;
    private boolean pageFirst;
    private boolean pageMid;
    private boolean pageLast;
    private int pageNum;
    private int origPageNum;
    /**
     * 分页号（SYSPO_PrintPagination.PaginationNo），未分页时为 null
     */
    private String paginationNo;
}
