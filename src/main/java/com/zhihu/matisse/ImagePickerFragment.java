/*
 * A screen that shows only a top bar with a back button and an empty title. The content is
 * inflated from fragment_topbar, and ButterKnife binds mTopBar. The top bar is then set up once
 * the view is created, and the back button pops the back stack.
 */
package com.zhihu.matisse;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvenex.common.R;
import com.ixvenex.common.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImagePickerFragment extends BaseFragment
		implements View.OnClickListener {
	@BindView(R.id.topbar)
	public QMUITopBarLayout mTopBar;

	private View mView;

	@Override
	protected View onCreateContentView() {
		mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_topbar, null);
		// Binding here matters because initTopBar, run later from onViewCreated, dereferences
		// mTopBar.
		ButterKnife.bind(this, mView);
		initView();
		return mView;
	}

	@Override
	protected void onViewCreated(View rootView) {
		super.onViewCreated(rootView);

		initTopBar();
	}
	// 初始化 topbar
	public void initTopBar() {
		mTopBar.addLeftBackImageButton().setOnClickListener(v -> onTopBarBackButtonClick());
		mTopBar.setTitle("");
	}

	// topbar返回按钮点击
	protected void onTopBarBackButtonClick() {
		popBackStack();
	}

	/**
	 * 初始化试图
	 */
	private void initView() {
	}

	@Override
	public void onClick(View v) {
	}
}
