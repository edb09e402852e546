/*
 * An Android image control built from a JSON setting, which registers itself in the window
 * manager's item map under its ObjID. Properties are read and written by string name. Changing
 * Sql, ImageSource, MaterialID or URL calls reloadImage, which loads the picture in one of three
 * ways: from a URL through xUtils, from a blob in the local SYS_MATERIAL table, or from the SQL
 * expression through a background AsyncTask that calls ResourceRequest.getImage. Clicks fire
 * ObaEvent objects that bindEvents reads from the setting's "Events" array. Every setPropertyValue
 * that does not throw ends by notifying the manager. The control also keeps its grid cell position
 * and span.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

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

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class OBAImageView extends ImageView implements OBAControl, OBADataItem, View.OnClickListener, IOBAGridItem, EventCallback {
    /**
     * Sql is the default property, so clear(), getDefaultPropertyValue and setDefaultPropertyValue
     * all work on the SQL expression.
     */
    private final static String DEFAULT_PROPETRTY = "Sql";

    private final static String PROPERTY_IMAGEALIGNMENT = "ImageAlignment";
    private final static String PROPERTY_SQL = "Sql";
    private final static String PROPERTY_OBJID = "ObjID";
    private final static String PROPETRTY_DATAFIELDNAME = "DataFieldName";
    private final static String PROPERTY_IMAGESOURCE = "ImageSource";
    private final static String PROPERTY_URL = "URL";
    private final static String PROPERTY_MATERIALID = "MaterialID";
    private final static String PROPETRTY_DATAPROPTYID = "DataProptyId";
    private final static String PROPETRTY_ISHEADER = "IsHeader";

    /**
     * Any name this helper reports as available wins over the names below, in both
     * getPropertyValue and setPropertyValue.
     */
    private ControlProperties controlProperties;
    private JSONObject jsonSetting;

    private String objID = "";
    private OBAWindow window;
    /**
     * Keyed by each event's ID in bindEvents but looked up by the event type's string in
     * invokeAct, so an event fires only when those two strings match.
     */
    private Map<String, ObaEvent> actDatas;

    private Drawable drawable;
    private String imageAlignment = "";
    private String sql;

    //数据列属性
    private String dataFieldName = "";

    /**
     * Selects the image path in reloadImage: "U" or "R" loads the url, "D" reads the material
     * table, and "S" or empty runs the SQL.
     */
    private String imageSource = "";
    private String materialID = "";
    private String url = "";
    private String dataProptyId = "";
    private String isHeader = "";

    //gird数据属性
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    private static final String TAG = "OBAImageView";

    /**
     * Only ObjID is read here; getString throws JSONException when it is missing, before the
     * control is registered.
     */
    public OBAImageView(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        super(window.getManager().getContext());
        controlProperties = new ControlProperties(this);
        actDatas = new HashMap<>();
        this.jsonSetting = jsonSetting;
        this.window = window;
        objID = jsonSetting.getString(PROPERTY_OBJID);
        // Registering under the ID lets the manager find this control by name.
        this.window.getManager().getItems().put(getObjId(), this);
    }

    @Override
    public void clear() {
        // Clearing sets Sql to empty text, and the SQL path of reloadImage starts no load for
        // empty text.
        this.setDefaultPropertyValue("");
    }

    @Override
    public Object getDefaultPropertyValue() {
        try {
            // An unknown property is swallowed here and reported as null.
            return this.getPropertyValue(DEFAULT_PROPETRTY);
        } catch (OBAPropertyException e) {

        }
        return null;
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propertyName)) {
            return controlProperties.getPropertyValue(propertyName);
        } else if (propertyName.equals(PROPERTY_SQL)) {
            return this.sql;
        } else if (propertyName.equals(PROPERTY_IMAGEALIGNMENT)) {
            return imageAlignment;
        } else if (propertyName.equals(PROPETRTY_DATAFIELDNAME)) {
            return dataFieldName;
        } else if (propertyName.equals(PROPERTY_IMAGESOURCE)) {
            return imageSource;
        } else if (propertyName.equals(PROPERTY_MATERIALID)) {
            return materialID;
        } else if (propertyName.equals(PROPERTY_URL)) {
            return url;
        } else if (propertyName.equals(PROPETRTY_DATAPROPTYID)) {
            return dataProptyId;
        } else if (propertyName.equals(PROPETRTY_ISHEADER)) {
            return isHeader;
        }
        // A name that matches none of the properties raises the "no such property" exception.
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

    @Override
    public void onLoad() {
        // The click listener is attached only in onLoad, so clicks before loading fire no events.
        setOnClickListener(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    public void invokeAct(ObaEvent.EventTypeEnum ete) {
        // A missing entry is a no-op, so types with no bound event are ignored.
        ObaEvent ad = this.actDatas.get(ete.toString());
        if (ad != null) {
            ad.invokeAct(ete, this);
        }
    }

    @Override
    public void onClick(View v) {
        invokeAct(ObaEvent.EventTypeEnum.Click);
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            this.setPropertyValue(DEFAULT_PROPETRTY, value);
        } catch (OBAPropertyException e) {
            return;
        }
    }

    @Override
    public void setPropertyValue(String propertyname, String value) throws OBAPropertyException {
        if (controlProperties.isAvaibleProperty(propertyname)) {
            controlProperties.setPropertyValue(propertyname, value);
        } else if (propertyname.equals(PROPERTY_SQL)) {
            if (this.sql != value) {
                this.sql = value;
                // Setting the SQL reloads the image, but the SQL is used only when ImageSource is
                // "S" or empty.
                reloadImage();
            }
        } else if (propertyname.equals(PROPERTY_IMAGEALIGNMENT)) {
            this.imageAlignment = value;
            // For example, "None" draws the image unscaled from the top-left (MATRIX), "Fill"
            // stretches it to the view (FIT_XY), and any other text, including empty, scales it to
            // fit at the start (FIT_START).
            if (value.equals("None")) {
                setScaleType(ScaleType.MATRIX);
            } else if (imageAlignment.equals("Fill")) {
                setScaleType(ScaleType.FIT_XY);
            } else {
                setScaleType(ScaleType.FIT_START);
            }
        } else if (propertyname.equals(PROPETRTY_DATAFIELDNAME)) {
            this.setDataFieldName(value);
        } else if (propertyname.equals(PROPERTY_IMAGESOURCE)) {
            if (this.imageSource != value) {
                imageSource = value;
                reloadImage();
            }
        } else if (propertyname.equals(PROPERTY_MATERIALID)) {
            if (this.materialID != value) {
                materialID = value;
                reloadImage();
            }
        } else if (propertyname.equals(PROPERTY_URL)) {
            if (this.url != value) {
                url = value;
                reloadImage();
            }
        } else if (propertyname.equals(PROPETRTY_DATAPROPTYID)) {
            // Names the property that setDataFieldValue writes incoming data into.
            dataProptyId = value;
        } else if (propertyname.equals(PROPETRTY_ISHEADER)) {
            isHeader = value;
        } else {
            throw new OBAInvalidatePropertyException(this, propertyname);
        }

        // The last argument is true only when the changed property is Sql.
        this.window.getManager().onItemPropertyChanged(this, propertyname, PROPERTY_SQL.equals(propertyname));
    }

    @Override
    public void bindEvents(JSONObject events) {
        try {
            // Events come from the stored setting, not from the events argument. A later entry
            // with the same ID replaces an earlier one, and a JSON error stops the loop while
            // keeping the entries already added.
            if (jsonSetting.has("Events")) {
                JSONArray eventts = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < eventts.length(); i++) {
                    JSONObject jsonAct = eventts.getJSONObject(i);
                    ObaEvent ad = new ObaEvent(this, jsonAct);
                    actDatas.put(ad.getEventID(), ad);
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

    @Override
    public void eventCallback(Object... objects) {

    }

    public String getSQL() {
        return sql;
    }

    /**
     * onPreExecute runs on the UI thread and turns the sql name into query text, doInBackground
     * fetches the image off the UI thread, and onPostExecute shows it on the UI thread.
     */
    class OBAImageViewInitialize extends AsyncTask<Void, Void, Drawable> {
        Context context;
        String replacesql = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            context = getContext();
            if (sql != null && sql.equals("") == false) {
                // If the manager holds a named expression under this key, its original text is
                // used after replaceQuote; otherwise the sql value itself is sent as the query.
                OBASqlExp exp = window.getManager().getSqlExps().get(sql);
                if (exp != null) {
                    try {
                        replacesql = window.getManager().replaceQuote(exp.getOrgEXP());
                    } catch (OBAPropertyException e) {
                        // If replaceQuote fails, replacesql stays empty and that empty text is
                        // sent.
                        e.printStackTrace();
                    }
                } else {
                    replacesql = sql;
                }
            }
        }

        @Override
        protected Drawable doInBackground(Void... params) {
            try {
                // On failure the shared drawable field keeps its earlier value, and that value is
                // what is returned.
                drawable = new BitmapDrawable(context.getResources(), ResourceRequest.getImage(replacesql,0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return drawable;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            if (drawable == null) {
                OBAImageView.this.drawable = getResources().getDrawable(R.drawable.default_obaimageview_imagefail);
            } else {
                // Only a non-null result is set on the view.
                setImageDrawable(drawable);
            }
        }
    }

    private void reloadImage() {
        // Example: with ImageSource "U" and an empty url, this branch and the "D" branch are
        // skipped, and the last branch needs "S" or empty, so nothing loads.
        if ((imageSource.equals("U") || imageSource.equals("R")) && StringUtils.isEmpty(url) == false) {
            // setIgnoreGif(false) lets xUtils treat GIFs as animated images.
            ImageOptions imageOptions = new ImageOptions.Builder().setIgnoreGif(false).build();
            x.image().bind(this, url, imageOptions);
        } else if (imageSource.equals("D")) {
            if (materialID.equals("") == false) {
                SQLiteDatabase conntect = DBAccessManager.getConntect(this.window.getManager().getContext(), LocalDBUtil.DB_FILENAME_MES);
                // 然后通过一个游标来获取相应的内容
                String executeSQL = "select IFMID,IFMCONTENT from SYS_MATERIAL where IFMID in(?)";
                // The material ID is bound as one parameter, so in(?) matches a single ID exactly;
                // text such as "a,b" is compared as one value.
                Cursor cursor = conntect.rawQuery(executeSQL, new String[]{materialID});
                int columncount = cursor.getColumnCount();
                if (columncount > 0) {
                    while (cursor.moveToNext()) {
                        // Column 1 is IFMCONTENT. Each matching row replaces the shown bitmap, so
                        // the last row wins.
                        byte[] blob = cursor.getBlob(1);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                        if (bitmap != null) {
                            setImageBitmap(bitmap);
                        } else {
                            // Bytes that BitmapFactory cannot decode show the failure image
                            // instead.
                            setImageResource(R.drawable.default_obaimageview_imagefail);
                        }
                    }
                }
            } else {
                // An empty material ID under source "D" only shows a short toast and loads
                // nothing.
                Toast.makeText(getContext().getApplicationContext(), "MaterialID不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (sql != null && sql.equals("") == false && (imageSource.equals("S") || imageSource.equals(""))) {
                OBAImageViewInitialize initialize = new OBAImageViewInitialize();
                // Runs the task off the UI thread on a newly created cached pool.
                initialize.executeOnExecutor(Executors.newCachedThreadPool());
            }
        }
    }


    @Override
    public void setDataFieldValue(String fieldName, Object fieldValue) {
        try {
            if (dataProptyId != "") {
                // fieldName is ignored, and the value is passed through toString into the property
                // named by dataProptyId. For example, with "URL" a data row becomes the url and
                // triggers reloadImage.
                this.setPropertyValue(dataProptyId, fieldValue.toString());
            }
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getDataFiedlValue() {
        // The reported data value is always the SQL, whatever dataProptyId names.
        return this.getSQL();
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
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    @Override
    public void setColumn(Object value) {
        // The grid setters unbox the value as Integer, so any other type throws ClassCastException
        // and null throws NullPointerException.
        gridColumn = (Integer) value;
    }

    @Override
    public int getRow() {
        return gridRow;
    }

    @Override
    public void setRow(Object value) {
        gridRow = (Integer) value;
    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object value) {
        gridColumnSpan = (Integer) value;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object value) {
        gridRowSpan = (Integer) value;
    }

    @Override
    public void focus() {

    }
}
