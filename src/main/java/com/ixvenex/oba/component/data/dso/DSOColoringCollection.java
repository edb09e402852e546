/*
 * Keeps the ordered coloring rules of one DSO and decides which rule's colors apply to a row or a
 * cell. The two calculate methods filter rules by LabelType, and by LabelColID for cells. Each
 * runs DSOColoring.calculate on every match and keeps the last non-null result, so a later rule
 * takes precedence over an earlier one. The init methods forward both property-initialization
 * phases to every rule in list order, and id lookup is a linear scan.
 */
package com.ixvenex.oba.component.data.dso;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.component.data.dso.DSOColoring.DSOColorMarkDefine;
import com.ixvenex.obacon.control.DSO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class DSOColoringCollection {
    private DSO dso;
    /**
     * Insertion order decides which matching rule wins.
     */
    private final List<DSOColoring> dsoColoringList = new ArrayList<>();

    public DSOColoringCollection(DSO owner) {
        this.dso = owner;
    }

    public void initBeforeLinkEventProperty() throws JSONException {
        // 加载组件属性
        for (DSOColoring coloring : dsoColoringList) {
            coloring.initBeforeLinkEventProperty();
        }
    }

    public void initAfterLinkEventProperty() throws JSONException {
        for (DSOColoring coloring : dsoColoringList) {
            coloring.initAfterLinkEventProperty();
        }
    }

    /**
     * Only rules whose LabelType is "L" are used; a missing LabelType counts as "C" and is
     * skipped. There is no early return on isXEdit here, but each rule's calculate returns null
     * then, so the result is still null.
     */
    public DSOColorMarkDefine calculateRowColoring(DataRow row, int rowNo, boolean isXEdit) {
        DSOColorMarkDefine rowColorMarkDefine = null;
        DSOColorMarkDefine colorMarkDefine = null;
        List<DSOColorMarkDefine> definedList = new ArrayList<>();
        for (DSOColoring coloring : dsoColoringList) {
            if (StringUtils.equals(ObjectUtils.defaultIfNull(coloring.getPropertyValue("LabelType"), "C").toString(), "L")) {
                rowColorMarkDefine = coloring.calculate(row,rowNo,isXEdit);
                if (rowColorMarkDefine != null) {
                    definedList.add(rowColorMarkDefine);
                }
            }
        }
        // calculate returns a non-null define with default colors when a condition is not met, so
        // the last evaluable rule wins even if its condition failed.
        if (definedList.size() > 0) { // 返回最后一个
            colorMarkDefine = definedList.get(definedList.size() - 1);
        }
        return colorMarkDefine;
    }

    public DSOColorMarkDefine calculateCellColoring(DataRow row, String col, int rowNo, boolean isXEdit) {
        DSOColorMarkDefine rowColorMarkDefine = null;
        DSOColorMarkDefine colorMarkDefine = null;
        if (isXEdit) return null; // 编辑状态不允许着色
        List<DSOColorMarkDefine> definedList = new ArrayList<>();
        for (DSOColoring coloring : dsoColoringList) {
            // A rule matches when its LabelType is "C" or missing and its LabelColID equals col
            // ignoring case; for example, col "qty" matches "QTY".
            if (StringUtils.equals(ObjectUtils.defaultIfNull(coloring.getPropertyValue("LabelType"), "C").toString(), "C")
                    && StringUtils.equalsIgnoreCase(ObjectUtils.defaultIfNull(coloring.getPropertyValue("LabelColID"), "").toString(), col)) {
                rowColorMarkDefine = coloring.calculate(row,rowNo,isXEdit);
                if (rowColorMarkDefine != null) {
                    definedList.add(rowColorMarkDefine);
                }
            }
        }
        if (definedList.size() > 0) { // 返回最后一个
            colorMarkDefine = definedList.get(definedList.size() - 1);
        }
        return colorMarkDefine;
    }

    // region 操作函数
    public List<DSOColoring> items() {
        // The backing list itself is returned, so changes made through it change the collection.
        return dsoColoringList;
    }

    public void add(DSOColoring coloring) {
        dsoColoringList.add(coloring);
    }

    public void clear() {
        dsoColoringList.clear();
    }

    public DSOColoring find(String objId) {
        int index = indexOf(objId);
        return index < 0 ? null : dsoColoringList.get(index);
    }

    public boolean contains(String objId) {
        return indexOf(objId) > -1;
    }

    public int indexOf(String objId) {
        // A blank id never matches. Otherwise the first rule whose getObjId equals objId exactly,
        // case included, gives the index.
        if (StringUtils.isBlank(objId)) return -1;
        int index = 0;
        for (DSOColoring coloring : dsoColoringList) {
            if (StringUtils.equals(coloring.getObjId(), objId))
                return index;
            index++;
        }
        return -1;
    }
    // endregion
}
