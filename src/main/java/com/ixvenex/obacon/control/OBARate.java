/*
 * Implements a star-rating control as a LinearLayout that wraps an inflated layout containing a
 * RatingBar and a label TextView, and configures both through named string properties. Shared
 * properties (sizes, font and alignment) are stored locally and forwarded to controlProperties;
 * rate-specific properties change the RatingBar directly. The rating listener and the Texts setter
 * both read the ShowScore and ShowText flags and the rateText list to decide the label: the
 * numeric rating, or the Text of the entry whose Value equals the rating. Setting OBATextValue
 * moves the rating and fires OBATextValueChanged through the events that bindEvents loads from the
 * settings.
 */
package com.ixvenex.obacon.control;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.mdfont.MDFontsUtils;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered by ObjID in the manager's item map so it can be found by ID, and placed in a grid
 * through the row, column and span accessors.
 */
public class OBARate extends LinearLayout implements OBAControl, IOBAGridItem, View.OnClickListener, EventCallback {

    /**
     * Root of the inflated layout; ratingBarTarget and rateTextView are looked up inside it, so
     * all three exist only after initComponent.
     */
    private View rateView;

    private OBAWindow window;
    private String objID;
    private JSONObject jsonSetting;
    /**
     * Keyed by ObaEvent.getEventID(); invokeAct looks up by EventTypeEnum.toString(), so an event
     * fires only when its ID equals the enum name.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<>();

    private RatingBar ratingBarTarget;
    private TextView rateTextView;

    /**
     * Grid placement; spans start at 1 so the control occupies one cell until told otherwise.
     */
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    private ObaFunction manager;
    private ControlProperties controlProperties = new ControlProperties(this);
    /**
     * Each property pairs a name with a default string; the RatingBar is only changed when
     * setPropertyValue runs for that name, so these defaults are not pushed to the widget.
     */
    private OBAComponentProperty width = new OBAComponentProperty("Width", "Auto");
    private OBAComponentProperty height = new OBAComponentProperty("Height", "40");
    private OBAComponentProperty horizontalAlignment = new OBAComponentProperty("HorizontalAlignment", "Stretch");
    private OBAComponentProperty verticalAlignment = new OBAComponentProperty("VerticalAlignment", "Top");
    private OBAComponentProperty font = new OBAComponentProperty("Font", "14");
    private OBAComponentProperty max = new OBAComponentProperty("Max", "5");
    private OBAComponentProperty allowHalf = new OBAComponentProperty("AllowHalf", "False");
    private OBAComponentProperty voidColor = new OBAComponentProperty("VoidColor", "#C6D1DE");
    private OBAComponentProperty color = new OBAComponentProperty("Color", "#F7BA2A");
    private OBAComponentProperty showScore = new OBAComponentProperty("ShowScore", "False");
    private OBAComponentProperty showText = new OBAComponentProperty("ShowText", "");
    private OBAComponentProperty texts = new OBAComponentProperty("Texts", "");
    private OBAComponentProperty iconId = new OBAComponentProperty("IconId", "");
    private OBAComponentProperty obaTextValue = new OBAComponentProperty("OBATextValue", "");
    /**
     * Label entries built from the Texts property; cleared and rebuilt on every Texts set.
     */
    List<OBARateText> rateText = new ArrayList<>();

    /**
     * Property names used to read each OBARateText entry.
     */
    private static final String PROPERTY_VALUE = "Value";
    private static final String PROPERTY_TEXT = "Text";

    /**
     * getString throws JSONException when ObjID is absent, before anything is registered;
     * initComponent must run before invalidateFont, because it creates rateTextView.
     */
    public OBARate(OBAWindow window, JSONObject jsonSetting) throws JSONException {
        super(window.getManager().getContext());
        this.window = window;
        this.manager = window.getManager();
        this.jsonSetting = jsonSetting;
        this.objID = jsonSetting.getString("ObjID");

        window.getManager().getItems().put(this.getObjId(), this);
        this.initComponent();

        this.controlProperties.copyWindowPropertyValue("Font", "Font");
        this.controlProperties.invalidateFont(rateTextView);
    }

    private void initComponent() {
        // Inflated with no parent, so the layout's root parameters are dropped; explicit
        // LayoutParams are supplied when the view is added below.
        rateView = View.inflate(getContext(), R.layout.default_oba_rate, null);
        ratingBarTarget = (RatingBar) rateView.findViewById(R.id.ratingbar);
        rateTextView = (TextView)rateView.findViewById(R.id.rateTextView);
        // Refreshes the label each time the rating changes, whether the user moves it or setRating
        // is called.
        ratingBarTarget.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // ShowScore takes priority over ShowText; a rating of 3.5 shows "3.5".
                if(Boolean.parseBoolean(showScore.getValue())){
                    rateTextView.setText(String.valueOf(ratingBar.getRating()));
                }else if(Boolean.parseBoolean(showText.getValue())){
                    if(rateText.size()>0){
                        // Cleared first so a rating with no matching entry leaves an empty label.
                        // A Value of "3" or "3.0" parses to 3.0f and matches a rating of 3; each
                        // entry needs Value and Text set and Value must parse as a float.
                        rateTextView.setText("");
                        for (OBARateText rt :rateText
                                ) {

                            if(Float.parseFloat(rt.getPropertyValue(PROPERTY_VALUE).toString())==rating){
                                rateTextView.setText(rt.getPropertyValue(PROPERTY_TEXT).toString());
                            }
                        }
                    }
                }

            }
        });
        // Weight 1 with MATCH_PARENT lets the inflated view fill this layout, centred vertically.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.addView(rateView, layoutParams);
    }

    @Override
    public void initLayout() {
        this.controlProperties.invialidateLayout();
    }

    @Override
    public OBAWindow getWindow_2() {
        return this.window;
    }

    @Override
    public String getObjId() {
        return this.objID;
    }

    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }

    @Override
    public void eventCallback(Object... params) {

    }

    /**
     * The default property is OBATextValue; a lookup failure yields null instead of an exception.
     */
    @Override
    public Object getDefaultPropertyValue() {
        try {
            return this.getPropertyValue("OBATextValue");
        } catch (OBAPropertyException e) {
            return null;
        }
    }

    @Override
    public Object getPropertyValue(String property) throws OBAPropertyException {
        // Shared properties match case-insensitively, and any that are not one of the five stored
        // here are read from controlProperties. Rate-specific names must match exactly, are read
        // through getExpValue with the manager, and an unknown name returns null.
        if (this.controlProperties.isAvaibleProperty(property)) {
            if (StringUtils.equalsIgnoreCase(property, "Width")) {
                return this.width.getValue();
            } else if (StringUtils.equalsIgnoreCase(property, "Height")) {
                return this.height.getValue();
            } else if (StringUtils.equalsIgnoreCase(property, "Font")) {
                return this.font.getValue();
            } else if (StringUtils.equalsIgnoreCase(property, "HorizontalAlignment")) {
                return this.horizontalAlignment.getValue();
            } else if (StringUtils.equalsIgnoreCase(property, "VerticalAlignment")) {
                return this.verticalAlignment.getValue();
            } else {
                return this.controlProperties.getPropertyValue(property);
            }
        }
        if (property.equals("Max")) {
            return max.getExpValue(this.manager);
        } else if (property.equals("AllowHalf")) {
            return allowHalf.getExpValue(this.manager);
        } else if (property.equals("VoidColor")) {
            return voidColor.getExpValue(this.manager);
        } else if (property.equals("Color")) {
            return color.getExpValue(this.manager);
        } else if (property.equals("ShowScore")) {
            return showScore.getExpValue(this.manager);
        } else if (property.equals("ShowText")) {
            return showText.getExpValue(this.manager);
        } else if (property.equals("Texts")) {
            return texts.getExpValue(this.manager);
        } else if (property.equals("IconId")) {
            return iconId.getExpValue(this.manager);
        } else if (property.equals("OBATextValue")) {
            return obaTextValue.getExpValue(this.manager);
        }
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            this.setPropertyValue("OBATextValue", value);
        } catch (OBAPropertyException e) {
        }
    }

    @Override
    public void setPropertyValue(String property, String value) throws OBAPropertyException {
        // Shared properties update the local copy first, then always go to controlProperties as
        // well.
        if (this.controlProperties.isAvaibleProperty(property)) {
            if (StringUtils.equalsIgnoreCase(property, "Width")) {
                this.width.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(property, "Height")) {
                this.height.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(property, "Font")) {
                this.font.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(property, "HorizontalAlignment")) {
                this.horizontalAlignment.setValue(value);
            } else if (StringUtils.equalsIgnoreCase(property, "VerticalAlignment")) {
                this.verticalAlignment.setValue(value);
            }
            this.controlProperties.setPropertyValue(property, value);
        } else {
            if (property.equals("Max")) {
                this.max.setValue(value);
                // Non-integer text throws NumberFormatException after the value has already been
                // stored.
                this.ratingBarTarget.setNumStars(Integer.parseInt(value));
                this.ratingBarTarget.setMax(Integer.parseInt(value));
            } else if (property.equals("AllowHalf")) {
                this.allowHalf.setValue(value);
                // Only "true" (any case) changes the step size; a later "false" leaves the step
                // size as it was.
                if(value.equalsIgnoreCase("true")){
                    this.ratingBarTarget.setStepSize(0.5f);
                }
            } else if (property.equals("VoidColor")) {
                this.voidColor.setValue(value);
                // The colour string is resolved by getByColorNo, with the theme colour as the
                // fallback; the tint is applied only on API 23 and above, and older versions just
                // store the value.
                ColorStateList list = ColorStateList.valueOf(com.ixvenex.common.javabeans.Color.getByColorNo(value,android.graphics.Color.parseColor(Environment.themeColor)));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ratingBarTarget.setProgressBackgroundTintList(list);
                }
            } else if (property.equals("Color")) {
                this.color.setValue(value);
                // Same resolution as VoidColor, but tints the filled stars instead of the empty
                // background.
                ColorStateList list = ColorStateList.valueOf(com.ixvenex.common.javabeans.Color.getByColorNo(value,android.graphics.Color.parseColor(Environment.themeColor)));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ratingBarTarget.setProgressTintList(list);
                }
            } else if (property.equals("ShowScore")) {
                this.showScore.setValue(value);
                // True writes the current rating to the label at once; false leaves the existing
                // label text untouched.
                if (Boolean.parseBoolean(value)) {
                    rateTextView.setText(String.valueOf(ratingBarTarget.getRating()));
                }
            } else if (property.equals("ShowText")) {
                // Stored only; the label reflects it at the next rating change or the next Texts
                // set.
                this.showText.setValue(value);

            } else if (property.equals("Texts")) {
                this.texts.setValue(value);
                // An OBARateText constructor failure other than JSONException propagates out with
                // the list partly rebuilt.
                rateText.clear();
                try {
                    // rateText is rebuilt from the array. A malformed array is logged, and the
                    // entries parsed before the error remain.
                    JSONArray array = new JSONArray(value);
                    if (array.length()>0){
                        for (int i=0;i<array.length();i++){
                            OBARateText rt = new OBARateText(this.window,array.getJSONObject(i));
                            rateText.add(rt);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // When ShowScore is on, the label keeps showing the score and no text lookup is
                // done.
                if (Boolean.parseBoolean(showScore.getValue())) {
                    return;
                }else if(Boolean.parseBoolean(showText.getValue())){
                    if(rateText.size()>0){
                        // Same match as the listener, but the label is not cleared first. With
                        // rating 2.0 and an entry {Value "2", Text "Fair"}, the label shows
                        // "Fair"; with no match, the previous text stays.
                        float rating = ratingBarTarget.getRating();
                        for (OBARateText rt :rateText
                                ) {

                            if(Float.parseFloat(rt.getPropertyValue(PROPERTY_VALUE).toString())==rating){
                                rateTextView.setText(rt.getPropertyValue(PROPERTY_TEXT).toString());
                            }
                        }
                    }
                }

            }else if (property.equals("IconId")) {
                this.iconId.setValue(value);
                // Draw the icon glyph into a bitmap used for every layer of the rating bar
                IconFontUtil.IconInfo kitkatIcon = IconFontUtil.getIconInfoById(this.getContext(),value);
                // The glyph is drawn black into a 130x130 bitmap at text size 130, with its
                // baseline at y=110 so it sits inside the bitmap; the same drawable goes into all
                // three layers, so only tinting distinguishes filled from empty.
                Typeface ttf = MDFontsUtils.getTTF(this.getContext(),kitkatIcon.getIconFileName());
                Paint painter = new Paint();
                painter.setColor(Color.BLACK);
                painter.setAntiAlias(true);
                painter.setTextSize(130);
                painter.setTypeface(ttf);
                Bitmap bitmap = Bitmap.createBitmap(130, 130, Bitmap.Config.ARGB_8888);
                Canvas cvs = new Canvas(bitmap);
                cvs.drawText(kitkatIcon.getDecodeUnicodeIconCode(), 0, 110, painter);
                BitmapDrawable star = new BitmapDrawable(getResources(),bitmap);
                Drawable[] arrs = new Drawable[3];
                arrs[0] = star;
                arrs[1] = star;
                arrs[2] = star;
                LayerDrawable layer = new LayerDrawable(arrs);
                // The ids tell the RatingBar which layer is the background, the secondary progress
                // and the progress.
                layer.setId(0, android.R.id.background);
                layer.setId(1, android.R.id.secondaryProgress); //第二个参数为系统默认名称
                layer.setId(2, android.R.id.progress);
                this.ratingBarTarget.setProgressDrawableTiled(layer);
            }else if (property.equals("OBATextValue")) {
                this.obaTextValue.setValue(value);
                // A blank value means a rating of 0, and other text must parse as a float. When
                // the rating actually changes, the listener above refreshes the label before the
                // event fires.
                this.ratingBarTarget.setRating(StringUtils.isBlank(value) ? 0f : Float.parseFloat(value));
                this.invokeAct(ObaEvent.EventTypeEnum.OBATextValueChanged, this);
            } else {
                // Unlike getPropertyValue, an unknown name here throws instead of being ignored.
                throw new OBAInvalidatePropertyException(this, property);
            }
        }
    }

    @Override
    public void bindEvents(JSONObject jsonObject) throws JSONException {
        try {
            if (this.jsonSetting.has("Events")) {
                JSONArray array = this.jsonSetting.getJSONArray("Events");
                for (int index = 0; index < array.length(); index++) {
                    JSONObject actObject = array.getJSONObject(index);
                    ObaEvent dispatcher = new ObaEvent(this, actObject);
                    this.actDatas.put(dispatcher.getEventID(), dispatcher);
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
    public void clear() {
        // Sets OBATextValue to "", which resets the rating to 0 and fires OBATextValueChanged.
        setDefaultPropertyValue("");
    }

    @Override
    public void focus() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public int getColumn() {
        return this.gridColumn;
    }

    @Override
    public void setColumn(Object column) {
        // The Object is unboxed by cast, so anything other than an Integer throws
        // ClassCastException; the other grid setters behave the same way.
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

    @Override
    public int getRowSpan() {
        return this.gridRowSpan;
    }

    @Override
    public void setRowSpan(Object rowSpan) {
        this.gridRowSpan = (int) rowSpan;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * With no bound event, the callback is invoked directly with no arguments; for this control
     * that callback, eventCallback, does nothing.
     */
    private void invokeAct(ObaEvent.EventTypeEnum eventTypeEnum, EventCallback eventCallback) {
        ObaEvent event = this.actDatas.get(eventTypeEnum.toString());
        if (event != null) {
            event.invokeAct(eventTypeEnum, eventCallback);
        } else if (eventCallback != null) {
            eventCallback.eventCallback();
        }
    }

    @Override
    public void onLoad() {

    }
}
