/*
 * Opens either the Matisse gallery picker or the rosuh file picker, then posts the chosen paths on
 * EventBus. onCreate injects the intent extras first, because both pickers and onActivityResult
 * read mOptions, and its pickerType decides which picker opens. The result comes back through
 * onActivityResult under request code 1 and is posted as a FilePickerResultEvent carrying
 * mRequestEventId, so the caller can match it to its request. onResume counts how often the
 * activity comes back to the foreground and closes it on the second time.
 */
package com.ixvenex.common.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.R;
import com.ixvenex.common.base.BaseFragmentActivity;
import com.ixvenex.common.events.FilePickerResultEvent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Route(path = "/global/file-picker")
public class FilePickerActivity extends BaseFragmentActivity {
    private static final Logger log = LoggerFactory.getLogger(FilePickerActivity.class);
    private static final int INNER_FILE_PICKER_REQUEST_CODE = 1;
    private static final int INNER_RESULT_CODE_OK = Activity.RESULT_OK;

    @Autowired(name = "request_event_id")
    long mRequestEventId;
    @Autowired(name = "options")
    FilePickerOptions mOptions;

    private int mResumeCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the switch, since mOptions is null until injected; a null there throws
        // inside the try and goes to Environment.showException.
        ARouter.getInstance().inject(this);

        try {
            // 接收参数，根据参数请求不同类型的选择器
            switch (mOptions.getPickerType()) {
                case Picture:
                    // 获取图片
                    openImagePicker();
                    break;
                default:
                    // 获取文件
                    openFilePicker();
                    break;
            }
        } catch (Exception e) {
            // Any failure while opening a picker is reported to the user here instead of crashing
            // onCreate.
            Environment.showException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 打开文件选择器时，文件选择窗口会挂掉一次，再次回来才是真实界面
        // 因此要判断一下本Activity是重新回到前台的次数
        // 我们只需要第二次启动本Activity的时候，进行finish关闭即可
        if (++mResumeCount > 1 && !isFinishing()) {
            finish();
        }
    }

    /**
     * 打开文件选择器
     */
    protected void openFilePicker() {
        // 这里的参数，用以设定文件选择器的样式和特性
        FilePickerConfig builder = FilePickerManager.INSTANCE
                .from(this)
                .setTheme(R.style.FilePickerTheme_Ixvenex)
                .setCustomRootPath(android.os.Environment.getExternalStorageDirectory().getPath());
        // 如果是单选
        if (!mOptions.isMultiSelect()) {
            builder.enableSingleChoice();
        }
        // 打开文件选择器的时候，提供一个请求码，这里用INNER_FILE_PICKER_REQUEST_CODE
        // 如果需要多个文件选择器，就需要区分开
        builder.forResult(INNER_FILE_PICKER_REQUEST_CODE);
    }

    /**
     * 打开图片选择器
     */
    protected void openImagePicker() {
        // Multi-select allows up to Integer.MAX_VALUE items, and single select caps it at 1. Every
        // type in MimeType.ofAll is offered, not only still images.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .maxSelectable(mOptions.isMultiSelect() ? Integer.MAX_VALUE : 1)
                .countable(true)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.image_picker_grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .theme(R.style.Matisse_Ixvenex)
                .forResult(INNER_FILE_PICKER_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case INNER_FILE_PICKER_REQUEST_CODE:
                // 处理数据结果
                if (resultCode == INNER_RESULT_CODE_OK) {
                    // 判断返回的是否是图片
                    List<String> datas;
                    // The picker type decides where the result lives: Matisse reads the paths from
                    // the returned intent, while the file picker keeps its selection in its own
                    // singleton.
                    if (mOptions.getPickerType() == FilePickerType.Picture) {
                        datas = Matisse.obtainPathResult(data);
                    } else {
                        datas = FilePickerManager.INSTANCE.obtainData();
                    }
                    // A null list becomes an empty array, so subscribers never receive null paths.
                    String[] paths = datas != null ? datas.toArray(new String[datas.size()]) : new String[0];

                    // Any result code other than RESULT_OK, such as a cancelled pick, posts
                    // nothing, so the caller gets no event at all.
                    EventBus.getDefault().post(new FilePickerResultEvent(mRequestEventId, paths));
                }
                break;
            default:
                // Request codes other than 1 are handed to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
