/*
 * Shows a workflow's data table as its own page. The content view binds a list adapter to mLines
 * and starts a DataTableTask. The task reads the token, workflow id and table id from the
 * fragment's arguments and fetches the table definition off the main thread. On the main thread it
 * then sets the title to the table's name and adds one text line per row.
 */
package com.ixvenex.workflow.flowinterface;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.ixvenex.common.constants.RouteConstants;
import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.workflow.R;
import com.ixvenex.workflow.api.WorkflowRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据表: the workflow's data table (WFDTABLEID of a "T" interface row) as its own page, one line per row
 * with each column as "name: value".
 */
@Route(path = RouteConstants.Workflow.JobDataTable.ROUTE_PATH)
public class JobDataTable extends TopBarSupportingFragment {
    /**
     * This list is the adapter's backing list, so lines added to it appear after
     * notifyDataSetChanged.
     */
    private final List<String> mLines = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected View onCreateContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wf_job_data_table, null);
        ButterKnife.bind(this, view);
        // Every line is shown in the tv_title text view of a search_item row.
        mAdapter = new ArrayAdapter<String>(getActivity(), R.layout.search_item, R.id.tv_title, mLines);
        ((ListView) view.findViewById(R.id.lv_data)).setAdapter(mAdapter);
        // A fetch starts each time the content view is created.
        new DataTableTask().execute();
        return view;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // A placeholder title; it stays when the fetch fails, and otherwise the table's name
        // replaces it.
        mTopBar.setTitle("数据表");
    }

    private class DataTableTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        /**
         * The arguments are read when the task is constructed, on the main thread. They must
         * contain the token, workflow id and table id keys.
         */
        private final Bundle args = getArguments();

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            try {
                return WorkflowRequest.getDataTableDef(
                        args.getString(RouteConstants.Workflow.JobDataTable.IN_PARAM_TOKEN),
                        args.getString(RouteConstants.Workflow.JobDataTable.IN_PARAM_WORKFLOW_ID),
                        args.getString(RouteConstants.Workflow.JobDataTable.IN_PARAM_WF_DTABLE_ID));
            } catch (Exception e) {
                // The failure is reported through Environment.showException, and the null return
                // leaves the page empty.
                Environment.showException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> response) {
            // A null response or result leaves the list empty and the placeholder title in place.
            if (response == null || response.getResult() == null) {
                return;
            }
            DataTable table = response.getResult().asDataTable();
            mTopBar.setTitle(table.getTableName());
            for (DataRow row : table.getRows()) {
                StringBuilder line = new StringBuilder();
                for (DataColumn column : table.getColumns()) {
                    // Columns are separated by newlines, with none before the first. Columns A and
                    // B in a row where A=1 and B=x give "A: 1\nB: x".
                    if (line.length() > 0) {
                        line.append('\n');
                    }
                    line.append(column.getColumnName()).append(": ").append(row.getAsString(column.getColumnName()));
                }
                mLines.add(line.toString());
            }
            // Rows are appended to mLines, so the adapter has to be told the data changed before
            // the list redraws.
            mAdapter.notifyDataSetChanged();
        }
    }
}
