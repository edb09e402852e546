/*
 * Shows seven workflow stages as a list, each with an icon and a count of jobs fetched from the
 * server, and opens the job list for a stage when it is tapped. The list position is the shared
 * key: it indexes the labels in data, picks the count field and icon in ProcessAdapter, is the
 * state code that DefListTask sends, and is passed to StateEnum.of when navigating. Every onResume
 * queues one DefListTask per stage on a single-thread executor, so the requests run one after
 * another. Each result is written to its count field on the main thread, and then the adapter is
 * refreshed.
 */
package com.ixvenex.workflow;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.enums.StateEnum;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class JobStageListFragment extends TopBarSupportingFragment implements View.OnClickListener {
    @BindView(R2.id.lv_process)
    ListView mStageList;

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;

    private LayoutInflater mInflater;
    /**
     * Stage labels in position order; initData fills them once, and both the adapter and the click
     * handler read them.
     */
    private final List<String> data = new ArrayList<String>();

    private View view;
    private ProcessAdapter adapter;

    /**
     * Latest count per stage, 0 until its task succeeds; a failed request leaves the previous
     * value in place.
     */
    private volatile int draftCount = 0;
    private volatile int toHandlerCount = 0;
    private volatile int toMonitorCount = 0;
    private volatile int toReadCount = 0;
    private volatile int canUndertakeCount = 0;
    private volatile int undoCount = 0;
    private volatile int completedCount = 0;

    /**
     * A single thread makes the seven count requests run strictly in sequence rather than in
     * parallel.
     */
    private Executor threadExecutor = Executors.newSingleThreadExecutor();

    @Override
    protected View onCreateContentView() {
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        View view = inflater.inflate(R.layout.wf_stage_list, null);

        // The adapter's getView inflates rows with mInflater, so it must be set before the adapter
        // is attached below.
        this.mInflater = inflater;
        this.view = view;

        ButterKnife.bind(this, this.view);

        // data must be filled before the adapter is set, since getCount reads its size.
        initData();

        initUIEvents();

        adapter = new ProcessAdapter();
        mStageList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initTopBar() {
        super.initTopBar();

        mTopBar.setTitle("处理");
    }

    /**
     * Fetches the count for one stage code in the background, then stores it into the matching
     * field once back on the main thread.
     */
    public class DefListTask extends AsyncTask<Void, Void, ApiResponse> {
        int stateCode = 0;

        public DefListTask(int stateCode) {
            this.stateCode = stateCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The task itself is passed as the key, and onPostExecute hides the layer with the
            // same key in its finally block.
            showLoadingLayer(this);
        }

        @Override
        protected ApiResponse doInBackground(Void... voids) {
            ApiResponse response = null;

            try {
                // The code is sent as a string, so stage 3 becomes "3".
                response = WorkflowRequest.getTotalCount(
                        Environment.getToken(),
                        Environment.getUserId(),
                        "*",
                        "" + stateCode);
            } catch (Exception ex) {
                // On failure the error is reported and null is returned, which onPostExecute
                // treats as nothing to update.
                Environment.showException(ex);
            }

            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse apiResponse) {
            super.onPostExecute(apiResponse);

            try {
                if (apiResponse != null) {
                    try {
                        int count = 0;
                        if (apiResponse.getResult() != null) {
                            // The result is parsed from its string form, so a result of 42 or "42"
                            // gives 42. A null result counts as 0, while non-numeric text throws
                            // NumberFormatException, which is reported below and skips both the
                            // update and the refresh.
                            count = Integer.parseInt(apiResponse.getResult().toString());
                        }

                        // Codes outside 0 to 6 store nothing, but the adapter is still refreshed.
                        if (this.stateCode == 0) {
                            draftCount = count;
                        } else if (this.stateCode == 1) {
                            toHandlerCount = count;
                        } else if (this.stateCode == 2) {
                            toMonitorCount = count;
                        } else if (this.stateCode == 3) {
                            toReadCount = count;
                        } else if (this.stateCode == 4) {
                            canUndertakeCount = count;
                        } else if (this.stateCode == 5) {
                            undoCount = count;
                        } else if (this.stateCode == 6) {
                            completedCount = count;
                        }

                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Environment.showException(e);
                    }
                }
            } finally {
                // Runs even when parsing throws or the response is null, so every loading layer
                // shown in onPreExecute is hidden.
                hideLoadingLayer(this);
            }
        }
    }

    @Override
    public void onResume() {
        // Counts are fetched again on every resume, so numbers that changed in a screen opened
        // from here are reloaded on return.
        super.onResume();

        // One count request per stage
        for (int i = 0; i < 7; i++) {
            new DefListTask(i).executeOnExecutor(this.threadExecutor);
        }
    }

    private void initData() {
        data.add("草稿箱");
        data.add("待办理");
        data.add("待监视");
        data.add("待阅知");
        data.add("可承办");
        data.add("可撤销");
        data.add("已完成");
    }

    private void initUIEvents() {
        mStageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position both picks the label passed as title and is mapped to a
                // stage through StateEnum.of.
                QMUIFragment jobListFragment = (QMUIFragment) ARouter.getInstance()
                        .build("/workflow/job-list")
                        .withString("title", data.get(position))
                        .withSerializable("state", StateEnum.of(position))
                        .navigation();

                startFragment(jobListFragment);
            }
        });
    }

    /**
     * Rows come straight from data; getItem and getItemId both return the position itself rather
     * than a stored object.
     */
    private class ProcessAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates its layout and creates a ViewHolder, which stores itself as the
            // row's tag; a recycled row gets its holder back from that tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.wf_job_stage_list_item, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each position maps to one fixed icon and one count field, in the same order as the
            // labels in initData.
            int count = 0;
            if (position == 0) {
                holder.iv_icon.setBackgroundResource(R.drawable.ic_draft);
                count = draftCount;
            } else if (position == 1) {
                holder.iv_icon.setBackgroundResource(R.drawable.ic_tohandler);
                count = toHandlerCount;
            } else if (position == 2) {
                holder.iv_icon.setBackgroundResource(R.drawable.ic_tomonitor);
                count = toMonitorCount;
            } else if (position == 3) {
                holder.iv_icon.setBackgroundResource(R.drawable.ic_toread);
                count = toReadCount;
            } else if (position == 4) {
                holder.iv_icon.setBackgroundResource(R.drawable.ic_canundertake);
                count = canUndertakeCount;
            } else if (position == 5) {
                holder.iv_icon.setBackgroundResource(R.drawable.ic_undo);
                count = undoCount;
            } else if (position == 6) {
                holder.iv_icon.setBackgroundResource(R.drawable.ic_completed);
                count = completedCount;
            }

            holder.tv_name.setText(data.get(position));

            // Counts with more than three digits are shortened
            String str = String.valueOf(count);
            if (str.length() > 3) {
                // Example: 1234 becomes "999+", while 999 stays "999".
                str = "999+";
            }

            holder.tv_count.setText(str);

            return convertView;
        }

        class ViewHolder {
            ImageView iv_icon;
            TextView tv_name, tv_count;

            public ViewHolder(View view) {
                iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_count = (TextView) view.findViewById(R.id.tv_count);

                // Storing the holder as the tag is what lets getView reuse it for recycled rows.
                view.setTag(this);
            }
        }
    }
}
