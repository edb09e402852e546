/*
 * Template for one list row. Each time a data row is assigned, it rewrites the
 * "BeforeEventPropties" entries of every nested control that carry an EXP or SQL key. It
 * substitutes {column.property} with DSO column property values and {column} with the row's
 * values, then sets the resulting property on that control. It also watches touches itself to tell
 * taps from long presses and drags. Taps are forwarded to the owning OBAListView as item clicks,
 * with the position shifted when a header is shown. The counter and flags are shared between
 * dispatchTouchEvent and the long-press runnable.
 */
package com.ixvenex.oba.component.data.template;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvenex.common.data.DataRowView;
import com.ixvenex.oba.component.data.OBAListView;
import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.oba.component.data.template.adapter.OBAListViewAdapter;
import com.ixvenex.oba.container.IOBATemplateContainer;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.OBAControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表控件的每一行模板
 */
public class OBAListViewTemplate extends OBADataTemplate {

    /**正则表达式，获得名称*/
    public static final String REGEXP_NAME = "[\\w|\\u4E00-\\u9FA5]+";

    /**
     * Pixels in either axis; moving further than this cancels both the tap and the long press.
     */
    private static final int TOUCH_SLOP = 20;

    private int mLastMotionX, mLastMotionY;

    private boolean isMoved;

    /**
     * Incremented on each down and decremented on each runnable run, so only the run belonging to
     * the latest pending press can reach 0. For example, with two quick downs the counter is 2:
     * the first run leaves it at 1, and the second reaches 0.
     */
    private int mCounter;

    private Runnable mLongPressRunnable;

    private boolean isReleased;

    private boolean isLongPressed;

    private OBAListViewAdapter adapter;

    public OBAListViewTemplate(OBAWindow window, JSONObject jsonSetting, OBAListViewAdapter adapter, int position) throws JSONException, OBAException {
        super(window, jsonSetting, position);

        // Setting a listener makes the view clickable, so the row keeps receiving the full touch
        // sequence.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        this.adapter = adapter;

        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                // ACTION_UP never removes the callback, so every posted run still executes and
                // decrements the counter, keeping it balanced.
                mCounter--;

                // A long click fires only if the finger is still down and has not passed the slop
                // when the timeout ends.
                if((mCounter <= 0) && !isReleased && !isMoved) {
                    isLongPressed = true;
                    performLongClick();
                }
            }
        };
    }

    @Override
    public void setDataSource(DataRowView dataSource) {
        // The base class is set first, so that getDataSource returns this new row during {column}
        // substitution.
        super.setDataSource(dataSource);

        try{

            // Any failure, including a cast failure here, surfaces as a RuntimeException from the
            // catch below.
            OBAListView listView = (OBAListView) adapter.getTemplateContainer();
            if(listView == null){
                return;
            }
            DSO dso = listView.getDso();
            if(dso == null){
                return;
            }
            List<DSOColumn> columns = dso.getColumns();
            // Without a list, DSO or columns, no substitution happens and the properties keep
            // their previous values.
            if(columns == null || columns.size() <= 0){
                return;
            }

            List<OBAItem> OBAItems = this.getAllChildItems();
            for (OBAItem obaItem : OBAItems) {
                // Every nested item must be an OBAControl.
                OBAControl obaControl = (OBAControl)obaItem;
                JSONObject obaControlSetting = obaControl.getJsonSetting();
                if(obaControlSetting.has("BeforeEventPropties")){
                    JSONArray propArray = obaControlSetting.getJSONArray("BeforeEventPropties");
                    for (int i = 0; i < propArray.length(); i++) {
                        JSONObject propObject = propArray.getJSONObject(i);
                        // Only entries with an EXP or SQL key are rewritten. The text comes from
                        // ProptyValue and is written back under ProptyID.
                        if(propObject.has("EXP") || propObject.has("SQL")){
                            String propValue = propObject.getString("ProptyValue");
                            // 替换 {列ID.属性ID} 为列的属性值
                            Pattern patternProp = Pattern.compile("\\{[\\w|\\u4E00-\\u9FA5]+\\.[\\w|\\u4E00-\\u9FA5]+\\}");
                            while (true){
                                Matcher matcherProp = patternProp.matcher(propValue);
                                if(matcherProp.find()){
                                    String propName = matcherProp.group();
                                    Pattern pattern2 = Pattern.compile(REGEXP_NAME);
                                    Matcher matcher2 = pattern2.matcher(propName);
                                    // The first name match is the column id and the second is the
                                    // property id. For example, "{C1.Width}" gives "C1" and
                                    // "Width".
                                    matcher2.find();
                                    String colId = matcher2.group();
                                    matcher2.find();
                                    String propId = matcher2.group();
                                    DSOColumn column = dso.getColumnByColId(colId);
                                    if(column == null){
                                        // An unknown column stops this pass, leaving that
                                        // placeholder and any after it unreplaced.
                                        break;
                                    }
                                    String propsValue = column.getPropertyValue(propId).toString();
                                    // Every occurrence is replaced at once. quoteReplacement makes
                                    // "$" and "\" in the value literal.
                                    propValue = propValue.replaceAll("\\{" + colId + "\\." + propId + "\\}", Matcher.quoteReplacement(propsValue));
                                }else{
                                    break;
                                }
                            }
                            // 替换 {列ID} 为当前数据行的值
                            Pattern pattern3 = Pattern.compile("\\{.*\\}");
                            while (true){
                                Matcher matcher3 = pattern3.matcher(propValue);
                                if(matcher3.find()){
                                    String titleName = matcher3.group();
                                    Pattern pattern4 = Pattern.compile(REGEXP_NAME);
                                    Matcher matcher4 = pattern4.matcher(titleName);
                                    matcher4.find();
                                    String colId2 = matcher4.group();
                                    String rowValue = this.getDataSource().getDataRow().getAsString(colId2);
                                    // A null row value becomes an empty string.
                                    String replacedValue = propValue.replaceAll("\\{" + colId2 + "\\}", rowValue == null ? "" : Matcher.quoteReplacement(rowValue));
                                    // Stops when a pass changes nothing, for example braces that
                                    // are not of the form {name}, which would otherwise loop
                                    // forever.
                                    if(replacedValue.equals(propValue)){
                                        break;
                                    }
                                    propValue = replacedValue;
                                }else{
                                    break;
                                }
                            }
                            obaControl.setPropertyValue(propObject.getString("ProptyID"), propValue);
                        }
                    }
                }
            }
        }catch (Exception e){
            // Every exception, checked or not, is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public List<OBAItem> getAllChildItems() {
        // Builds a flattened depth-first list in which each item precedes its descendants;
        // top-level order follows the HashMap.
        List<OBAItem> list = new ArrayList<>();
        HashMap<String, OBAItem> items = getItems();
        Iterator<OBAItem> iterator = items.values().iterator();
        while (iterator.hasNext()) {
            OBAItem item = iterator.next();
            list.addAll(getChildItems(item));
        }
        return list;
    }

    protected List<OBAItem> getChildItems(OBAItem obaItem) {
        List<OBAItem> list = new ArrayList<>();
        list.add(obaItem);
        if(obaItem instanceof IOBAContainer) {
            // Requires each container to return a non-null contents list.
            List<OBAItem> obaItems = ((IOBAContainer) obaItem).getContents();
            for(

                    OBAItem obaChildItem :obaItems)

            {
                list.addAll(getChildItems(obaChildItem));
            }

        }

        return list;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int)ev.getX();
        int y = (int)ev.getY();
        int action = ev.getAction();
        switch(action){
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                // Each down resets the flags and arms a new long-press check.
                mCounter++;
                isReleased = false;
                isMoved = false;
                isLongPressed = false;

                // The long-press check uses the system long-press timeout.
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if(!isMoved){
                    // For example, a down at (100,100) followed by a move to (125,100) differs by
                    // 25, which is more than 20, so the touch counts as moved.
                    if(Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP){
                        isMoved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isReleased = true;
                // Drags and completed long presses produce no item click.
                if(isMoved || isLongPressed) {
                    break;
                }

                IOBATemplateContainer templateContainer = this.adapter.getTemplateContainer();
                if(!(templateContainer instanceof OBAListView)) {
                    break;
                }


                OBAListView listView = (OBAListView) templateContainer;

                // The header takes list position 0, so row 3 is reported as 4 when the header is
                // shown.
                int position = listView.isShowHeaderView() ? getPosition() + 1 : getPosition();

                // Assumes the row sits in a RelativeLayout inside a LinearLayout; any other parent
                // chain throws ClassCastException.
                listView.getListView().onItemClick((LinearLayout)((RelativeLayout)getParent()).getParent(),position );

                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel counts as a release, so a pending long press will not fire.
                isReleased = true;
                break;
        }

        // Every event is still passed to the base class, so children and click listeners receive
        // it as usual.
        return super.dispatchTouchEvent(ev);
    }
}
