/*
 * Shows a horizontally scrolling row of Buttons, one per tab, each keyed by an object ID, and
 * marks the selected tab with an indicator drawable and a fixed text color. add creates a tab and
 * makes it the current target of the styling methods, so colors, font, width, enabled state and
 * visibility apply to the most recently added tab. selectTab restores the previous tab's stored
 * colors, marks the new tab and tells every registered ITabClick listener.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ixvenex.common.javabeans.Color;
import com.ixvenex.common.javabeans.Font;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.controllistener.ITabClick;
import com.ixvenex.utility.DensityUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class OBATab extends HorizontalScrollView {
    private LinearLayout linearLayout = new LinearLayout(getContext());
    private Collection<ITabClick> iTabClickListeners = new HashSet<>();
    private String objId = "";
    /**
     * Empty until the first selection, so the first selectTab finds no previous button to restore.
     */
    private String currentTab = "";
    /**
     * Per-tab colors recorded when each tab is styled; selectTab uses them to restore a tab once
     * it is no longer selected.
     */
    private Map<String, String> foregroundMap = new HashMap<>();
    private Map<String, String> backgroundMap = new HashMap<>();
    /**
     * The largest height passed to setHeight, in pixels.
     */
    private int tabHeight = 0;
    public Map<String, View> items = new HashMap<>();
    /**
     * The most recently added button; the styling methods change only this button.
     */
    public Button tab;
    private Drawable selectedDrawable;

    public OBATab(Context context) throws JSONException, OBAException {
        super(context);
        addView(linearLayout);
        selectedDrawable = getResources().getDrawable(R.drawable.default_obatabcontrol_select);
    }

    /**
     * Also sets objId, the key that foregroundColor and backgroundColor use when they record
     * colors for this tab.
     */
    public void add(String obaItemObjId, String title) {
        objId = obaItemObjId;
        tab = new Button(getContext());
        tab.setBackgroundColor(android.graphics.Color.WHITE);
        tab.setText(title);
        items.put(objId, tab);
        linearLayout.addView(tab);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(obaItemObjId);
            }
        });
    }

    /**
     * A tab without a recorded foreground color returns to black text. A tab without a background
     * color keeps its current one.
     */
    public void selectTab(String objId) {
        Button last = ((Button) items.get(currentTab));
        if (last != null) {
            String color = foregroundMap.get(currentTab);
            if (StringUtils.isNotBlank(color)) {
                com.ixvenex.common.javabeans.Color.setTextColor(last, color);
            } else {
                last.setTextColor(android.graphics.Color.BLACK);
            }
            String bc = backgroundMap.get(currentTab);
            if (StringUtils.isNotBlank(bc)) {
                com.ixvenex.common.javabeans.Color.setBackgroundColor(last, bc);
            }
            last.setCompoundDrawables(null, null, null, null);
        }
        setCurrentTab(objId);
        notifyListeners(objId);
    }

    public void setCurrentTab(String objId) {
        currentTab = objId;
        Button button = (Button) items.get(currentTab);
        if (button != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its intrinsic size first.
            selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(), selectedDrawable.getIntrinsicHeight());
            button.setCompoundDrawables(null, null, null, selectedDrawable);
            button.setTextColor(android.graphics.Color.rgb(0x74, 0x1D, 0x77));
        }
    }

    public void addListener(ITabClick iTabClickListener) {
        iTabClickListeners.add(iTabClickListener);
    }

    public void notifyListeners(Object... args) {
        // Listeners are kept in a HashSet, so no call order is fixed and a listener added twice is
        // called once.
        for (ITabClick iTabClickListener : iTabClickListeners) {
            // args[0] must be a String.
            iTabClickListener.tabClick((String) args[0]);
        }
    }

    /**
     * Only the view is removed; its entry stays in items, so selectTab can still look it up.
     */
    public void remove(String tabId) {
        View view = items.get(tabId);
        if (view != null) {
            linearLayout.removeView(view);
        }
    }

    /**
     * This overloads View.setEnabled: only a Boolean object reaches it, while a primitive boolean
     * argument calls the inherited method on the scroll view. It throws NullPointerException if no
     * tab has been added.
     */
    public void setEnabled(Boolean isEnable) {
        tab.setEnabled(isEnable);
    }

    public void setIsShow(Boolean isShow) {
        if (!isShow) {
            tab.setVisibility(GONE);
        } else {
            tab.setVisibility(VISIBLE);
        }
    }

    public void setWidth(int width) {
        if (tab != null) {
            // The layout params exist once add has put the button in the row; this changes their
            // width in place.
            ViewGroup.LayoutParams layoutParams = tab.getLayoutParams();
            if (layoutParams != null) {
                int w = DensityUtil.dip2px(getContext(), width);
                layoutParams.width = w;
            }
        }
    }

    public void setHeight(int height) {
        // The value is converted from dp to pixels before it is set on the row and compared with
        // tabHeight; for example, after setHeight(40) and then setHeight(30), tabHeight keeps the
        // pixel value for 40.
        height = DensityUtil.dip2px(getContext(), height);
        linearLayout.getLayoutParams().height = height;
        if (height > tabHeight) {
            tabHeight = height;
        }
    }

    public void foregroundColor(String theColor) {
        foregroundMap.put(objId, theColor);
        Color.setTextColor(tab, theColor);
    }

    public void backgroundColor(String theColor) {
        backgroundMap.put(objId, theColor);
        Color.setBackgroundColor(tab, theColor);
    }

    public void font(String theFont) {
        Font.setFont(tab, theFont, 1.0f);
    }

    public int getTabHeight() {
        return tabHeight;
    }
}
