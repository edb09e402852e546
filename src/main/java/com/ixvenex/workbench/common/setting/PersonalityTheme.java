/*
 * Lets the user pick one of eight fixed theme colors and apply it to Environment.themeColor.
 * initView paints each swatch as a rounded solid drawable, then calls setDefaultTheme, which marks
 * the swatch whose color string matches the current theme. A swatch tap goes through onClick to
 * setSelectTheme. That call moves the check mark, previews the color on iv_themecolor, records it
 * in selectTheme and selectColor, and writes it to the "THEME" preferences. Only the apply button
 * copies selectColor into Environment.themeColor; the back button just finishes, though any tapped
 * color is already saved in preferences.
 */
package com.ixvenex.workbench.common.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.workbench.common.R;

/**
 * 个性化主题
 */
public class PersonalityTheme extends Activity implements View.OnClickListener {
    /**
     * 返回
     */
    private ImageButton ib_back;
    /**
     * 确定
     */
    private TextView tv_apply;
    /**
     * 预览图标
     */
    private ImageView iv_themecolor;
    /**
     * 清华紫
     */
    private ImageView iv_tsinghuapurple;
    /**
     * 中国红
     */
    private ImageView iv_chinared;
    /**
     * 松石蓝
     */
    private ImageView iv_turquoiseblue;
    /**
     * 紫外光
     */
    private ImageView iv_uvlight;
    /**
     * 静谧藏蓝
     */
    private ImageView iv_quietblue;
    /**
     * 铬黄
     */
    private ImageView iv_chromeyellow;
    /**
     * 灰蓝
     */
    private ImageView iv_greyblue;
    /**
     * 薄荷绿
     */
    private ImageView iv_mintgreen;
    /**
     * 选中的主题
     */
    private ImageView selectTheme;
    /**
     * 被选中的颜色
     */
    private String selectColor;
    /**
     * 设置主题布局
     */
    private RelativeLayout rl_themeolor;

    /**
     * The layout is inflated before initView, because initView looks up every view by id and
     * findViewById would return null without it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_shell_personalitytheme);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        rl_themeolor = (RelativeLayout) findViewById(R.id.rl_themeolor);
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so
        // Environment.themeColor must hold a valid color string like the hex strings used below.
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_apply = (TextView) findViewById(R.id.tv_apply);
        iv_themecolor = (ImageView) findViewById(R.id.iv_themecolor);
        iv_themecolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        iv_tsinghuapurple = (ImageView) findViewById(R.id.iv_tsinghuapurple);
        // Each swatch gets its own GradientDrawable with the radius in pixels. The same hex string
        // must also appear in setDefaultTheme and onClick for the swatch to be marked on open and
        // selectable on tap.
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadius(18);
        gradientDrawable1.setColor(Color.parseColor("#6F2071"));
        iv_tsinghuapurple.setBackground(gradientDrawable1);

        iv_chinared =  (ImageView) findViewById(R.id.iv_chinared);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(18);
        gradientDrawable2.setColor(Color.parseColor("#d7000f"));
        iv_chinared.setBackground(gradientDrawable2);

        iv_turquoiseblue =  (ImageView) findViewById(R.id.iv_turquoiseblue);
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setCornerRadius(18);
        gradientDrawable3.setColor(Color.parseColor("#3269ab"));
        iv_turquoiseblue.setBackground(gradientDrawable3);

        iv_uvlight =  (ImageView) findViewById(R.id.iv_uvlight);
        GradientDrawable gradientDrawable4 = new GradientDrawable();
        gradientDrawable4.setCornerRadius(18);
        gradientDrawable4.setColor(Color.parseColor("#5f4b8b"));
        iv_uvlight.setBackground(gradientDrawable4);

        iv_quietblue =  (ImageView) findViewById(R.id.iv_quietblue);
        GradientDrawable gradientDrawable5 = new GradientDrawable();
        gradientDrawable5.setCornerRadius(18);
        gradientDrawable5.setColor(Color.parseColor("#1ba1e2"));
        iv_quietblue.setBackground(gradientDrawable5);

        iv_chromeyellow =  (ImageView) findViewById(R.id.iv_chromeyellow);
        GradientDrawable gradientDrawable6 = new GradientDrawable();
        gradientDrawable6.setCornerRadius(18);
        gradientDrawable6.setColor(Color.parseColor("#fcd200"));
        iv_chromeyellow.setBackground(gradientDrawable6);

        iv_greyblue =  (ImageView) findViewById(R.id.iv_greyblue);
        GradientDrawable gradientDrawable7 = new GradientDrawable();
        gradientDrawable7.setCornerRadius(18);
        gradientDrawable7.setColor(Color.parseColor("#6a5acd"));
        iv_greyblue.setBackground(gradientDrawable7);

        iv_mintgreen =  (ImageView) findViewById(R.id.iv_mintgreen);
        GradientDrawable gradientDrawable8 = new GradientDrawable();
        gradientDrawable8.setCornerRadius(18);
        gradientDrawable8.setColor(Color.parseColor("#0ae299"));
        iv_mintgreen.setBackground(gradientDrawable8);
        // This runs only after all eight swatch fields are assigned, because setDefaultTheme calls
        // setImageResource on whichever one matches.
        setDefaultTheme();
        // The activity is the single listener for back, apply and every swatch, and onClick tells
        // them apart by comparing view references.
        ib_back.setOnClickListener(this);
        tv_apply.setOnClickListener(this);
        iv_tsinghuapurple.setOnClickListener(this);
        iv_chinared.setOnClickListener(this);
        iv_turquoiseblue.setOnClickListener(this);
        iv_uvlight.setOnClickListener(this);
        iv_quietblue.setOnClickListener(this);
        iv_chromeyellow.setOnClickListener(this);
        iv_greyblue.setOnClickListener(this);
        iv_mintgreen.setOnClickListener(this);
    }

    /**
     * 初始化默认主题选中状态
     */
    private void setDefaultTheme(){
        // The comparison ignores case, so a stored "#6f2071" still marks the first swatch. A color
        // matching none of the eight leaves every swatch unmarked and selectTheme null, which
        // setSelectTheme tolerates.
        if("#6F2071".equalsIgnoreCase(Environment.themeColor)) {
            iv_tsinghuapurple.setImageResource(R.drawable.iv_select);
            selectTheme = iv_tsinghuapurple;
        } else if("#d7000f".equalsIgnoreCase(Environment.themeColor)) {
            iv_chinared.setImageResource(R.drawable.iv_select);
            selectTheme = iv_chinared;
        } else if("#3269ab".equalsIgnoreCase(Environment.themeColor)) {
            iv_turquoiseblue.setImageResource(R.drawable.iv_select);
            selectTheme = iv_turquoiseblue;
        } else if("#5f4b8b".equalsIgnoreCase(Environment.themeColor)) {
            iv_uvlight.setImageResource(R.drawable.iv_select);
            selectTheme = iv_uvlight;
        } else if("#1ba1e2".equalsIgnoreCase(Environment.themeColor)){
            iv_quietblue.setImageResource(R.drawable.iv_select);
            selectTheme = iv_quietblue;
        } else if("#fcd200".equalsIgnoreCase(Environment.themeColor)){
            iv_chromeyellow.setImageResource(R.drawable.iv_select);
            selectTheme = iv_chromeyellow;
        } else if("#6a5acd".equalsIgnoreCase(Environment.themeColor)){
            iv_greyblue.setImageResource(R.drawable.iv_select);
            selectTheme = iv_greyblue;
        } else if("#0ae299".equalsIgnoreCase(Environment.themeColor)){
            iv_mintgreen.setImageResource(R.drawable.iv_select);
            selectTheme = iv_mintgreen;
        }
    }

    /**
     * Apply with selectColor still null means no swatch was tapped since the screen opened; it
     * leaves Environment.themeColor unchanged and only finishes. For example, opening on one
     * color, tapping two swatches in turn and pressing apply stores the second one.
     */
    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            this.finish();
        } else if (v == tv_apply) {
            // 确定
            if (selectColor != null) {
                // Environment.themeColor is process-wide state that the other settings screens
                // read when they paint their header in initView.
                Environment.themeColor = selectColor;
                rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
            }
            this.finish();
        } else if (v == iv_tsinghuapurple) {
            setSelectTheme("#6F2071", iv_tsinghuapurple);
        } else if (v == iv_chinared) {
            setSelectTheme("#d7000f", iv_chinared);
        } else if (v == iv_turquoiseblue) {
            setSelectTheme("#3269ab", iv_turquoiseblue);
        } else if (v == iv_uvlight) {
            setSelectTheme("#5f4b8b", iv_uvlight);
        } else if (v == iv_quietblue) {
            setSelectTheme("#1ba1e2", iv_quietblue);
        } else if (v == iv_chromeyellow) {
            setSelectTheme("#fcd200", iv_chromeyellow);
        } else if (v == iv_greyblue) {
            setSelectTheme("#6a5acd", iv_greyblue);
        } else if (v == iv_mintgreen) {
            setSelectTheme("#0ae299", iv_mintgreen);
        }
    }

    /**
     * 设置选中主题
     */
    private void setSelectTheme(String color, ImageView iv) {
        // Clearing the previous swatch's image keeps exactly one check mark visible. On a first
        // tap with no matching default there is nothing to clear.
        if(selectTheme != null) {
            selectTheme.setImageDrawable(null);
        }
        iv.setImageResource(R.drawable.iv_select);
        // Only the preview view changes here; the header rl_themeolor keeps its old color until
        // apply.
        iv_themecolor.setBackgroundColor(Color.parseColor(color));
        selectTheme = iv;
        selectColor = color;
        // The color is persisted on every tap, before and independent of apply, under key "theme"
        // in the private "THEME" file. commit writes synchronously before returning.
        SharedPreferences preferences = getSharedPreferences("THEME", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("theme",selectColor);
        editor.commit();
    }
}
