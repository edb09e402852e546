/*
 * Positions the child views of an OBAGrid. It first works out the grid's own size, then splits
 * that size into row heights and column widths from the row and column definitions. Finally it
 * writes each child's margins, width and height into the child's MarginLayoutParams.
 * invalidateLayout is the entry point: it calls calculateLayoutParams, which sets gridWidth and
 * gridHeight before deriving rowHeights and columnWidths from them, and only then places the
 * items. A grid nested in another grid takes its size from the parent grid's last computed column
 * width and row height, so the parent's pass has to run first for those values to exist.
 */
package com.ixvenex.obacon.gird;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ixvenex.oba.util.OBAHelper;
import com.ixvenex.oba.util.ViewUtils;
import com.ixvenex.obacon.control.OBAExpandPanel;
import com.ixvenex.obacon.control.OBAGrid;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBATabControl;
import com.ixvenex.obacon.control.OBATabItem;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.xutils.common.util.DensityUtil;

public class GridLayout {
    /**
     * 当前网格
     */
    private final OBAGrid obaGrid;

    /**
     * Children to place; only entries that are both IOBAGridItem and View are positioned by
     * invalidateLayout.
     */
    private final List<OBAItem> items;



    /**
     * 布局算法方法调用的次数
     */
    private int layoutCount = 0;


    /**
     * Keeps the caller's item list by reference and computes nothing yet, so before the first pass
     * the size getters return 0 and the array getters return null.
     */
    public GridLayout(OBAGrid obaGrid, List<OBAItem> items) {
        this.context = obaGrid.getContext();
        this.obaGrid = obaGrid;
        this.items = items;
    }

    /**
     * 网格宽度
     */
    private int gridWidth;
    /**
     * 网格高度
     */
    private int gridHeight;
    /**
     * 行高（行可能是多个，由定义参数而定）
     */
    private float[] rowHeights;

    /**
     * 列宽
     */
    private float[] columnWidths;

    /**
     * 计算网格宽高、行高、列宽等参数
     */
    public void calculateLayoutParams() {
        // The parent decides where the size comes from: a grid directly inside another OBAGrid
        // with Auto width or height inherits the parent's cell size, and any other grid is
        // measured through ViewUtils.
        ViewParent parent = obaGrid.getParent();

        // Margins come in the order left, top, right, bottom, the same order invalidateLayout uses
        // for items.
        int[] margin = OBAHelper.getMargin(obaGrid);
        String width = OBAHelper.getPropertyValue(obaGrid, "Width", "Auto").trim();
        String height = OBAHelper.getPropertyValue(obaGrid, "Height", "Auto").trim();
        // 先确认宽度，普通控件宽度可以交给系统来计算，但网格要自己算，因为网格里面的控件要用它的宽度来计算自己的宽度
        if (parent != null && parent instanceof OBAGrid
                && StringUtils.equalsIgnoreCase(width, "Auto")) {
            // Uses the parent's column widths from its last pass; if the parent has no column
            // definitions or has not run yet, the array is empty or null and the parent's whole
            // width is used instead.
            GridLayout parentGridLayout = ((OBAGrid) parent).getGridChildLayout();
            float[] parentColumnWidths = parentGridLayout.getColumnWidths();
            if (parentColumnWidths != null && parentColumnWidths.length > 0) {
                int column = obaGrid.getColumn();//取得当前网格在父容器中所在的列
                // Only the upper bound is clamped: with parent widths {120, 240}, a column of 5
                // uses index 1 and gets 240.
                int gridWidthIndex = column >= parentColumnWidths.length ? parentColumnWidths.length - 1 : column;
                //取得父容器每一列的宽度，取得当前子容器对应列的宽度
                gridWidth = (int) parentColumnWidths[gridWidthIndex];
            } else {
                gridWidth = parentGridLayout.getGridWidth();
            }
            // Both side margins come off the inherited size, e.g. a 240 px cell with margins of 8
            // and 8 gives a grid width of 224.
            gridWidth -= margin[0] + margin[2];
        } else {
            // An explicit Width, or a grid not nested in a grid, is measured by ViewUtils with the
            // left and right margins passed in.
            gridWidth = ViewUtils.getWidth(obaGrid, margin[0], margin[2]);
        }
        // 计算高度
        if (parent != null && parent instanceof OBAGrid
                && StringUtils.equalsIgnoreCase(height, "Auto")) {
            GridLayout parentGridLayout = ((OBAGrid) parent).getGridChildLayout();
            float[] parentRowHeights = parentGridLayout.getRowHeights();
            if (parentRowHeights != null && parentRowHeights.length > 0) {
                int row = obaGrid.getRow(); //取得当前网格在父容器中所在的行
                // Same clamp as for columns: a row index past the last parent row takes the last
                // row's height.
                int gridHeightIndex = row >= parentRowHeights.length ? parentRowHeights.length - 1 : row;
                //取得父容器每一行的高度，取得当前子容器对应行的高度
                gridHeight = (int) parentRowHeights[gridHeightIndex];
            } else {
                gridHeight = parentGridLayout.getGridHeight();
            }
            gridHeight -= margin[1] + margin[3];
        } else {
            //取得当前控件的高度
            gridHeight = ViewUtils.getHeight(obaGrid, margin[1], margin[3]);
            // Only on the first pass, because layoutCount is raised after every invalidateLayout
            // call, even one that threw; later passes keep the measured height unchanged.
            if (layoutCount == 0) {
                ViewParent itemParent =  obaGrid.getParent();
                if (itemParent != null && itemParent instanceof OBATabItem) {
                    // A grid placed directly in a tab page loses the tab strip's height: the
                    // configured obaTabHeight when it is positive, otherwise the measured height
                    // of the tab view.
                    OBATabControl tabControl = ((OBATabItem) itemParent).getTabControl();
                    // 减去tab的高度
                    if(tabControl.getObaTabHeight()>0) {
                        gridHeight -= tabControl.getObaTabHeight();
                    }else{
                        gridHeight -= ViewUtils.getHeight(tabControl.getObaTab(), 0, 0);
                    }
                }
            }
        }


        // 计算行高
        rowHeights = calculateRowHeights();
        // 计算列宽
        columnWidths = calculateColumnWidths();
    }


    /**
     * 布局算法 刷新tab top时候需要调用这个函数
     */
    public void invalidateLayout() {
        // Any exception stops the remaining items from being placed and is only printed; the
        // finally block still counts the pass.
        try {
            //计算网格尺寸以及各行高、列宽
            calculateLayoutParams();
            for (OBAItem obaItem : items) {
                if (obaItem instanceof IOBAGridItem && obaItem instanceof View) {
                    IOBAGridItem iobaGridItem = (IOBAGridItem) obaItem;
                    // Grid items without a view (OBAWorkflow) are skipped; the views' layout
                    // params must be MarginLayoutParams.
                    View view = (View) obaItem;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // 取得水平和垂直对齐方式
                    String horizontal = OBAHelper.getPropertyValue(iobaGridItem, "HorizontalAlignment", "Left")
                            .trim();
                    String vertical = OBAHelper.getPropertyValue(iobaGridItem, "VerticalAlignment", "Top")
                            .trim();

                    // Width and Height are either a number in dp, which dip2px turns into pixels,
                    // or any other text such as Auto, which makes the item fill its cell.
                    String width = OBAHelper.getPropertyValue(iobaGridItem, "Width", "Auto")
                            .trim();
                    String height = OBAHelper.getPropertyValue(iobaGridItem, "Height", "Auto")
                            .trim();
                    // 取得四个边距
                    int[] margin = OBAHelper.getMargin(iobaGridItem);
                    int leftMargin = margin[0];
                    int topMargin = margin[1];
                    int rightMargin = margin[2];
                    int bottomMargin = margin[3];

                    // Runs before any size is used; for an OBAExpandPanel the Height is read again
                    // right after, so the value in effect after initLayout is the one applied.
                    iobaGridItem.initLayout();

                    if (iobaGridItem instanceof OBAExpandPanel) {
                        // 这个必须刷新布局
                        height = OBAHelper.getPropertyValue(iobaGridItem, "Height", "Auto")
                                .trim();
                    }
                    // With no definitions the count is 0 and the item's cell is the whole grid in
                    // that direction.
                    int rowCount = getRowCount();
                    int colCount = getColCount();
                    // 单元格的高度与控件自身的高度
                    float cellHeight, itemHeight;
                    // 单元格的宽度与控件自身的宽度
                    double cellWidth, itemWidth;
                    // itemTop and itemLeft start at the item's own top and left margin and then
                    // add the sizes of all rows and columns before the item's cell.
                    int itemTop = topMargin;
                    int itemLeft = leftMargin;
                    // 计算当前item 的layoutParams 中Top
                    if (rowCount > 0) { //设置了行
                        int rowSpan = iobaGridItem.getRowSpan();
                        int row = iobaGridItem.getRow();//取得当前控件的行
                        // Out-of-range rows are clamped into 0..rowCount-1 and written back with
                        // setRow, so the item keeps the corrected row afterwards.
                        if (row < 0) {
                            row = 0;
                        } else if (row >= rowCount) {
                            row = rowCount - 1;
                        }
                        iobaGridItem.setRow(row);//重新赋值
                        cellHeight = rowHeights[row];
                        if (row > 0) {
                            for (int i = row - 1; i >= 0; i--) {
                                //计算出前几行的高度和
                                itemTop += rowHeights[i];
                            }
                        }
                        // Spans are cut at the last row: with rowHeights {100, 200, 300}, row 1
                        // and rowSpan 5, leftRows is 2, so the span becomes 2, cellHeight is 200 +
                        // 300 = 500, and itemTop is topMargin + 100.
                        if (rowSpan > 1) {
                            int leftRows = rowCount - row;//该控件到底下共有多少行
                            if (rowSpan > leftRows) {
                                rowSpan = leftRows;
                            }
                            for (int i = row + 1, maxRow = row + rowSpan; i < maxRow; i++) {
                                //当该控件不止一行，计算出该控件占用的所有行高
                                cellHeight += rowHeights[i];
                            }
                        }
                    } else {
                        cellHeight = gridHeight;
                    }
                    // 取得高度
                    if (!StringUtils.isBlank(height) && NumberUtils.isCreatable(height.trim())) {
                        itemHeight = DensityUtil.dip2px(Float.parseFloat(height.trim()));
                    } else {
                        itemHeight = cellHeight;
                    }
                    // Vertical placement inside the cell; TOP keeps itemTop as it is, and itemTop
                    // already includes the top margin.
                    switch (vertical.toUpperCase()) {
                        case "TOP": //上对齐
                            break;
                        case "BOTTOM": //下对齐
                            // Puts the item's bottom edge plus its bottom margin on the cell
                            // bottom; topMargin is taken off again because itemTop already
                            // contains it.
                            itemTop = (int) ((int) (itemTop + cellHeight) - (topMargin + itemHeight + bottomMargin));
                            break;
                        case "CENTER": //垂直居中
                            // Centres the item together with its margins: continuing the example
                            // with margins of 10 and an Auto height, itemHeight is 500 and itemTop
                            // becomes (int)(110 + 250) - 520 * 0.5 = 100.
                            itemTop = (int) ((int) (itemTop + cellHeight * 0.5) - (topMargin + itemHeight + bottomMargin) * 0.5);
                            break;
                        // Any other value centres a fixed-size item, but stretches an Auto item to
                        // the cell minus both margins; bottomMargin is written to the params only
                        // in this branch, so other alignments keep its previous value.
                        default:
                            if (!StringUtils.isBlank(height) && NumberUtils.isCreatable(height.trim())) {
                                itemTop = (int) ((int) (itemTop + cellHeight * 0.5) - (topMargin + itemHeight + bottomMargin) * 0.5);
                            } else {
                                itemHeight = cellHeight - (topMargin + bottomMargin);
                                layoutParams.bottomMargin = bottomMargin;
                            }
                            break;
                    }
                    // The top offset and height are stored before the horizontal pass; the int
                    // cast drops fractional pixels.
                    layoutParams.topMargin = itemTop;
                    layoutParams.height = (int) itemHeight;
                    // 计算当前item的layoutParams中Left
                    if (colCount > 0) {
                        int columnSpan = iobaGridItem.getColumnSpan();//获取当前控件设置的所占列数
                        int column = iobaGridItem.getColumn();
                        if (column < 0) {
                            column = 0;
                        } else if (column >= colCount) {//控件所在的列超出总列数，自动设置成最后一列
                            column = colCount - 1;
                        }
                        iobaGridItem.setColumn(column);//重新赋值
                        cellWidth = columnWidths[column];//当前所在列的宽度
                        if (column > 0) {
                            for (int i = column - 1; i >= 0; i--) {
                                // Each step truncates to int, so fractional widths lose up to a
                                // pixel per earlier column; with widths {100.5, 100.5}, an item in
                                // column 2 starts at leftMargin + 200.
                                itemLeft = (int) ((double) itemLeft + columnWidths[i]);//前几列的累加值
                            }
                        }
                        if (columnSpan > 1) {//说明是跨列
                            int leftColumns = colCount - column;//该控件到最右边共有多少列
                            if (columnSpan > leftColumns) {
                                columnSpan = leftColumns;
                            }
                            for (int i = column + 1, maxCol = columnSpan + column; i < maxCol; i++) {
                                cellWidth += (double) columnWidths[i];
                            }
                        }
                    } else {
                        cellWidth = gridWidth;
                    }
                    // 计算宽度
                    if (!StringUtils.isBlank(width) && NumberUtils.isCreatable(width.trim())) {
                        itemWidth = DensityUtil.dip2px(Float.parseFloat(width.trim()));
                    } else {
                        itemWidth = cellWidth;
                    }
                    // Horizontal alignment uses the same four cases as vertical, with left and
                    // right margins in place of top and bottom; rightMargin is written only in the
                    // default branch when Width is not numeric.
                    switch (horizontal.toUpperCase()) {
                        case "LEFT": //水平左对齐
                            break;
                        case "RIGHT": //水平右对齐
                            itemLeft = (int) ((int) (itemLeft + cellWidth) - (leftMargin + itemWidth + rightMargin));
                            break;
                        case "CENTER": //水平居中对齐
                            itemLeft = (int) ((int) (itemLeft + cellWidth * 0.5) - (leftMargin + itemWidth + rightMargin) * 0.5);
                            break;
                        default:
                            if (!StringUtils.isBlank(width) && NumberUtils.isCreatable(width.trim())) {
                                itemLeft = (int) ((int) (itemLeft + cellWidth * 0.5) - (leftMargin + itemWidth + rightMargin) * 0.5);
                            } else {
                                itemWidth = cellWidth - (leftMargin + rightMargin);
                                layoutParams.rightMargin = rightMargin;
                            }
                            break;
                    }

                    layoutParams.leftMargin = itemLeft;
                    layoutParams.width = (int) itemWidth;
                    // Applying the params and calling forceLayout marks the view for a new layout
                    // pass with the computed position and size.
                    view.setLayoutParams(layoutParams);
                    view.forceLayout();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            layoutCount++;
        }
    }

    /**
     * 取得当前容器的行数
     */
    public int getRowCount() {
        // The row count is the number of row definitions, and after a pass rowHeights has exactly
        // this length.
        int size = 0;
        if (rowDefinitions != null) {
            size = rowDefinitions.size();
        }
        return size;
    }

    /**
     * 取得当前容器的列数
     */
    public int getColCount() {
        int size = 0;
        if (colDefinitions != null) {
            size = colDefinitions.size();
        }
        return size;
    }

    private Context context;
    private List<RowDefinition> rowDefinitions;
    private List<ColDefinition> colDefinitions;

    public List<RowDefinition> getRowDefinitions() {
        return rowDefinitions;
    }

    /**
     * Stores the list reference; new rows take effect on the next calculateLayoutParams or
     * invalidateLayout call.
     */
    public void setRowDefinitions(List<RowDefinition> rowDefinitions) {
        this.rowDefinitions = rowDefinitions;
    }

    public List<ColDefinition> getColDefinitions() {
        return colDefinitions;
    }

    public void setColDefinitions(List<ColDefinition> colDefinitions) {
        this.colDefinitions = colDefinitions;
    }

    /**
     * Returns null when no columns are defined; an index outside a non-empty list still throws
     * from List.get.
     */
    protected ColDefinition getColDefinition(int index) {
        ColDefinition colDefinition = null;
        if (colDefinitions != null && colDefinitions.size() > 0) {
            colDefinition = colDefinitions.get(index);
        }
        return colDefinition;
    }

    protected RowDefinition getRowDefinition(int index) {
        RowDefinition rowDefinition = null;
        if (rowDefinitions != null && rowDefinitions.size() > 0) {
            rowDefinition = rowDefinitions.get(index);
        }
        return rowDefinition;
    }

    /**
     * 计算每行的高度
     */
    protected float[] calculateRowHeights() {
        // The array length matches the row count, and Auto rows or rows of unknown type keep 0, so
        // they take no space.
        float[] rowHeights = new float[getRowCount()];
        List<RowDefinition> rowDefinitions = getRowDefinitions();
        if (rowDefinitions != null && rowDefinitions.size() > 0) {
            int index = 0;
            // nHeight is the height left after all Fixed rows, and rowRatio is the sum of the star
            // weights that share it.
            float nHeight = calculateNHeight();
            float rowRatio = calculateRowRatio();
            for (RowDefinition rowDefinition : rowDefinitions) {
                String height = rowDefinition.getHeight();
                //定义类型：Fixed, Auto,Ratio,null
                RowDefinition.HeightTypeEnum heightType = rowDefinition.getHeightType();
                float tempHeight = 0;
                if (heightType == RowDefinition.HeightTypeEnum.Ratio) {
                    // 比例(*)
                    height = StringUtils.defaultIfBlank(height, "*");
                    height = height.replaceAll("\\*$", "");
                    height = StringUtils.defaultIfBlank(height, "1");
                    tempHeight = (Float.parseFloat(height) / rowRatio) * nHeight;
                } else if (heightType == RowDefinition.HeightTypeEnum.Fixed) {
                    // 像素(X)
                    tempHeight = DensityUtil.dip2px(Float.parseFloat(height));
                }
                //计算出每一行的高度，保存到当前数组中
                rowHeights[index++] = tempHeight;
            }
        }
        return rowHeights;
    }

    /**
     * 计算每列的宽度
     */
    protected float[] calculateColumnWidths() {
        // Works like calculateRowHeights but does both passes inline: the first sums the star
        // weights and subtracts Fixed widths from gridWidth, and the second turns each weight into
        // its share of what is left.
        float[] columnWidths = new float[getColCount()];
        List<ColDefinition> colDefinitions = getColDefinitions();
        if (colDefinitions != null && colDefinitions.size() > 0) {
            // 计算出除去固定宽度后的剩余宽度以及比例总和

            int nWidth = gridWidth;
            float colRatio = 0;
            for (ColDefinition colDefinition : colDefinitions) {
                String width = colDefinition.getWidth();//指定的是比例还是像素
                ColDefinition.WidthTypeEnum widthType = colDefinition.getWidthType();
                if (widthType == ColDefinition.WidthTypeEnum.Ratio) {
                    //为比例
                    width = StringUtils.defaultIfBlank(width, "*");
                    width = width.replaceAll("\\*$", "");
                    width = StringUtils.defaultIfBlank(width, "1");
                    colRatio += Float.parseFloat(width);
                } else if (widthType == ColDefinition.WidthTypeEnum.Fixed) {
                    //为像素，从宽度中减去像素，
                    nWidth -= DensityUtil.dip2px(Float.parseFloat(width));
                }
            }
            int index = 0;//当前是第几列
            for (ColDefinition colDefinition : colDefinitions) {
                String width = colDefinition.getWidth();
                ColDefinition.WidthTypeEnum widthType = colDefinition.getWidthType();
                float tempWidth = 0;
                if (widthType == ColDefinition.WidthTypeEnum.Ratio) {
                    width = StringUtils.defaultIfBlank(width, "*");
                    width = width.replaceAll("\\*$", "");
                    width = StringUtils.defaultIfBlank(width, "1");
                    // 计算出绝对值
                    tempWidth = (Float.parseFloat(width) / colRatio) * nWidth;
                } else if (widthType == ColDefinition.WidthTypeEnum.Fixed) {
                    //像素
                    tempWidth = DensityUtil.dip2px(Float.parseFloat(width));
                }
                columnWidths[index++] = tempWidth;
            }
        }
        return columnWidths;
    }


    /**
     * Sums the weights of Ratio rows only; a plain '*' counts as 1, so rows '*', '3*' and Auto
     * give 4.
     */
    public float calculateRowRatio() {
        List<RowDefinition> rowDefinitions = getRowDefinitions();
        float rowRatio = 0;
        if (rowDefinitions != null && rowDefinitions.size() > 0) {
            for (RowDefinition rowDefinition : rowDefinitions) {
                String height = rowDefinition.getHeight();
                if (rowDefinition.getHeightType() == RowDefinition.HeightTypeEnum.Ratio) {
                    height = StringUtils.defaultIfBlank(height, "*");
                    height = height.replaceAll("\\*$", "");
                    height = StringUtils.defaultIfBlank(height, "1");
                    rowRatio += Float.parseFloat(height);
                }
            }
        }
        return rowRatio;
    }

    /**
     * Starts from gridHeight and subtracts every Fixed row, converted from dp to pixels; Ratio
     * rows share the remainder in calculateRowHeights.
     */
    protected float calculateNHeight() {
        float nHeight = gridHeight;
        List<RowDefinition> rowDefinitions = getRowDefinitions();
        if (rowDefinitions != null && rowDefinitions.size() > 0) {
            for (RowDefinition rowDefinition : rowDefinitions) {
                String height = rowDefinition.getHeight();
                //固定高度
                if (rowDefinition.getHeightType() == RowDefinition.HeightTypeEnum.Fixed) {
                    height = StringUtils.defaultIfBlank(height, "0");
                    nHeight -= DensityUtil.dip2px(Float.parseFloat(height));
                }
            }
        }
        return nHeight;
    }

    public Context getContext() {
        return context;
    }

    public OBAGrid getObaGrid() {
        return obaGrid;
    }

    public List<OBAItem> getItems() {
        return items;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    /**
     * Returns the array from the last pass; a nested grid reads it from its parent to size itself.
     */
    public float[] getRowHeights() {
        return rowHeights;
    }

    public float[] getColumnWidths() {
        return columnWidths;
    }
}
