/*
 * Provides a signature control for the form window: a button opens a full-screen popup where
 * touches draw black strokes onto a white bitmap. The constructor registers the control in the
 * window manager's item map by ObjID and inflates the button layout. showPicker builds the drawing
 * panel with createPicker and hands it to the popup. Saving compresses the bitmap, can upload it
 * through another control found in that same map, and keeps it as currentBitmap, whose copy seeds
 * baseBitmap the next time the popup opens. Properties are read and written by name, and bound
 * events fire through invokeAct.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.R2;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.FileProperty;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.DateUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAHandwritingBoard extends RelativeLayout implements OBAControl, View.OnClickListener, IOBAGridItem {

    private static final Logger log = LoggerFactory.getLogger(OBAHandwritingBoard.class);
    public Context context;

    public View  handwritingBoardView;
    private      ImageView iv_handwriting;
    private      TextView  tv_handwriting;
    private      Button    btn_handwriting;
    private      ImageView iv;
    /**
     * The last committed signature; null means nothing is committed. It is only ever assigned
     * copies of baseBitmap or null, so drawing in the popup can't change it until the next save.
     */
    private Bitmap currentBitmap;

    /**
     * 画笔对象
     */
    private Paint paint;
    private Canvas canvas;
    /**
     * Bitmap drawn on in the popup: created on the first touch-down, or copied from currentBitmap
     * when the popup opens or is cancelled.
     */
    private Bitmap baseBitmap;
    private Button btn_resume;
    private Button btn_cancel;
    private Button btn_save;

    /**
     * Popup from the most recent showPicker call, kept so hidePicker can dismiss it.
     */
    private HandwritingBoardPickerPopupView pickerPopupView;

    /**
     * Commits the drawing: encodes baseBitmap, uploads it when configured, and on success shows it
     * and stores a copy as currentBitmap.
     */
    protected void saveBitmap() {
        try {
            Bitmap.CompressFormat format             = Bitmap.CompressFormat.PNG;
            String                handwritingFormat = this.contentFormat.getValue();
            // Case is ignored, so "JPG" gives JPEG; any other value, such as "webp", gives PNG.
            if (StringUtils.equalsAnyIgnoreCase(handwritingFormat, "jpg", "jpeg")) {
                format = Bitmap.CompressFormat.JPEG;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baseBitmap.compress(format, 100, baos);
            ByteArrayInputStream fis = new ByteArrayInputStream(baos.toByteArray());

            // Starts as success, so with uploading off the drawing is still committed and Uploaded
            // still fires.
            ApiResponse<ResultVo> result = new ApiResponse<>();
            result.setSuccess(true);
            // Uploads only when IsUpload is "True" in any case and FileUploader holds a control
            // ID.
            if (isUpload.getValue().equalsIgnoreCase("True") && !StringUtils.isEmpty(fileUploader.getValue())) {
                // Looked up by ObjID in the window item map that every control of this kind
                // registers in. A missing ID gives null and fails on the next call, and a control
                // of another type fails the cast; both land in the catch and set Success to
                // "False".
                com.ixvenex.obacon.control.OBAFileUploader fileUploader = (OBAFileUploader) window.getManager()
                        .getItems()
                        .get(this.fileUploader.getValue());
                // Name is "handwriting_" plus the current time in milliseconds, and the file name
                // adds "." and ContentFormat.
                String name = "handwriting_" + DateUtil.getCalendar(new Date()).getTimeInMillis();
                fileUploader.setBreakPointId(name);
                FileProperty fileProperty = new FileProperty();
                fileProperty.setFileName(name + "." + handwritingFormat);
                // A null DirPath or RequestMark makes toString throw, which the catch below
                // handles.
                fileProperty.setDirPath(fileUploader.getPropertyValue("DirPath").toString());
                fileProperty.setRequestMark(fileUploader.getPropertyValue("RequestMark").toString());
                result = fileUploader.fileUpload(fis, fileProperty, fileUploader.parseParameter(), 0);
            }
            // Text is hidden and the image shown; a copy is kept so later strokes on baseBitmap
            // don't alter it.
            if (result.isSuccess()) {
                this.success.setValue("True");
                invokeAct(ObaEvent.EventTypeEnum.Uploaded, null);
                tv_handwriting.setVisibility(View.GONE);
                iv_handwriting.setVisibility(View.VISIBLE);
                currentBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                iv_handwriting.setImageBitmap(currentBitmap);
            }
            // Signed fires whether or not the upload succeeded, but not after an exception.
            invokeAct(ObaEvent.EventTypeEnum.Signed, null);
        } catch (Exception e) {
            this.success.setValue("False");
            log.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 恢复画板
     */
    protected void resumeCanvas() {
        // Only acts once a drawing bitmap exists. It replaces it with a new white bitmap at the
        // view's current size instead of erasing it, so currentBitmap is untouched.
        if (baseBitmap != null) {
            baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight() - 5, Bitmap.Config.ARGB_8888);
            //创建一个画板
            canvas = new Canvas(baseBitmap);
            //整个画板设置为白色
            canvas.drawColor(Color.WHITE);
            iv.setImageBitmap(baseBitmap);
        }
    }

    /**
     * Always encodes as JPEG at quality 100, whatever ContentFormat says. toByteArray still works
     * after close because the stream is in memory.
     */
    private byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public String objID = "";

    @Override
    public String getObjId() {
        return this.objID;
    }

    /**
     * The default value maps to Content; a rejected write is ignored.
     */
    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            this.setPropertyValue("Content", value);
        } catch (OBAPropertyException e) {
        }
    }

    /**
     * The default value is Content, a byte array, or null if the read is rejected.
     */
    @Override
    public Object getDefaultPropertyValue() {
        try {
            return this.getPropertyValue("Content");
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    /**
     * Bound events keyed by event ID. invokeAct looks them up by the event type's name, so the two
     * must match.
     */
    public Map<String, ObaEvent> actDatas = new HashMap<>();

    public OBAWindow window;

    private JSONObject jsonSetting;

    /**
     * Registers itself in the window item map before building its views; throws JSONException if
     * ObjID is absent.
     */
    public OBAHandwritingBoard(final OBAWindow window, JSONObject obj) throws JSONException, OBAPropertyException {
        super(
                window.getManager()
                        .getContext());//父类构造器 一定优先执行
        jsonSetting = obj;
        this.window = window;
        this.objID = obj.getString("ObjID");
        // Holds the application context, while views below are inflated with getContext(), the
        // manager's context passed to super.
        this.context = IxvenexApplication.getmAppContext();
        window.getManager().getItems().put(this.getObjId(), this);
        this.initComponent();
    }

    /**
     * Inflates the button layout, wires the button to onClick and adds the layout to this control
     * at full size.
     */
    private void initComponent() {
        this.setBackgroundColor(Color.TRANSPARENT);
        handwritingBoardView = View.inflate(getContext(), R.layout.default_oba_handwriting_board, null);
        iv_handwriting = handwritingBoardView.findViewById(R.id.iv_handwriting);
        tv_handwriting = handwritingBoardView.findViewById(R.id.tv_handwriting);
        btn_handwriting = handwritingBoardView.findViewById(R.id.btn_handwriting);
        btn_handwriting.setOnClickListener(this);


        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        lp.gravity = Gravity.CENTER_VERTICAL;
        //再显式的添加到父布局
        this.addView(handwritingBoardView, lp);
    }

    public JSONObject getJsonSetting() {
        return jsonSetting;
    }


    /**
     * Empties Content and, if a drawing bitmap exists, resets it to white; currentBitmap and the
     * shown image stay as they are.
     */
    public void clear() {
        this.setDefaultPropertyValue("");
        resumeCanvas();
    }


    /**
     * The focus request is posted through Environment.post and not made at once.
     */
    public void focus() {
        Environment.post(new Runnable() {

            @Override
            public void run() {
                OBAHandwritingBoard.this.requestFocus();
            }
        });

    }


    /**
     * Checks run in a fixed order. The five layout names match in any case, and later names match
     * exactly; general control names are answered by controlProperties before this control's own.
     * Content returns the byte array, not a String, and unknown names throw.
     */
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
            return this.width.getValue();
        }
        if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
            return this.height.getValue();
        }
        if (StringUtils.equalsIgnoreCase(propertyName, "Font")) {
            return this.font.getValue();
        }
        if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")) {
            return this.horizontalAlignment.getValue();
        }
        if (StringUtils.equalsIgnoreCase(propertyName, "VerticalAlignment")) {
            return this.verticalAlignment.getValue();
        }
        // Checked before controlProperties, so these fields answer even if controlProperties also
        // knows the name.
        if (propertyName.equals("HorizontalContentAlignment")) {
            return horizontalContentAlignment;
        }
        if (propertyName.equals("VerticalContentAlignment")) {
            return verticalContentAlignment;
        }
        if (this.controlProperties.isAvaibleProperty(propertyName)) {
            return this.controlProperties.getPropertyValue(propertyName);
        }
        if (propertyName.equals("ContentFormat")) {
            return this.contentFormat.getValue();
        }
        if (propertyName.equals("Text")) {
            return this.text.getValue();
        }
        if (propertyName.equals("Content")) {
            return this.content;
        }
        if (propertyName.equals("FileUploader")) {
            return this.fileUploader.getValue();
        }
        if (propertyName.equals("Success")) {
            return this.success.getValue();
        }
        if (propertyName.equals("IsUpload")) {
            return this.isUpload.getValue();
        }

        throw new OBAInvalidatePropertyException(this, propertyName);
    }

    public OBAWindow getWindow_2() {
        return window;
    }


    public void initLayout() {
        this.controlProperties.invialidateLayout();
    }


    /**
     * Shared handler for the board button and the three popup buttons, chosen by view ID.
     */
    @Override
    public void onClick(View v) {
        // A null IsEnabled counts as enabled; "false" or "f", trimmed and in any case, blocks
        // every action.
        String isEnabledTmp = getPropertyValue("IsEnabled") == null ? "True" : getPropertyValue("IsEnabled").toString().trim();
        if (StringUtils.equalsAnyIgnoreCase(isEnabledTmp, "false", "f")) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_handwriting) {
            showPicker();
        } else if (id == R.id.btn_writing_save) {

            // isEmpty is cleared by any touch and set by Resume. Saving an empty board drops the
            // committed image and shows the text again.
            if (isEmpty) {
                currentBitmap = null;
                iv_handwriting.setVisibility(View.GONE);
                tv_handwriting.setVisibility(View.VISIBLE);
            } else {
                saveBitmap();
            }
            // Content follows currentBitmap: empty bytes when nothing is committed, else its JPEG
            // bytes. If saving failed, an earlier currentBitmap is kept and encoded again.
            if (currentBitmap == null) {
                setPropertyValue("Content", "");

            } else {
                this.content = getBitmapByte(currentBitmap);
            }
            hidePicker();
        } else if (id == R.id.btn_writing_resume) {
            resumeCanvas();
            isEmpty = true;
        } else if (id == R.id.btn_writing_cancel) {
            isEmpty = false;
            if (currentBitmap == null) {
                isEmpty = true;
                baseBitmap = null;
            } else {
                baseBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            invokeAct(ObaEvent.EventTypeEnum.Canceled, null);
            hidePicker();
        }
    }

    /**
     * Builds a new popup on each call. If the popup's onCreate hasn't run yet, setContentView only
     * stores the panel, and onCreate attaches it later.
     */
    public void showPicker() {
        HandwritingBoardPickerPopupView popupView = (HandwritingBoardPickerPopupView) new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateFromRight)
                .asCustom(new HandwritingBoardPickerPopupView(getContext()));
        View pickerView = createPicker();
        pickerPopupView = popupView;
        popupView.setContentView(pickerView);
        popupView.show();
    }

    public void hidePicker() {
        if (pickerPopupView != null) {
            pickerPopupView.dismiss();
        }
    }

    /**
     * Inflates the drawing panel, sets a black paint of width 10, and wires the three buttons to
     * onClick and the image to the touch listener. If a signature is committed, drawing starts
     * from a mutable copy of it.
     */
    public View createPicker() {
        View pickerLayout = LayoutInflater.from(getContext()).inflate(R.layout.default_oba_handwriting_board_detail, null);
        radio = 10f;
        iv = (ImageView) pickerLayout.findViewById(R.id.iv);

        paint = new Paint();
        paint.setStrokeWidth(radio);
        paint.setColor(Color.BLACK);

        iv = (ImageView) pickerLayout.findViewById(R.id.iv);
        btn_resume = (Button) pickerLayout.findViewById(R.id.btn_writing_resume);
        btn_save = (Button) pickerLayout.findViewById(R.id.btn_writing_save);
        btn_cancel = (Button) pickerLayout.findViewById(R.id.btn_writing_cancel);

        btn_resume.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        iv.setOnTouchListener(touch);

        if (currentBitmap != null) {
            baseBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
            iv.setImageBitmap(baseBitmap);
        }
        return pickerLayout;
    }

    /**
     * Stroke width shared by createPicker and the touch listener; each popup starts at 10, and it
     * is set to 5 on each finger lift.
     */
    float radio;
    /**
     * 内容文件
     */
    private byte[] content;

    /**
     * Runs the bound event for this type, passing the callback. With none bound, the callback runs
     * directly if given, so callers go on either way.
     */
    public void invokeAct(ObaEvent.EventTypeEnum ete, EventCallback callback) {
        ObaEvent ae = this.actDatas.get(ete.toString());
        if (ae != null) {
            ae.invokeAct(ete, callback);
        } else if (callback != null) {
            callback.eventCallback();
        }
    }

    private boolean isEmpty = true;
    /**
     * Draws the finger path on baseBitmap as straight segments between successive touch positions.
     */
    private View.OnTouchListener touch = new View.OnTouchListener() {

        float startX;
        float startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch action, even a down with no movement, marks the board as not empty.
            isEmpty = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without a bitmap, the first touch creates a white one 5 pixels shorter than
                    // the view: a 600x300 view gives 600x295. Otherwise a canvas wraps the current
                    // bitmap, which may be a fresh copy from createPicker or Cancel.
                    if (baseBitmap == null) {
                        //创建位图对象 iv.getWidth()
                        baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight() - 5, Bitmap.Config.ARGB_8888);
                        //创建一个画板
                        canvas = new Canvas(baseBitmap);
                        //整个画板设置为白色
                        canvas.drawColor(Color.WHITE);
                    } else {
                        canvas = new Canvas(baseBitmap);

                    }
                    startX = event.getX();
                    startY = event.getY();

                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            radio = (float) (radio + 0.1);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    paint.setStrokeWidth(radio);
                    // Each segment starts where the last one ended, and the start point then moves
                    // to this event.
                    canvas.drawLine(startX, startY, x, y, paint);
                    startX = event.getX();
                    startY = event.getY();
                    // Set again so the view shows the changed bitmap.
                    iv.setImageBitmap(baseBitmap);
                    break;
                case MotionEvent.ACTION_UP:
                    radio = 5f;
                    break;
            }
            return true;
        }
    };

    /**
     * Names known to controlProperties are mirrored into local fields for the layout names and
     * IsEnabled, then stored by controlProperties. This control's own names match exactly, and any
     * other name throws.
     */
    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        if (this.controlProperties.isAvaibleProperty(propertyName)) {
            if (StringUtils.equalsIgnoreCase(propertyName, "Width")) {
                this.width.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(propertyName, "Height")) {
                this.height.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(propertyName, "Font")) {
                this.font.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(propertyName, "HorizontalAlignment")) {
                this.horizontalAlignment.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(propertyName, "VerticalAlignment")) {
                this.verticalAlignment.setValue(value);
            } else if (propertyName.equals("IsEnabled")) {
                this.isEnabled = value;
                // Applies the foreground color to the board button again after IsEnabled changes,
                // posted through Environment.post.
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        controlProperties.invalidateForeColor(btn_handwriting);
                    }
                });
            }
            this.controlProperties.setPropertyValue(propertyName, value);
        } else if (propertyName.equals("ContentFormat")) {
            this.contentFormat.setValue(value);
        } else if (propertyName.equals("Text")) {
            this.text.setValue(value);
            // Text also relabels the board button at once.
            this.btn_handwriting.setText(this.text.getValue());
        } else if (propertyName.equals("Content")) {
            // Stored as the string's bytes in the platform default charset; clear passes "", which
            // gives an empty array.
            this.content = value.getBytes();
        } else if (propertyName.equals("FileUploader")) {
            this.fileUploader.setValue(value);
        } else if (propertyName.equals("Success")) {
            this.success.setValue(value);
        } else if (propertyName.equals("IsUpload")) {
            this.isUpload.setValue(value);
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
        if (propertyName.equals("Foreground")) {
        } else if (propertyName.equals("Background")) {
            Environment.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else if (propertyName.equals("Font")) {
        }
    }

    private OBAComponentProperty text        = new OBAComponentProperty("Text", "去签署");
    private OBAComponentProperty isUpload    = new OBAComponentProperty("IsUpload", "False");
    private OBAComponentProperty success     = new OBAComponentProperty("Success", "False");
    /**
     * 文件上传控件ID
     */
    private OBAComponentProperty fileUploader = new OBAComponentProperty("FileUploader", "");
    /**
     * 内容格式 png,jpg
     */
    private OBAComponentProperty contentFormat = new OBAComponentProperty("ContentFormat", "png");
    private OBAComponentProperty width           = new OBAComponentProperty("Width", "Auto");
    private OBAComponentProperty height          = new OBAComponentProperty("Height", "40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");
    private OBAComponentProperty verticalAlignment = new OBAComponentProperty("VerticalAlignment", "Top");
    private OBAComponentProperty font            = new OBAComponentProperty("Font", "14");


    /**
     * Reads Events from the setting given to the constructor, not from obj. A duplicate event ID
     * replaces the earlier event, and a malformed entry ends the loop, keeping the events already
     * added.
     */
    @Override
    public void bindEvents(JSONObject obj) throws JSONException {
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray jsonArray = this.jsonSetting.getJSONArray("Events");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject e = jsonArray.getJSONObject(i);
                    ObaEvent   ae = new ObaEvent(this, e);
                    this.actDatas.put(ae.getEventID(), ae);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }


    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    // OBAGridProperty
    private int           gridColumn = 0;
    private int           gridRow    = 0;
    private int           gridColumnSpan = 1;

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    @Override
    public void setColumn(Object column) {
        // The argument must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        this.gridColumn = (int) column;
    }

    @Override
    public int getRow() {
        return this.gridRow;
    }

    @Override
    public void setRow(Object row) {
        this.gridRow = (int) row;
    }

    @Override
    public int getColumnSpan() {
        return this.gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnSpan) {
        this.gridColumnSpan = (int) columnSpan;
    }

    private int gridRowSpan = 1;

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        this.gridRowSpan = (int) rowSpan;
    }

    // control property
    // ControlProperties
    public String isEnabled                   = "True";
    private String horizontalContentAlignment = "Center";
    private String verticalContentAlignment   = "Center";

    public ControlProperties controlProperties = new ControlProperties(this);

    public ControlProperties getControlProperties() {
        return this.controlProperties;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onLoad() {

    }

    /**
     * Consumes every touch and treats a finger lift as a click on this control. onClick then acts
     * only if this view's ID matches one of the button IDs, after the IsEnabled check.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.onClick(this);
        }
        return true;
    }

    /**
     * Full-screen popup that shows the drawing panel under a top bar, inside the content_view
     * container of the picker layout.
     */
    public class HandwritingBoardPickerPopupView extends FullScreenPopupView {

        View mPickerView;
        FrameLayout  mObaContainer;
        @BindView(R2.id.topbar)
        QMUITopBarLayout mTopBar;

        public HandwritingBoardPickerPopupView(Context context) {
            super(context);
        }


        @Override
        protected int getImplLayoutId() {

            return com.ixvenex.oba.component.R.layout.default_combobox_listview_picker;
        }

        /**
         * Binds mTopBar, finds the container, then attaches the stored panel with reset true, so
         * it is added even though it equals mPickerView.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            View popupView = getPopupContentView();
            ButterKnife.bind(this, popupView);
            mObaContainer = popupView.findViewById(com.ixvenex.oba.component.R.id.content_view);
            initTopBar();
            setContentView(mPickerView, true);
        }

        /**
         * mPickerView must already be set, since a click listener goes on it. Both the back button
         * and a click on the panel dismiss the popup.
         */
        protected void initTopBar() {
            mTopBar.addLeftBackImageButton()
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
            mPickerView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        public void setContentView(View pickerView) {
            setContentView(pickerView, false);
        }

        /**
         * Without reset, the same view or null is ignored. With a container, the old view is
         * removed and the new one added, or all views removed for null. Without one, the view is
         * only remembered for onCreate.
         */
        protected void setContentView(View pickerView, boolean reset) {
            if (reset == false && (mPickerView == pickerView || pickerView == null)) {
                return;
            }
            if (mObaContainer != null) {
                if (mPickerView != null) {
                    mObaContainer.removeView(mPickerView);
                }
                if (pickerView != null) {
                    mObaContainer.addView(pickerView);
                } else {
                    mObaContainer.removeAllViews();
                }
            }
            mPickerView = pickerView;
        }
    }

}
