/*
 * Supplies the mobile launcher's concrete steps. setup picks a user id, then either runs a
 * personal-setting task or calls personAfter directly. loadResource starts the resource check
 * tasks, then loads the last local user and the local resources. The enter methods start the next
 * activity and finish this one. loadResource reads Environment.getUserId only after
 * readLastLoginUserFromLocalDB, so that order matters.
 */
package com.ixvenex.workbench;

import android.content.Intent;
import android.util.Log;

import com.ixvenex.common.Environment;
import com.ixvenex.common.task.LoadResourceFromLocalTask;
import com.ixvenex.utility.string.ClientSetting;
import com.ixvenex.workbench.common.LauncherActivity;
import com.ixvenex.workbench.common.tasks.CheckColorTask;
import com.ixvenex.workbench.common.tasks.CheckFontTask;
import com.ixvenex.workbench.common.tasks.CheckLanguageTask;
import com.ixvenex.workbench.common.tasks.CheckMaterialTask;
import com.ixvenex.workbench.common.tasks.ResourceItemsTask;
import com.ixvenex.workbench.welcome.MobileGuideActivity;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能说明：手机端启动过度页面
 */
public class MobileLauncherActivity extends LauncherActivity {
    private static final Logger log = LoggerFactory.getLogger(MobileLauncherActivity.class);

    @Override
    protected void setup() {
        Environment.post(new Runnable() {
            @Override
            public void run() {
                // A blank id in Environment falls back to the saved user id; if both are blank,
                // personAfter runs without the settings task.
                String userId = StringUtils.isBlank(Environment.getUserId()) ? getSavedUserId() : Environment.getUserId();

                if(StringUtils.isNotBlank(userId)){
                    new  PersonalSettingTask(userId,ClientSetting.PLATFORM,ClientSetting.CLIENT_TYPE,"setting").execute();
                }else {
                   personAfter();
                }
            }
        });
    }

    @Override
    protected void enterHomeActivity() {
        Intent intent = new Intent(this, MobileMainActivity.class);
        // Forwards any message extra from the launching intent to the main activity.
        intent.putExtra("message", getIntent().getStringExtra("message"));
        startActivity(intent);
        // finish removes the launcher, so pressing back on the next screen does not return here.
        finish();
    }

    @Override
    protected void enterLoginActivity() {
        Intent intent = new Intent(this, MobileLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void enterGuideActivity() {
        Intent intent = new Intent(this, MobileGuideActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onForceLogin(){
    }

    @Override
    protected void loadResource() {

        // Each group sits in its own try block, so an exception while starting the material check
        // is logged and the remaining tasks still start.
        try{
            CheckMaterialTask CheckMaterial = new CheckMaterialTask(this);
            CheckMaterial.execute();
        }catch(Exception e){
            Log.e("LoadData","eCheckMaterial:"+e);
        }

        try{
            // 执行字库 功能图标 分组信息 任务检查
            Log.i("调用 CheckFontTask","开始");
            ResourceItemsTask resourceItemsTask = new ResourceItemsTask(this);
            resourceItemsTask.execute();
            CheckFontTask checkFontTask = new CheckFontTask(this);
            checkFontTask.execute();
            CheckColorTask checkColorTask = new CheckColorTask(this);
            checkColorTask.execute();
            CheckLanguageTask checkLanguageTask = new CheckLanguageTask(this,null);
            checkLanguageTask.execute();

        }catch(Exception e){
            Log.e("LoadData","e:"+e);
        }

        log.debug("LauncherActivity {}", "加载本地用户前");
        Environment.readLastLoginUserFromLocalDB(MobileLauncherActivity.this);
        log.debug("LauncherActivity {}", "加载本地用户后");
        log.debug("LauncherActivity {}", "加载本地起源前");

        // run() executes on the calling thread rather than a new one, and it reads
        // Environment.getUserId() after the local user lookup above.
        new LoadResourceFromLocalTask(this, Environment.getUserId(), this).run();
    }

}
