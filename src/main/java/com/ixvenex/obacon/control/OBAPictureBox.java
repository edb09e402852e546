/*
 * Implements an image control for OBA windows that shows a picture picked by the ImageSource
 * property. U or R fetches the Url over the network through xUtils, D reads a blob from the local
 * SYS_MATERIAL table, and any other value fetches an image by a SQL string through ResourceRequest
 * on a background task. Properties arrive as name/value strings through setPropertyValue, and
 * changing a source property calls loadImage, which resets the view to the failure placeholder and
 * then starts the matching load. A successful load also keeps its drawable in enlargeDrawable,
 * which onClick shows in a full-screen popup unless IsEnlarge is False.
 */
package com.ixvenex.obacon.control;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.DBAccessManager;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.obacon.OBASqlExp;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.act.ActDo_POPWIN;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.HashMap;
import java.util.Map;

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
 * OBA图片控件ImageBox的运行库
 */
public class OBAPictureBox extends ImageView implements OBAControl, View.OnClickListener, IOBAGridItem, EventCallback {
    /**
     * Property names accepted by getPropertyValue and setPropertyValue, each mapped to one string
     * field below; a name that controlProperties accepts is routed there first and never reaches
     * these branches.
     */
    private static final String PROPETRTY_ISHEADER = "IsHeader";
    private static final String PROPERTY_MATERIALID = "MaterialID";
    private static final String PROPERTY_IMAGESOURCE = "ImageSource";
    private static final String PROPERTY_SQL = "Sql";
    private static final String PROPERTY_IMAGEALIGNMENT = "ImageAlignment";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_IMAGEBYTESSELECTSQL = "ImageBytesSelectSql";
    private static final String PROPERTY_HORIZONTALCOTENTALIGNMENT = "HorizontalContentAlignment";
    private static final String PROPERTY_VERTICALCONTERNTALIGNMENT = "VerticalContentAlignment";
    private static final String PROPERTY_IMAGEBYTESBYSQL = "ImageBytesBySql";
    private static final String DEFAULT_PROPETRTY = PROPERTY_IMAGEBYTESSELECTSQL;
    private static final String PROPERTY_URL = "Url";
    public static final String PROPERTY_IS_ENLARGE = "IsEnlarge";
    private static final String TAG = OBAPictureBox.class.getSimpleName();
    private static final Logger log = LoggerFactory.getLogger(OBAPictureBox.class);
    private OBAWindow window;
    /**
     * JSON configuration given to the second constructor; it stays null when the control is built
     * with the window-only constructor.
     */
    private JSONObject jsonSetting;
    private String objID = "";
    private ControlProperties controlProperties = new ControlProperties(this);
    // 事件数据（Click动作的子设置）
    private Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
    private String imageBytesSelectSql = "";
    private String sql = "";
    private String imageAlignment = "";
    private String imageSource = "";
    private String materialID = "";
    private String url = "";
    private String isHeader = "";
    private String horizontalContentAlignment = "";// 内容水平对齐
    private String verticalContentAlignment = "";// 内容垂直对齐
    private String imageBytesBySql = "";// 二进制内容
    /**
     * Grid placement read and written through the IOBAGridItem methods; the spans start at 1, so
     * an item with no explicit spans covers one cell.
     */
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    /**
     * Query actually run by the SQL load: the expanded registered expression when the Sql or
     * ImageBytesSelectSql value names one in the manager's getSqlExps map, otherwise that value
     * itself.
     */
    private String replacesql = "";
    /**
     * Compared case-insensitively with False in onClick; any other value, including an empty one,
     * allows the popup.
     */
    private String isEnlarge = "True";// 是否可以点击放大图片

    private PopupWindow bigIamgeWindow;
    private GestureImageView bigImage;
    /**
     * Handle of the latest xUtils URL load, kept so a newer URL load can cancel one that has not
     * finished.
     */
    private Callback.Cancelable loadImageFromUrlCancelable = null;
    /**
     * Marks the latest SQL load; onPostExecute drops results from any other task. loadImage sets
     * it to null first, so starting a URL or DB load also discards a pending SQL result.
     */
    private OBAImageViewInitialize sqlLoadTask = null;
    private RelativeLayout rl_root;
    /**
     * Null until a load succeeds; onClick opens the popup only when it is non-null.
     */
    public Drawable enlargeDrawable;

    /**
     * Builds a control without JSON settings: no ObjID registration, no click listener until
     * onLoad, and Width and Height set to empty strings. A property error is printed and ignored.
     */
    public OBAPictureBox(OBAWindow window) {
        super(window.getContext());
        this.window = window;
        try {
            setPropertyValue("Width", "");
            setPropertyValue("Height", "");
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ObjID from the JSON, which throws JSONException if it is absent, and registers this
     * control in the manager's item map under that ID before any property is set. It then applies
     * a default size of 180 by 130, Stretch content alignment, and a listener for its own clicks.
     */
    public OBAPictureBox(OBAWindow window,
                         JSONObject jsonSetting) throws JSONException,
            OBAPropertyException {
        super(window.getManager().getContext());
        this.jsonSetting = jsonSetting;
        this.window = window;
        objID = jsonSetting.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(), this);
        setPropertyValue("Width", "180");
        setPropertyValue("Height", "130");
        setPropertyValue(PROPERTY_HORIZONTALCOTENTALIGNMENT, "Stretch");
        setPropertyValue(PROPERTY_VERTICALCONTERNTALIGNMENT, "Stretch");
        setOnClickListener(this);
    }

    @Override
    public void clear() {
        // The empty value is blank, so the ImageBytesSelectSql branch keeps the stored query and
        // image, and only the manager notification runs.
        setDefaultPropertyValue("");
    }

    @Override
    public Object getDefaultPropertyValue() {
        try {
            // Returns null instead of propagating a property exception.
            return getPropertyValue(PROPERTY_IMAGEBYTESSELECTSQL);
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            setPropertyValue(PROPERTY_IMAGEBYTESSELECTSQL, value);
        } catch (OBAPropertyException e) {
        }
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String propertyName)
            throws OBAPropertyException {
        // Checks controlProperties first, then this class's names; Url is the only name matched
        // ignoring case here, and an unknown name throws OBAInvalidatePropertyException.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        } else if (propertyName.equals(PROPERTY_IMAGEBYTESSELECTSQL)) {
            return imageBytesSelectSql;
        } else if (propertyName.equals(PROPERTY_SQL)) {
            return sql;
        } else if (propertyName.equals(PROPERTY_IMAGEALIGNMENT)) {
            return imageAlignment;
        } else if (propertyName.equals(PROPERTY_IMAGESOURCE)) {
            return imageSource;
        } else if (propertyName.equals(PROPERTY_MATERIALID)) {
            return this.materialID;
        } else if (propertyName.equalsIgnoreCase(PROPERTY_URL)) {
            return this.url;
        } else if (propertyName.equals(PROPETRTY_ISHEADER)) {
            return isHeader;
        } else if (propertyName.equals(PROPERTY_HORIZONTALCOTENTALIGNMENT)) {
            return horizontalContentAlignment;
        } else if (propertyName.equals(PROPERTY_VERTICALCONTERNTALIGNMENT)) {
            return verticalContentAlignment;
        } else if (propertyName.equals(PROPERTY_IMAGEBYTESBYSQL)) {
            return imageBytesBySql;
        } else if (propertyName.equals(PROPERTY_IS_ENLARGE)) {
            return isEnlarge;
        } else
            throw (new OBAInvalidatePropertyException(this, propertyName));
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    @Override
    public void onLoad() {
        // Attaches the click listener here as well, which gives controls from the window-only
        // constructor click handling once they are loaded.
        setOnClickListener(this);
    }

    /**
     * Looks up the handler by the enum's string form, for example Click. bindEvents keys events by
     * getEventID, so an event runs only when its ID equals that string, and nothing happens when
     * no handler is bound.
     */
    public void invokeAct(ObaEvent.EventTypeEnum eventType) {
        ObaEvent data = actDatas.get(eventType.toString());
        if (data != null) {
            data.invokeAct(eventType, this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this) {
            // Returning here skips invokeAct as well, so with IsEnlarge False the bound Click
            // events do not run either.
            if (isEnlarge.equalsIgnoreCase("False")) {
                return;
            }
            // A new view and popup are inflated on every click; the popup fills the screen and is
            // focusable, as set by the last constructor argument.
            View bigImageView = LayoutInflater.from(getContext()).inflate(R.layout.default_common_image, null, false);

            bigIamgeWindow = new PopupWindow(bigImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            rl_root = (RelativeLayout) bigImageView.findViewById(R.id.rl_root);

            bigImage = (GestureImageView) bigImageView.findViewById(R.id.iv_big);
            bigImage.setWindow(bigIamgeWindow);
            bigImage.setImageDrawable(enlargeDrawable);
            // The popup is shown only when a load produced a drawable; without one nothing
            // appears, but the Click event below still runs.
            if (enlargeDrawable != null) {
                // While the enlarged image is up, any touch on the popup shows
                // ActDo_POPWIN.popupView again if one exists; returning false leaves the touch to
                // the popup's own handling.
                bigIamgeWindow.setTouchInterceptor(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (ActDo_POPWIN.popupView != null) {
                            ActDo_POPWIN.popupView.show();
                        }
                        return false;
                    }
                });

                // The shared popupView is hidden before the enlarged image appears, and the touch
                // interceptor above brings it back.
                if (ActDo_POPWIN.popupView != null) {
                    ActDo_POPWIN.popupView.dismiss();
                }

                bigIamgeWindow.showAtLocation(bigImageView, Gravity.CENTER, 0, 0);
            }

            invokeAct(ObaEvent.EventTypeEnum.Click);
        } else if (view == bigImage) {
            bigIamgeWindow.dismiss();
        }
    }

    @Override
    public void setPropertyValue(String propertyName, String propertyValue)
            throws OBAPropertyException {
        // Source properties (ImageBytesSelectSql, Sql, ImageSource, MaterialID, Url) call
        // loadImage when they change. Other names only store the value or, for ImageAlignment, set
        // the scale type. Each handled name ends with onItemPropertyChanged, whose last argument
        // is true only for ImageBytesSelectSql; an unknown name throws before that call.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            controlProperties.setPropertyValue(propertyName, propertyValue);
        }else if (propertyName.equals(PROPERTY_IMAGEBYTESSELECTSQL)) {
            // A blank value or the current query is ignored. If the value names a registered
            // expression, the name is stored but replaceQuote of its original expression is run;
            // an unregistered string is run as written.
            if (StringUtils.isNotBlank(propertyValue)
                    && !propertyValue.equals(imageBytesSelectSql)) {
                imageBytesSelectSql = propertyValue;
                OBASqlExp sqlExp = window.getManager().getSqlExps()
                        .get(imageBytesSelectSql);
                if (sqlExp != null)
                    replacesql = window.getManager().replaceQuote(
                            sqlExp.getOrgEXP());
                else
                    replacesql = imageBytesSelectSql;

                if (StringUtils.isNotBlank(replacesql)) {
                    loadImage();
                }
            }
        } else if (propertyName.equals(PROPERTY_SQL)) {
            if (StringUtils.isNotBlank(propertyValue)
                    && !propertyValue.equals(sql)) {
                sql = propertyValue;
                OBASqlExp sqlExp = window.getManager().getSqlExps().get(sql);
                if (sqlExp != null)
                    replacesql = window.getManager().replaceQuote(
                            sqlExp.getOrgEXP());
                else
                    replacesql = sql;

                if (StringUtils.isNotBlank(replacesql)) {
                    loadImage();
                }

                loadImage();
            }
        } else if (propertyName.equals(PROPERTY_IMAGEALIGNMENT)) {
            // None draws the image unscaled through the matrix, and Fill stretches it to both view
            // dimensions. Any other value, including empty, fits it against the start edge and
            // keeps its aspect ratio.
            imageAlignment = propertyValue;
            if (StringUtils.equalsIgnoreCase(propertyValue, "None")) {
                setScaleType(ScaleType.MATRIX);
            } else if (StringUtils.equalsIgnoreCase(imageAlignment, "Fill")) {
                setScaleType(ScaleType.FIT_XY);
            } else {
                setScaleType(ScaleType.FIT_START);

            }
        } else if (propertyName.equals(PROPERTY_IMAGESOURCE)) {
            if (this.imageSource != propertyValue) {
                imageSource = propertyValue;
                loadImage();
            }
        } else if (propertyName.equals(PROPERTY_MATERIALID)) {
            // The comparison ignores case, so changing only the case of the ID does not reload.
            if (!StringUtils.equalsIgnoreCase(this.materialID, propertyValue)) {
                this.materialID = propertyValue;
                loadImage();
            }
        } else if (propertyName.equals(PROPERTY_URL)) {
            if (this.url != propertyValue) {
                this.url = propertyValue;
                loadImage();
            }
        } else if (propertyName.equals(PROPETRTY_ISHEADER)) {
            // These values are stored and returned as they are; no branch here changes the view
            // for them.
            isHeader = propertyValue;
        } else if (propertyName.equals(PROPERTY_HORIZONTALCOTENTALIGNMENT)) {
            horizontalContentAlignment = propertyValue;
        } else if (propertyName.equals(PROPERTY_VERTICALCONTERNTALIGNMENT)) {
            verticalContentAlignment = propertyValue;
        } else if (propertyName.equals(PROPERTY_IMAGEBYTESBYSQL)) {
            imageBytesBySql = propertyValue;
        } else if (propertyName.equals(PROPERTY_IS_ENLARGE)) {
            isEnlarge = propertyValue;
            log.debug("设置：objId === {}，isEnlarge === {}", getObjId(), isEnlarge);
        } else
            throw new OBAInvalidatePropertyException(this, propertyName);
        window.getManager().onItemPropertyChanged(this, propertyName, PROPERTY_IMAGEBYTESSELECTSQL.equals(propertyName));
    }

    @Override
    public void bindEvents(JSONObject behavior) {
        try {
            // Builds one ObaEvent for each entry of the JSON Events array, keyed by its event ID,
            // so a later entry with the same ID replaces an earlier one. A malformed entry throws
            // out of the loop, and the entries after it stay unbound.
            if (jsonSetting.has("Events")) {
                JSONArray events = jsonSetting
                        .getJSONArray("Events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    ObaEvent data = new ObaEvent(this, event);
                    actDatas.put(data.getEventID(), data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void eventCallback(Object... params) {
    }

    @Override
    public void focus() {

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
     * Each load first clears enlargeDrawable and shows the failure placeholder, so a load that is
     * pending, fails or finds nothing leaves the placeholder visible and nothing to enlarge.
     */
    protected void loadImage() {
        try {
            enlargeDrawable = null;
            sqlLoadTask = null;
            setImageResource(R.drawable.default_obaimageview_imagefail);
            // The tag is upper-cased, so ImageSource u with a Url set loads from the network. D
            // with an empty MaterialID leaves only the placeholder, and an empty ImageSource falls
            // to the SQL branch.
            String tag = StringUtils.defaultIfBlank(imageSource, "");
            tag = tag.toUpperCase();
            // U/R：网络地址，D：本地资源库，其他：按SQL获取
            switch (tag) {
                case "U":
                case "R":
                    if (StringUtils.isNotBlank(url)) {
                        loadImageFromUrl(url);
                    }
                    break;
                case "D":
                    if (StringUtils.isNotBlank(materialID)) {
                        loadImageFromDb(this.materialID);
                    }
                    break;
                default:
                    if (StringUtils.isNotBlank(replacesql)) {
                        sqlLoadTask = new OBAImageViewInitialize();
                        // Runs on the shared thread pool rather than the default serial executor,
                        // so several picture controls can fetch at once.
                        sqlLoadTask.executeOnExecutor(
                                        AsyncTask.THREAD_POOL_EXECUTOR);
                    }
            }

        } catch (Throwable e) {
            // Any error, including one thrown by the database query, is logged and leaves the
            // placeholder showing.
            log.error(TAG, e);
        }
    }

    /**
     * 从资源网络图片
     *
     * @param url 图片地址
     */
    protected void loadImageFromUrl(String url) {
        // An unfinished earlier request is cancelled so its result cannot replace this one. The
        // empty cancel, error and finish callbacks below leave the placeholder as it is.
        if (loadImageFromUrlCancelable != null
                && !loadImageFromUrlCancelable.isCancelled()) {
            loadImageFromUrlCancelable.cancel();
        }

        // GIF images are not ignored, so they load like any other drawable.
        loadImageFromUrlCancelable = x.image().loadDrawable(url, new ImageOptions.Builder().setIgnoreGif(false).build(),
                new Callback.CommonCallback<Drawable>() {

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
                        // Only a successful load changes the view; it also stores the drawable for
                        // the enlarge popup.
                        OBAPictureBox.this.enlargeDrawable = drawable;
                        setImageDrawable(drawable);
                    }

                });
    }

    /**
     * 从资源索引库加载图片
     *
     * @param materialId 资源ID
     */
    @SuppressWarnings("deprecation")
    protected void loadImageFromDb(String materialId) {
        // The ID is bound as a single parameter, so in(?) matches exactly that value; column index
        // 1 of the result holds the image blob.
        Cursor cur = DBAccessManager.getConntect(window.getManager().getContext(), LocalDBUtil.DB_FILENAME_MES)
                .rawQuery("select IFMID,IFMCONTENT from SYS_MATERIAL where IFMID in(?)", new String[]{materialId});
        try {
            // Only the first matching row is used.
            if (cur.getColumnCount() > 0 && cur.moveToNext()) {
                byte[] bytes = cur.getBlob(1);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // enlargeDrawable is set only on a successful decode; with no matching row the
                // placeholder from loadImage stays and enlargeDrawable stays null.
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                    enlargeDrawable = new BitmapDrawable(bitmap);
                } else {
                    // 找不到，则使用默认图片
                    setImageResource(R.drawable.default_obaimageview_imagefail);
                }
            }
        } finally {
            // The cursor is closed even when reading or decoding throws.
            cur.close();
        }
    }

    // 异步加载图片并更新控件显示
    class OBAImageViewInitialize extends AsyncTask<Void, Void, Drawable> {
        /**
         * Copies replacesql when the task is created, so later property changes do not alter the
         * query of a task already started.
         */
        private final String query = replacesql;

        @Override
        protected Drawable doInBackground(Void... params) {
            Drawable result = null;
            try {
                Bitmap bitmap = ResourceRequest.getImage(query, 0);
                if (bitmap == null)
                    return null;
                // Runs off the UI thread; the drawable is returned and onPostExecute stores it.
                result = new BitmapDrawable(IxvenexApplication.getmAppContext().getResources(), bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            // A result from a task that is no longer the latest SQL load is dropped, so a slow
            // earlier query cannot overwrite a newer image.
            if (sqlLoadTask != this) {
                return;
            }
            try {
                OBAPictureBox.this.enlargeDrawable = drawable;
                // A failed fetch stores the failure drawable in enlargeDrawable, so the enlarge popup
                // shows the failure image instead of being skipped.
                if (drawable == null) {
                    OBAPictureBox.this.enlargeDrawable = getResources().getDrawable(
                            R.drawable.default_obaimageview_imagefail);
                }
                setImageDrawable(OBAPictureBox.this.enlargeDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
        // The argument must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing; the same holds for the row and span setters below.
        gridColumn = (Integer)column;
    }

    @Override
    public int getRow() {
        return  gridRow;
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
        return  gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        gridRowSpan = (Integer) rowSpan;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
