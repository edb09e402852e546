package com.ixvenex.obacon.control;

import org.json.JSONException;
import org.json.JSONObject;

public class OBAPieChart extends OBAChart {
    private String doughnut = "false";

    /**
     * Loads the pie page from the app assets; the Doughnut value follows once the page has loaded.
     */
    public OBAPieChart(OBAWindow window, JSONObject jsonObject) throws JSONException, OBAPropertyException {
        super(window, jsonObject);
        // 加载展示界面
        this.loadUrl("file:///android_asset/webapp/views/PieChart.html");
    }

    /**
     * Runs when the page has loaded: the chart settings, then the Doughnut value, go to the chart script.
     */
    @Override
    protected void androidToJs() {
        super.androidToJs();
        // 初始化属性值
        this.loadUrl("javascript:ixvenex.charts.Func.setDoughnut('" + doughnut + "')");
    }

    /**
     * 根据属性名称获取属性值
     */
    @Override
    public Object getPropertyValue(String name) throws OBAPropertyException {
        // "Doughnut" is answered here, and every other name goes to OBAChart.
        Object value;
        // 处理自己特有的属性/事件

        if (name.equals("Doughnut")) {
            value = doughnut;
        } else {
            value = super.getPropertyValue(name);
        }

        return value;
    }

    /**
     * 根据属性名称设置属性值
     */
    @Override
    public void setPropertyValue(String name, String value) throws OBAPropertyException {
        // 处理自定义的属性/事件
        if (name.equals("Doughnut")) {
            // Doughnut is stored and sent to the chart script as a quoted string; every other
            // name goes to OBAChart.
            doughnut = value;
            this.loadUrl("javascript:ixvenex.charts.Func.setDoughnut('" + doughnut + "')");
        } else {
            super.setPropertyValue(name, value);
        }
    }
}
