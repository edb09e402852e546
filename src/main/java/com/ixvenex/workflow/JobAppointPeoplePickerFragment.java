/*
 * Shows a searchable list of users fetched from the server and returns one picked user to the
 * screen that opened it. onViewCreated starts a UserList task on a single-thread executor, and
 * that task fills userList and hands it to MyAdapter. Typing in the search box rebuilds userFilter
 * and points the adapter at it. The select icon flips each row's "SELECT" flag in the row's own
 * data map. Tapping a row sends its USERID and USERNAME back under the route key and closes the
 * fragment. The adapter, the row click and the filter all share userList and userFilter, and the
 * row click picks between them by whether the search box is empty.
 */
package com.ixvenex.workflow;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.apache.commons.lang3.StringUtils;

/**
 * 指定人员
 */
@Route(path = "/workflow/appoint-people-picker")
public class JobAppointPeoplePickerFragment extends TopBarSupportingFragment implements TextWatcher{
    @BindView(R2.id.topbar) QMUITopBarLayout mTopBar;
    private View mView;
    private LayoutInflater mInflater;

    @Autowired(name = "workflow_data") WorkFlowModel mWorkFlowData;
    /**
     * Last table loaded by UserList; its rows become userList.
     */
    DataTable table;
    private EditText et_search;
    private ListView lv_data;
    /**
     * All loaded rows; empty until UserList finishes, so the list shows nothing before then.
     */
    private List<DataRow> userList = new ArrayList<>();
    /**
     * Rows matching the search text. Once getFilterRes has run, the adapter holds this same list
     * object, so any change to it shows on the next redraw.
     */
    private List<DataRow> userFilter = new ArrayList<>();
    private MyAdapter adapter = new MyAdapter();
    @Autowired(name = "user_id") String mUserId;
    /**
     * Ids and names of the picked users; the row click clears both lists and then adds one entry
     * to each.
     */
    private List<String> userIds = new ArrayList<>();
    private List<String> userNames = new ArrayList<>();

    /**
     * One worker thread, so loads started here run one after another and never overlap.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        mInflater = LayoutInflater.from(getActivity());
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.wf_appoint_people_picker,null);

        // Must run before the list is drawn, since getView reads mUserId to mark the current user
        // as selected.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, mView);
        initView();
        initUIEvents();

        return mView;
    }

    /**
     * Starts the user load once the view exists; the task's onPreExecute shows the loading layer
     * at that point.
     */
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        new UserList().executeOnExecutor(threadExecutor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ExecutorService) threadExecutor).shutdown();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mTopBar.setTitle("选择人员");
    }

    private void initView(){
        et_search = mView.findViewById(R.id.et_search);
        lv_data = mView.findViewById(R.id.lv_data);
        lv_data.setAdapter(adapter);
    }

    protected void initUIEvents() {
        et_search.addTextChangedListener(this);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing first keeps exactly one id and one name, and the result map reads index
                // 0 of each.
                userIds.clear();
                userNames.clear();
                CaseInsensitiveMap pData;
                // An empty search box means the adapter is showing userList; otherwise it is
                // showing userFilter, so the tapped position is read from that list.
                if(et_search.getText().length() == 0){
                    pData = userList.get(position).getData();
                }else{
                    pData = userFilter.get(position).getData();
                }

                String userId = pData.get("USERID").toString();
                String userName = pData.get("USERNAME").toString();
                userIds.add(userId);
                userNames.add(userName);

                // Returns the choice to the caller under this route's path as the key, then pops
                // this fragment.
                notifyEffectAndPopBackStack("/workflow/appoint-people-picker",
                        new HashMap<String, Object>(2) {{
                            put("user_id", userIds.get(0));
                            put("user_name", userNames.get(0));
                        }});
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Refilters on every keystroke, including deletions; clearing the box passes "" and brings
        // back every row.
        getFilterRes(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Rebuilds userFilter in place and redraws the list from it. A row is kept if its lower-cased
     * USERID or USERNAME contains the lower-cased keyword, or if its SELECT flag is true. For
     * example, the keyword "Li" keeps a row named "Alice", because "alice" contains "li". An empty
     * keyword keeps every row, because any string contains "".
     */
    private void getFilterRes(String keyWord){
        // The list is emptied in place rather than replaced, because the adapter may already hold
        // this same object.
        if(userFilter.size() != 0){
            userFilter.clear();
        }
        for(DataRow dr : userList){
            CaseInsensitiveMap pData = dr.getData();
            String userId= pData.get("USERID").toString().toLowerCase();
            String userName = pData.get("USERNAME").toString().toLowerCase();
            Boolean select = (Boolean) pData.get("SELECT");
            // The contains check keeps a row out of userFilter twice, even if it matches on both
            // id and name or also carries SELECT.
            if((userId.contains(keyWord.toLowerCase()) || userName.contains(keyWord.toLowerCase()) || (select != null && select)) && !userFilter.contains(dr)){
                userFilter.add(dr);
            }
        }
        adapter.setList(userFilter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 自定义Adapter
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Rows to draw: userList after loading, or userFilter after any filtering; null until
         * setList is called.
         */
        List<DataRow> list;

        public void setList(List<DataRow> list){
            this.list = list;
        }
        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the row; callers read rows from userList or
            // userFilter instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Reuses a recycled row view and its holder, which the ViewHolder constructor stored
            // as the view's tag.
            if(convertView == null){
                convertView = mInflater.inflate(R.layout.wf_job_appoint_people_item,null);
                holder = new ViewHolder(convertView);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            DataRow dr = list.get(position);
            if(dr != null){
                CaseInsensitiveMap pData = dr.getData();
                if(pData != null){
                    String userName = pData.get("USERNAME").toString();
                    String userId = pData.get("USERID").toString();
                    // SELECT is reset on every draw: true only when mUserId is non-blank and
                    // equals this row's USERID, false otherwise. Any earlier toggle on this row is
                    // replaced the next time it is drawn.
                    if(StringUtils.isNotBlank(mUserId) && StringUtils.equals(userId, mUserId)){
                        pData.put("SELECT", true);
                    }else{
                        pData.put("SELECT", false);
                    }
                    Boolean select = (Boolean) pData.get("SELECT");

                    holder.tv_name.setText(userName);
                    holder.tv_no.setText(userId);
                    if(select != null){
                        if(select){
                            holder.iv_select.setBackgroundResource(R.drawable.ic_select);
                        }else{
                            holder.iv_select.setBackgroundResource(R.drawable.ic_unselect);
                        }
                    }
                }
            }

            final ViewHolder holderM = holder;
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row at the captured position from the current list when the icon
                    // is clicked, not when the row was drawn.
                    DataRow thisDr = list.get(position);
                    CaseInsensitiveMap pData = null;
                    String userId = "";
                    String userName = "";
                    Boolean select = false;
                    if(thisDr != null){
                        pData = thisDr.getData();
                        userId = pData.get("USERID").toString();
                        userName = pData.get("USERNAME").toString();
                        select = (Boolean) pData.get("SELECT");
                    }
                    // A null SELECT counts as unselected, so the first tap on such a row takes the
                    // select branch.
                    if(select != null && select){
                        holderM.iv_select.setBackgroundResource(R.drawable.ic_unselect);
                        if(pData != null){
                            pData.put("SELECT",false);
                        }
                        // Removes the row from the filtered list; the rebuild below may add it
                        // back if it still matches the search text.
                        userFilter.remove(thisDr);
                        // When the list shown is userFilter, it is rebuilt from the search text, so
                        // a row that still matches stays and the list view is told of the change.
                        if (list == userFilter) {
                            getFilterRes(et_search.getText().toString());
                        }
                        userIds.remove(userId);
                        userNames.remove(userName);
                    }else{
                        holderM.iv_select.setBackgroundResource(R.drawable.ic_select);
                        if(pData != null){
                            pData.put("SELECT",true);
                        }
                        // Adds the row only if it is missing, so repeated taps leave at most one
                        // copy in userFilter.
                        if (!userFilter.contains(thisDr)) {
                            userFilter.add(thisDr);
                        }
                        userIds.add(userId);
                        userNames.add(userName);
                    }
                }
            });

            return convertView;
        }

        class ViewHolder{
            TextView tv_name;
            TextView tv_no;
            ImageView iv_select;

            public ViewHolder(View view){
                tv_name = view.findViewById(R.id.tv_name);
                tv_no = view.findViewById(R.id.tv_no);
                iv_select = view.findViewById(R.id.iv_select);
                // Stores the holder on the view so getView can find it when the view is recycled.
                view.setTag(this);
            }
        }
    }


    /**
     * Loads the users off the main thread and shows a loading layer while it runs. The layer is
     * passed this task, and every exit path hides it again.
     */
    @SuppressLint("StaticFieldLeak")
    private class UserList extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        @Override
        protected void onCancelled() {
            super.onCancelled();
            hideLoadingLayer(this);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayer(this);
        }
        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            ApiResponse<DataTableVo> mResponse = null;
            try {
                // Any failure is reported through Environment and leaves the response null, which
                // onPostExecute takes as nothing loaded.
                mResponse = WorkflowRequest.getUsers(Environment.getToken(), "", Environment.getUserId(), "", "false");
            } catch (Exception exception) {
                Environment.showException(exception);
            }

            return mResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> mResponse) {
            super.onPostExecute(mResponse);
            if (mResponse == null) {
                hideLoadingLayer(this);
                return;
            }
            try {
                DataTableVo mDataTableVo = mResponse.getResult();
                table = mDataTableVo.asDataTable();
                if (table == null) {
                    // Returning here still runs the finally block, so the loading layer is hidden
                    // on this path as well.
                    return;
                }
                // Search text typed while loading filters the loaded rows, so the list shown is
                // the one the row click reads.
                userList = table.getRows();
                adapter.setList(userList);
                adapter.notifyDataSetChanged();
                if (et_search.getText().length() != 0) {
                    getFilterRes(et_search.getText().toString());
                }

            } catch (Exception exception) {
                Environment.showException(exception);
            }finally {
                hideLoadingLayer(this);
            }
        }
    }

}
