/*
 * Uploads files or photos chosen by the user and downloads files listed by a query, as a button
 * control configured through string properties. An upload starts from a click, which may need
 * confirmation, and posts a source-picker event on EventBus. The picked source leads to a camera
 * or file-picker event, and each result is accepted only if its event id matches the one stored
 * when the request was posted. Picked files become UploadTask jobs on one shared single-thread
 * executor; server responses return through callBack, which counts down uploadCallbackCount and
 * reloads the data control at zero. A download runs FileListTask to get file names, shows popups
 * to select and rename files, then runs one DownloadTask per file and publishes the saved path as
 * OperationFilePath. onLoad must run before any results can arrive, and onClosed unregisters from
 * EventBus.
 */
package com.ixvenex.obacon.control;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvenex.common.Environment;
import com.ixvenex.common.camera.CameraOptions;
import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.events.CameraOpenEvent;
import com.ixvenex.common.events.CameraResultEvent;
import com.ixvenex.common.events.FilePickerOpenEvent;
import com.ixvenex.common.events.FilePickerResultEvent;
import com.ixvenex.common.events.UploadFileSourcePickerOpenEvent;
import com.ixvenex.common.events.UploadFileSourcePickerResultEvent;
import com.ixvenex.common.filepicker.FilePickerOptions;
import com.ixvenex.common.filepicker.FilePickerType;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.DensityUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NewCallBack so that ResourceRequest upload responses arrive in callBack, and
 * OBAFunctionEventListener so that the function manager calls onClosed.
 */
public class OBAFileIOButton extends OBAButton  implements OBAControl, NewCallBack, OBAFunctionEventListener {
    /**
     * The string constants below are the property names that getPropertyValue and setPropertyValue
     * accept, compared with exact case except OperationFilePath.
     */
    private final static String OPERATION = "Operation";
    private final static String OPERATION_UPLOAD = "Upload";

    //上传文件参数名设置
    private final static String FILEBYTESPARAMETERNAME = "FileBytesParameterName";
    private final static String FILENAMEPARAMETERNAME = "FileNameParameterName";
    private final static String FILE_SIZE_PARAMETER_NAME = "FileSizeParameterName";
    private final static String FILE_DIR_PARAMETER_NAME = "FileDirParameterName";
    private final static String FILE_SHORT_NAME_PARAMETER_NAME = "FileShortNameParameterName";
    private final static String FILE_EXTENSION_PARAMETER_NAME = "FileExtensionParameterName";

    /**
     * Storage is compared with the StorageType codes: "dir" lets an upload proceed without any
     * insert or update SQL, and makes a download list names from DownloadFileName instead of
     * running a query.
     */
    private final static String STORAGE = "Storage";
    private final static String DIR = "Dir";
    private final static String FILE_SERVER_URL = "FileServerUrl";

    private final static String MULTISELECT = "Multiselect";
    private final static String FILENAMECOLUMN = "FileNameColumn";

    //存储服务器文件下载名称
    private final static String DOWNLOAD_FILE_NAME = "DownloadFileName";

    private final static String SELECTfILElISTSQL = "SelectFileListSql";
    private final static String SELECTfILESQL = "SelectFileSql";

    private final static String INSERTSQL = "InsertSql";
    private final static String UPDATESQL = "UpdateSql";
    private final static String UPLOADOVERWRITECHECKSQL = "UploadOverwriteCheckSql";

    private final static String DATATYPE = "DataType";
    /**
     * PreFix and SurFix delimit placeholders in the SQL texts; each is written into a regex after
     * a single backslash, so one special character such as "{" is matched literally.
     */
    private final static String PREFIX = "PreFix";
    private final static String SURFIX = "SurFix";
    /**
     * Texts passed to showLoadingLayer while a download, upload or cancelled upload is in
     * progress.
     */
    private final static String DOWNLOADING_TIPS = "下载中...";
    private final static String UPLOADING_TIPS = "上传中...";
    private final static String CANCEL_UPLOADING_TIPS = "取消上传中...";

    /**
     * The file picker turns multi-select off only for the exact text "False", while FileListTask
     * tests for "true" ignoring case, so "false" in lower case gives a multi-select picker but a
     * single-row download.
     */
    public String multiselect = "False";
    /**
     * Rewritten in place by replaceSql; UploadTask then fills its {FILE_NAME} placeholder, and a
     * first result cell of "0" means the file is uploaded as new.
     */
    public String uploadOverwriteCheckSql = "";
    private String operation = "";


    /**
     * These defaults equal the canonical placeholder names, so replaceSqlParamName maps
     * {FILE_BYTES} and {FILE_NAME} onto themselves unless they are reconfigured.
     */
    private String fileBytesParameterName = "FILE_BYTES";
    private String fileNameParameterName = "FILE_NAME";
    /**
     * Empty parameter names still take part in replaceSqlParamName; see the edge case noted there.
     */
    private String fileSizeParameterName = "";
    private String fileDirParameterName = "";
    private String fileShortNameParameterName = "";
    private String fileExtensionParameterName = "";

    private String storage = "";
    private String dir = "";
    /**
     * When blank, exeUpload calls the UploadFileNew overload that takes no server URL, storage or
     * dir.
     */
    private String fileServerUrl = "";
    /**
     * In Dir storage mode this is a semicolon-separated list of file names and must not be blank.
     */
    private String downloadFileName = "";
    /**
     * Column read from each row, both for display in the popups and as the original file name for
     * a download.
     */
    private String fileNameColumn = "";
    /**
     * Run by FileListTask to list files unless storage is "dir"; selectFileSql is a per-row
     * template that DownloadTask fills with values from the chosen row.
     */
    private String selectFileListSql = "";
    private String selectFileSql = "";
    private String insertSql = "";
    private String updateSql = "";
    private String dataType = "Bytes";
    private String preFix = "{";
    private String surFix = "}";


    /**
     * FileListTask, DownloadTask and UploadTask all run on this one thread, in the order they were
     * submitted; an UploadTask waiting on the overwrite dialog holds up every task queued after
     * it.
     */
    private final Executor threadExecutor = Executors.newSingleThreadExecutor();
    private OBAWindow window;
    private JSONObject jsonSetting;
    /**
     * Holds the local path of the last downloaded file, set by downloadCallback.onDownloaded.
     */
    private OBAComponentProperty operationFilePath = new OBAComponentProperty("OperationFilePath", "");


    private ObaFunction manager;
    //下载完成回调
    private  DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onDownloading(Callable<Void> callable) {
            // The download runs inside the callable given to invokeAct for OBAFileIOOperating;
            // checked exceptions are wrapped in RuntimeException because eventCallback cannot
            // throw them.
            invokeAct(ObaEvent.EventTypeEnum.OBAFileIOOperating, new EventCallback() {
                @Override
                public void eventCallback(Object... args) {
                    try {
                        callable.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }

        @Override
        public void onDownloaded(String path) {
            // The path is stored before OBAFileIOOperated fires, so handlers of that event can
            // read OperationFilePath.
            OBAFileIOButton.this.setPropertyValue("OperationFilePath", path);
            invokeAct(ObaEvent.EventTypeEnum.OBAFileIOOperated, null);
        }
    };
    /**
     * Full paths of the current upload batch, each removed in UploadTask.onPostExecute; while it
     * is non-empty a new picker result is rejected, and all access goes through
     * uploadingQueueLock.
     */
    private Queue<String> uploadingQueue = new LinkedList<>();
    private Object uploadingQueueLock = new Object();

    /**
     * Volatile because event handlers write these and performUpload and its delayed cleanup read
     * them on other threads.
     */
    private volatile String mFilePathResult;
    private volatile String mPhotoPathResult;
    /**
     * -1 means no request is pending; each holds the id of the open event just posted, and a
     * result event with any other id is ignored.
     */
    private volatile long mUploadTypePickerResultEventId = -1, mFilePickerResultEventId = -1, mCameraResultEventId = -1;

    /**
     * Keeps the window, its manager and the settings; EventBus registration waits until onLoad.
     */
    public OBAFileIOButton(OBAWindow window, JSONObject jsonSetting) throws OBAPropertyException, JSONException {
        super(window, jsonSetting);
        this.window = window;
        this.manager = window.getManager();
        this.jsonSetting = jsonSetting;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        EventBus eventBus = EventBus.getDefault();
        getWindow_2().getManager().addListener(this);
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * OperationFilePath matches in any case, while the other names need exact case, so "operation"
     * falls through to OBAButton.
     */
    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (StringUtils.equalsIgnoreCase("OperationFilePath", propertyName)) {
            return operationFilePath.getValue();
        } else if (propertyName.equals(OPERATION)) {
            return operation;
        } else if (propertyName.equals(FILEBYTESPARAMETERNAME)) {
            return fileBytesParameterName;
        } else if (propertyName.equals(FILENAMEPARAMETERNAME)) {
            return fileNameParameterName;
        } else if (propertyName.equals(FILE_SIZE_PARAMETER_NAME)) {
            return fileSizeParameterName;
        } else if (propertyName.equals(FILE_DIR_PARAMETER_NAME)) {
            return fileDirParameterName;
        } else if(propertyName.equals(FILE_SHORT_NAME_PARAMETER_NAME)){
            return fileShortNameParameterName;
        } else if(propertyName.equals(FILE_EXTENSION_PARAMETER_NAME)){
            return fileExtensionParameterName;
        } else if (propertyName.equals(STORAGE)) {
            return storage;
        } else if (propertyName.equals(DIR)) {
            return dir;
        } else if (propertyName.equals(FILE_SERVER_URL)) {
            return fileServerUrl;
        } else if (propertyName.equals(DOWNLOAD_FILE_NAME)) {
            return downloadFileName;
        } else if (propertyName.equals(MULTISELECT)) {
            return multiselect;
        } else if (propertyName.equals(FILENAMECOLUMN)) {
            return fileNameColumn;
        } else if (propertyName.equals(SELECTfILElISTSQL)) {
            return selectFileListSql;
        } else if (propertyName.equals(SELECTfILESQL)) {
            return selectFileSql;
        } else if (propertyName.equals(INSERTSQL)) {
            return insertSql;
        } else if (propertyName.equals(UPDATESQL)) {
            return updateSql;
        } else if (propertyName.equals(UPLOADOVERWRITECHECKSQL)) {
            return uploadOverwriteCheckSql;
        } else if (propertyName.equals(DATATYPE)) {
            return dataType;
        } else if (propertyName.equals(PREFIX)) {
            return preFix;
        } else if (propertyName.equals(SURFIX)) {
            return surFix;
        }else {
            return super.getPropertyValue(propertyName);
        }
    }


    /**
     * Mirrors getPropertyValue and stores values without checking them; a changed parameter name
     * affects the next replaceSql call.
     */
    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        if (StringUtils.equalsIgnoreCase("OperationFilePath", propertyName)) {
            operationFilePath.setValue(value);
        } else if (propertyName.equals(OPERATION)) {
            operation = value;
        } else if (propertyName.equals(FILEBYTESPARAMETERNAME)) {
            fileBytesParameterName = value;
        } else if (propertyName.equals(FILENAMEPARAMETERNAME)) {
            fileNameParameterName = value;
        } else if (propertyName.equals(FILE_SIZE_PARAMETER_NAME)) {
            fileSizeParameterName = value;
        } else if (propertyName.equals(FILE_DIR_PARAMETER_NAME)) {
            fileDirParameterName = value;
        } else if(propertyName.equals(FILE_SHORT_NAME_PARAMETER_NAME)){
            fileShortNameParameterName = value;
        } else if(propertyName.equals(FILE_EXTENSION_PARAMETER_NAME)){
            fileExtensionParameterName = value;
        } else if (propertyName.equals(STORAGE)) {
            storage = value;
        } else if (propertyName.equals(DIR)) {
            dir = value;
        } else if (propertyName.equals(FILE_SERVER_URL)) {
            fileServerUrl = value;
        } else if (propertyName.equals(DOWNLOAD_FILE_NAME)) {
            downloadFileName = value;
        } else if (propertyName.equals(MULTISELECT)) {
            multiselect = value;
        } else if (propertyName.equals(FILENAMECOLUMN)) {
            fileNameColumn = value;
        } else if (propertyName.equals(SELECTfILElISTSQL)) {
            selectFileListSql = value;
        } else if (propertyName.equals(SELECTfILESQL)) {
            selectFileSql = value;
        } else if (propertyName.equals(INSERTSQL)) {
            insertSql = value;
        } else if (propertyName.equals(UPDATESQL)) {
            updateSql = value;
        } else if (propertyName.equals(UPLOADOVERWRITECHECKSQL)) {
            uploadOverwriteCheckSql = value;
        } else if (propertyName.equals(DATATYPE)) {
            dataType = value;
        } else if (propertyName.equals(PREFIX)) {
            preFix = value;
        } else if (propertyName.equals(SURFIX)) {
            surFix = value;
        } else {
            super.setPropertyValue(propertyName, value);
        }
    }

    /**
     * After the base click handling, a non-empty confirmMessage puts a dialog in front: only the
     * positive button runs performObaClick, and cancel just dismisses.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (!confirmMessage.equals("")) {
            final Bundle manualEvent = new Bundle();
            DialogUtil.Builder builder = new DialogUtil.Builder(context, R.string.alert, confirmMessage);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each button stores its choice in the bundle under "REUSLT" and calls notify
                    // while holding the bundle's lock, as notify requires.
                    synchronized (manualEvent) {
                        manualEvent.putBoolean("REUSLT", true);
                        manualEvent.notify();
                        dialog.dismiss();
                        performObaClick();
                    }
                }
            });
            builder.setNavigateButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    synchronized (manualEvent) {
                        manualEvent.putBoolean("REUSLT", false);
                        manualEvent.notify();
                        dialog.dismiss();
                    }
                }
            });
            builder.create().show();
        } else {
            performObaClick();
        }
    }

    /**
     * Any operation other than exactly "Upload" is treated as a download.
     */
    private void performObaClick() {
        if (operation.equals(OPERATION_UPLOAD)) {
            // Example: storage "db" with empty insertSql and updateSql shows a toast and stops,
            // while storage "dir" goes on with the same empty SQL.
            boolean saveToDir = StringUtils.equals(storage, StorageType.Dir.getCode());
            if (updateSql.equals("") && insertSql.equals("") && !saveToDir) {
                ToastUtil.showBottomLongToast("updateSql和insertSql为空");
                return;
            }
            if (fileBytesParameterName.equals("")) {
                ToastUtil.showBottomLongToast("fileBytesParameterName为空");
                return;
            }

            try {
                // The id is cleared before posting so a late result from an earlier picker is not
                // accepted; the new event's id is stored after post returns.
                mUploadTypePickerResultEventId = -1;
                UploadFileSourcePickerOpenEvent openEvent = UploadFileSourcePickerOpenEvent
                        .builder()
                        .context(getWindow_2().getManager().getContext())
                        .build();
                EventBus.getDefault().post(openEvent);
                mUploadTypePickerResultEventId = openEvent.getEventId();
            } catch (Exception ex) {
                Environment.showException(ex);
            }
        } else {
            // A download needs at least one of the two queries to be set.
            if (selectFileListSql.equals("") & selectFileSql.equals("")) {
                Toast.makeText(context, "selectFileListSql和selectFileSql为空", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            new FileListTask().executeOnExecutor(threadExecutor);
        }
    }

    /**
     * Handles the chosen source: TakePicture opens the camera in capture mode, Picture opens an
     * image picker, and any other choice opens a general file picker.
     */
    @Subscribe
    public void onUploadTypePickerResultEvent(UploadFileSourcePickerResultEvent event) {
        if (event.getEventId() != mUploadTypePickerResultEventId) {
            return;
        }
        // Clears both earlier results so that performUpload cannot pick up a path left over from a
        // previous upload.
        mFilePathResult = null;
        mPhotoPathResult = null;
        mUploadTypePickerResultEventId = -1;
        UploadFileSourcePickerResultEvent.FileSourceTypeEnum fileSourceType = event.getFileSourceType();
        if (fileSourceType == UploadFileSourcePickerResultEvent.FileSourceTypeEnum.TakePicture) {
            // Here the id is stored before post, so a result matching this request is accepted
            // even if it arrives at once.
            mCameraResultEventId = -1;
            CameraOptions options = new CameraOptions();
            options.setCameraMode(CameraOptions.CameraModeEnum.CAPTURE);
            final CameraOpenEvent openEvent = CameraOpenEvent
                    .builder()
                    .options(options)
                    .build();
            mCameraResultEventId = openEvent.getEventId();
            EventBus.getDefault().post(openEvent);
        } else {
            mFilePickerResultEventId = -1;
            FilePickerOptions.FilePickerOptionsBuilder optionsBuilder = FilePickerOptions.builder();
            if (fileSourceType == UploadFileSourcePickerResultEvent.FileSourceTypeEnum.Picture) {
                optionsBuilder.pickerType(FilePickerType.Picture);
            } else {
                optionsBuilder.pickerType(FilePickerType.File);
            }
            optionsBuilder.multiSelect(true);
            if ("False".equals(multiselect)) {
                optionsBuilder.multiSelect(false);
            }
            FilePickerOpenEvent openEvent = FilePickerOpenEvent.builder()
                    .context(getWindow_2().getManager().getContext())
                    .options(optionsBuilder.build())
                    .build();
            mFilePickerResultEventId = openEvent.getEventId();
            EventBus.getDefault().post(openEvent);
        }
    }

    /**
     * If the form defines an OBABeforeUpdateToDb event, control passes to it with this control as
     * argument; otherwise the upload starts at once. In the shown code it is called only for
     * camera results.
     */
    protected void fireBeforeUpdateEvent() {
        ObaEvent.EventTypeEnum eventType = ObaEvent.EventTypeEnum.OBABeforeUpdateToDb;
        ObaEvent obaEvent = actDatas.get(eventType.toString());
        if (obaEvent != null) {
            obaEvent.invokeAct(eventType, OBAFileIOButton.this);
        } else {
            this.performUpload();
        }
    }

    /**
     * Uploads one file, the camera photo or a single picked path, as a new record; the loading
     * layer and any error are shown on the main thread through Environment.post.
     */
    protected void performUpload() {
        Environment.post(new Runnable() {
            @Override
            public void run() {
                getWindow_2().getManager().showLoadingLayer(OBAFileIOButton.this);
            }
        });

        try {
            // defaultIfBlank prefers the file path and falls back to the photo path; if both are
            // blank, new File(null) throws NullPointerException, which the catch below shows.
            String filePath = StringUtils.defaultIfBlank(mFilePathResult, mPhotoPathResult);
            File uploadFile = new File(filePath);
            // This path does not raise uploadCallbackCount, so the decrement in callBack takes it
            // to -1, resets it to 0 and triggers the reload.
            exeUpload(false, uploadFile);
        }catch (final Exception ex){
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    Environment.showException(ex);
                }
            });
        }finally {
            // 2000 ms later the camera photo is deleted from disk and both result paths are
            // cleared.
            Environment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (StringUtils.isNotBlank(mPhotoPathResult)) {
                        File photo = new File(mPhotoPathResult);
                        if (photo.exists()) {
                            photo.delete();
                        }
                    }
                    mPhotoPathResult = null;
                    mFilePathResult = null;
                }
            }, 2000);
        }
    }

    /**
     * A single element is the server's JSON reply with Success and Message; two elements carry an
     * exception in the first slot; other lengths only count down.
     */
    @Override
    public void callBack(final Object... returnData) {
        if (returnData.length == 1) {
            String rtnData = (String) returnData[0];
            try {
                final JSONObject jsonObject = new JSONObject(rtnData);
                // getBoolean throws JSONException when Success is missing, and the catch below
                // shows it.
                if (Boolean.valueOf(jsonObject.getBoolean("Success"))) {
                    if (!accomplishMessage.equals("")) {
                        Toast.makeText(context, accomplishMessage, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The failure message is shown on the main thread; a reply without Message
                    // shows nothing.
                    Environment.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ToastUtil.showBottomLongToast(jsonObject.getString("Message"));
                            } catch (JSONException ignored) {
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        } else if (returnData.length == 2) {
            Environment.showException((Exception) returnData[0]);
        }

        // Each reply uses up one pending upload. Example: three picked files set the count to 3,
        // and the third reply brings it to 0, reloads the data control and hides the loading
        // layer. Resetting to 0 keeps a negative count from carrying over.
        if (--uploadCallbackCount <= 0) {
            uploadCallbackCount = 0;

            Environment.post(() -> {
                _onReloadDataControl();
                getWindow_2().getManager().hideLoadingLayer(OBAFileIOButton.this);
            });

        }
    }

    /**
     * Builds a centered popup in one of two modes: a list with a toggle per row (MyAdapter), or a
     * rename list with an edit field per row (MyEditAdapter). Only the adapter for the chosen mode
     * is created, ll exists only in rename mode and showsave only in list mode.
     */
    public class DownloadPopupWindowUtil {
        public LinearLayout ll;
        public PopupWindow window;
        public View view;
        private RelativeLayout showsave;
        private Button btnCancel, btnConfirm;
        private Activity activity;
        public ListView listView;
        public MyAdapter myAdapter;
        public MyEditAdapter myEditAdapter;

        public DownloadPopupWindowUtil(Activity activity, Boolean renameadapter, List<DataRow> dataList, String fileNameColumn) {
            this.activity = activity;
            if (renameadapter) {
                view = LayoutInflater.from(activity).inflate(com.ixvenex.common.R.layout.default_popedit, null);
                ll = (LinearLayout) view.findViewById(com.ixvenex.common.R.id.transparentvalue);
            } else {
                view = LayoutInflater.from(activity).inflate(com.ixvenex.common.R.layout.default_poplist, null);
                showsave = (RelativeLayout) view.findViewById(com.ixvenex.common.R.id.showsave);
                // Color.parseColor throws IllegalArgumentException if themeColor is not a valid
                // color string.
                showsave.setBackgroundColor(Color.parseColor(Environment.themeColor));
            }
            // Both layouts must contain btn_cancel, btn_confirm and lv_popupwin, or these lookups
            // return null.
            btnCancel = (Button) view.findViewById(com.ixvenex.common.R.id.btn_cancel);
            btnConfirm = (Button) view.findViewById(com.ixvenex.common.R.id.btn_confirm);
            listView = (ListView) view.findViewById(com.ixvenex.common.R.id.lv_popupwin);

            if (renameadapter) {
                myEditAdapter = new MyEditAdapter(dataList, fileNameColumn);
                listView.setAdapter(myEditAdapter);
            } else {
                myAdapter = new MyAdapter(dataList, fileNameColumn);
                listView.setAdapter(myAdapter);
            }
        }

        public void setOnclickCancel(View.OnClickListener onclick) {
            btnCancel.setOnClickListener(onclick);
        }

        public void setOnclickConfirm(View.OnClickListener onclick) {
            btnConfirm.setOnClickListener(onclick);
        }

        /**
         * Only valid after show, which creates window; it also restores the activity window's
         * alpha to 1.
         */
        public void dismiss() {
            window.dismiss();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }

        /**
         * Each call creates a new focusable PopupWindow so it receives input, and dims the
         * activity to alpha 0.5; the dim-behind flag is added whenever the alpha differs from 1.
         */
        public void show(int Width, int Height) {
            window = new PopupWindow(view, Width, Height);
            window.setFocusable(true);
            window.showAtLocation(view, Gravity.CENTER, 0, 0);
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            if (lp.alpha == 1f) {
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            activity.getWindow().setAttributes(lp);
        }

        /**
         * renameList[i] starts as the file name of dataList row i; the confirm handlers depend on
         * this index pairing to match each new name with its row.
         */
        public class MyEditAdapter extends BaseAdapter {
            private LayoutInflater mInflater;
            public List<String> renameList = new ArrayList<String>();

            public MyEditAdapter(List<DataRow> dataList, String fileNameColumn) {
                mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < dataList.size(); i++) {
                    String filename = dataList.get(i).getAsString(fileNameColumn);
                    renameList.add(i, filename);
                }
            }

            @Override
            public int getCount() {
                return renameList.size();
            }

            @Override
            public Object getItem(int position) {
                return renameList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(com.ixvenex.common.R.layout.default_popedit_item, null);
                    holder = new ViewHolder(convertView);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                String showItem = getItem(position).toString();
                // The position must be set before setText: setText fires the watcher, and with the
                // new position the text equals the stored name, so nothing changes. In the reverse
                // order a recycled view would write this row's name into the previous row's slot.
                holder.setPosition(position);
                holder.et_newname.setText(showItem);
                return convertView;
            }


            class ViewHolder {
                /**
                 * Read by the TextWatcher to find which renameList slot an edit belongs to.
                 */
                private volatile int position;
                public EditText et_newname;

                public ViewHolder(View view) {
                    this.et_newname = (EditText) view.findViewById(com.ixvenex.common.R.id.et_newname);
                    view.setTag(this);
                    init();
                }

                private void init() {
                    this.et_newname.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            String newString = s.toString();
                            ViewHolder.this.onTextChanged(newString);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                }

                /**
                 * Writes an edit back only when it differs from the stored name.
                 */
                private void onTextChanged(String newString) {
                    if (!newString.equals(getItem(position).toString())) {
                        renameList.set(position, newString);
                    }
                }

                public int getPosition() {
                    return position;
                }

                public void setPosition(int position) {
                    this.position = position;
                }
            }
        }

        /**
         * selectRow collects toggled rows in the order they were switched on, and that order, not
         * the list order, drives the later rename and download.
         */
        public class MyAdapter extends BaseAdapter {
            public List<DataRow> selectRow = new ArrayList<DataRow>();
            List<DataRow> mDatas;
            String fileNameColumn;

            public MyAdapter(List<DataRow> datas, String fileNameCol) {
                mDatas = datas == null ? new ArrayList<DataRow>() : datas;
                fileNameColumn = fileNameCol;
            }

            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position, not the DataRow.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.default_poplist_item, null);
                    holder = new ViewHolder(convertView);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                final DataRow dataRow = mDatas.get(position);
                String showItem = dataRow.get(fileNameColumn).toString();
                holder.tvItem.setText(showItem);
                // The listener is replaced before setChecked, so a recycled switch does not update
                // the previous row's selection, and setChecked restores this row's state from
                // selectRow.
                holder.swt_rename.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!selectRow.contains(dataRow)) {
                                selectRow.add(dataRow);
                            }
                        } else {
                            selectRow.remove(dataRow);
                        }
                    }
                });
                holder.swt_rename.setChecked(selectRow.contains(dataRow) ? true : false);
                return convertView;
            }

            private class ViewHolder {
                TextView tvItem;
                SwitchButton swt_rename;

                public ViewHolder(View view) {
                    this.tvItem = (TextView) view.findViewById(R.id.tv_text);
                    this.swt_rename = (SwitchButton) view.findViewById(R.id.swt_rename);
                    view.setTag(this);
                }
            }
        }
    }

    /**
     * Finds names between literal braces, whatever preFix and surFix are. Example: "WHERE id={ID}
     * AND t={TYPE}" gives ["ID", "TYPE"]; it returns null when sql is null or has no such pair.
     */
    private String[] getFieldNames(String sql) {
        return StringUtils.substringsBetween(sql, "{", "}");
    }

    /**
     * Rewrites the three upload SQL fields in place; it runs from exeUpload and before UploadTasks
     * are built, and once names are mapped to canonical placeholders a second call leaves them as
     * they are.
     */
    private void replaceSql() {
        updateSql = replaceSqlParamName(updateSql);
        insertSql = replaceSqlParamName(insertSql);
        uploadOverwriteCheckSql = replaceSqlParamName(uploadOverwriteCheckSql);
    }

    /**
     * Maps each configured name, ignoring case, to its canonical placeholder. Example: with preFix
     * "{", surFix "}" and fileBytesParameterName "Data", the pattern (?i)\{Data\} turns "{DATA}"
     * into "{FILE_BYTES}".
     */
    private String replaceSqlParamName(String sql){
        String sqlRTS = sql;
        sqlRTS = StringUtils.replaceAll(sqlRTS, "(?i)\\" + preFix + fileBytesParameterName + "\\" + surFix,
                "{FILE_BYTES}");
        sqlRTS = StringUtils.replaceAll(sqlRTS, "(?i)\\" + preFix + fileNameParameterName + "\\" + surFix,
                "{FILE_NAME}");
        // With an empty name the pattern matches just the prefix and suffix, so "{}" becomes
        // "{FILE_SIZE}", and the later empty names find nothing left to replace.
        sqlRTS = StringUtils.replaceAll(sqlRTS, "(?i)\\" + preFix + fileSizeParameterName + "\\" + surFix,
                "{FILE_SIZE}");
        sqlRTS = StringUtils.replaceAll(sqlRTS, "(?i)\\" + preFix + fileDirParameterName + "\\" + surFix,
                "{FILE_DIR}");
        sqlRTS = StringUtils.replaceAll(sqlRTS, "(?i)\\" + preFix + fileShortNameParameterName + "\\" + surFix,
                "{FILE_SHORTNAME}");
        sqlRTS = StringUtils.replaceAll(sqlRTS, "(?i)\\" + preFix + fileExtensionParameterName + "\\" + surFix,
                "{FILE_EXTENSION}");
        return sqlRTS;
    }

    /**
     * updflag true runs the update only, with empty insert and check SQL; false passes insert,
     * update and overwrite-check SQL. Errors are shown, not thrown, and the response comes back
     * through callBack.
     */
    public void exeUpload(Boolean updflag, File uploadFile) {
        replaceSql();
        try {
            if (updflag) {
                if (StringUtils.isBlank(fileServerUrl)) {
                    ResourceRequest.UploadFileNew(uploadFile, updateSql, "", dataType, "", (NewCallBack) this);
                } else {
                    ResourceRequest.UploadFileNew(fileServerUrl, uploadFile, updateSql, "", dataType, "", storage, dir,
                            (NewCallBack) this);
                }
            } else {
                if (StringUtils.isBlank(fileServerUrl)) {
                    ResourceRequest.UploadFileNew(uploadFile, updateSql, insertSql, dataType, uploadOverwriteCheckSql, (NewCallBack) this);
                } else {
                    ResourceRequest.UploadFileNew(fileServerUrl, uploadFile, updateSql, insertSql, dataType, uploadOverwriteCheckSql, storage, dir, (NewCallBack) this);
                }
            }
        } catch (Exception ex) {
            Environment.showException(ex);
        }
    }

    /**
     * DownloadTask hands its work to onDownloading and reports the saved path through
     * onDownloaded.
     */
    private interface DownloadCallback {
        void onDownloading(Callable<Void> callable);

        void onDownloaded(String path);
    }

    /**
     * Builds the list of files that can be downloaded, then shows the selection and rename popups
     * whose confirm buttons queue DownloadTasks.
     */
    private class FileListTask extends AsyncTask<Void, Void, Void> {
        private JSONObject searchResult = null;
        private Exception exp;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The layer is keyed by this task and hidden in the finally block of onPostExecute.
            getWindow_2().getManager().showLoadingLayer(this);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // forCode returns null for an empty or unknown code, so any storage other than
                // exactly "dir" runs the list query.
                if (StorageType.forCode(storage) != StorageType.Dir) {
                    searchResult =
                            new JSONObject(
                                    DataServiceRequest.executeQuery(Environment.getUserId(), selectFileListSql));
                }
                exp = null;
            } catch (Exception ex) {
                exp = ex;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (exp != null) {
                    Environment.showException(exp);
                } else {
                    // Example: downloadFileName "a.pdf;b.png" gives a one-column table with two
                    // rows whose fileNameColumn values are "a.pdf" and "b.png".
                    if (StorageType.forCode(storage) == StorageType.Dir) {
                        if (StringUtils.isBlank(downloadFileName)) {
                            throw new RuntimeException("Dir 存储模式下，downloadFileName 不可为空");
                        }
                        dataTable = new DataTable();
                        dataTable.addColumn(new DataColumn(fileNameColumn, String.class));

                        String[] fileNames = downloadFileName.split(";");
                        for (String fileName: fileNames) {
                            DataRow row = dataTable.newRow();
                            row.setValue(fileNameColumn, fileName);
                            dataTable.addRow(row);
                        }
                    } else {
                        // In query mode the rows come from the Result object of the reply.
                        dataTable = new DataTable(searchResult.getJSONObject("Result"));
                    }

                    List<DataRow> rows = dataTable.getRows();
                    // With no rows nothing is shown; the finally block still hides the loading
                    // layer.
                    if (rows.size() == 0) {
                        return;
                    }
                    // The whole value must be "true", in any case.
                    if (multiselect.matches("(?i)true")) {
                        final DownloadPopupWindowUtil pop = new DownloadPopupWindowUtil((Activity) getWindow_2().getManager().getContext(), false, dataTable.getRows(), fileNameColumn);
                        pop.show(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        pop.setOnclickCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pop.dismiss();
                            }
                        });
                        pop.setOnclickConfirm(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final List<DataRow> selectRow = pop.myAdapter.selectRow;
                                if (selectRow.size() == 0) {
                                    Toast.makeText(getWindow_2().getManager().getContext(), "请选择行", Toast.LENGTH_SHORT).show();
                                } else {
                                    final DownloadPopupWindowUtil popRename = new DownloadPopupWindowUtil((Activity) getWindow_2().getManager().getContext(), true, selectRow, fileNameColumn);
                                    popRename.setOnclickCancel(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            popRename.dismiss();
                                            pop.dismiss();
                                        }
                                    });
                                    popRename.setOnclickConfirm(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            List<String> renameList = popRename.myEditAdapter.renameList;
                                            // Index i pairs renameList[i] with selectRow[i],
                                            // because the rename adapter was built from selectRow
                                            // in the same order.
                                            for (int i = 0; i < renameList.size(); i++) {
                                                DataRow dataRow = selectRow.get(i);
                                                String OriginalFileName = dataRow.getAsString(fileNameColumn);
                                                String NewFileName = renameList.get(i);
                                                // One DownloadTask per selected row; they run one
                                                // after another on the shared executor.
                                                new DownloadTask(dataRow, OriginalFileName,dir,storage,NewFileName,downloadCallback).executeOnExecutor(threadExecutor);
                                            }
                                            popRename.dismiss();
                                            pop.dismiss();
                                        }
                                    });
                                    // ll exists only in rename mode; alpha 200 out of 255 leaves
                                    // the background partly see-through.
                                    popRename.ll.getBackground().setAlpha(200);
                                    popRename.show(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                }
                            }
                        });
                    } else {
                        // In single mode only the first row is offered, even when the query
                        // returns several.
                        List<DataRow> dataRowList = new ArrayList<>();
                        final DataRow dataRow = rows.get(0);
                        dataRowList.add(dataRow);
                        final DownloadPopupWindowUtil popRadioRename = new DownloadPopupWindowUtil((Activity) getWindow_2().getManager().getContext(), true, dataRowList, fileNameColumn);
                        popRadioRename.setOnclickCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popRadioRename.dismiss();
                            }
                        });
                        popRadioRename.setOnclickConfirm(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String newName = popRadioRename.myEditAdapter.renameList.get(0);
                                String originalName = dataRowList.get(0).getAsString(fileNameColumn);
                                new DownloadTask(dataRow, originalName,dir,storage,newName,downloadCallback)
                                        .executeOnExecutor(threadExecutor);
                                popRadioRename.dismiss();
                            }
                        });
                        popRadioRename.ll.getBackground().setAlpha(200);
                        // The popup is 259 dp wide, converted to pixels for this activity's screen
                        // density.
                        int width = DensityUtil.dip2px(window.getManager().getMesActivity(), 259);
                        popRadioRename.show(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }

                }
            } catch (Exception ex) {
                Environment.showException(ex);
            } finally {
                // Hides the loading layer on every exit, including the early return and
                // exceptions.
                getWindow_2().getManager().hideLoadingLayer(this);
            }
        }

    }

    /**
     * Downloads one file: the constructor builds the per-row SQL and file name, and the transfer
     * itself runs inside the callable passed to downloadCallback.
     */
    private class DownloadTask extends AsyncTask<Void, Void, Void> {
        private String fileName = "";
        /**
         * Field initializers run before the constructor body, so sql starts as the current
         * selectFileSql and the loop below fills it in.
         */
        private String sql =  selectFileSql;
        private DownloadCallback callback;
        private String dir;
        private String storage;
        private String newFileName;
        private Exception exception;

        public DownloadTask(DataRow dataRow, String originalName,String dir,String storage,String newFileName, DownloadCallback callback) {
            this.callback = callback;
            this.dir = dir;
            this.storage = storage;
            this.newFileName = newFileName;
            try {

                // Example: selectFileSql "SELECT f FROM t WHERE id={ID}" and a row whose ID is
                // O'Neil give "SELECT f FROM t WHERE id='O''Neil'"; quoteReplacement keeps any $
                // or \ in the value literal.
                String[] fieldNames = getFieldNames(selectFileSql);
                if (fieldNames != null) {
                    for (int i = 0; i < fieldNames.length; i++) {
                        String fieldName = fieldNames[i];
                        String fieldValue = dataRow.getAsString(fieldName);
                        // quotes are doubled so the value stays inside the SQL literal
                        sql = StringUtils.replaceAll(sql, "(?i)\\" + preFix + fieldName + "\\" + surFix,
                                Matcher.quoteReplacement("'" + StringUtils.replace(fieldValue, "'", "''") + "'"));
                    }
                }

                // A blank original name is replaced by a 14-digit timestamp of the current time.
                if (StringUtils.isBlank(originalName)) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    fileName = formatter.format(curDate);
                } else {
                    fileName = originalName;
                }

            } catch (Exception e) {
                // A failure here is stored so that doInBackground skips the download.
                exception = e;
                Environment.showException(e);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        getWindow_2().getManager().showLoadingLayer(this, DOWNLOADING_TIPS);
        }

        /**
         * Passes empty dir, storage and new name to the main constructor.
         */
        public DownloadTask(DataRow dataRow, String originalName, DownloadCallback callback) {
            this(dataRow, originalName, "", "","", callback);
        }

        @Override
        protected Void doInBackground(Void... recordIds) {
            if (exception != null) {
                return null;
            }
            // The download is wrapped in a callable and handed to onDownloading, so it runs only
            // when invokeAct calls the event callback.
            callback.onDownloading(new Callable<Void>() {

                @Override
                public Void call() throws Exception {
                    try {
                        // downNew returns the local path of the saved file, which onDownloaded
                        // then publishes.
                        String path =
                                ResourceRequest.downNew(sql, fileName,dir,storage,newFileName, OBAFileIOButton.this);
                        try {
                            if (callback != null) {
                                callback.onDownloaded(path);
                            }
                        } catch (Exception e) {
                            Environment.showException(e);
                        }

                        // The completion toast is posted 50 ms later on the main thread.
                        Environment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast("文件下载完成，已保存至 /Download");
                            }
                        }, 50);
                    } catch (Exception ex) {
                        Environment.showException(ex);
                    }
                    return null;
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hides the loading layer once doInBackground has returned.
            getWindow_2().getManager().hideLoadingLayer(this);
        }
    }

    /**
     * Pending upload replies: raised once per picked file, lowered by callBack, onUploadSkipped or
     * the overwrite cancel button; reaching zero hides the loading layer.
     */
    private int uploadCallbackCount = 0;
    /**
     * Filled by FileListTask and read by its popups.
     */
    private DataTable dataTable;

    /**
     * Storage modes keyed by the lowercase codes used in the Storage property.
     */
    private enum StorageType {
        Db("db"),
        Dir("dir")
        ;

        private String code;

        StorageType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Matches exact case only, so "Dir" gives null; null input also gives null.
         */
        public static StorageType forCode(String code) {
            if (code == null) {
                return null;
            }

            for (StorageType storageType: StorageType.values()) {
                if (code.equals(storageType.getCode())) {
                    return storageType;
                }
            }

            return null;
        }
    }

    /**
     * Uploads one picked file: an optional overwrite check decides between a new upload, or a
     * dialog that runs an update or cancels; afterwards the task removes its path from
     * uploadingQueue.
     */
    private class UploadTask extends AsyncTask<Void, Void, Void> {
        private String fileFullName;
        private String checkSql;
        private File file;
        private Exception exp;
        /**
         * Stays null unless the check finds an existing file; the finally block relies on that
         * null test.
         */
        AtomicBoolean cancelUpload;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // A file that is never sent never reaches callBack, so its count is taken off here.
        private void onUploadSkipped() {
            // Shared by every path where a file is not sent, so the pending count still reaches
            // zero and the loading layer goes away.
            if (--uploadCallbackCount <= 0) {
                uploadCallbackCount = 0;
                Environment.post(() -> getWindow_2().getManager().hideLoadingLayer(OBAFileIOButton.this));
            }
        }

        /**
         * Depends on replaceSql having run first, so a custom name placeholder is already
         * {FILE_NAME}. Example: "/sdcard/a'b.pdf" fills it with 'a''b.pdf'.
         */
        public UploadTask(String path) {
            this.fileFullName = path;
            this.file = new File(path);
            // quotes are doubled so the file name stays inside the SQL literal
            checkSql = StringUtils.replaceAll(uploadOverwriteCheckSql, "(?i)\\"+ preFix +
                            "FILE_NAME\\" + surFix,
                        Matcher.quoteReplacement("'" + StringUtils.replace(file.getName(), "'", "''") + "'"));
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                boolean canUpload;

                // A blank check query means the file is always uploaded as new.
                if (StringUtils.isNotBlank(checkSql)) {
                    JSONObject searchResult =
                            new JSONObject(
                                    DataServiceRequest.executeQuery(Environment.getUserId(), checkSql));

                    boolean success = searchResult.getBoolean("Success");
                    // A failed check shows the server message and skips this file.
                    if (!success) {
                        final String msg = searchResult.getString("Message");
                        Environment.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showBottomLongToast(msg);
                            }});
                        onUploadSkipped();
                        return null;
                    }
                    DataTable dataTable = new DataTable(searchResult.getJSONObject("Result"));
                    String dcName = dataTable.getColumns().get(0).getColumnName();
                    DataRow dataRow = dataTable.getRows().get(0);
                    // Reads the first cell of the first row: "0" means no existing file; any other
                    // value, such as "2", leads to the overwrite dialog.
                    canUpload = (dataRow.get(dcName).toString().equals("0"));
                } else {
                    canUpload = true;
                }


                if (canUpload) {
                    exeUpload(false, file);
                }else {
                    cancelUpload = new AtomicBoolean(false);
                    final Object waitingDialog = new Object();
                    // The dialog is built on the main thread 50 ms later, after the loading layer
                    // is hidden so the dialog can be seen.
                    Environment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getWindow_2().getManager().hideLoadingLayer(OBAFileIOButton.this);
                            try {
                                DialogUtil.Builder builder = new DialogUtil.Builder(getWindow_2()
                                    .getManager().getContext(), R.string.alert,
                                    getResources().getString(R.string.overitemsg));
                                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // Confirm uploads as an update; the notify sits in
                                            // finally so the waiting background thread wakes even
                                            // if exeUpload throws.
                                            exeUpload(true, file);
                                            dialog.dismiss();
                                        }finally {
                                            synchronized (waitingDialog){
                                                waitingDialog.notifyAll();
                                            }
                                        }
                                    }
                                });
                                builder.setNavigateButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        cancelUpload.set(true);
                                        // No reply will come through callBack for a cancelled
                                        // file, so its count is taken off here.
                                        uploadCallbackCount--;
                                        synchronized (waitingDialog){
                                            waitingDialog.notifyAll();
                                        }
                                    }
                                });
                                builder.create().show();
                            } catch (Exception ex) {
                                Environment.showException(ex);
                            }
                        }
                    }, 50);
                    // The background thread blocks here until a dialog button is pressed, which
                    // also holds up all later tasks on the single-thread executor.
                    synchronized (waitingDialog) {
                        waitingDialog.wait();
                    }
                    Environment.post(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the loading layer again, with the cancel text if the user
                            // declined.
                            getWindow_2().getManager().showLoadingLayer(OBAFileIOButton.this, cancelUpload.get() ? CANCEL_UPLOADING_TIPS : UPLOADING_TIPS );
                        }
                    });

                }
                this.exp = null;
            } catch (Exception ex) {
                Environment.showException(ex);
                this.exp = ex;
                // A failed check or upload attempt counts as skipped, so the pending count still
                // drops.
                onUploadSkipped();
            } finally {
                // 500 ms later the loading layer is hidden, but only when the user cancelled.
                Environment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelUpload != null && cancelUpload.get()) {
                            getWindow_2().getManager().hideLoadingLayer(OBAFileIOButton.this);
                        }
                    }
                }, 500);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // When the last path of the batch is removed, the data control reloads and, for a
            // close button, the root container closes; an empty queue also lets a new batch start.
            synchronized (uploadingQueueLock) {
                uploadingQueue.remove(fileFullName);
                if (uploadingQueue.size() == 0) {
                    try {
                        _onReloadDataControl();
                        if (isCloseButton) {
                            closeRootContainer();
                        }
                    } catch (Exception ex) {
                        Environment.showException(ex);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Accepts only the result of the camera request this control posted; a blank photo path ends
     * the upload without a message.
     */
    @Subscribe
    public void onCameraResultEvent(CameraResultEvent event) {
        if (event.getEventId() != mCameraResultEventId) {
            return;
        }
        mCameraResultEventId = -1;
        final String photoPath = event.getPhotoPath();
        if (StringUtils.isBlank(photoPath)) {
            return;
        }
        mPhotoPathResult = photoPath;
        fireBeforeUpdateEvent();
    }

    /**
     * Turns one picker result into a batch of UploadTasks, one per path, in picker order.
     */
    @Subscribe
    public void onFilePickerResultEvent(FilePickerResultEvent event) {
        if (event.getEventId() != mFilePickerResultEventId) {
            return;
        }
        mFilePickerResultEventId = -1;
        String[] paths = event.getFiles();
        if (paths != null && paths.length != 0) {
            synchronized (uploadingQueueLock) {
                // A batch still in progress makes this pick be dropped with a toast.
                if (uploadingQueue.size() > 0) {
                    Environment.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showBottomLongToast("请等待完成上次操作");
                        }
                    });
                    return;
                }
                // Must come before the UploadTasks are built, because their constructors read the
                // rewritten uploadOverwriteCheckSql.
                replaceSql();
                getWindow_2().getManager().showLoadingLayer(this, UPLOADING_TIPS);
                // Each path is queued and counted before its task starts, so replies cannot bring
                // the count to zero while the batch is still being queued.
                for (String path : paths) {
                    uploadingQueue.add(path);
                    uploadCallbackCount++;
                    new UploadTask(path).executeOnExecutor(threadExecutor);
                }
            }
        }

    }

    /**
     * Unregisters from EventBus so this control stops receiving picker and camera results.
     */
    @Override
    public void onClosed(OBAFunctionEventArg arg) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Nothing to do when the function is initialized.
     */
    @Override
    public void onInitialized(OBAFunctionEventArg arg) {}
}
