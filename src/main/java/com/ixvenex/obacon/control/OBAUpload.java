/*
 * Runs a file-upload control: a path field and a select button inside a horizontal layout. A click
 * asks over EventBus for a file source (camera, picture or file), then opens the matching camera
 * or file picker. It sends the chosen path, with the SQL text, through ResourceRequest.obaUpload
 * and reports the JSON reply as a toast and as the Message property. Requests and results are
 * paired by the event IDs kept in the volatile fields, because the camera and picker results
 * arrive on background threads. onLoad must run before clicks are handled, bindEvents fills the
 * script hooks that can sit in front of each step, and onClosed detaches from EventBus.
 */
package com.ixvenex.obacon.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.common.camera.CameraOptions;
import com.ixvenex.common.events.CameraOpenEvent;
import com.ixvenex.common.events.CameraResultEvent;
import com.ixvenex.common.events.FilePickerOpenEvent;
import com.ixvenex.common.events.FilePickerResultEvent;
import com.ixvenex.common.events.UploadFileSourcePickerOpenEvent;
import com.ixvenex.common.events.UploadFileSourcePickerResultEvent;
import com.ixvenex.common.filepicker.FilePickerOptions;
import com.ixvenex.common.filepicker.FilePickerType;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance takes button clicks, network replies through callBack, script continuations through
 * eventCallback and window lifecycle calls through OBAFunctionEventListener.
 */
public class OBAUpload extends LinearLayout implements OBAControl,
        View.OnClickListener, NewCallBack, IOBAGridItem, EventCallback, OBAFunctionEventListener {

    private static final Logger log = LoggerFactory.getLogger(OBAUpload.class);

    /**
     * These keys are matched case-sensitively with equals, while Width, Height, Font and
     * HorizontalAlignment are matched ignoring case.
     */
    private static final String PROPERTY_SQL = "Sql";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_BUTTONCONTENT = "ButtonContent";
    private static final String PROPERTY_HASBORDER = "HasBorder";
    private static final String PROPERTY_FILECONTENT = "FileContent";
    private static final String PROPERTY_FILENAME = "FileName";
    private static final String PROPERTY_UPDATETYPE = "UpdateType";

    private static final String PROPERTY_MESSAGE = "Message";
    private static final String PROPERTY_FILEFILTER = "FileFilter";


    public String fileFilter = "";

    /**
     * Script events bound by bindEvents, keyed by event ID. Lookups use EventTypeEnum.toString(),
     * so a bound event is found only when its ID equals an enum name such as "OBAOpenFile". A
     * later entry with the same ID replaces the earlier one.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<>();

    private View uploadEl;
    public EditText etFilePath;
    private Button btnSelect;

    /**
     * Handles the generic control properties. Both getPropertyValue and setPropertyValue ask it
     * before the upload-specific keys.
     */
    private ControlProperties controlProperties = new ControlProperties(
            this);// 控件属性对象
    private String sql = "";
    private String message = "";
    private String hasBorder = "";
    private String fileContent = "";
    private String fileName = "";
    /**
     * Passed as the first argument of ResourceRequest.obaUpload through getUpType.
     */
    private String updateType = "clob";
    private String isShow = "True";
    private String isEnabled = "True";
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    /**
     * The Sql property after replaceQuote. It is recomputed on every upload, so getUpSQL returns
     * null until the first upload.
     */
    private String repalcesql;
    private String objID = "";
    private String content = "";

    private LinearLayout upload = this;

    // 位置属性

    private OBAComponentProperty width = new OBAComponentProperty("Width",
            "Auto");
    /**
     * The layout properties keep their own copies, which getPropertyValue reads before
     * controlProperties. The defaults are Width "Auto", Height "40", HorizontalAlignment "Stretch"
     * and Font "14".
     */
    private OBAComponentProperty height = new OBAComponentProperty("Height",
            "40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty(
            "HorizontalAlignment", "Stretch");
    private OBAComponentProperty font = new OBAComponentProperty("Font", "14");

    /**
     * Each field holds the ID of the last event posted for that step, and -1 means nothing is
     * pending. A result whose ID differs is ignored, so results meant for another control or for
     * an abandoned request are dropped. The fields are volatile because the ASYNC subscribers read
     * them on background threads.
     */
    private volatile long mUploadTypePickerResultEventId = -1L;

    private volatile long mFilePickerResultEventId = -1L;
    private volatile long mCameraResultEventId = -1L;

    // 图片路径和文件路径
    private volatile String mPhotoPathResult;
    /**
     * Clearing both paths when a source is chosen means each pick fills at most one of them.
     */
    private volatile String mFilePathResult;

    private JSONObject jsonSetting;
    private OBAWindow window;

    /**
     * Reads ObjID, which throws JSONException if absent. It registers the control in the manager's
     * items under that ID before building its views, then adds the inflated layout filling the
     * parent with weight 1.
     */
    public OBAUpload(OBAWindow window, JSONObject jsetting)
            throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        jsonSetting = jsetting;
        this.window = window;
        objID = jsetting.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(), this);

        uploadEl = View.inflate(getContext(), R.layout.default_obaupload, null);
        etFilePath = (EditText) uploadEl.findViewById(R.id.et_filepath);
        etFilePath.setGravity(Gravity.CENTER_VERTICAL);
        btnSelect = (Button) uploadEl.findViewById(R.id.btn_select);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.weight = 1;

        addView(uploadEl, params);

        setBackgroundResource(R.drawable.default_obaupload_bg);
        // Only the controlProperties copy is set here. The horizontalAlignment field already
        // defaults to "Stretch", so both copies agree.
        controlProperties.setPropertyValue("HorizontalAlignment", "Stretch");
    }

    @Override
    public void clear() {
        setDefaultPropertyValue("");
    }

    @Override
    public void focus() {
        // Focus is requested later through Environment.post, the same way this class defers its
        // other view changes.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                requestFocus();
            }
        });
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    /**
     * The four layout names are matched ignoring case and answered from their own fields before
     * controlProperties is asked. The remaining keys need exact case, and any other name throws
     * OBAInvalidatePropertyException. For example, "width" returns the Width value, while "sql"
     * throws unless controlProperties accepts it.
     */
    @Override
    public Object getPropertyValue(String propertyName)
            throws OBAPropertyException {
        if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
            return width.getValue();
        }

        if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
            return height.getValue();
        }

        if (StringUtils.equalsIgnoreCase(propertyName, "Font")) {
            return font.getValue();
        }

        if (StringUtils.equalsIgnoreCase(propertyName,
                "HorizontalAlignment")) {
            return horizontalAlignment.getValue();
        }

        if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        }

        // Returns the last value that was set, not text read back from the button.
        if (propertyName.equals(PROPERTY_BUTTONCONTENT)) {
            return content;
        }

        if (propertyName.equals(PROPERTY_SQL)) {
            return sql;
        }

        if (propertyName.equals(PROPERTY_MESSAGE)) {
            return message;
        }

        if (propertyName.equals(PROPERTY_HASBORDER)) {
            return hasBorder;
        }

        if (propertyName.equals(PROPERTY_FILECONTENT)) {
            return fileContent;
        }

        if (propertyName.equals(PROPERTY_FILENAME)) {
            return fileName;
        }
        if (propertyName.equals(PROPERTY_FILEFILTER)) {
            return fileFilter;
        }
        if (propertyName.equals(PROPERTY_UPDATETYPE)) {
            return updateType;
        }

        throw new OBAInvalidatePropertyException(this, propertyName);
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    public String getUpType() {
        return updateType;
    }

    public String getUpSQL() {
        return repalcesql;
    }

    /**
     * Attaches the click listener, so nothing reacts to the button before this runs. It also joins
     * the manager's listeners so onClosed is delivered. The isRegistered check is needed because
     * EventBus throws when the same subscriber registers twice.
     */
    @Override
    public void onLoad() {
        btnSelect.setOnClickListener(this);
        getWindow_2().getManager().addListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A bound OBAOpenFile script is invoked with this control and the picker is not opened here.
     * eventCallback("OBAOpenFile") leads to the same afterOBAOpenFile step. Without a bound script
     * the picker opens at once.
     */
    @Override
    public void onClick(View v) {
        ObaEvent.EventTypeEnum eventType = ObaEvent.EventTypeEnum.OBAOpenFile;
        ObaEvent obaEvent = actDatas.get(eventType.toString());
        if (obaEvent != null) {
            obaEvent.invokeAct(eventType, OBAUpload.this);
        } else {
            afterOBAOpenFile();
        }
    }

    private void afterOBAOpenFile() {
        // Resetting first abandons any earlier source request, because its result can no longer
        // match the ID.
        mUploadTypePickerResultEventId = -1L;

        UploadFileSourcePickerOpenEvent event = UploadFileSourcePickerOpenEvent.builder()
                .context(getWindow_2().getManager().getContext()).build();
        mUploadTypePickerResultEventId = event.getEventId();
        EventBus.getDefault().post(event);
    }

    /**
     * Uses the default posting thread mode, so it runs on the thread that posted the result.
     * TakePicture opens the camera in capture mode, Picture opens a picture picker, and any other
     * source type opens a general file picker with single selection.
     */
    @Subscribe
    public void onUploadTypePickerResultEvent(UploadFileSourcePickerResultEvent event) {
        if (event.getEventId() != mUploadTypePickerResultEventId) {
            return;
        }
        mPhotoPathResult = null;
        mFilePathResult = null;
        mUploadTypePickerResultEventId = -1L;
        if (event.getFileSourceType() == UploadFileSourcePickerResultEvent.FileSourceTypeEnum.TakePicture) {
            mCameraResultEventId = -1L;
            CameraOptions cameraOptions = new CameraOptions();
            cameraOptions.setCameraMode(CameraOptions.CameraModeEnum.CAPTURE);
            CameraOpenEvent cameraOpenEvent = CameraOpenEvent.builder().options(cameraOptions).build();
            mCameraResultEventId = cameraOpenEvent.getEventId();
            EventBus.getDefault().post(cameraOpenEvent);
        } else {
            mFilePickerResultEventId = -1L;
            FilePickerOptions.FilePickerOptionsBuilder builder = FilePickerOptions.builder();
            if (event.getFileSourceType() == UploadFileSourcePickerResultEvent.FileSourceTypeEnum.Picture) {
                builder.pickerType(FilePickerType.Picture);
            } else {
                builder.pickerType(FilePickerType.File);
            }
            // 不需要多选
            builder.multiSelect(false);
            FilePickerOpenEvent filePickerOpenEvent = FilePickerOpenEvent.builder()
                    .context(getWindow_2().getManager().getContext()).options(builder.build()).build();
            mFilePickerResultEventId = filePickerOpenEvent.getEventId();
            EventBus.getDefault().post(filePickerOpenEvent);
        }
    }


    /**
     * A bound OBABeforeUpdateToDb script takes the place of the direct upload.
     * eventCallback("OBABeforeUpdateToDb") then calls performUpload.
     */
    protected void fireBeforeUpdateEvent() {
        ObaEvent.EventTypeEnum eventType = ObaEvent.EventTypeEnum.OBABeforeUpdateToDb;
        ObaEvent obaEvent = actDatas.get(eventType.toString());
        if (obaEvent != null) {
            obaEvent.invokeAct(eventType, OBAUpload.this);
        } else {
            performUpload();
        }
    }

    /**
     * Runs only when a script is bound. With none, nothing follows the reply handling in callBack.
     */
    protected void fireAfterUpdateEvent() {
        ObaEvent.EventTypeEnum eventType = ObaEvent.EventTypeEnum.OBAAfterUploadToDb;
        ObaEvent obaEvent = actDatas.get(eventType.toString());
        if (obaEvent != null) {
            obaEvent.invokeAct(eventType, OBAUpload.this);
        }
    }

    /**
     * data[0] is compared by exact string to the event type names that fireBeforeUpdateEvent and
     * onClick look up.
     */
    @Override
    public void eventCallback(Object... data) {
        String eventType = data[0].toString();
        if (eventType.equals("OBAOpenFile")) {
            afterOBAOpenFile();
        } else if (eventType.equals("OBABeforeUpdateToDb")) {
            performUpload();
        } else if (eventType.equals("OBAAfterUploadToDb")) {

        }
    }

    /**
     * Runs on the caller's thread, which is an EventBus background thread when no script is bound.
     * View changes are posted, the SQL is resolved, and the upload is started with this object as
     * the callback. The finally block schedules cleanup 2000 ms later whether the start succeeded
     * or threw.
     */
    protected void performUpload() {
        // A picked file wins over a photo. For example, file null and photo "/p/a.jpg" give
        // filePath "/p/a.jpg" and photoPath "/p/a.jpg".
        final String filePath = StringUtils.defaultIfBlank(mFilePathResult, mPhotoPathResult);
        final String photoPath = mPhotoPathResult;
        Environment.post(new Runnable() {
            @Override
            public void run() {
                getWindow_2().getManager().showLoadingLayer(OBAUpload.this);
                etFilePath.setText(filePath);
            }
        });
        try {
            // Recomputed on each call, so a changed Sql property takes effect at the next upload.
            repalcesql = getWindow_2().getManager().replaceQuote(sql);
            // The server reply, or the failure, comes back through callBack on this control.
            ResourceRequest.obaUpload(getUpType(), getUpSQL(), filePath, this);
        } catch (final Exception e) {
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    Environment.showException(e);
                }
            });
        } finally {
            // The captured photo file is deleted only when it exists. File picks are never deleted
            // here.
            Environment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (StringUtils.isNotBlank(photoPath)) {
                        File photoFile = new File(photoPath);
                        if (photoFile.exists()) {
                            photoFile.delete();
                        }
                    }
                    // Each field is cleared only if it still holds the value this upload used. A
                    // photo taken within the 2000 ms keeps its newer path.
                    if (StringUtils.equals(mPhotoPathResult, photoPath)) {
                        mPhotoPathResult = null;
                    }
                    if (StringUtils.equals(mFilePathResult, filePath)) {
                        mFilePathResult = null;
                    }
                    getWindow_2().getManager().hideLoadingLayer(OBAUpload.this);
                }
            }, 2000);
        }
    }

    private String compress(String filePath, Bitmap.CompressFormat format, int quality) {
        File srcFile = new File(filePath);
        if (srcFile.length() < 1024 * 1000) {
            //小于1000K的文件不压缩
            return filePath;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getAbsolutePath());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, bos);

        String tempFilePath = getContext().getExternalFilesDir("temp").getAbsolutePath() + "/" + srcFile.getName();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(new File(tempFilePath));
            fileOutputStream.write(bos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            return tempFilePath;
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return filePath;
    }

    /**
     * A blank photo path ends the flow with no upload. The ID is reset first, so a repeated result
     * for the same request is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onCameraResultEvent(CameraResultEvent event) {
        if (event.getEventId() != mCameraResultEventId) {
            return;
        }
        mCameraResultEventId = -1L;
        String photoPath = event.getPhotoPath();
        if (StringUtils.isBlank(photoPath)) {
            return;
        }
        mPhotoPathResult = photoPath;
        fireBeforeUpdateEvent();
    }

    /**
     * Only the first path is used. A null or empty array ends the flow with no upload.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onFilePickerResultEvent(FilePickerResultEvent event) {
        if (event.getEventId() != mFilePickerResultEventId) {
            return;
        }
        mFilePickerResultEventId = -1L;
        String[] paths = event.getFiles();
        if (paths == null || paths.length == 0) {
            return;
        }
        mFilePathResult = paths[0];
        fireBeforeUpdateEvent();
    }

    @Override
    public void setPropertyValue(String propertyName, String value)
            throws OBAPropertyException {
        // A name accepted by controlProperties updates the matching layout field too, if it is one
        // of the four, and is then stored in controlProperties. Both copies therefore hold the
        // same value.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            if (StringUtils.equalsIgnoreCase(propertyName,
                    "Width")) {
                width.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(propertyName,
                    "Height")) {
                height.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(propertyName,
                    "Font")) {
                font.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(propertyName,
                    "HorizontalAlignment")) {
                horizontalAlignment.setValue(value);
            }

            controlProperties.setPropertyValue(propertyName, value);
        } else if (propertyName.equals(PROPERTY_BUTTONCONTENT)) {
            content = value;
            // The field changes at once, while the button text follows when the posted runnable
            // runs.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    btnSelect.setText(value);
                }
            });

        } else if (propertyName.equals(PROPERTY_SQL)) {
            sql = value;
        } else if (propertyName.equals(PROPERTY_MESSAGE)) {
            message = value;
        } else if (propertyName.equals(PROPERTY_HASBORDER)) {
            hasBorder = value;
            // The test is case-sensitive: only "False" gives a white, borderless background.
            // "false" or any other value gets the bordered drawable.
            if (value.equals("False")) {

                setBackgroundColor(Color.WHITE);
            } else {
                setBackgroundResource(R.drawable.default_hasborder);
            }
        } else if (propertyName.equals(PROPERTY_FILECONTENT)) {
            fileContent = value;
        } else if (propertyName.equals(PROPERTY_FILENAME)) {
            fileName = value;
        } else if (propertyName.equals(PROPERTY_FILEFILTER)) {
            fileFilter = value;
        } else if (propertyName.equals(PROPERTY_UPDATETYPE)) {
            updateType = value;
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }

        // Runs after the chain above. Foreground, Background, Font, IsEnabled and IsShow reach it
        // only if controlProperties accepted them, since otherwise that chain has already thrown.
        if (propertyName.equals("Foreground")) {
            controlProperties.invalidateForeColor(etFilePath);
            controlProperties.invalidateForeColor(btnSelect);
        } else if (propertyName.equals("Background")) {
            controlProperties.invalidateBackColor(this);
        } else if (propertyName.equals("Font")) {
            controlProperties.invalidateFont(etFilePath);
            controlProperties.invalidateFont(btnSelect);
        } else if (propertyName.equals("IsEnabled")) {
            isEnabled = value;
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the runnable runs, so two quick sets both apply the
                    // later value. The test here ignores case.
                    if (isEnabled.equalsIgnoreCase("False")) {
                        etFilePath.setEnabled(false);
                        btnSelect.setEnabled(false);
                    } else {
                        etFilePath.setEnabled(true);
                        btnSelect.setEnabled(true);
                    }
                }
            });
        } else if (propertyName.equals("IsShow")) {
            isShow = value;

            Environment.post(new Runnable() {
                @Override
                public void run() {
                    if (isShow.equalsIgnoreCase("False")) {
                        // INVISIBLE keeps the control's space in the layout.
                        setVisibility(View.INVISIBLE);
                    } else {
                        setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Builds an ObaEvent for each entry of the stored setting's Events array. A JSONException is
     * caught outside the loop, so a bad entry stops binding, and the entries before it stay bound.
     */
    @Override
    public void bindEvents(JSONObject jsonSetting) {
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray jsonEvents = this.jsonSetting
                        .getJSONArray("Events");
                for (int i = 0; i < jsonEvents.length(); i++) {
                    // 事件
                    JSONObject jsonObject = jsonEvents.getJSONObject(i);
                    ObaEvent obaEvent = new ObaEvent(this, jsonObject);
                    actDatas.put(obaEvent.getEventID(), obaEvent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(OBAUpload.this);
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(OBAUpload.this);
    }

    /**
     * One argument is the reply text as JSON. Success false takes the server's Message, otherwise
     * the fixed success text is used. The message is stored, shown as a toast, and then the
     * after-upload event fires. Any other call shape treats data[0] as a Throwable. A missing
     * Success key or invalid JSON is shown as an exception, and the after-upload event does not
     * fire.
     */
    @Override
    public void callBack(Object... data) {
        if (data.length == 1) {
            String responLine = (String) data[0];
            try {
                JSONObject jsonResult = new JSONObject(responLine);
                String lMessage = "上传成功";
                if (!jsonResult.getBoolean("Success")) {
                    lMessage = jsonResult.getString("Message");
                }
                // Goes through setPropertyValue, so controlProperties is asked first, before the
                // Message branch.
                setPropertyValue("Message", lMessage);
                final String finalMessage = lMessage;
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showBottomShortToast(finalMessage);
                    }
                });
                fireAfterUpdateEvent();
            } catch (final Exception e) {
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        Environment.showException(e);
                    }
                });
            }
        } else {
            final Throwable throwable = (Throwable) data[0];
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    Environment.showException(new RuntimeException(throwable));
                }
            });
        }
    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    /**
     * The grid setters cast from Object: a non-Integer throws ClassCastException, and null throws
     * on unboxing.
     */
    @Override
    public void setColumn(Object column) {
        gridColumn = (Integer) column;

    }

    @Override
    public int getRow() {
        return gridRow;
    }

    @Override
    public void setRow(Object row) {
        gridRow = (Integer) row;

    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnSpan) {
        gridColumnSpan = (Integer) columnSpan;

    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        gridRowSpan = (Integer) rowSpan;

    }

    @Override
    public void setDefaultPropertyValue(String propertyName) {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public void onInitialized(OBAFunctionEventArg args) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Stops this control from receiving picker and camera results after its window closes. The
     * guard mirrors the one in onLoad.
     */
    @Override
    public void onClosed(OBAFunctionEventArg args) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
