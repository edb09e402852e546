/*
 * Serves a list of DataRowView rows to an Android list widget and keeps the template container
 * that subclasses use to build row views. A null row list reads as empty: getCount gives 0 and
 * getItem gives null. Subclasses supply the row views, built from a JSON template definition.
 */
package com.ixvenex.oba.component.data.template.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvenex.common.data.DataRowView;
import com.ixvenex.oba.component.data.template.OBADataTemplate;
import com.ixvenex.oba.container.IOBATemplateContainer;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.OBAWindow;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OBADataAdapter extends BaseAdapter {

    private static final String TAG = "OBADataAdapter ->";

    private IOBATemplateContainer templateContainer;
    private List<DataRowView>     dataRowViews;


    public OBADataAdapter(IOBATemplateContainer templateContainer, List<DataRowView> dataRowViews) {
        this.templateContainer = templateContainer;
        this.dataRowViews = dataRowViews;
    }

    public OBADataAdapter(IOBATemplateContainer templateContainer) {
        this.templateContainer = templateContainer;
    }

    public void refresh(){
        notifyDataSetChanged();
    }

    /**
     * Replaces the row list without notifying the widget; call refresh afterwards so it queries
     * getCount and getView again.
     */
    public void setDataRowViews(List<DataRowView> dataRowViews) {
        this.dataRowViews = dataRowViews;
    }

    public int getCount() {
        if( dataRowViews == null ){
            return 0;
        }
        return dataRowViews.size();
    }

    public DataRowView getItem(int position) {
        if( dataRowViews == null ){
            return null;
        }
        return dataRowViews.get( position);
    }

    /**
     * The id is just the position, so ids shift when rows are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public IOBATemplateContainer getTemplateContainer(){
        return templateContainer;
    }

    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * Subclasses build a row template from its JSON definition, and createView then wraps that
     * template in a row view.
     */
    public abstract OBADataTemplate createDataTemplate( OBAWindow obaWindow, JSONObject jsonDefine, int position) throws OBAException, JSONException;

    public abstract View createView(int position, OBADataTemplate dataTemplate);

}
