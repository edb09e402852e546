/*
 * Hosts one function's view inside MainActivity: the view and lifecycle come from the IObaFunction
 * that MesActivity returns for funId, and this fragment adds a themed title bar with back
 * handling. setArguments copies funId, the title text and ifWinId into fields, so it has to run
 * before onCreateView. onResume and onPause are passed on to that function manager.
 */
package com.ixvenex.workbench.common;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IObaFunction;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.MesActivity;
import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.oba.container.IOBAFunctionContainer;

/**
 * 功能的父Fragment
 */
public class OBAFragment extends Fragment implements IOBAFunctionContainer {

    public final static String ARG_FUNID = "funId";
	public final static String SHOWFUN = "funText";
    public final static String AGR_IFWINID = "ifWinId";

    private RelativeLayout backButton;
    private ImageButton ib_toogleLeft;
    public String funId;
    public String funText;
    private String ifWinId;
    public View view;

    private MainActivity mainActivity;
    RelativeLayout titleLayout;

    private TextView tv_title;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Fields are set as the arguments are set; any missing key leaves its field null.
        this.funId = args.getString(ARG_FUNID);
        this.funText=args.getString(SHOWFUN);
        this.ifWinId=args.getString(AGR_IFWINID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the function manager's existing view instead of inflating one; init requires its
        // root to be a FrameLayout whose first child is the title bar.
        view= getObaManager().getmView();
        mainActivity = (MainActivity) getActivity();

        init(view);

        return view;
    }

    protected void init(View view) {
        titleLayout = (RelativeLayout) ((FrameLayout) view).getChildAt(0);
        backButton = (RelativeLayout) view.findViewById(R.id.back_button);
        ib_toogleLeft = (ImageButton) view.findViewById(R.id.ib_toogleleft);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.back();
            }
        };
        // The back button and the left toggle share one listener that calls MainActivity.back.
        backButton.setOnClickListener(onClickListener);
        ib_toogleLeft.setOnClickListener(onClickListener);
        tv_title.setText(funText);
        getObaManager().setFunTitle(funText);
        // 增加对沉浸式状态栏的支持
        if(DeviceManager.isSupportTranslucentStatus()) {
            // When the status bar is translucent, the status bar height is added as top padding so
            // the title content sits below the bar.
            int statusBarHeight = DeviceManager.getStatusBarHeight(IxvenexApplication.getmAppContext());
            titleLayout.setPadding(titleLayout.getPaddingLeft(), statusBarHeight, titleLayout.getPaddingRight(), titleLayout.getPaddingBottom());
        }
    }

    /**
     * Looks the manager up by funId on every call instead of keeping it; onPause checks the result
     * for null before using it.
     */
    public IObaFunction getObaManager() {
        return (((MesActivity) getActivity()).getManagerItem(funId));
    }

    @Override
    public void onResume() {
            super.onResume();
        // The theme color is applied again on every resume, before the function's own onResume
        // runs.
        titleLayout.setBackgroundColor(Color.parseColor(Environment.themeColor));
        getObaManager().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getObaManager() != null) {
            getObaManager().onPause();
        }

    }

    public String getFunId() {
        return funId;
    }

    public void setFunId(String funId) {
        this.funId = funId;
    }

    @Override
    public IObaFunction getObaFunction() {
        return getObaManager();
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public RelativeLayout getTitleLayout() {
        return titleLayout;
    }
}
