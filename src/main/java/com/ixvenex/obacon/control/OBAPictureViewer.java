/*
 * Shows one picture inside a form window and lets the user drag, zoom, rotate, save, download or
 * open it full screen, all driven by string-named properties taken from a JSON config. The Source
 * setter loads a bitmap, from a path or via xUtils from a URL. pictureHandle then clips, rotates
 * and zooms it, keeps a clipped base in originBitmap and the shown image in currentBitmap, and
 * stores the JPEG as Base64 in ImageBytes. Toolbar buttons only set Zoom or Rotate, whose setters
 * rebuild currentBitmap from originBitmap. Events listed under the config's Events entry are bound
 * by ID and fired through invokeAct on Save, Click and ZoomChanged.
 */
package com.ixvenex.obacon.control;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixvenex.common.util.EnDecryptUtil;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.act.ActDo_POPWIN;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.BitmapUtil;
import com.ixvenex.utility.DateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Listens for clicks on itself and on every toolbar button, and keeps a grid column, row and spans
 * for a grid layout to read.
 */
public class OBAPictureViewer extends RelativeLayout
        implements OBAControl, View.OnClickListener, IOBAGridItem, EventCallback {
    private static final Logger log = LoggerFactory.getLogger(OBAPictureViewer.class);

    private static final String TAG = "OBAPictureViewer";
    /**
     * Filled from the config's ObjID in the constructor; the window manager holds this control
     * under that key.
     */
    private String objID = "";

    /**
     * Root of the inflated layout, added by initComponent as a child that fills this control.
     */
    public View pictureViewerView;
    /**
     * onClick tells these toolbar buttons apart by reference; setting CanRotate, CanSave or
     * CanZoom to anything that does not parse as true hides the matching buttons.
     */
    private Button pv_save;
    private Button pv_download;
    private Button pv_narrow;
    private Button pv_enlarge;
    private Button pv_realSize;
    private Button pv_returnOriginPoint;
    private Button pv_rotateRight;

    /**
     * Raw screen position of the previous touch event, so each ACTION_MOVE shifts the image by the
     * distance moved since then.
     */
    private int lastX;
    private int lastY;
    /**
     * Drag limits, read from rl_picture_viewer on the first ACTION_DOWN; 0 means they have not
     * been read yet.
     */
    private int maxRight;
    private int maxBottom;

    /**
     * A new popup and image view are created on each tap of the control; a click coming from
     * bigImage dismisses the popup.
     */
    private GestureImageView bigImage;
    private PopupWindow bigImageWindow;

    /**
     * Shows currentBitmap; dragging and the return-to-origin button move it by calling layout()
     * directly.
     */
    private ImageView iv_picture_viewer;
    /**
     * 工具栏
     */
    private LinearLayout toolbar_picture_viewer;

    /**
     * Its background must be a GradientDrawable, because the border setters cast it to set the
     * stroke; its right and bottom edges become the drag limits.
     */
    private RelativeLayout rl_picture_viewer;

    /**
     * Kept for bindEvents, which reads the Events array from it.
     */
    private JSONObject jsonSetting;
    /**
     * The download button and the full-screen popup both use this bitmap.
     */
    public Bitmap currentBitmap;//当前bitmap
    /**
     * Both the Rotate setter and the Zoom setter rebuild currentBitmap from this bitmap alone,
     * each applying only its own value.
     */
    private Bitmap originBitmap;//原始图片
    /**
     * Handles the shared properties; both property methods ask it first, so a name it knows is
     * never looked up in this class's own list.
     */
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * invokeAct looks events up by EventTypeEnum.toString(), so an event ID takes effect only when
     * it equals an enum name such as Click.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
    private OBAWindow window;

    /**
     * The control starts in column 0, row 0, spanning one cell each way.
     */
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    /**
     * Each property keeps its own text; flag values such as "True" are read with
     * Boolean.parseBoolean, which accepts "true" in any case.
     */
    private OBAComponentProperty borderBrush = new OBAComponentProperty("BorderBrush", "");
    private OBAComponentProperty borderThickness = new OBAComponentProperty("BorderThickness", "1");
    private OBAComponentProperty canDrag = new OBAComponentProperty("CanDrag", "True");
    private OBAComponentProperty canRotate = new OBAComponentProperty("CanRotate", "True");
    private OBAComponentProperty canSave = new OBAComponentProperty("CanSave", "True");
    private OBAComponentProperty canZoom = new OBAComponentProperty("CanZoom", "True");
    /**
     * ClipWidth and ClipHeight are parsed as integers and used only when ClipMode is set and is
     * not "none".
     */
    private OBAComponentProperty clipHeight = new OBAComponentProperty("ClipHeight", "100");
    private OBAComponentProperty clipMode = new OBAComponentProperty("ClipMode", "None");
    private OBAComponentProperty clipWidth = new OBAComponentProperty("ClipWidth", "100");
    private OBAComponentProperty imageBytes = new OBAComponentProperty("ImageBytes", "");
    /**
     * Rotate holds text like "Rotate90": the "Rotate" prefix is stripped before parsing, and empty
     * or "None" means no rotation.
     */
    private OBAComponentProperty rotate = new OBAComponentProperty("Rotate", "");
    private OBAComponentProperty showToolbar = new OBAComponentProperty("ShowToolbar", "false");
    private OBAComponentProperty source = new OBAComponentProperty("Source", "");
    /**
     * Zoom is a decimal factor held as text; the toolbar buttons treat an empty value as 1.
     */
    private OBAComponentProperty zoom = new OBAComponentProperty("Zoom", "");

    /**
     * Handle of the URL load in flight; a new load cancels it first, so only the latest Source
     * load is left running.
     */
    private Callback.Cancelable loadImageFromUrlCancelable = null;


    /**
     * Order matters: the control is registered under its ObjID, then initComponent builds the
     * views the setters touch, and only then are the default size and alignments set. A config
     * without ObjID makes getString throw JSONException.
     */
    public OBAPictureViewer(OBAWindow window, JSONObject jsonObject) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonObject;
        this.window = window;
        // 从对象配置文件中获取 Obj ID
        this.objID = jsonObject.getString("ObjID");

        // 将此对象加入到移动界面管理器中
        window.getManager().getItems().put(getObjId(), this);

        initComponent();
        //默认宽高一百
        this.setPropertyValue("Width", "100");
        this.setPropertyValue("Height", "100");
        this.setPropertyValue("HorizontalContentAlignment", "Stretch");
        this.setPropertyValue("VerticalContentAlignment", "Stretch");
        setOnClickListener(this);
    }

    private void initComponent() {
        setBackgroundColor(Color.TRANSPARENT);

        // The layout must provide every id looked up below, because each result is used without a
        // null check.
        pictureViewerView = View.inflate(getContext(), R.layout.default_oba_picture_viewer, null);
        iv_picture_viewer = (ImageView) pictureViewerView.findViewById(R.id.iv_picture_viewer);
        toolbar_picture_viewer = (LinearLayout) pictureViewerView.findViewById(R.id.toolbar_picture_viewer);
        rl_picture_viewer = (RelativeLayout) pictureViewerView.findViewById(R.id.rl_picture_viewer);
        pv_save = (Button) pictureViewerView.findViewById(R.id.pv_save);
        pv_download = (Button) pictureViewerView.findViewById(R.id.pv_download);
        pv_narrow = (Button) pictureViewerView.findViewById(R.id.pv_narrow);
        pv_enlarge = (Button) pictureViewerView.findViewById(R.id.pv_enlarge);
        pv_realSize = (Button) pictureViewerView.findViewById(R.id.pv_realSize);
        pv_returnOriginPoint = (Button) pictureViewerView.findViewById(R.id.pv_returnOriginPoint);
        pv_rotateRight = (Button) pictureViewerView.findViewById(R.id.pv_rotateRight);
        pv_save.setOnClickListener(this);
        pv_download.setOnClickListener(this);
        pv_narrow.setOnClickListener(this);
        pv_enlarge.setOnClickListener(this);
        pv_realSize.setOnClickListener(this);
        pv_returnOriginPoint.setOnClickListener(this);
        pv_rotateRight.setOnClickListener(this);

        // Dragging is handled on the image view, while taps on the control go to onClick.
        iv_picture_viewer.setOnTouchListener(touch);

        // The inflated layout fills this control in both directions.
        LinearLayout.LayoutParams pictureViewerParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        pictureViewerParams.weight = 1;
        pictureViewerParams.gravity = Gravity.CENTER_VERTICAL;

        addView(pictureViewerView, pictureViewerParams);
    }

    @Override
    public void clear() {
        // Clearing is a Source change with an empty value, so it takes the same path as any new
        // Source.
        setDefaultPropertyValue("");
    }

    @Override
    public Object getDefaultPropertyValue() {
        // The control's default value is its Source text.
        try {
            return this.getPropertyValue("Source");
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        // Errors from the Source setter are dropped here.
        try {
            this.setPropertyValue("Source", value);
        } catch (OBAPropertyException e) {

        }
    }

    @Override
    public String getObjId() {
        return this.objID;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        // Own properties come back as the text stored in them; an unknown name throws
        // OBAInvalidatePropertyException.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        } else if (propertyName.equals("BorderBrush")) {
            return borderBrush.getValue();
        } else if (propertyName.equals("BorderThickness")) {
            return borderThickness.getValue();
        } else if (propertyName.equals("CanDrag")) {
            return canDrag.getValue();
        } else if (propertyName.equals("CanRotate")) {
            return canRotate.getValue();
        } else if (propertyName.equals("CanSave")) {
            return canSave.getValue();
        } else if (propertyName.equals("CanZoom")) {
            return canZoom.getValue();
        } else if (propertyName.equals("ClipHeight")) {
            return clipHeight.getValue();
        } else if (propertyName.equals("ClipMode")) {
            return clipMode.getValue();
        } else if (propertyName.equals("ClipWidth")) {
            return clipWidth.getValue();
        } else if (propertyName.equals("ImageBytes")) {
            return imageBytes.getValue();
        } else if (propertyName.equals("Rotate")) {
            return rotate.getValue();
        } else if (propertyName.equals("ShowToolbar")) {
            return showToolbar.getValue();
        } else if (propertyName.equals("Source")) {
            return source.getValue();
        } else if (propertyName.equals("Zoom")) {
            return zoom.getValue();
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return this.window;
    }

    @Override
    public void initLayout() {
        this.controlProperties.invialidateLayout();
    }

    @Override
    public void onLoad() {
        // Sets the click listener again; it was already set in the constructor.
        setOnClickListener(this);
    }

    //执行事件对应动作
    public void invokeAct(ObaEvent.EventTypeEnum type) {
        // If no event is bound under this type's name, nothing happens.
        ObaEvent ev = actDatas.get(type.toString());
        if (ev != null) {
            ev.invokeAct(type, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == pv_save) {
            // Save only fires the bound Save event; this class writes nothing to storage for it.
            invokeAct(ObaEvent.EventTypeEnum.Save);
        } else if (v == pv_download) {//下载图片
            // Copies currentBitmap into the Download folder on external storage, creating the
            // folder if needed.
            InputStream inputStream = BitmapUtil.bitmap2InputStream(currentBitmap, 100);
            File dir = new File(Environment.getExternalStorageDirectory() + "/Download");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is "pictureView_" followed by the current time in milliseconds, with no
            // extension.
            String fileName = "pictureView_" + DateUtil.getCalendar(new Date()).getTimeInMillis();
            try {
                // 创建空文件
                File resultFile = new File(dir, fileName);
                // Either branch leaves the path free for FileOutputStream, which creates the file
                // or truncates it.
                if (!resultFile.exists()) {
                    resultFile.createNewFile();
                } else {
                    resultFile.delete();
                }
                // 创建文件输出流
                try (InputStream in = inputStream; OutputStream fos = new FileOutputStream(resultFile)) {
                    int length = -1;
                    byte[] buffer = new byte[1024 * 8];
                    while ((length = in.read(buffer, 0, buffer.length)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                }
                // The toast shows only after a full copy; any failure is logged and no toast is
                // shown.
                ToastUtil.showBottomLongToast("文件下载完成，已保存至 /Download/" + fileName);
            } catch (Exception e) {
                log.error(e.getLocalizedMessage(), e);
            }
        } else if (v == pv_narrow) {
            // BigDecimal keeps the steps exact: "1.0" becomes "0.9", then "0.8". From "0.0" the
            // result "-0.1" is ignored by the Zoom setter.
            this.setPropertyValue("Zoom", new BigDecimal(StringUtils.defaultIfEmpty(zoom.getValue(), "1")).subtract(new BigDecimal("0.1")).toString());
        } else if (v == pv_enlarge) {
            // An empty Zoom counts as 1, so the first tap sets "1.1".
            this.setPropertyValue("Zoom", new BigDecimal(StringUtils.defaultIfEmpty(zoom.getValue(), "1")).add(new BigDecimal("0.1")).toString());
        } else if (v == pv_realSize) {
            // The setter compares text, so this does nothing when Zoom is already "1.0" but
            // rebuilds the image when Zoom is "1".
            this.setPropertyValue("Zoom", "1.0");
        } else if (v == pv_returnOriginPoint) {//恢复位置
            // Puts the image back at the parent's top-left corner, keeping its current size.
            int width = iv_picture_viewer.getRight() - iv_picture_viewer.getLeft();
            int height = iv_picture_viewer.getBottom() - iv_picture_viewer.getTop();
            iv_picture_viewer.layout(0, 0, width, height);
        } else if (v == pv_rotateRight) {//向右旋转
            // Adds 90 degrees to the stored angle: empty becomes "Rotate90", and "Rotate90"
            // becomes "Rotate180". The angle is not wrapped, so the fourth tap gives "Rotate360".
            BigDecimal rotateBigDecimal = new BigDecimal(0);
            if (!StringUtils.isEmpty(this.rotate.getValue())) {
                rotateBigDecimal = new BigDecimal(this.rotate.getValue().replace("Rotate", ""));
            }
            this.setPropertyValue("Rotate", "Rotate" + rotateBigDecimal.add(new BigDecimal(90)).toString());
        }

        // Tapping the control itself opens a full-screen, focusable popup
        // showing currentBitmap.
        if (v == this) {//点击视图大图展示图片
            // Inflated anew on each tap; the popup fills the screen and takes focus.
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.default_common_image, null, false);
            bigImageWindow = new PopupWindow(contentView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
            bigImage = (GestureImageView) contentView.findViewById(R.id.iv_big);
            bigImage.setWindow(bigImageWindow);
            bigImage.setImageBitmap(currentBitmap);
            if (bigImage != null) {
                // Any touch on the popup brings ActDo_POPWIN's popup view back, and returning
                // false lets the touch go on to the image.
                bigImageWindow.setTouchInterceptor(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (ActDo_POPWIN.popupView != null) {
                            ActDo_POPWIN.popupView.show();
                        }
                        return false;
                    }
                });
                // That other popup is hidden while the big image is shown.
                if (ActDo_POPWIN.popupView != null) {
                    ActDo_POPWIN.popupView.dismiss();
                }
                bigImageWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            }
            // Click fires after the popup opens.
            invokeAct(ObaEvent.EventTypeEnum.Click);
        } else if (v == bigImage) {
            bigImageWindow.dismiss();
        }
    }

    @Override
    public void setPropertyValue(String propertyName, String propertyValue) throws OBAPropertyException {
        // Shared properties go to controlProperties; each own property stores its text and then
        // updates the view; an unknown name throws.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            controlProperties.setPropertyValue(propertyName, propertyValue);
        } else if (propertyName.equals("BorderBrush")) {
            borderBrush.setValue(propertyValue);
            GradientDrawable gradientDrawable = (GradientDrawable) rl_picture_viewer.getBackground();
            // The theme colour is the fallback. Only values containing "#" are parsed here; colour
            // names are resolved by getByColorNo.
            int defaultTmpColor = Color.parseColor(com.ixvenex.common.Environment.themeColor);
            if (propertyValue.contains("#")) {//兼容#代码以及颜色名称
                defaultTmpColor = Color.parseColor(propertyValue);
            }
            ColorStateList color = ColorStateList.valueOf(
                    com.ixvenex.common.javabeans.Color.getByColorNo(propertyValue, defaultTmpColor));
            // The stroke width comes from the stored BorderThickness, parsed as an integer.
            gradientDrawable.setStroke(Integer.parseInt(borderThickness.getValue()), color);
        } else if (propertyName.equals("BorderThickness")) {
            borderThickness.setValue(propertyValue);
            GradientDrawable gdBorder = (GradientDrawable) rl_picture_viewer.getBackground();
            int defaultTmpColor = Color.parseColor(com.ixvenex.common.Environment.themeColor);
            if (borderBrush.getValue().contains("#")) {//兼容#代码以及颜色名称
                defaultTmpColor = Color.parseColor(borderBrush.getValue());
            }
            ColorStateList color = ColorStateList.valueOf(
                    com.ixvenex.common.javabeans.Color.getByColorNo(borderBrush.getValue(), defaultTmpColor));
            // Only the first comma-separated part is used, so "2,1,2,1" draws a stroke of 2 on
            // every side.
            gdBorder.setStroke(Integer.parseInt(propertyValue.split(",")[0]), color);
        } else if (propertyName.equals("CanDrag")) {
            canDrag.setValue(propertyValue);
        } else if (propertyName.equals("CanRotate")) {
            canRotate.setValue(propertyValue);
            // Only hides the button; setting true later does not show it again. CanSave and
            // CanZoom below work the same way.
            if (!Boolean.parseBoolean(propertyValue)) {
                pv_rotateRight.setVisibility(View.GONE);
            }
        } else if (propertyName.equals("CanSave")) {
            canSave.setValue(propertyValue);
            if (!Boolean.parseBoolean(propertyValue)) {
                pv_save.setVisibility(View.GONE);
            }
        } else if (propertyName.equals("CanZoom")) {
            canZoom.setValue(propertyValue);
            if (!Boolean.parseBoolean(propertyValue)) {
                pv_enlarge.setVisibility(View.GONE);
                pv_narrow.setVisibility(View.GONE);
            }
        } else if (propertyName.equals("ClipHeight")) {
            clipHeight.setValue(propertyValue);
        } else if (propertyName.equals("ClipMode")) {
            clipMode.setValue(propertyValue);
        } else if (propertyName.equals("ClipWidth")) {
            clipWidth.setValue(propertyValue);
        } else if (propertyName.equals("ImageBytes")) {
            imageBytes.setValue(propertyValue);
        } else if (propertyName.equals("Rotate")) {//旋转角度
            rotate.setValue(propertyValue);
            // With no image, with CanRotate off, or with an empty or "None" value, the angle is
            // only stored; pictureHandle applies it at the next load.
            if (originBitmap != null && Boolean.parseBoolean(canRotate.getValue()) && !StringUtils.isEmpty(propertyValue) && !propertyValue.equalsIgnoreCase("None")) {//旋转角度
                // "Rotate180" gives 180.
                int rotateAngle = Integer.parseInt(rotate.getValue().replace("Rotate", ""));
                currentBitmap = BitmapUtil.rotate(originBitmap, rotateAngle);
                iv_picture_viewer.setImageBitmap(currentBitmap);
            }
        } else if (propertyName.equals("ShowToolbar")) {//是否显示工具栏
            showToolbar.setValue(propertyValue);
            // Only text that parses as true shows the toolbar; anything else hides it.
            if (Boolean.parseBoolean(propertyValue)) {
                toolbar_picture_viewer.setVisibility(View.VISIBLE);
            } else {
                toolbar_picture_viewer.setVisibility(View.GONE);
            }
        } else if (propertyName.equals("Source")) {//更改图片地址
            source.setValue(propertyValue);
            /** 控件配置 src 属性值*/
            if (StringUtils.isEmpty(propertyValue) || !propertyValue.startsWith("http")) {
                // Any value not starting with "http", including an empty one, is resolved by
                // BitmapUtil.getBitmapPath and handled at once.
                pictureHandle(BitmapUtil.getBitmapPath(propertyValue));
            } else {
                // The "http" prefix also covers https; the image is replaced only when the load
                // succeeds.
                loadImageFromUrl(propertyValue);
            }
        } else if (propertyName.equals("Zoom")) {//缩放
            // A value equal to the current text, or below zero, is ignored and fires no event.
            if (!zoom.getValue().equals(propertyValue) && !(Float.parseFloat(propertyValue) < 0)) {
                zoom.setValue(propertyValue);
                if (originBitmap != null && !StringUtils.isEmpty(propertyValue)) {
                    // Example: Zoom "0.5" rebuilds currentBitmap from originBitmap with factor
                    // 0.5.
                    currentBitmap = BitmapUtil.imageCompress(originBitmap, Float.parseFloat(zoom.getValue()));
                    iv_picture_viewer.setImageBitmap(currentBitmap);
                }
                // ZoomChanged fires even when no image is loaded yet.
                invokeAct(ObaEvent.EventTypeEnum.ZoomChanged);
            }
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    /**
     * 位图预处理
     */
    private void pictureHandle(Bitmap bitmap) {
        if (bitmap == null) { // no picture (an empty Source, as clear() sets): the viewer is emptied
            imageBytes.setValue("");
            currentBitmap = originBitmap = null;
            iv_picture_viewer.setImageDrawable(null);
            return;
        }
        // "circle" crops to a circle and then scales to ClipWidth by ClipHeight; any other mode
        // except "none" only scales.
        if (!StringUtils.isEmpty(clipMode.getValue()) && !clipMode.getValue().equalsIgnoreCase("none")) {//裁剪模式
            // 圆形裁剪
            if (clipMode.getValue().equalsIgnoreCase("circle")) {
                bitmap = BitmapUtil.createCircleBitmap(bitmap, 0, false, 1, Color.BLACK);
            }
            bitmap = BitmapUtil.zoomBitmap(bitmap, Integer.parseInt(clipWidth.getValue()), Integer.parseInt(clipHeight.getValue()));
        }
        Bitmap unrotated = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Rotation here depends on CanRotate, and zoom below on CanZoom.
        if (Boolean.parseBoolean(canRotate.getValue()) && !StringUtils.isEmpty(rotate.getValue()) && !rotate.getValue().equalsIgnoreCase("None")) {//旋转角度
            bitmap = BitmapUtil.rotate(bitmap, Integer.parseInt(rotate.getValue().replace("Rotate", "")));
        }
        if (Boolean.parseBoolean(canZoom.getValue()) && !StringUtils.isEmpty(zoom.getValue())) {//缩放
            // Zoom uses the same float factor as the Zoom setter.
            bitmap = BitmapUtil.imageCompress(bitmap, Float.parseFloat(zoom.getValue()));
        }
        //转换为字节码
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the best JPEG quality Bitmap.compress takes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] photobyte = baos.toByteArray();
        // ImageBytes holds the JPEG bytes as Base64 text, the form picture cells hold.
        imageBytes.setValue(EnDecryptUtil.encodeBASE64String(photobyte));
        // Two separate mutable copies, so edits to currentBitmap do not reach originBitmap.
        // originBitmap is taken after clipping only, so later Rotate and Zoom changes start
        // from the clipped image.
        currentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);//可修改的图片
        originBitmap = unrotated;
        iv_picture_viewer.setImageBitmap(currentBitmap);
    }

    /**
     * 绑定事件
     */
    @Override
    public void bindEvents(JSONObject jsonObject) {
        // The argument is not read; events come from the stored config. A repeated event ID keeps
        // the last one, and after a JSON error the events read before it stay bound.
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray jsonArrayEvents = this.jsonSetting.getJSONArray("Events");
                for (int j = 0; j < jsonArrayEvents.length(); j++) {
                    JSONObject o = jsonArrayEvents.getJSONObject(j);
                    ObaEvent ev = new ObaEvent(this, o);
                    actDatas.put(ev.getEventID(), ev);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化属性
     */
    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }

    /**
     * 事件链中初始化属性
     */
    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    /**
     * touch 事件（图片拖动）
     */
    private OnTouchListener touch = new OnTouchListener() {
        float startX;
        float startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the exact text "false" turns dragging off, and the touch is still consumed.
            if (canDrag.getValue().equals("false")) {
                return true;
            }
            int ea = event.getAction();
            // 根据不同的事件进行处理
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            switch (ea) {
                case MotionEvent.ACTION_MOVE: // 用户按鍵在屏幕上滑动
                    // Example: last (100, 200), now (130, 190) gives dx 30 and dy -10, so an image
                    // at left 0, top 20 moves to left 30, top 10.
                    int dx = x - lastX;
                    int dy = y - lastY;
                    int left = iv_picture_viewer.getLeft() + dx;
                    int top = iv_picture_viewer.getTop() + dy;
                    int right = iv_picture_viewer.getRight() + dx;
                    int bottom = iv_picture_viewer.getBottom() + dy;

                    // Each edge that goes past a limit is pinned there and the opposite edge is
                    // set from the view's size, so the image never shrinks. For example, left -5
                    // becomes 0 and right becomes the width.
                    if (left < 0) {
                        left = 0;
                        right = iv_picture_viewer.getWidth();
                    }

                    if (right > maxRight) {
                        right = maxRight;
                        left = maxRight - iv_picture_viewer.getWidth();
                    }

                    if (top < 0) {
                        top = 0;
                        bottom = top + iv_picture_viewer.getHeight();
                    }

                    if (bottom > maxBottom) {
                        bottom = maxBottom;
                        top = bottom - iv_picture_viewer.getHeight();
                    }

                    // 更新iv_picture_viewer在窗口的位置
                    iv_picture_viewer.layout(left, top, right, bottom);
                    // The last position is updated on each move, so the deltas add up to the whole
                    // drag.
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_DOWN: // 用户按下动作
                    // The limits are read on the first press, when the container has been laid
                    // out.
                    if (maxRight == 0) {
                        maxRight = rl_picture_viewer.getRight();
                        maxBottom = rl_picture_viewer.getBottom();
                    }

                    lastX = x;
                    lastY = y;
                    break;
            }
            // Returning true keeps the move events coming to this listener.
            return true;
        }
    };

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }


    /**
     * 加载网络图片
     */
    protected void loadImageFromUrl(String uri) {
        // Cancels a load still in flight, so an older image cannot replace a newer Source.
        if (loadImageFromUrlCancelable != null && !loadImageFromUrlCancelable.isCancelled()) {
            loadImageFromUrlCancelable.cancel();
        }
        // Sets xUtils' global default verifier to one that passes each check to
        // HttpsURLConnection's default verifier; this is redone on every load.
        org.xutils.x.Ext.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        ImageOptions imageOptions = null;
        // In a clip mode, the clip size is handed to xUtils as the load size; otherwise GIFs are
        // not skipped.
        if (!StringUtils.isEmpty(clipMode.getValue()) && !clipMode.getValue().equalsIgnoreCase("none")) {//裁剪模式
            imageOptions = new ImageOptions.Builder().setSize(Integer.parseInt(clipWidth.getValue()), Integer.parseInt(clipHeight.getValue())).build();
        } else {
            imageOptions = new ImageOptions.Builder().setIgnoreGif(false).build();
        }
        loadImageFromUrlCancelable = x.image().loadDrawable(uri, imageOptions, new Callback.CommonCallback<Drawable>() {

            // Cancel, error and finish are ignored, so a failed load leaves the previous image in
            // place.
            @Override
            public void onCancelled(Callback.CancelledException cancelledException) {
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(Drawable drawable) {
                // Any drawable, a GIF's too, is drawn to a bitmap. pictureHandle then clips,
                // rotates and zooms it just like a local image.
                pictureHandle(drawableToBitmap(drawable));
            }
        });
    }

    /**
     * A BitmapDrawable gives its own bitmap back; any other drawable is drawn into a new ARGB
     * bitmap at its intrinsic size.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is raised to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    @Override
    public void setColumn(Object column) {
        // The value must be an Integer; any other type throws ClassCastException. The row and span
        // setters below work the same way.
        this.gridColumn = (Integer) column;
    }

    @Override
    public int getRow() {
        return gridRow;
    }

    @Override
    public void setRow(Object row) {
        this.gridRow = (Integer) row;
    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnSpan) {
        this.gridColumnSpan = (Integer) columnSpan;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        this.gridRowSpan = (Integer) rowSpan;
    }

    @Override
    public void focus() {

    }

    @Override
    public void eventCallback(Object... objects) {

    }
}
