/*
 * Control that shows a preview image and, when tapped, starts a camera capture through the
 * manager's activity for either a still image or a video. The click listener is attached in onLoad
 * and again in onResume, and it routes to capture. onCapture takes the resulting Bitmap and writes
 * it as a JPEG under DCIM/Camera. It then has the media scanner index the file, shows it in the
 * preview, records its path in imageUri and fires the bound ValueChange event. Property writes go
 * through setPropertyValue, which reports each successful change to the manager.
 */
package com.ixvenex.obacon.control;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.listener.CameraListener;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBACamera extends RelativeLayout implements OBAControl, View.OnClickListener, CameraListener, IOBAGridItem, EventCallback {
    private String objID = "";
    private ControlProperties controlProperties = new ControlProperties(this);
    private int gridColumn = 0;// 主要在grid父级容器使用，为元素占据父级容器的起始列索引，默认为0
    private int gridRow = 0;// 主要在grid父级容器使用，为元素占据父级容器的起始行索引，默认为0
    private int gridColumnSpan = 1;// 主要在grid父级容器使用，为元素占据多少列，默认为1
    private int gridRowSpan = 1;// 主要在grid父级容器使用，为元素占据多少行，默认为1
    private View layoutEl;// 对象容器（Root 用于保持项目布局完整性）
    private ImageView previewImg;// 预览图容器
    private TextView triggerBtn;// 触发器容器
    private String captureType = "Image";// 捕获类型（拍照(Image）/视屏(Video)）
    /**
     * Holds the last captured Bitmap. Only onCapture sets it; setPropertyValue has no
     * "CaptureData" branch.
     */
    private Object captureData;// 拍摄对象（根据CaptureType决定其他）
    /**
     * Absolute path of the last saved JPEG, or any value written through "ImageURI".
     */
    private String imageUri;// 图片URI
    private String isShow = "";// 是否显示预览图
    private OBAWindow window;
    private JSONObject jsonSetting;
    /**
     * Keyed by event id; onCapture looks up the ValueChange name.
     */
    private Map<String, ObaEvent> actData = new HashMap<>();

    public OBACamera(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonSetting;
        this.window = window;
        this.objID = jsonSetting.getString("ObjID");
        this.window.getManager().getItems().put(getObjId(), this);

        initComponent();
    }

    public void initComponent() {
        LayoutInflater inflater = LayoutInflater.from(window.getContext());
        // Inflating with this view as root attaches the layout as its child and returns this view,
        // so the lookups below search this control's own tree.
        layoutEl = inflater.inflate(R.layout.layout_camera_default, this);

        previewImg = (ImageView) layoutEl.findViewById(R.id.camera_preview_img);
        triggerBtn = (TextView) layoutEl.findViewById(R.id.camera_trigger_btn);
    }

    public void capture() {
        // "Video", in any letter case, selects video capture. Any other value, including the
        // default "Image", requests a still image.
        window.getManager().getMesActivity().startCameraActivity(this, captureType.equalsIgnoreCase("VIDEO") ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
    }

    @Override
    public void clear() {
        // setDefaultPropertyValue is empty, so clear leaves captureData, imageUri and the preview
        // unchanged.
        setDefaultPropertyValue("");
    }

    public Object getDefaultPropertyValue() {
        return "";
    }

    public void setDefaultPropertyValue(String propertyName) {

    }

    @Override
    public void focus() {
        // The focus request is posted through Environment rather than made immediately.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                OBACamera.this.requestFocus();
            }
        });
    }

    /**
     * 获取对象标识
     */
    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {

        //通用属性
        if (controlProperties.isAvaibleProperty(propertyName))
            return controlProperties.getPropertyValue(propertyName);
        else if (propertyName.equals("CaptureType"))
            return captureType;
        else if (propertyName.equals("CaptureData"))
            return captureData;
        else if (propertyName.equals("ImageURI"))
            return imageUri;
        else if (propertyName.equals("IsShow"))
            return isShow;
        else
            throw new OBAInvalidatePropertyException(this, propertyName);
    }

    @Override
    public OBAWindow getWindow_2() {

        return this.window;
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    public String getImageUri() {
        return this.imageUri;
    }

    public void onCapture(Bitmap image) {
        //拍照成功

        String savePath = android.os.Environment.getExternalStorageDirectory() + File.separator + android.os.Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

        File file = new File(savePath + File.separator + System.currentTimeMillis() + ".jpg");

        FileOutputStream out = null;
        try {
            // A new empty file is created; an existing one is deleted and then recreated by the
            // stream. If the Camera directory does not exist, createNewFile throws IOException and
            // the catch below handles it.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
            }
            out = new FileOutputStream(file);
            // Encoded as JPEG at quality 90.
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // Assigned only after the write and flush succeed, so a failed save never leaves a
            // partly written image in captureData.
            captureData = image;
        } catch (IOException e) {
            // An IOException clears captureData, is shown to the user and returns. The broadcast,
            // the preview and imageUri below are not updated.
            captureData = null;
            window.getManager().showException(e);
            return;
        } finally {
            // The stream is closed on both paths, and a failure while closing is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Asks the media scanner to index the new file so it appears in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        this.getContext().sendBroadcast(intent);
        getPreviewImg().setImageBitmap(image);
        this.imageUri = file.getAbsolutePath();

        // Fires only when a ValueChange event was bound; unlike a missing event elsewhere, no
        // fallback callback runs.
        ObaEvent event = this.actData.get(ObaEvent.EventTypeEnum.ValueChange.toString());
        if (event != null) {
            event.invokeAct(ObaEvent.EventTypeEnum.ValueChange, this);
        }
    }

    @Override
    public void onClick(View v) {
        capture();
    }

    @Override
    public void onLoad() {
        // The listener covers the whole control, so a tap anywhere on it starts a capture.
        this.setOnClickListener(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        this.setOnClickListener(this);
    }

    @Override
    public void setPropertyValue(String propertyName, String val) throws OBAPropertyException {
        // Shared properties go to controlProperties first. "CaptureData" is readable but not
        // writable here, so setting it throws.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            controlProperties.setPropertyValue(propertyName, val);
        } else if (propertyName.equals("CaptureType")) {
            this.captureType = val;
        } else if (propertyName.equals("ImageURI")) {
            this.imageUri = val;
        } else if (propertyName.equals("IsShow")) {
            this.isShow = val;
        } else
            throw new OBAInvalidatePropertyException(this, propertyName);

        // Reached only when a branch accepted the name, so a rejected property never notifies the
        // manager.
        window.getManager().onItemPropertyChanged(this, propertyName, false);
    }

    @Override
    public void bindEvents(JSONObject eventSetting) {
        try {
            // Without "Events", actData stays empty and onCapture fires nothing.
            if (this.jsonSetting.has("Events")) {
                JSONArray acts = this.jsonSetting.getJSONArray("Events");

                JSONObject actData;
                // Each entry becomes an ObaEvent owned by this control.
                for (int i = 0; i < acts.length(); i++) {
                    actData = acts.getJSONObject(i);

                    ObaEvent act = new ObaEvent(this, actData);

                    // Events are keyed by event id; a later duplicate id replaces the earlier one.
                    this.actData.put(act.getEventID(), act);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    /**
     * 获取控件设置
     */
    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }

    /**
     * 所处列索引
     */
    @Override
    public int getColumn() {
        return gridColumn;
    }

    /**
     * 设置所处列索引
     */
    @Override
    public void setColumn(Object value) {
        gridColumn = (int) value;
    }

    /**
     * 所处行索引
     */
    @Override
    public int getRow() {
        return gridRow;
    }

    /**
     * 设置所处行索引
     */
    @Override
    public void setRow(Object value) {
        gridRow = (int) value;
    }

    /**
     * 占列
     */
    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    /**
     * 设置占列
     */
    @Override
    public void setColumnSpan(Object value) {
        gridColumnSpan = (int) value;
    }

    /**
     * 占行
     */
    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    /**
     * 设置占行
     */
    @Override
    public void setRowSpan(Object value) {
        gridRowSpan = (int) value;
    }

    protected ImageView getPreviewImg() {
        return previewImg;
    }

    public void eventCallback(Object... datas) {

    }
}
