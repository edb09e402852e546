/*
 * Collects search filters (a workflow category, a start date and an end date) and hands them back
 * to the fragment that opened it. Tapping the category row opens the category-picker route, and
 * the picker's choice comes back through the effect handler registered in onAttach, which stores
 * the category's id and name. Tapping either date row builds a year-month-day picker whose
 * callback stores the Date and shows it formatted. The top bar's confirm button posts the three
 * stored values as an effect under this fragment's own route path and then pops the back stack.
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.date.DateUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Date;
import java.util.HashMap;

@Route(path = "/workflow/search")
public class JobSearchFragment extends TopBarSupportingFragment {

    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R2.id.ll_search)
    LinearLayout mSearchBar;

    @BindView(R2.id.rl_type)
    RelativeLayout mCategoryLayoutView;
    @BindView(R2.id.tv_type)
    TextView mCategoryView;

    @BindView(R2.id.rl_starttime)
    RelativeLayout mStartTimeLayoutView;
    @BindView(R2.id.tv_starttime)
    TextView mStartTimeView;

    @BindView(R2.id.rl_endtime)
    RelativeLayout mEndTimeLayoutView;
    @BindView(R2.id.tv_endtime)
    TextView mEndTimeView;

    /**
     * Id and display name of the chosen category, both null until the category picker reports back
     * through handleEffect.
     */
    private String mWorkflowId;
    private String mWorkflowName;
    /**
     * Bounds of the chosen range; either stays null if the user never picks that date, and confirm
     * then sends null for it.
     */
    private Date mStartTime;
    private Date mEndTime;

    @Override
    protected View onCreateContentView() {
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        View root = inflater.inflate(R.layout.wf_job_search, null);

        // Binding must run before initUIEvents, because the listeners are attached to the fields
        // that this call fills in through JobSearchFragment_ViewBinding.
        ButterKnife.bind(this, root);

        initUIEvents();

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Receive the category chosen in the category picker
        registerEffect(this, new QMUIFragmentMapEffectHandler() {
            @Override
            public boolean shouldHandleEffect(MapEffect effect) {
                // Only effects whose route path entry matches the category picker are taken;
                // others are left for other handlers.
                return "/workflow/category-picker".equals(effect.getValue("__route_path__"));
            }

            @Override
            public void handleEffect(MapEffect effect) {
                // Both values are cast to String, so the picker must put strings (or null) under
                // these keys or the cast fails.
                String id = (String) effect.getValue("category_id");
                String name = (String) effect.getValue("category_name");

                mWorkflowId = id;
                mWorkflowName = name;
                mCategoryView.setText(mWorkflowName);
            }
        });
    }

    private void initUIEvents() {
        mCategoryLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened with an empty category id, whatever category is currently
                // held in mWorkflowId.
                QMUIFragment categoryPickerFragment = (QMUIFragment) ARouter.getInstance()
                        .build("/workflow/category-picker")
                        .withString("category_id", "")
                        .navigation();

                startFragment(categoryPickerFragment);
            }
        });

        mStartTimeLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new picker, and the chosen date goes through setStartDate,
                // which also updates the label.
                showDatePicker(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        setStartDate(date);
                    }
                });
            }
        });

        mEndTimeLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        setEndDate(date);
                    }
                });
            }
        });
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();

        // The button gets a fresh view id from View.generateViewId, so it needs no id resource.
        mTopBar.addRightTextButton(R.string.confirm, View.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The values are read when confirm is tapped, not when the listener is
                        // made, so the latest choices are sent and any unpicked ones are sent as
                        // null. The key is this fragment's own route path, so receivers can filter
                        // on it the same way handleEffect filters on the picker's path.
                        notifyEffect("/workflow/search", new HashMap<String, Object>() {{
                            put("category_id", mWorkflowId);
                            put("start_date", mStartTime);
                            put("end_date", mEndTime);
                        }});
                        // Popping right after notifying closes this screen once the results have
                        // been handed over.
                        popBackStack();
                    }
                });

        mTopBar.setTitle("搜索");
    }

    private void setStartDate(Date date) {
        mStartTime = date;
        // Only the calendar date is shown, as a four-digit year, two-digit month and two-digit day
        // joined by hyphens; the stored Date keeps its full time value.
        mStartTimeView.setText(DateUtil.format(date, "yyyy-MM-dd"));
    }

    private void setEndDate(Date date) {
        mEndTime = date;
        mEndTimeView.setText(DateUtil.format(date, "yyyy-MM-dd"));
    }

    private void showDatePicker(OnTimeSelectListener listener) {
        // Year, month and day only
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        showDatePicker(type, listener);
    }

    /**
     * No initial date or range is set on the builder, so the picker opens at its own default each
     * time.
     */
    private void showDatePicker(boolean[] type, OnTimeSelectListener listener) {
        TimePickerView timePickerView = new TimePickerBuilder(this.getActivity(), listener)
                .setType(type)
                .build();
        timePickerView.show();
    }
}
