/*
 * Searches the app's functions by title and hands the chosen function id to registered listeners.
 * The list from Environment.getOrderFun feeds the adapter, and funFilter starts as a copy of it.
 * Each text change rebuilds funFilter from the full list and points the adapter at it, so list
 * positions always match funFilter indices. A click notifies listeners through the static set,
 * then finish closes the screen. Shortcut or menu-hidden functions stay in the adapter but their
 * rows are hidden.
 */
package com.ixvenex.workbench;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.common.mdfont.MDFontsUtils;
import com.ixvenex.common.options.workbench.ShortCutItemOptions;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.plugin.communication.ISelectFunListener;
import com.ixvenex.workbench.common.DrawSvg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SearchActivity extends Activity{
	private ImageButton ib_back;
	private ListView lv_search;
	private EditText et_searchtext;
	/**
	 * This is the full list; filtering only reads it and never changes it.
	 */
	private List<FunctionNode> fun = new ArrayList<FunctionNode>();
	/**
	 * Once filtering starts, the adapter shows this very list, so clearing and refilling it
	 * changes what the list view shows.
	 */
	private List<FunctionNode> funFilter;
	private SearchAdapter searchAdapter = new SearchAdapter();//搜索适配器
	private RelativeLayout rl_themeolor;
	private RelativeLayout backButton;
	private RelativeLayout rl_search;
	
	/**
	 * Static and shared by every instance. finish clears it, so a listener hears only of the
	 * opening it registered for. A HashSet notifies a listener registered twice only once.
	 */
	private static Collection<ISelectFunListener> ISelectFunListeners = new HashSet<ISelectFunListener>();
	public final int SELECTFUNID = 0;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		setContentView(R.layout.default_activity_search);
		rl_themeolor = (RelativeLayout) findViewById(R.id.rl_themeolor);
		rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
		backButton = (RelativeLayout) findViewById(R.id.back_button);
		et_searchtext = (EditText)findViewById(R.id.et_searchtext);
		rl_search=(RelativeLayout) findViewById(R.id.rl_search);
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		lv_search = (ListView) findViewById(R.id.lv_search);
		registerListener();
		fun = Environment.getOrderFun();
		// It is a copy, so clearing funFilter in getFilterRes leaves fun intact.
		funFilter = new ArrayList<>(fun);
		searchAdapter.setList(fun);
		lv_search.setAdapter(searchAdapter);
		// With a translucent status bar, top padding equal to the bar's height keeps the title bar
		// content below it.
		if(DeviceManager.isSupportTranslucentStatus()){
			int statusHeight = DeviceManager.getStatusBarHeight(IxvenexApplication.getmAppContext());
			rl_themeolor.setPadding(rl_themeolor.getPaddingLeft(), statusHeight, rl_themeolor.getPaddingRight(), rl_themeolor.getPaddingBottom());
		}
	}
	@Override
    protected void onResume() {
     super.onResume();	
     // The search box background is rebuilt from the inline SVG path each time the screen resumes.
     rl_search.setBackground(new android.graphics.drawable.BitmapDrawable(DrawSvg.getSvgLight("F1M595,58L29,58C13.05,58 0,44.95 0,29 0,13.05 13.05,0 29,0L595,0C610.95,0 624,13.05 624,29 624,44.95 610.95,58 595,58z")));
    }
	private void registerListener() {
		android.view.View.OnClickListener backListener = new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchActivity.this.finish();
			}
		};
		backButton.setOnClickListener(backListener);
		ib_back.setOnClickListener(backListener);
		
		et_searchtext.addTextChangedListener(new TextWatcher() {			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = s.toString();
				// Filtering runs on every edit. An empty string matches every title, so clearing
				// the box brings back all functions shown in the menu.
				getFilterRes(text);								
			}			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}		
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position is valid for funFilter because the adapter shows either an equal copy
				// or funFilter itself. Listeners are told before finish empties the set.
				String funId = funFilter.get(position).getFunId().toString();
				notifyListeners(SELECTFUNID,funId);
				SearchActivity.this.finish();
				
			}
			
		});
	}
	public void notifyListeners(int what,Object...args){
		for(ISelectFunListener listener :ISelectFunListeners){
			switch (what) {
			case SELECTFUNID:
				listener.onFun((String) args[0]);
				break;
			}
		}
	}
	public static void addListener(ISelectFunListener listener){
		ISelectFunListeners.add(listener);
	}
	@Override
	public void finish() {
		ISelectFunListeners.clear();
		super.finish();
	}
    @SuppressLint({ "DefaultLocale", "NewApi" })
	private void getFilterRes(String text) {
    	funFilter.clear();
    	for(FunctionNode n:fun){
    		// This is a case-insensitive substring match on the header text, limited to functions
    		// shown in the menu. For example, typing "rep" keeps a visible function titled
    		// "Monthly Report" and drops a hidden one with the same title.
    		if(n.isShowInMenu()&&n.getHeaderText().toLowerCase().contains(text.toLowerCase())){
    			funFilter.add(n);
    		}
    	}
    	// Points the adapter at funFilter itself; notifyDataSetChanged then makes the list redraw
    	// from it.
    	searchAdapter.setList(funFilter);
		searchAdapter.notifyDataSetChanged();
	
	}
	class  SearchAdapter  extends BaseAdapter{
		
		private  List<FunctionNode> fun;
 
		public void setList(List<FunctionNode> funs){
			this.fun=funs;
		}
		
		@Override
		public int getCount() {
			return fun.size();
		}
 
		@Override
		public Object getItem(int position) {
			return fun.get(position);
		}
 
		@Override
		public long getItemId(int position) {
			return position;
		}
 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final FunctionNode function=(FunctionNode)getItem(position);
			View itemView=null;
			ViewHolder holder;
			// A recycled row already carries its ViewHolder as its tag, set in the ViewHolder
			// constructor; a new row is inflated and given one.
			if(convertView==null){
				itemView=LayoutInflater.from(SearchActivity.this).inflate(R.layout.default_activity_search_item,null);
				convertView=itemView;
				holder=new ViewHolder(convertView);
			}else{
				itemView=convertView;
				holder=(ViewHolder) convertView.getTag();
			}
			setIconFont(function, holder.tv_funIcon);
			holder.tv_funtitle.setText(function.getHeaderText());
          //显示方式
			Boolean isShow = function.isShowInMenu();
          //是否是常用菜单和快捷方式
			Collection<ShortCutItemOptions> havaFun = Collections2.filter(Environment.applicationOptions.getWorkbenchOptions().getTopRegionOption().getShortCutPartOption().getItemsOption(), new Predicate<ShortCutItemOptions>() {
				   @Override
				   public boolean apply(@NullableDecl ShortCutItemOptions itemOptions) {
			       // A function counts as a shortcut when its id equals an item's id.
			       // StringUtils.equals treats two nulls as equal, and a null against a value as
			       // different.
			       return StringUtils.equals(itemOptions.getFunId(), function.getFunId());
				   }
			      });
			// Hidden rows are drawn as GONE but still count in getCount; a shortcut or menu-hidden
			// function is hidden even before any search text.
			if(havaFun.size()>0||!isShow){
				 itemView.setVisibility(View.GONE);
			}else{
				 // Visibility is set both ways because a recycled row may have been hidden for an
				 // earlier function.
				 itemView.setVisibility(View.VISIBLE);
			}
			return itemView;
		}
		

       class  ViewHolder{			
			public ViewHolder(View itemView){
				this.tv_funIcon=(TextView) itemView.findViewById(R.id.tv_funicon);
				this.tv_funtitle=(TextView) itemView.findViewById(R.id.tv_funtitle);
				itemView.setTag(this);
			}
	    private TextView tv_funIcon;
		private TextView tv_funtitle;
	}
    }

	/**
	 * Looks up the icon by the function's icon resource id and shows its decoded character. The
	 * character is coloured from the colour value for the function's base resource id, then the
	 * icon's font file is applied.
	 */
	public void setIconFont(FunctionNode funcation,TextView tv_fontIcon){
		Context context = SearchActivity.this;
		String funId = funcation.getIconResId();
		
		IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(context, funId);
		
		// ① String对象根据unicode_code编码成可显示的text文本
		String decodeUnicodeIconUnicodeCode = iconInfo.getDecodeUnicodeIconCode();
		
		tv_fontIcon.setText(decodeUnicodeIconUnicodeCode);
		tv_fontIcon.setTextColor(Color.parseColor(ResourceRequest.getColorValue(funcation.getBaseResId())));
		// ② 设置iconfont
		MDFontsUtils.setTTFFont(iconInfo.getIconFileName(), tv_fontIcon);
		
	}
	
}
