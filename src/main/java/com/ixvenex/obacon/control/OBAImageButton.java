/*
 * Builds an image-and-label button from a JSON definition and registers it with its window's
 * manager under its ObjID. Properties arrive as name/value strings through setPropertyValue.
 * Image-related ones (ImageSource, URL, MaterialID, Sql) call reloadImage, which loads a URL
 * through xUtils, a blob from the local SYS_MATERIAL table, or a SQL-resolved image fetched in an
 * AsyncTask, and then lays out the image and text with drawImage. A click runs a bound Click
 * event, then shows the EditWinID window, then closes the owning window, in that order. Clicks are
 * handled only after onLoad, and events only after bindEvents.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvenex.common.Environment;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.DBAccessManager;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.obacon.OBASqlExp;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.controllistener.OBADataItem;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.utility.ValidateObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class OBAImageButton extends RelativeLayout implements OBAControl, OBADataItem, View.OnClickListener, IOBAGridItem, EventCallback {
    /**
     * Root of the inflated layout; it is added as this view's only child and fills it.
     */
    private View imageButtonEl;
    /**
     * Definition the control was built from; bindEvents reads its "Events" array from here, not
     * from its own argument.
     */
    private JSONObject jsonSetting;
    private OBAWindow window;
    private static final String TAG = "PawImageButton->";
    private static final String PROPETRTY_DATAFIELDNAME = "DataFieldName";
    private static final String PROPETRTY_DATAPROPTYID = "DataProptyId";
    private static final String PROPERTY_SQL = "Sql";
    private static final String PROPERTY_IMAGEALIGNMENT = "ImageAlignment";
    private static final String PROPERTY_IMAGEWIDTH = "ImageWidth";
    private static final String PROPERTY_IMAGEHEIGHT = "ImageHeight";
    private static final String PROPERTY_IMAGESOURCE = "ImageSource";
    private static final String PROPERTY_MATERIALID = "MaterialID";
    private static final String PROPERTY_URL = "URL";
    private static final String PROPETRTY_ISHEADER = "IsHeader";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_HASBORDER = "HasBorder";
    private static final String PROPERTY_EDITWINID = "EditWinID";
    private static final String PROPERTY_ISCLOSEBUTTON = "IsCloseButton";
    private static final String PROPERTY_DBOOPERATION = "DBOOperation";
    private static final String PROPETRTY_CONTENT = "Content";


    /**
     * Fallback used when ImageSource is set empty; reloadImage treats "S" and "" the same way, as
     * the SQL source.
     */
    private static final String IMAGESOURCE_DEFAULTVALUE = "S";
    /**
     * Width and height are kept as strings but parsed with Integer.parseInt in drawImage, so they
     * must hold plain integers; they are used as pixel sizes in LayoutParams.
     */
    private static final String IMAGEWIDTH_DEFAULTVALUE = "60";
    private static final String IMAGEHEIGHT_DEFAULTVALUE = "60";
    private static final String IMAGEALIGNMENT_DEFAULTVALUE = "Left";

    private String objID = "";
    /**
     * Shared properties; get/setPropertyValue check it first, so a name it accepts is never
     * handled by the branches in this class.
     */
    private ControlProperties controlProperties = new ControlProperties(this);
    private String imageAlignment = "";
    private String dataFieldName = "";
    private String content = "";
    private String imageWidth = IMAGEWIDTH_DEFAULTVALUE;
    private String imageHeight = IMAGEHEIGHT_DEFAULTVALUE;
    private String imageSource = "";
    private String materialID = "";
    private String url = "";
    private String isHeader = "";
    private String dataProptyId = "";
    private String hasBorder = "";
    private String editWinId = "";
    private boolean isCloseButton = false;
    private String dboOperation = "";

    /**
     * Events keyed by event id; onClick looks up the Click enum's string, so only an event whose
     * id equals that string fires on click.
     */
    private Map<String, ObaEvent> actData = new HashMap<>();

    /**
     * Either a key into the manager's SQL expression map or a request used as is; null until set.
     */
    private String sql;
    /**
     * Grid position starts at row 0, column 0 with a span of 1 in each direction.
     */
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    /**
     * Rebuilt from scratch on every drawImage call, so rules from an earlier alignment never carry
     * over.
     */
    private RelativeLayout.LayoutParams ivlp;
    private RelativeLayout.LayoutParams tvlp;

    /**
     * Holds the fail drawable once a SQL load has failed; successful loads go straight to the
     * ImageView without using this field.
     */
    private Drawable drawable;


    /**
     * Alias for this view, used inside the posted Runnable that sets the border background.
     */
    private RelativeLayout imageButton = this;
    private RelativeLayout imageButtonBody;
    private ImageView imageTarget;
    private TextView textTarget;


    /**
     * OBAImageButton构造方法
     */
    public OBAImageButton(OBAWindow window, JSONObject json) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        jsonSetting = json;
        this.window = window;
        // getString throws JSONException when ObjID is missing, so construction stops before the
        // control is registered.
        objID = jsonSetting.getString(PROPERTY_OBJID);
        window.getManager().getItems().put(getObjId(), this);
        // Inflated with no parent, so the layout's own root params are dropped; addView below
        // supplies MATCH_PARENT for both dimensions.
        imageButtonEl = LayoutInflater.from(getContext()).inflate(R.layout.default_obaimagebutton, null);
        imageButtonBody = (RelativeLayout) imageButtonEl.findViewById(R.id.imageButtonBody);
        imageTarget = (ImageView) imageButtonEl.findViewById(R.id.imageTarget);
        textTarget = (TextView) imageButtonEl.findViewById(R.id.textTarget);
        // Keeps the label on one line and ends it with an ellipsis when it is too long.
        textTarget.setSingleLine(true);
        textTarget.setEllipsize(TextUtils.TruncateAt.END);
        addView(imageButtonEl, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // White background until HasBorder is set, which replaces it with a border or no-border
        // drawable.
        setBackgroundColor(Color.WHITE);
    }


    /**
     * Picks the source from imageSource: "U" or "R" binds the URL, "D" reads MaterialID from the
     * local database on the calling thread, and any other value loads through SQL, but only when
     * sql is non-empty and the source is "S" or "". drawImage runs at the end in every case, even
     * when nothing was loaded.
     */
    private void reloadImage() {
        if (imageSource.equals("U") || imageSource.equals("R")) {
            if (!url.equals("")) {
                // xUtils binds asynchronously; an empty url leaves the current image unchanged.
                x.image().bind(imageTarget, url, new ImageOptions.Builder()
                        .setIgnoreGif(false)
                        .build());
            }
        } else if (imageSource.equals("D")) {

            if (!materialID.equals("")) {
                // MaterialID is bound as one parameter, so in(?) matches a single id; a
                // comma-separated list is compared as one string.
                String _sql = "select IFMID,IFMCONTENT from SYS_MATERIAL where IFMID in(?)";
                Cursor cursor = DBAccessManager.getConntect(window.getManager().getContext(), LocalDBUtil.DB_FILENAME_MES)
                        .rawQuery(_sql, new String[]{materialID});
                if (cursor.getColumnCount() > 0) {
                    while (cursor.moveToNext()) {
                        // Column 1 is IFMCONTENT, the second selected column. When several rows
                        // match, each one is decoded in turn and the last one wins; an undecodable
                        // blob shows the fail image.
                        byte[] blob = cursor.getBlob(1);
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                        if (bitmap != null) {
                            imageTarget.setImageBitmap(bitmap);
                        } else {
                            imageTarget.setImageResource(R.drawable.default_obaimageview_imagefail);
                        }
                    }
                }
                cursor.close();
            } else {
                // With an empty MaterialID only a short toast appears, and the current image is
                // kept.
                Toast.makeText(getContext().getApplicationContext(), "MaterialID\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (sql != null && !sql.equals("") && (imageSource.equals("S") || imageSource.equals(""))) {
                try {
                    // Re-reads Sql through getPropertyValue and hands it to setSQL, which starts a
                    // new background load.
                    setSQL((String) getPropertyValue(PROPERTY_SQL));
                } catch (OBAPropertyException e) {
                    e.printStackTrace();
                }
            }
        }
        drawImage(imageAlignment);
    }


    /**
     * 初始化图片位置
     */
    private void drawImage(String alignment) {
        // Throws NumberFormatException if ImageWidth or ImageHeight is not an integer. The label
        // fills the control, offset by half the image size on the image's side: for example, a
        // width of 60 with Left alignment gives the text a left margin of 30.
        ivlp = new RelativeLayout.LayoutParams(Integer.parseInt(imageWidth), Integer.parseInt(imageHeight));
        tvlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Reset on every call because Stretch hides the label, and a later alignment must show it
        // again.
        textTarget.setVisibility(VISIBLE);
        // An empty alignment lays out as Left. An unrecognised value adds no rules, so the image
        // keeps its size at the default top-left position and the text gets no margin.
        if (alignment.equals("Left") || alignment.equals("")) {
            //图片居左宫内居中
            ivlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            ivlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            tvlp.leftMargin = Integer.parseInt(imageWidth) / 2;
        } else if (alignment.equals("Top")) {
            //图片居上宫内居中
            ivlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            ivlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            tvlp.topMargin = Integer.parseInt(imageHeight) / 2;
        } else if (alignment.equals("Right")) {
            //图片居右宫内居中
            ivlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            ivlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            tvlp.rightMargin = Integer.parseInt(imageWidth) / 2;
        } else if (alignment.equals("Bottom")) {
            //图片居下宫内居中
            ivlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            ivlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            tvlp.bottomMargin = Integer.parseInt(imageHeight) / 2;
        } else if (alignment.equals("Stretch")) {
            //只有图片，且铺满控件空间
            ivlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textTarget.setVisibility(GONE);
        }
        imageTarget.setLayoutParams(ivlp);
        textTarget.setLayoutParams(tvlp);
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void focus() {

    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        // Unknown names throw OBAInvalidatePropertyException. IsCloseButton comes back as a
        // Boolean, and every other property here as a String.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        } else if (propertyName.equals(PROPERTY_SQL)) {
            return sql;
        } else if (propertyName.equals(PROPERTY_IMAGEALIGNMENT)) {
            return imageAlignment;
        } else if (propertyName.equals(PROPETRTY_DATAFIELDNAME)) {
            return dataFieldName;
        } else if (propertyName.equals(PROPETRTY_CONTENT)) {
            return content;
        } else if (propertyName.equals(PROPERTY_IMAGEWIDTH)) {
            return imageWidth;
        } else if (propertyName.equals(PROPERTY_IMAGEHEIGHT)) {
            return imageHeight;
        } else if (propertyName.equals(PROPERTY_IMAGESOURCE)) {
            return imageSource;
        } else if (propertyName.equals(PROPERTY_MATERIALID)) {
            return materialID;
        } else if (propertyName.equals(PROPERTY_URL)) {
            return url;
        } else if (propertyName.equals(PROPETRTY_ISHEADER)) {
            return isHeader;
        } else if (propertyName.equals(PROPETRTY_DATAPROPTYID)) {
            return dataProptyId;
        } else if (propertyName.equals(PROPERTY_HASBORDER)) {
            return hasBorder;
        } else if (propertyName.equals(PROPERTY_DBOOPERATION)) {
            return dboOperation;
        } else if (propertyName.equals(PROPERTY_ISCLOSEBUTTON)) {
            return isCloseButton;
        } else if (propertyName.equals(PROPERTY_EDITWINID)) {
            return editWinId;
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    @Override
    public void setDefaultPropertyValue(String value) {

    }

    @Override
    public void onLoad() {
        // Until this runs, taps on the control do nothing.
        setOnClickListener(this);

    }

    @Override
    public void clear() {
        setDefaultPropertyValue("");
    }

    @Override
    public void onClick(View v) {
        // The Click event runs first, so it executes before the edit window opens or this window
        // closes.
        ObaEvent event = actData.get(ObaEvent.EventTypeEnum.Click.toString());
        if (event != null) {
            //单击事件
            event.invokeAct(ObaEvent.EventTypeEnum.Click, this);
        }
        //编辑弹窗事件
        if (!editWinId.equals("")) {
            // An EditWinID with no matching window is only logged as a warning; the close step
            // below still runs.
            if (!window.getManager().getWindows().containsKey(editWinId)) {
                Log.w(TAG,this.objID + "\u7684 EditWinID \u5c5e\u6027(" + this.editWinId + ")\u5bf9\u5e94\u7684\u7a97\u4f53\u4e0d\u5b58\u5728");
            } else {
                OBAWindow editWindow = window.getManager().getWindows().get(editWinId);
                editWindow.show();
            }
        }
        //关闭窗口
        if (isCloseButton) {
            // Runs last, after the event and the edit window, so both happen even when this window
            // closes.
            window.close();
        }
    }

    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        // Shared properties go to controlProperties; the rest update a field here. Some repaint
        // right away, while Content and HasBorder are applied later through Environment.post.
        if (controlProperties.isAvaibleProperty(propertyName)) {
            controlProperties.setPropertyValue(propertyName, value);
        } else if (propertyName.equals(PROPERTY_SQL)) {
            if (this.sql != value) {
                this.sql = value;
                reloadImage();
            }

        } else if (propertyName.equals(PROPERTY_IMAGEALIGNMENT)) {
            // An empty value falls back to "Left". This branch does not redraw, so the new
            // alignment takes effect at the next drawImage call.
            this.imageAlignment = value;
            if (!ValidateObject.hasValue(value)) this.imageAlignment = IMAGEALIGNMENT_DEFAULTVALUE;
        } else if (propertyName.equals(PROPETRTY_DATAFIELDNAME)) {
            setDataFieldName(value);
        } else if (propertyName.equals(PROPETRTY_CONTENT)) {
            this.content = value;
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // An empty Content leaves the previous text shown, so the label cannot be
                    // cleared through this property.
                    if (!content.equals("")) textTarget.setText(content);
                }
            });
        } else if (propertyName.equals(PROPERTY_IMAGEWIDTH)) {
            this.imageWidth = value;
            if (!ValidateObject.hasValue(value)) this.imageWidth = IMAGEWIDTH_DEFAULTVALUE;
            // Redraws with the current alignment so the new size takes effect at once; the same
            // happens for ImageHeight.
            drawImage(imageAlignment);
        } else if (propertyName.equals(PROPERTY_IMAGEHEIGHT)) {
            this.imageHeight = value;
            if (!ValidateObject.hasValue(value)) this.imageHeight = IMAGEHEIGHT_DEFAULTVALUE;
            drawImage(imageAlignment);
        } else if (propertyName.equals(PROPERTY_IMAGESOURCE)) {
            this.imageSource = value;
            // An empty value becomes "S", which selects the SQL source in reloadImage.
            if (!ValidateObject.hasValue(value)) this.imageSource = IMAGESOURCE_DEFAULTVALUE;
            reloadImage();
        } else if (propertyName.equals(PROPERTY_MATERIALID)) {
            if (this.materialID != value) {
                this.materialID = value;
                reloadImage();
            }
        } else if (propertyName.equals(PROPERTY_URL)) {
            this.url = value;
            if (!ValidateObject.hasValue(value)) {
                // An empty URL shows the fail image at once, whatever the current source, and
                // skips reloadImage and drawImage.
                imageTarget.setImageResource(R.drawable.default_obaimageview_imagefail);
            } else {
                reloadImage();
            }
        } else if (propertyName.equals(PROPETRTY_ISHEADER)) {
            this.isHeader = value;
        } else if (propertyName.equals(PROPETRTY_DATAPROPTYID)) {
            this.dataProptyId = value;
        } else if (propertyName.equals(PROPERTY_HASBORDER)) {
            this.hasBorder = value;
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    // Only the exact string "False" removes the border; any other value, including
                    // empty, shows it.
                    if (hasBorder.equals("False")) {
                        imageButton.setBackgroundResource(R.drawable.default_hasnoborder);
                    } else {
                        imageButton.setBackgroundResource(R.drawable.default_hasborder);
                    }
                }
            });
        } else if (propertyName.equals(PROPERTY_DBOOPERATION)) {
            this.dboOperation = value;
        } else if (propertyName.equals(PROPERTY_ISCLOSEBUTTON)) {
            // Boolean.parseBoolean gives true only for "true" in any letter case; anything else,
            // including null, gives false.
            isCloseButton = Boolean.parseBoolean(value);
        } else if (propertyName.equals(PROPERTY_EDITWINID)) {
            this.editWinId = value;
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }

        //刷新前景色、背景色和字体
        if (propertyName.equals("Foreground")) {
            controlProperties.invalidateForeColor(textTarget);
        } else if (propertyName.equals("Background")) {
            controlProperties.invalidateBackColor(imageButtonBody);
        } else if (propertyName.equals("Font")) {
            controlProperties.invalidateFont(textTarget);
        }
    }

    @Override
    public void bindEvents(JSONObject entity) {
        try {
            if (jsonSetting.has("Events")) {
                JSONArray eventsJsonArray = jsonSetting.getJSONArray("Events");
                for (int m = 0; m < eventsJsonArray.length(); m++) {
                    JSONObject eventJSONObject = eventsJsonArray.getJSONObject(m);
                    // Events are keyed by event id; a later duplicate id replaces the earlier one.
                    ObaEvent eventData = new ObaEvent(this, eventJSONObject);
                    actData.put(eventData.getEventID(), eventData);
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

    public String getSQL() {
        return sql;
    }

    /**
     * Each call starts its own background task and does not wait for an earlier one.
     */
    public void setSQL(String sql) {
        this.sql = sql;
        new OBAImageViewInitialize().execute();
    }

    @Override
    public void setDataFieldValue(String dataFieldName, Object value) {
        try {
            // The dataFieldName argument is ignored: the value goes into whichever property
            // DataProptyId names, and nothing happens when DataProptyId is empty.
            if (!dataProptyId.equals("")) setPropertyValue(dataProptyId, value.toString());
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getDataFiedlValue() {
        // The bound value reported for data purposes is the Sql property.
        return getSQL();
    }

    @Override
    public String getDataFieldName() {
        return dataFieldName;
    }

    @Override
    public void setDataFieldName(String dataFieldName) {
        this.dataFieldName = dataFieldName;
    }

    @Override
    public String getDataPropty() {
        return dataProptyId;
    }

    @Override
    public void eventCallback(Object... params) {

    }

    /**
     * onPreExecute resolves the request on the calling thread, doInBackground fetches the image,
     * and onPostExecute sets either it or the fail image.
     */
    class OBAImageViewInitialize extends AsyncTask<Void, Void, Drawable> {
        Context context;
        String replacesql = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            context = getContext();
            // With no sql, replacesql stays empty, so doInBackground returns null and the fail
            // image is shown.
            if (sql == null || sql.equals("")) return;
            // A known key uses its original expression after replaceQuote; an unknown one is sent
            // as is. If replaceQuote throws, replacesql stays empty and the fail image results.
            OBASqlExp obaSqlExp = window.getManager().getSqlExps().get(sql);
            if (obaSqlExp != null) {
                try {
                    replacesql = window.getManager().replaceQuote(obaSqlExp.getOrgEXP());
                } catch (OBAPropertyException e) {
                    e.printStackTrace();
                }
            } else {
                replacesql = sql;
            }
        }

        @Override
        protected Drawable doInBackground(Void... params) {
            if (replacesql.equals("")) return null;
            Drawable result = null;
            try {
                // The result is kept in a local variable, so if the request throws, null is
                // returned and the fail image is shown.
                result = new BitmapDrawable(context.getResources(), ResourceRequest.getImage(replacesql, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            if (drawable == null) {
                // The fail drawable is also kept in the outer field; a successful load below does
                // not touch that field.
                OBAImageButton.this.drawable = getResources().getDrawable(R.drawable.default_obaimageview_imagefail);
                imageTarget.setImageDrawable(OBAImageButton.this.drawable);
            } else {
                imageTarget.setImageDrawable(drawable);
            }
        }

    }

    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    @Override
    public void setColumn(Object column) {
        // The Object must be an Integer, since the cast unboxes it; the same applies to row and
        // both spans.
        this.gridColumn = (int) column;
    }

    @Override
    public int getRow() {
        return gridRow;
    }

    @Override
    public void setRow(Object row) {
        this.gridRow = (int) row;
    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object columnSpan) {
        this.gridColumnSpan = (int) columnSpan;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        this.gridRowSpan = (int) rowSpan;
    }
}
