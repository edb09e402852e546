/*
 * Renders each data row of an OBAListView through a JSON-defined row template, reusing recycled
 * row views and applying selection highlighting, checkbox state and DSO coloring. The first time a
 * row view is needed, getView builds a template in a fixed order: create it, init its children,
 * link events, fire onLoad, bind the data, then lay it out. createView then wraps the template,
 * and a ViewHolder is attached as the view's tag. A recycled view is rebound to its new row
 * instead of being rebuilt. Each ViewHolder listens to its bound DataRow so the ROW__SELECTED
 * column drives the checkbox, and checkbox clicks write back through the list's DBO.
 */
package com.ixvenex.oba.component.data.template.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.DataRowView;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.listener.DataRowEventListener;
import com.ixvenex.common.data.listener.DataTableEventListener;
import com.ixvenex.oba.component.data.OBAListView;
import com.ixvenex.oba.component.data.dso.DSOColoring;
import com.ixvenex.oba.component.data.template.OBADataTemplate;
import com.ixvenex.oba.component.data.template.OBAListViewItemCheckBox;
import com.ixvenex.oba.component.data.template.OBAListViewTemplate;
import com.ixvenex.oba.container.IOBATemplateContainer;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBADBO;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.OBALabel;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.utility.DensityUtil;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAListViewAdapter extends OBADataAdapter implements DataTableEventListener {

    private static final Logger log = LoggerFactory.getLogger( OBAListViewAdapter.class);

    /**
     * Index of the highlighted row, compared with each row's position in getView and
     * applyColoring. It starts at 0, so the first row is highlighted until it is set. Being
     * volatile, a write made on another thread is seen by the next read.
     */
    private volatile int selectedPosition = 0;


    public OBAListViewAdapter(IOBATemplateContainer templateContainer) {
        super(templateContainer);
    }

    public OBAListViewAdapter(IOBATemplateContainer templateContainer, List<DataRowView> dataRowViews) {
        super(templateContainer, dataRowViews);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    /**
     * Table-level row and column events take no action here; per-row checkbox updates come from
     * each ViewHolder's own DataRow listener.
     */
    @Override
    public void onRemoveRow(DataRow row) {

    }

    @Override
    public void onAddRow(DataRow row) {

    }

    @Override
    public void onColumnValueChange(String columnName, Object value) {

    }

    /**
     * Holds one row view with its template and bound DataRow, stored as the view's tag so a
     * recycled view can be rebound rather than rebuilt.
     */
    public class ViewHolder implements DataRowEventListener {

        private View                   view;
        private OBAListViewItemCheckBox checkBox;
        private DataRow                bindData;
        private OBAListViewTemplate    template;
        /**
         * Taken once from the template at construction; applyColoring walks it to find the
         * OBALabel children.
         */
        private List<OBAItem>          childItems;

        public ViewHolder(View view, OBAListViewTemplate template, DataRow bindData ) {
            this.view = view;
            this.template = template;
            this.childItems = template.getAllChildItems();
            // initView must run first because it assigns checkBox, which the deferred update from
            // setBindData's setChecked later reads.
            initView();
            setBindData(bindData);
        }

        public void initView() {
            checkBox = view.findViewById(R.id.ckb);

            OBAListView listViewContainer = getObaListView();
            final OBADBO dbo = listViewContainer.getDbo();

            // The listener reads the bindData field at click time, so after recycling it acts on
            // the row currently bound, not the one bound at creation. It moves the DBO to this
            // template's position before changing the check state. It also passes true as the
            // third argument when the DBO is not in multi-selection mode.
            checkBox.setOnClickListener(new OBAListViewItemCheckBox.OnClickListener() {
                @Override
                public void call() {
                    dbo.setPosition(template.getPosition());
                    dbo.setRowCheckState( bindData, checkBox.isChecked(), !dbo.isMultiSelection(), true);
                }
            });

            // GONE rather than INVISIBLE, so the hidden checkbox takes no space in the row.
            checkBox.setVisibility( listViewContainer.isShowSelectCheck() ? View.VISIBLE : View.GONE );
        }

        public DataRow getBindData() {
            return bindData;
        }

        public void setBindData( DataRow bindData) {
            // Detaches from the previous row first; otherwise a recycled holder would keep
            // reacting to ROW__SELECTED changes on a row it no longer shows. The new bindData must
            // be non-null, since addListener is called on it.
            if( this.bindData != null ){
                this.bindData.removeListener( this);
            }
            this.bindData = bindData;
            this.bindData.addListener( this);

            // "True" or "T", in any case, counts as checked here, as in onColumnValueChange.
            // A missing value reads as unchecked.
            String value =  ObjectUtils.defaultIfNull(bindData.get("ROW__SELECTED"), "").toString().trim();
            setChecked(StringUtils.equalsAnyIgnoreCase(value, "TRUE", "T"));
        }

        /**
         * Colours only labels that have a DSO colour column, in three ordered steps. The selected
         * row is handled first and returns early; row colouring then sets text colours and the row
         * background; cell colouring then overrides each label. For example, with coloring enabled
         * and selected position 3, row 3 keeps the light grey set in getView and only has its
         * label backgrounds cleared.
         */
        private void applyColoring() {
            DSO dso = getObaListView().getDso();
            if( !dso.isEnableColoring() ){
                return;
            }

            int position = template.getPosition();

            // Handle selected row coloring
            if( template.getPosition() == getSelectedPosition() ){
                for( OBAItem childItem : childItems ){
                    if( childItem instanceof OBALabel){
                        OBALabel label = (OBALabel) childItem;
                        String colorColumn = label.getDSOColorColId();
                        if( StringUtils.isNotBlank(colorColumn)){
                            label.setBackColor(0);
                            if( !label.getControlProperties().invalidateBackColor(label)){
                                label.setForeColor(Color.BLACK);
                            }
                        }
                    }
                }
                return;
            }

            // A null result means no row rule applies, so the row background keeps the white set
            // by getView.
            DSOColoring.DSOColorMarkDefine rowColoring = dso.calculateRowColoring( bindData, position, false);

            boolean hasValidateCellColoring = false;
            if( rowColoring != null ){ // Handle rowColor
                for( OBAItem childItem : childItems ){
                    if( childItem instanceof OBALabel){
                        OBALabel label = (OBALabel) childItem;
                        String colorColumn = label.getDSOColorColId();
                        if( StringUtils.isNotBlank(colorColumn)){
                            hasValidateCellColoring = true;
                            if( rowColoring.getForegroundColor() == Color.TRANSPARENT ){
                                // Reset text color
                                if( !label.getControlProperties().invalidateBackColor(label)){
                                    label.setForeColor(Color.BLACK);
                                }
                            }else {
                                label.setForeColor(rowColoring.getForegroundColor());
                            }
                        }
                    }
                }

                // The row background changes only when at least one label has a colour column. A
                // rule whose background is Color.TRANSPARENT paints the row Color.WHITE instead of
                // leaving it see-through.
                if( hasValidateCellColoring ){
                    int backColor = rowColoring.getBackgroundColor() == Color.TRANSPARENT ? Color.WHITE : rowColoring.getBackgroundColor();
                    view.setBackgroundColor( backColor);
                }
            }

            // Handle cellColor
            for( OBAItem childItem : childItems ){
                if( childItem instanceof OBALabel){
                    OBALabel label = (OBALabel) childItem;
                    String colorColId = label.getDSOColorColId();
                    if( StringUtils.isNotBlank(colorColId)){
                        // A null cell result clears the label background and keeps any text color
                        // the row coloring set for this label.
                        DSOColoring.DSOColorMarkDefine cellColoring = dso.calculateCellColoring(bindData, colorColId, position, false);
                        if (cellColoring == null) {
                            label.setBackColor(0);
                            if( rowColoring == null && !label.getControlProperties().invalidateBackColor(label)){
                                label.setForeColor(Color.BLACK);
                            }
                            continue;
                        }
                        label.setBackColor(cellColoring.getBackgroundColor());
                        if (cellColoring.getForegroundColor() == Color.TRANSPARENT) {
                            // Reset text color
                            if( !label.getControlProperties().invalidateBackColor(label)){
                                label.setForeColor(Color.BLACK);
                            }
                        } else {
                            label.setForeColor(cellColoring.getForegroundColor());
                        }

                    }
                }
            }

        }

        /**
         * Called by the bound DataRow. Only ROW__SELECTED matters, matched without regard to case;
         * "TRUE" or "T" means checked, and null means unchecked.
         */
        @Override
        public void onColumnValueChange(String columnName, Object value ) {
            if( StringUtils.equalsAnyIgnoreCase( columnName, "ROW__SELECTED")){
                String sChecked = value == null ? "" : value.toString().trim();
                setChecked( StringUtils.equalsAnyIgnoreCase( sChecked, "TRUE", "T"));
            }
        }

        public boolean isChecked() {
            return checkBox.isChecked();
        }

        public void setChecked( final boolean checked) {
            // The change is deferred through Environment.post and compared against the checkbox
            // state when it runs, so isChecked can still return the old value right after
            // this call.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    if( checked != checkBox.isChecked()){
                        checkBox.setChecked( checked);
                    }
                }
            });
        }
    }

    /**
     * Any exception while building or binding is reported through Environment.showException, and
     * an empty default row is returned instead. A null or blank TemplateId, or an id with no
     * template definition, also yields that default row, which carries no holder tag.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        IOBATemplateContainer templateContainer = getTemplateContainer();

        DataRowView rowView = getItem( position);

        try {
            if( convertView == null ){
                // A null property value counts as blank here.
                String templateId = templateContainer.getPropertyValue("TemplateId") == null ? "" : templateContainer.getPropertyValue("TemplateId").toString();
                if( StringUtils.isBlank(templateId)){
                    return createDefaultView( position);

                }

                // Find template define
                JSONObject templateDefine = templateContainer.getWindow_2().getManager().getTemplateDefineById( templateId );
                if( templateDefine == null ){
                    return createDefaultView(position);
                }

                // The cast needs createDataTemplate to return an OBAListViewTemplate, as this
                // class's override does.
                OBAListViewTemplate dataTemplate = (OBAListViewTemplate) createDataTemplate( templateContainer.getWindow_2(), templateDefine, position);

                // Initialize child objects.
                dataTemplate.initChildObjects();

                // fire OnLoad event.
                dataTemplate.initBeforeLinkEventProperty();
                dataTemplate.bindEvents(null);
                dataTemplate.initAfterLinkEventProperty();
                // onLoad fires before setDataSource gives the template its row, and children exist
                // before events are linked.
                dataTemplate.onLoad();

                // bind data.
                dataTemplate.setDataSource( rowView );
                dataTemplate.initLayout();

                // create view by data template.
                convertView = createView(position, dataTemplate);
                // rowView.getDataRow() must be non-null, because the holder subscribes to that
                // row.
                viewHolder = new ViewHolder( convertView, dataTemplate, rowView.getDataRow());
                convertView.setTag(viewHolder);
            }else {
                viewHolder = null;
                // Relies on createView having placed the template as child 0 of innerBox. A
                // recycled default row has an empty innerBox, so getChildAt(0) gives null; no
                // holder is rebound, and the view comes back with only its background set.
                OBAListViewTemplate dataTemplate = (OBAListViewTemplate) ( (RelativeLayout) convertView.findViewById(R.id.innerBox) ).getChildAt( 0 );
                if( dataTemplate != null ){
                    viewHolder = (ViewHolder) convertView.getTag();
                    viewHolder.setBindData( rowView.getDataRow());
                    // The position is updated before the data, so the template, and the checkbox
                    // click that reads it, use the new index.
                    dataTemplate.setPosition( position);
                    dataTemplate.setDataSource( rowView );
                }
            }

            // Base highlight: light grey for the selected row and white otherwise. applyColoring
            // may then replace the white for rows that are not selected.
            if( getSelectedPosition() == position ){
                convertView.setBackgroundColor( Color.LTGRAY);
            }else {
                convertView.setBackgroundColor( Color.WHITE);
            }

            if( viewHolder != null ){
                viewHolder.applyColoring();
            }

            return convertView;
        } catch (Exception ex) {
            Environment.showException(ex);
        }

        return createDefaultView( position);
    }

    public OBADataTemplate createDataTemplate( OBAWindow obaWindow, JSONObject jsonDefine, int position) throws OBAException, JSONException {
        OBAListViewTemplate dataTemplate = new OBAListViewTemplate( obaWindow, jsonDefine, this, position );
        return dataTemplate;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not redraw by itself; rows pick up the new highlight on their next getView, for example
     * after refresh().
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View createView(int position, OBADataTemplate dataTemplate) {
        IOBATemplateContainer templateContainer = getTemplateContainer();

        View resultView = View.inflate( templateContainer.getWindow_2().getContext(), R.layout.default_obalistview_item, null);

        ViewGroup.LayoutParams rowLayout;
        try {
            RelativeLayout innerBox = resultView.findViewById(R.id.innerBox);
            // RowHeight is parsed as an integer and converted with DensityUtil.dip2px to become
            // innerBox's height. An OBAPropertyException is only printed, and it skips the rest of
            // the block, so neither the height nor the template is applied. A non-integer
            // RowHeight throws NumberFormatException, which this catch does not handle.
            int height = DensityUtil.dip2px( templateContainer.getWindow_2().getContext(),
                    Integer.parseInt(templateContainer.getPropertyValue("RowHeight").toString()));
            rowLayout = innerBox.getLayoutParams();
            rowLayout.height = height;

            innerBox.setLayoutParams(rowLayout);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The template must be innerBox's first child, since getView finds it again with
            // getChildAt(0) when the view is recycled.
            innerBox.addView( dataTemplate, layoutParams );
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }

        return resultView;
    }

    /**
     * Same row shell and height handling as createView, but with no template and no tag; used when
     * no template can be built.
     */
    public View createDefaultView( int position){
        IOBATemplateContainer templateContainer = getTemplateContainer();
        View view = View.inflate( templateContainer.getWindow_2().getContext(), R.layout.default_obalistview_item, null);
        RelativeLayout innerBox = view.findViewById(R.id.innerBox);
        ViewGroup.LayoutParams rowLayout;
        try {
            int height = DensityUtil.dip2px( templateContainer.getWindow_2().getContext(),
                    Integer.parseInt(templateContainer.getPropertyValue("RowHeight").toString()));
            rowLayout = innerBox.getLayoutParams();
            rowLayout.height = height;
            innerBox.setLayoutParams(rowLayout);
        } catch (OBAPropertyException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Assumes the template container is an OBAListView; any other container type throws
     * ClassCastException here.
     */
    private OBAListView getObaListView(){
        return (OBAListView) getTemplateContainer();
    }

}
