/*
 * Builds the sidebar that MainActivity slides in: a fixed menu of rows, a list of the running
 * functions, and a user header whose theme tint is reapplied on every resume. Taps on menu rows go
 * through onClick, which either asks the activity to switch screens or opens a confirmation
 * dialog. Taps on running-function rows go through onItemClick, which finds the matching fragment
 * in the activity's running list and swaps it into view with a fragment transaction. The adapter
 * keeps the id list the activity returned when the view was created, and it writes that list into
 * the fragment's runFun field. Both onItemClick and fresh read from that shared list.
 */
package com.ixvenex.workbench.common;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.mdfont.MDFontsUtils;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.common.util.ResourcesUtils;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.utility.DensityUtil;
import com.ixvenex.workbench.common.customview.CircleImageView;

import java.util.List;

/**
 * Abstract base that serves as its own click listener for the menu rows and its own item-click
 * listener for the running-function list, so one onClick and one onItemClick handle every tap in
 * the sidebar.
 */
public abstract class SidebarFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Read once in the constructor. It is the fragment that the function-list row switches back
	 * to.
	 */
	private HomeFragment homeFragment;
	private MainActivity mainActivity;
	private LinearLayout ll_themecolor;
	private LinearLayout ll_funList;
	private LinearLayout ll_set;
	private LinearLayout ll_runfun;
	private LinearLayout ll_modifypsw;
	private LinearLayout ll_login;
	private LinearLayout ll_sendemail;
	private LinearLayout ll_exit;
	private CircleImageView iv_avatar;
	private TextView tv_username;
	private ImageView iv_system;
	private ImageView iv_runfun;
	private ImageView iv_other;
	private View v_runfundivide;
	private View v_divide;
	private ListView lv_runfun;
	/**
	 * Filled only by MyAdapter's constructor, not here, so it stays null until initViews has run.
	 * A row position in lv_runfun is used directly as an index into this list.
	 */
	private List<String> runFun;
	/**
	 * One drawable instance is shared by iv_system, iv_runfun and iv_other, so a single setColor
	 * call in onResume retints all three.
	 */
	private GradientDrawable themeDrawable;

	/**
	 * Asks the activity for its home fragment right away, so the activity must already be able to
	 * return it when this sidebar is constructed.
	 */
	public SidebarFragment(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		this.homeFragment = mainActivity.getHomeFragment();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Passing false for attachToRoot means the container only supplies layout parameters. The
		// fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.default_shell_left, container,false);
		// Created here, before the first onResume, because onResume colors it and hands it to the
		// image views.
		themeDrawable = new GradientDrawable();
		initViews(view);

		return view;
	}

	/**
	 * Public so that callers holding the sidebar can reach fresh() and refresh the running list
	 * after it changes.
	 */
	public MyAdapter mAdapter;

	@Override
	public void onResume() {
		super.onResume();
		// The theme color is parsed again on every resume, so a color change made in Environment
		// shows up the next time the sidebar comes back. Color.parseColor throws
		// IllegalArgumentException for a string it cannot parse.
		ll_themecolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
		themeDrawable.setColor(Color.parseColor(Environment.themeColor));
		iv_system.setImageDrawable(themeDrawable);

		// Menu entry icons drawn from SVG path data
		((ImageView)ll_funList.getChildAt(0)).setImageBitmap(DrawSvg.getSvg("M18.362,25.639 L18.362,27.662001 28.85,27.662001 28.85,25.639 z M15.113,25.133999 C14.275001,25.133999 13.596,25.813 13.596,26.650999 13.596,27.489 14.275001,28.167999 15.113,28.167999 15.951,28.167999 16.63,27.489 16.63,26.650999 16.63,25.813 15.951,25.133999 15.113,25.133999 z M18.362,19.993 L18.362,22.016 28.85,22.016 28.85,19.993 z M15.113,19.483 C14.275001,19.483 13.596,20.162 13.596,21 13.596,21.837999 14.275001,22.517 15.113,22.517 15.951,22.517 16.63,21.837999 16.63,21 16.63,20.162 15.951,19.483 15.113,19.483 z M18.362,14.347 L18.362,16.369999 28.85,16.369999 28.85,14.347 z M15.113,13.851999 C14.275001,13.851999 13.596,14.530999 13.596,15.368999 13.596,16.206999 14.275001,16.885999 15.113,16.885999 15.951,16.885999 16.63,16.206999 16.63,15.368999 16.63,14.530999 15.951,13.851999 15.113,13.851999 z M11.576,9.1149995 C9.9020003,9.1149995 8.5410004,10.475999 8.5410001,12.148999 L8.5410001,29.851 C8.5410004,31.524 9.9020003,32.885 11.576,32.885 L23.552,32.885 23.552,30.188 11.576,30.188 C11.393,30.188 11.239,30.032999 11.239,29.851 L11.239,12.148999 C11.239,11.966 11.393,11.812 11.576,11.812 L30.423,11.812 C30.606001,11.812 30.761,11.966 30.761,12.148999 L30.761,22.651999 33.458,22.651999 33.458,12.148999 C33.458,10.475999 32.097,9.1149995 30.423,9.1149995 z M21,0 C32.598,0 42,9.4019998 42,21 42,32.598 32.598,41.999998 21,41.999998 9.4020004,41.999998 0,32.598 0,21 0,9.4019998 9.4020004,0 21,0 z"));
		((ImageView)ll_set.getChildAt(0)).setImageBitmap(DrawSvg.getSvg("M21.073,16.075999 C18.357,16.075999 16.148,18.284999 16.148,21 16.148,23.715997 18.357,25.924999 21.073,25.924999 21.723001,25.924999 22.356,25.799999 22.953,25.552999 L22.113,23.519 C21.783,23.654998 21.433001,23.723999 21.073,23.723999 19.571,23.723999 18.349,22.501999 18.349,21 18.349,19.497999 19.571,18.276 21.073,18.276 22.575,18.276 23.797001,19.497999 23.797001,21 23.797001,21.462999 23.679001,21.919999 23.457001,22.319999 L25.379999,23.388999 C25.784,22.661999 25.997999,21.835999 25.997999,21 25.997999,18.284999 23.788,16.075999 21.073,16.075999 z M16.187,10.935 C19.267,12.408999 22.878,12.408999 25.958,10.935 L27.347,11.736999 C27.611,15.141 29.416,18.266999 32.232,20.196999 L32.232,21.800999 C29.416,23.732997 27.611,26.858999 27.347,30.262998 L25.958,31.064998 C22.878,29.590997 19.267,29.590997 16.187,31.064998 L14.798,30.262998 C14.534,26.858999 12.729,23.732997 9.9130003,21.800999 L9.9130003,20.196999 C12.729,18.266999 14.534,15.141 14.798,11.736999 z M16.154,7.5649998 L11.897,10.023 11.897,10.868999 C11.897,13.850999 10.294,16.628999 7.7120004,18.118999 L6.979,18.542999 6.979,23.456999 7.7120004,23.880998 C10.294,25.370998 11.897,28.148998 11.897,31.128997 L11.897,31.976999 16.154,34.434999 16.887,34.010997 C19.469,32.518999 22.676,32.518999 25.257999,34.010997 L25.990999,34.434999 30.247999,31.976999 30.247999,31.128997 C30.247999,28.148998 31.851,25.370998 34.433001,23.880998 L35.166,23.456999 35.166,18.542999 34.433001,18.118999 C31.851,16.628999 30.247999,13.850999 30.247999,10.868999 L30.247999,10.023 25.990999,7.5649998 25.257999,7.9889999 C22.676,9.4790001 19.469,9.4790001 16.887,7.9889999 z M21,0 C32.598,0 42,9.4020001 42,21 42,32.598001 32.598,42.000001 21,42.000001 9.4020002,42.000001 0,32.598001 0,21 0,9.4020001 9.4020002,0 21,0 z"));
		((ImageView)ll_modifypsw.getChildAt(0)).setImageBitmap(DrawSvg.getSvg("M17.978,21.617 L16.922999,25.532999 20.839,24.478 z M27.333,12.262 L18.484,21.111 21.345,23.972 30.194,15.122999 z M30.376499,9.6384994 C30.1175,9.6384995 29.8585,9.7369995 29.660999,9.9339995 L27.839001,11.755999 30.700001,14.617999 32.521999,12.796 C32.917,12.4 32.917,11.76 32.521999,11.364 L31.091999,9.9339995 C30.894501,9.7369995 30.6355,9.6384995 30.376499,9.6384994 z M11.576,9.1149995 C9.9029998,9.1149995 8.5419998,10.475999 8.5419996,12.148999 L8.5419996,29.85 C8.5419998,31.524 9.9029998,32.885 11.576,32.885 L30.424,32.885 C32.097,32.885 33.459,31.524 33.459,29.85 L33.459,21.370999 30.761,21.370999 30.761,29.85 C30.761,30.032999 30.607,30.188 30.424,30.188 L11.576,30.188 C11.394,30.188 11.239,30.032999 11.239,29.85 L11.239,12.148999 C11.239,11.967 11.394,11.812 11.576,11.812 L20.72,11.812 20.72,9.1149995 z M21,0 C32.598,0 42,9.4019998 42,21 42,32.598 32.598,41.999998 21,41.999998 9.4019998,41.999998 0,32.598 0,21 0,9.4019998 9.4019998,0 21,0 z"));
		((ImageView)ll_login.getChildAt(0)).setImageBitmap(DrawSvg.getSvg("M32.318999,24.507999 L26.439,30.387999 22.533,26.481998 21.075,27.939999 26.439,33.305 33.776999,25.966 z M20.943,10.248999 C23.76,10.249 26.051,12.540999 26.051,15.356999 26.051,18.172999 23.76,20.464999 20.943,20.464999 18.125999,20.464999 15.835,18.172999 15.835,15.356999 15.835,12.540999 18.125999,10.249 20.943,10.248999 z M20.943,7.4999999 C16.61,7.5 13.086,11.025 13.086,15.356999 13.086,17.794874 14.201015,19.97646 15.947835,21.418723 L16.085433,21.526914 15.890903,21.617876 C11.982376,23.503922 9.2790003,27.507 9.2790006,32.129999 L12.029,32.129999 C12.029,27.213999 16.028,23.214999 20.943,23.214999 23.499,23.214999 25.936,24.314999 27.63,26.233999 L29.690999,24.414 C28.652719,23.237906 27.400643,22.296919 26.018821,21.629046 L25.800683,21.527126 25.938571,21.418723 C27.685668,19.97646 28.801,17.794874 28.801,15.356999 28.801,11.025 25.276,7.5 20.943,7.4999999 z M21,0 C32.598001,0 42.000001,9.402 42.000001,21 42.000001,32.598 32.598001,42 21,42 9.4020003,42 0,32.598 0,21 0,9.402 9.4020003,0 21,0 z"));
		((ImageView)ll_sendemail.getChildAt(0)).setImageBitmap(DrawSvg.getSvg("M11.62924,13.244 L30.371244,13.244 27.497,15.691 28.907,17.348 32.264999,14.489827 32.264999,28.392 C32.264999,28.589001 32.098999,28.755001 31.902,28.755001 L10.097,28.755001 C9.8999996,28.755001 9.7340002,28.589001 9.7340002,28.392 L9.7340002,14.488093 21,24.077999 25.646,20.124001 24.235001,18.466 21,21.219999 z M10.097,10.343 C8.2969999,10.343 6.8330002,11.807 6.8330002,13.607 L6.8330002,28.392 C6.8330002,30.192001 8.2969999,31.656 10.097,31.656 L31.902,31.656 C33.702,31.656 35.166,30.192001 35.166,28.392 L35.166,13.607 C35.166,11.807 33.702,10.343 31.902,10.343 z M21,0 C32.598,0 42,9.4020004 42,21 42,32.598 32.598,42 21,42 9.4020004,42 0,32.598 0,21 0,9.4020004 9.4020004,0 21,0 z"));
		((ImageView)ll_exit.getChildAt(0)).setImageBitmap(DrawSvg.getSvg("M27.111999,13.669 L25.060999,15.72 28.930999,19.59 16.749,19.59 16.749,22.491 29.095998,22.491 25.120999,26.466 27.171998,28.517001 34.565999,21.123 z M14.231,7.567 C12.431,7.5669999 10.967,9.0309999 10.967,10.83 L10.967,32.06 C10.967,33.859 12.431,35.323 14.231,35.323 L25.433999,35.323 25.433999,32.421999 14.231,32.421999 C14.034,32.421999 13.868,32.255999 13.868,32.06 L13.868,10.83 C13.868,10.634 14.034,10.468 14.231,10.468 L25.433999,10.468 25.433999,7.567 z M21,0 C32.598001,0 42.000001,9.402 42.000001,21 42.000001,32.598 32.598001,41.999999 21,41.999999 9.402,41.999999 0,32.598 0,21 0,9.402 9.402,0 21,0 z"));


		iv_runfun.setImageDrawable(themeDrawable);
		iv_other.setImageDrawable(themeDrawable);
		// The avatar's drawable name is read from the string resource "sidebar_avatar" and then
		// resolved to a drawable id inside the app's own package at runtime, instead of through a
		// compile-time R reference.
		int drawableRes = ResourcesUtils.getDrawableId(getMainActivity(),
				ResourcesUtils.getString(getMainActivity(), "sidebar_avatar", getMainActivity().getPackageName()),
				getMainActivity().getPackageName());
		iv_avatar.setImageResource(drawableRes);


	}


	/**
	 * Binds every view from the inflated layout, attaches the running-function adapter, and wires
	 * the back key and the click listeners. It runs once per onCreateView, before onResume touches
	 * these fields.
	 */
	private void initViews(View view) {
		ll_themecolor=(LinearLayout) view.findViewById(R.id.ll_themecolor);
		iv_system = (ImageView) view.findViewById(R.id.iv_system);
		tv_username = (TextView) view.findViewById(R.id.tv_username);
        // The user name is set only when the view is created, unlike the theme color, which
        // onResume refreshes.
        tv_username.setText(Environment.getUserName());
        ll_funList = (LinearLayout) view.findViewById(R.id.ll_funlist);
		ll_set = (LinearLayout) view.findViewById(R.id.ll_set);

		this.v_runfundivide=view.findViewById(R.id.v_runfundivide);
		this.ll_runfun=(LinearLayout) view.findViewById(R.id.ll_runfun);
		this.iv_runfun=(ImageView) view.findViewById(R.id.iv_runfun);
		this.v_divide=view.findViewById(R.id.v_divide);
		this.lv_runfun=(ListView) view.findViewById(R.id.lv_runfun);

		// Building the adapter also assigns runFun as a side effect, so onItemClick and fresh
		// depend on this line having run.
		mAdapter = new MyAdapter(getActivity(),
				mainActivity.getRunningObaFunctionIds());
		lv_runfun.setAdapter(mAdapter);

		this.iv_other=(ImageView) view.findViewById(R.id.iv_other);
		ll_modifypsw=(LinearLayout) view.findViewById(R.id.ll_modifypsw);
		ll_login=(LinearLayout) view.findViewById(R.id.ll_login);
		ll_sendemail=(LinearLayout) view.findViewById(R.id.ll_sendemail);
		ll_exit=(LinearLayout) view.findViewById(R.id.ll_exit);



		this.iv_avatar = (CircleImageView) view.findViewById(R.id.iv_avatar);

		// Back key closes the sidebar
		view.setFocusableInTouchMode(true);
		// The root view must be focusable and focused, or its OnKeyListener never receives the
		// back key.
		view.requestFocus();
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int i, KeyEvent event) {
				// Only the ACTION_DOWN half of a back press closes the sidebar and is consumed, so
				// a single press triggers closeSidebar once rather than on both down and up.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (i == KeyEvent.KEYCODE_BACK) {
						mainActivity.closeSidebar();
						return true;
					}
				}
				return false;
			}
		});

		// The six menu rows share onClick, and the running list uses item clicks instead. The
		// ll_runfun header row gets no listener.
		ll_funList.setOnClickListener(this);
		this.ll_set.setOnClickListener(this);
		this.lv_runfun.setOnItemClickListener(this);
		this.ll_modifypsw.setOnClickListener(this);
		this.ll_login.setOnClickListener(this);
		this.ll_sendemail.setOnClickListener(this);
		this.ll_exit.setOnClickListener(this);

	}

	/**
	 * Dispatches on the tapped view's id. An id that matches none of the branches is ignored.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.ll_funlist) {
			showFunListFragment(mainActivity);
		} else if (id == R.id.ll_set) {
			mainActivity.showSetFragment();
		} else if (id == R.id.ll_modifypsw) {
			mainActivity.showModifyPassword();
		} else if (id == R.id.ll_login) {
			// Logging out happens only through the dialog's confirm button, which calls
			// Environment.logout and then dismisses the dialog. Cancel only dismisses it.
			DialogUtil.Builder builder = new DialogUtil.Builder(
					getActivity(), R.string.alert,
					getResources().getString(R.string.relogin));
			builder.setPositiveButton(R.string.confirm,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							Environment.logout(mainActivity);
							dialog.dismiss();
						}
					});
			builder.setNavigateButton(R.string.cancel,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
		} else if (id == R.id.ll_sendemail) {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:support@mail.example"));
			// ACTION_SENDTO with a mailto URI targets only email apps. When none is installed,
			// startActivity throws ActivityNotFoundException and a toast asks for one.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				ToastUtil.showBottomLongToast("请先去应用市场下载邮箱APP！");
			}
		} else if (id == R.id.ll_exit) {
			// On confirm, IxvenexApplication.exitApp is called without dismissing the dialog
			// first. Cancel only dismisses it.
			DialogUtil.Builder exitbuilder = new DialogUtil.Builder(
					getActivity(), R.string.alert,
					getResources().getString(R.string.exit));
			exitbuilder.setPositiveButton(R.string.confirm,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							IxvenexApplication.exitApp();
						}
					});
			exitbuilder.setNavigateButton(R.string.cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});

			exitbuilder.create().show();
		}
	}



	/**
	 * The sidebar always closes first. The fragment switch happens only when home is not already
	 * the current view: the current fragment is hidden and home is shown in one transaction, and
	 * then home is recorded as the current view.
	 */
	private void showFunListFragment(MainActivity baseActivity) {
		baseActivity.closeSidebar();
		if (baseActivity.getCurrentView() != homeFragment) {
			FragmentTransaction fragmentTransaction = getFragmentManager()
					.beginTransaction();
			fragmentTransaction.hide(baseActivity.getCurrentView())
					.show(homeFragment);
			// commitAllowingStateLoss lets the switch go through even after the activity has saved
			// its state, at the cost that the switch may not survive a state restore.
			fragmentTransaction.commitAllowingStateLoss();
			baseActivity.setCurrentView(homeFragment);
		}
	}


	/**
	 * The position indexes runFun to get an id, and getSelectFrag maps that id to a running
	 * fragment. If nothing matches, the handler returns after only closing the sidebar. Tapping
	 * the fragment that is already current also does nothing beyond closing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		mainActivity.closeSidebar();
		FragmentManager fragmentManager = getFragmentManager();
		Fragment selectFrag = getSelectFrag(runFun.get(position));
		if (selectFrag==null)
		{
			return;
		}
		// The key passed to addRun is the OBAFragment's funId for OBA fragments and the fragment
		// tag for any other fragment.
		String funId = null;
		if (selectFrag  instanceof OBAFragment)
		{
			funId = ((OBAFragment)selectFrag).getFunId();
		}
		else
		{
			funId = selectFrag.getTag();
		}
		if (selectFrag != mainActivity.getCurrentView()) {
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.hide(mainActivity.getCurrentView()).show(
					selectFrag);
			fragmentTransaction.commitAllowingStateLoss();
			// addRun is called only after a real switch, so the activity's record of the current
			// fragment changes together with the visible fragment.
			mainActivity.addRun(selectFrag, funId);
		}
	}


	/**
	 * Linear search over the activity's running fragments, where the first fragment whose key
	 * equals funId wins. The key is the tag when one is set, and otherwise the OBAFragment funId.
	 * For example, with the list [A tagged "set", B untagged with funId "F1"] and a search for
	 * "F1", A's key "set" does not match, B's key "F1" does, and B is returned.
	 */
	private Fragment getSelectFrag(String funId) {
		for (int i = 0; i < mainActivity.getRunningObaFunctions().size(); i++) {
			Fragment fragment = mainActivity.getRunningObaFunctions().get(i);
			String fragmentKey = null;
			fragmentKey = fragment.getTag() != null ? fragment.getTag() : ((OBAFragment)fragment).funId ;
			if (funId.equals(fragmentKey)) {
				return  fragment;
			}
		}
		return null;
	}

	public MainActivity getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * An inner, non-static class, so it reads and writes the enclosing fragment's runFun and its
	 * divider views directly.
	 */
	public class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater = null;

		/**
		 * Stores the passed list in the outer runFun field, so any later MyAdapter would change
		 * which list onItemClick indexes.
		 */
		public MyAdapter(Context context, List<String> funcIds) {
			runFun = funcIds;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return runFun.size();
		}

		/**
		 * Returns the boxed position, not the function id; callers that need the id read runFun
		 * themselves.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A new row is inflated on every call and convertView is never reused. The label starts as
		 * the function id and is replaced by the node's header text when Environment.functionNodes
		 * has an entry for that id. For example, id "F1" with a node whose header is "Orders"
		 * shows "Orders", and an id with no node shows the raw id.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			String headerText = runFun.get(position);
			FunctionNode fn = Environment.functionNodes.get(headerText);
			if (fn!=null)headerText = fn.getHeaderText();
			// A label that ends up as an empty string gets the separate placeholder layout, which
			// has no text or icon.
			if(!headerText.equals("")){
				view = inflater.inflate(R.layout.default_shell_left_listitem, null);
				ViewHolder viewHolder = new ViewHolder(view);
				viewHolder.tv_funId.setText(headerText);
				// The icon glyph is filled in only when Environment.getFunction finds the id. The
				// glyph comes from IconFontUtil using the node's icon resource id, its color comes
				// from ResourceRequest using the base resource id, and then the icon font file is
				// applied to the TextView.
				if (Environment.getFunction(runFun.get(position).toString())!=null )
				{
					IconFontUtil.IconInfo info = IconFontUtil.getIconInfoById(getActivity(),fn.getIconResId());
					viewHolder.tv_funIcon.setText(info.getDecodeUnicodeIconCode());
					viewHolder.tv_funIcon.setTextColor(Color.parseColor(ResourceRequest.getColorValue(fn.getBaseResId())));
					MDFontsUtils.setTTFFont(info.getIconFileName(),viewHolder.tv_funIcon);

				}

			}else{
				view = inflater.inflate(R.layout.default_shell_left_listitemnull, null);
			}
			// Every row, including the placeholder, gets a minimum height of 40 dp converted to
			// pixels for the current screen.
			view.setMinimumHeight(DensityUtil.dip2px(getActivity(),40));
			return view;
		}

		/**
		 * Looks up the icon and label TextViews once and stores itself as the row's tag.
		 */
		class ViewHolder {
			public TextView tv_funIcon;
			public TextView tv_funId;

			public ViewHolder(View view) {
				tv_funIcon = (TextView) view.findViewById(R.id.tv_funicon);
				tv_funId = (TextView) view.findViewById(R.id.tv_funid);
				view.setTag(this);
			}
		}

		/**
		 * Shows or hides the running-section header, its divider and the divider below it
		 * together, based on whether any running ids remain, and then tells the list to redraw.
		 * Call it after the running list changes so the rows and the section visibility stay in
		 * step.
		 */
		public void fresh() {
			if(runFun.size()>0){
				v_runfundivide.setVisibility(View.VISIBLE);
				ll_runfun.setVisibility(View.VISIBLE);
				v_divide.setVisibility(View.VISIBLE);
			}else{
				v_runfundivide.setVisibility(View.GONE);
				ll_runfun.setVisibility(View.GONE);
				v_divide.setVisibility(View.GONE);
			}
			mAdapter.notifyDataSetChanged();
		}
	}
}
