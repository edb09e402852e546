package com.ixvenex.oba.component;

import com.ixvenex.oba.component.vo.OBAColumnExpress;

public interface IOBAColumnExpressProvider {
    /**
     * 添加列的表达式
     *
     * @param columnName 列名
     * @param exp        表达式
     * @param type       表达式返回的类型
     * @return OBAColumnExpress
     */
    OBAColumnExpress addColumnExpress(String columnName, String exp, String type);
}
