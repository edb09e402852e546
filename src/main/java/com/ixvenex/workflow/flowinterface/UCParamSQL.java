/*
 * Runs the SQL string passed by the caller through DataServiceRequest on a background thread,
 * parses the JSON reply into a DataTable, and lists each row's name and code columns. Tapping a
 * row records its two values; confirm returns them with result code 1 and closes, and cancel
 * closes without a result. The row list, adapter and selection fields are shared by the task, the
 * adapter and the click handlers, and all of them except the query itself run on the UI thread.
 */
package com.ixvenex.workflow.flowinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.workflow.R;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.json.JSONException;
import org.json.JSONObject;

public class UCParamSQL extends Activity implements View.OnClickListener {

    private ImageButton ib_cancel;
    private TextView tv_confirm;
    private ListView lv_data;
    /**
     * Created while list is still null, so getCount reports 0 until the task fills the list.
     */
    private MyAdapter adapter = new MyAdapter();
    private List<DataRow> list;
    private String name;
    /**
     * id_2 and name hold the last tapped row; both stay null if confirm is pressed before any row
     * is tapped.
     */
    private String id_2;
    private String sql = "";
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wf_category_picker);
        // Null if the caller put no "SQL" extra.
        sql = getIntent().getStringExtra("SQL");
        // Starting the task before initView works because onPostExecute is posted to the UI thread
        // and cannot run until onCreate returns.
        new GetListTask().executeOnExecutor(threadExecutor);
        initView();
    }

    private void initView() {
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        ib_cancel = (ImageButton) findViewById(R.id.ib_cancel);
        lv_data = (ListView) findViewById(R.id.lv_data);

        lv_data.setAdapter(adapter);

        tv_confirm.setOnClickListener(this);
        ib_cancel.setOnClickListener(this);

        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly, matching the order the adapter draws rows
                // in.
                DataRow row = list.get(position);
                CaseInsensitiveMap data = row.getData();
                id_2 = data.get("编码").toString();
                name = data.get("名称").toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons reach finish; only confirm sets a result.
        if (v == ib_cancel) {
            // cancel closes without a result
        } else if (v == tv_confirm) {
            // Reuses the launching intent as the result data, so the "SQL" extra travels back
            // together with the two picked values.
            Intent intent = getIntent();
            intent.putExtra("编码", id_2);
            intent.putExtra("名称", name);
            setResult(1, intent);
        }
        this.finish();
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the row; callers read rows from list instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A recycled view already carries the ViewHolder that the ViewHolder constructor
            // stored in its tag.
            if (view == null) {
                LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = mInflater.inflate(R.layout.type_item, null);
                viewHolder = new ViewHolder(view);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            DataRow row = list.get(i);
            // A null row or null data leaves a recycled view showing the text of its previous row.
            if (row != null) {

                CaseInsensitiveMap data = row.getData();
                if (data != null) {
                    String name = data.get("名称").toString();
                    String no = data.get("编码").toString();
                    viewHolder.tv_name.setText(name);
                    viewHolder.tv_no.setText(no);
                }

            }
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_no;

            public ViewHolder(View view) {
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_no = (TextView) view.findViewById(R.id.tv_no);
                view.setTag(this);
            }
        }
    }

    private class GetListTask extends AsyncTask<Void, Void, JSONObject> {
        String token = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            token = Environment.getToken();
        }


        @Override
        protected JSONObject doInBackground(Void... voids) {
            JSONObject jsonObject = null;
            String result = null;
            try {
                // The query runs under the current user id; an IOException or malformed JSON
                // returns null, which onPostExecute ignores, so the list stays empty.
                result = DataServiceRequest.executeQuery(Environment.getUserId(), sql);
                jsonObject = new JSONObject(result);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jsonObject;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            if (jsonObject == null) {
                return;
            }

            try {
                // A missing "Success" key throws JSONException, which is caught; only a true value
                // replaces the list and refreshes the adapter.
                boolean success = jsonObject.getBoolean("Success");
                if (success) {
                    JSONObject jsonResult = jsonObject.getJSONObject("Result");
                    // The DataTable constructor can throw ClassNotFoundException, caught below and
                    // leaving the list unchanged.
                    DataTable dataTable = new DataTable(jsonResult);
                    list = dataTable.getRows();
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
