/*
 * Lists every entry of Language.VALUES and returns the tapped one to the caller. onCreate captures
 * the launching intent and the inflater, then initView binds LaguageAdapter to the list.
 * onItemClick puts the chosen language's id and name on that same intent as extras "lggId" and
 * "lggName", sets result code 1 and finishes.
 */
package com.ixvenex.workbench.common.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.Language;
import com.ixvenex.workbench.common.R;

/**
 * 选择语言
 */
public class SelectLaguage extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /** 返回 */
    private ImageButton ib_back;
    /** 显示标题 */
    private TextView tv_title;
    /** 显示列表 */
    private ListView lv_lgg;
    /** 布局 */
    private LayoutInflater mInflater;
    private Intent intent;
    private Language[] languages;
    private RelativeLayout rl_themeolor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_shell_selectlgg);

        intent = this.getIntent();
        // languages must be set before the list is laid out, because the adapter reads its length
        // and entries.
        this.languages = Language.VALUES;
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        rl_themeolor = (RelativeLayout) findViewById(R.id.rl_themeolor);
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_title.setText("语言");
        lv_lgg = (ListView) findViewById(R.id.lv_lgg);
        LaguageAdapter adapter = new LaguageAdapter();
        lv_lgg.setAdapter(adapter);
        ib_back.setOnClickListener(this);
        lv_lgg.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only ib_back is registered with this listener, so this click ends the screen with no
        // result set, which the caller receives as RESULT_CANCELED.
        this.finish();
    }

    private class LaguageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return languages.length;
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId both return the position itself rather than the Language; code
            // that needs the entry indexes languages directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag, set in the ViewHolder
            // constructor, so findViewById runs only once per inflated row.
            if (convertView == null) {
                convertView = mInflater.inflate(
                        R.layout.default_shell_selectlgg_item, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Language language = languages[position] != null ? languages[position] : null;
            // A null array slot skips the binding and leaves the row's text unchanged.
            if (language != null) {
                holder.tv_lggName.setText(language.getLggName());
                holder.tv_lggId.setText(language.getLggId());
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_lggName;
            TextView tv_lggId;

            public ViewHolder(View view) {
                tv_lggName = (TextView) view.findViewById(R.id.tv_lggname);
                tv_lggId = (TextView) view.findViewById(R.id.tv_lggid);
                view.setTag(this);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Unlike getView, this indexes languages without a null check, so every entry that can be
        // tapped must be non-null.
        String lggId = languages[position].getLggId();
        String lggName = languages[position].getLggName();
        intent.putExtra("lggId", lggId);
        intent.putExtra("lggName", lggName);
        // Result code 1 is what the caller must test for, and the extras ride on the original
        // launching intent.
        this.setResult(1, intent);
        this.finish();
    }
}
