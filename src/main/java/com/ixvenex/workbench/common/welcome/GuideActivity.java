/*
 * Full-screen first-run guide made of three swipeable pages in a ViewPager, with subclasses
 * deciding where the user goes next through enterLoginActivity. onCreate requests storage
 * permissions when write access is missing and then builds the pages. The start button on the
 * third page stores firstOpenApp as false through SPUtil, calls the subclass hook and finishes
 * this activity. The page-change callbacks are registered but have empty bodies.
 */
package com.ixvenex.workbench.common.welcome;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixvenex.utility.SPUtil;
import com.ixvenex.workbench.common.R;

import java.util.ArrayList;
import java.util.List;

public abstract  class GuideActivity extends Activity implements ViewPager.OnPageChangeListener{

    private ViewPager vp;
    private ImageView imageView ;
    private GuidePagerAdapter vpAdapter;// 适配器
    private List<View> views;// 滑动的图片集合

    private Button btnstart;


    /**
     * The request asks for both read and write storage access, while onCreate only checks write
     * access to decide whether to ask.
     */
    private String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code 1 lets onRequestPermissionsResult tell this request apart from others.
     */
    private int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws if the
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setContentView(R.layout.default_shell_guide);

        int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }

        initViews();
        initDots();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Only the first result is examined, which belongs to READ_EXTERNAL_STORAGE. A denial
            // shows a toast, but the guide keeps running.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Results for any other request code go to the base Activity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initViews() {

        LayoutInflater inflater = LayoutInflater.from(this);

        views = new ArrayList<View>();
        // 初始化引导图片列表
        View view1 = inflater.inflate(R.layout.default_shell_guide_pagerone, null);
        views.add(view1);
        View view2 = inflater.inflate(R.layout.default_shell_guide_pagertwo, null);
        views.add(view2);
        View view3 = inflater.inflate(R.layout.default_shell_guide_pagerthree, null);
        views.add(view3);

        // 初始化Adapter
        vpAdapter = new GuidePagerAdapter(views, this);

        vp = findViewById(R.id.viewpager);
        vp.setAdapter(vpAdapter);


        // The button lives in the third page's own layout, not in the activity layout. It is
        // looked up through views.get(2), which depends on the list holding exactly these three
        // pages in this order.
        btnstart = (Button) views.get(2).findViewById(R.id.btn_startconfig);

        btnstart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is written before navigation, so it is stored even though the activity
                // finishes right afterwards.
                SPUtil.setBoolean(GuideActivity.this,"firstOpenApp",false);
                enterLoginActivity();
                finish();
            }
        });

        // 绑定回调
        vp.addOnPageChangeListener(this);

    }


    //引导页跳转事件，交由子类实现
    protected abstract void enterLoginActivity();

    // 初始化底部小点
    private void initDots() {
        // Only the image view is looked up here; no dot views are created.
        imageView = findViewById(R.id.iv_pager1);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }
}
