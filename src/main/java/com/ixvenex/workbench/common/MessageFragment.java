/*
 * Shows the message tab: a bottom navigation bar with the message tab drawn in the theme color,
 * and up to four entry rows (notice, alert, hint, workflow), each with an icon-font glyph and an
 * unread-count badge. onCreateView picks one of two layouts depending on whether any of the four
 * function keys is present in Environment.messageFunctions. Counts are read from the host
 * MainActivity's MessageAmountInfo, and this fragment writes them back there. It registers with
 * NoticeReader, AlertSender and PersonHint in onCreate, and through clear() zeroes one category,
 * subtracts it from the total and posts the updates via Environment.post.
 */
package com.ixvenex.workbench.common;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.mdfont.MDFontsUtils;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.plugin.MessageAmountInfo;
import com.ixvenex.plugin.communication.AlertSender;
import com.ixvenex.plugin.communication.IClearBubble;
import com.ixvenex.plugin.communication.NoticeReader;
import com.ixvenex.plugin.communication.PersonHint;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageFragment extends Fragment implements View.OnClickListener, View.OnKeyListener,
        IClearBubble {
    private final static Logger log = LoggerFactory.getLogger(MessageFragment.class);
    private View view;
    protected LinearLayout btn_home;
    private ImageView iv_home;

    private TextView tv_home;

    protected LinearLayout btn_message;
    private ImageView iv_message;
    private TextView tv_message;
    private ImageView iv_updateIcon;

    /**
     * Cast from getActivity() in onCreate, so the fragment must be hosted by MainActivity or
     * onCreate throws ClassCastException.
     */
    public MainActivity mainActivity;

    protected LinearLayout btn_set;

    private TextView tv_set;

    private ImageView iv_set;

    public TextView tv_header_name;
    private RelativeLayout rl_notice;
    private TextView tv_notice;
    private TextView tv_noticenum;
    private RelativeLayout rl_alert;
    private TextView tv_alert;
    private TextView tv_alertnum;
    private RelativeLayout rl_hint;
    private TextView tv_hint;
    private TextView tv_hintnum;
    private RelativeLayout rl_workflow;
    private TextView tv_workflow;
    private TextView tv_workflownum;
    private ImageView ib_toogleleft;
    private RelativeLayout rl_themeolor;

    /**
     * Shared map read once when the instance is created; its keys "Shell_Note", "Shell_Alert",
     * "Shell_Hint" and "Workflow_Process" decide which layout is used and which rows are visible.
     */
    private Map<String, FunctionNode> messageFunctions = Environment.messageFunctions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens here and is undone in onDestroy, so the three sources keep a
        // reference to this fragment for its whole lifetime.
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        NoticeReader.addListener(this);
        AlertSender.addListener(this);
        PersonHint.addListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no further clear() callbacks reach a
        // destroyed fragment.
        NoticeReader.removeListener(this);
        AlertSender.removeListener(this);
        PersonHint.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs after onCreateView, so rl_themeolor and iv_message are already found; both layouts
        // provide them. The theme color is reapplied on every resume, so a changed
        // Environment.themeColor shows when the fragment comes back, and Color.parseColor throws
        // IllegalArgumentException for an unparsable value.
        super.onResume();
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        // The path data is passed to DrawSvg.getSvg, and the resulting Bitmap becomes the
        // selected-state icon of the message tab.
        Bitmap svg = DrawSvg.getSvg("M31.222,12.835 C32.888,12.835 34.238998,14.185999 34.238998,15.852 34.238998,17.517999 32.888,18.868999 31.222,18.868999 29.556,18.868999 28.205,17.517999 28.205,15.852 28.205,14.185999 29.556,12.835 31.222,12.835 z M21.892,12.835 C23.558001,12.835 24.909,14.185999 24.909,15.852 24.909,17.517999 23.558001,18.868999 21.892,18.868999 20.226,18.868999 18.875,17.517999 18.875,15.852 18.875,14.185999 20.226,12.835 21.892,12.835 z M12.561,12.835 C14.227,12.835 15.578,14.185999 15.578,15.852 15.578,17.517999 14.227,18.868999 12.561,18.868999 10.895,18.868999 9.5439997,17.517999 9.5439997,15.852 9.5439997,14.185999 10.895,12.835 12.561,12.835 z M5.4279995,1.1368684E-13 L38.348,1.1368684E-13 C41.161999,-5.2154053E-07 44,2.2709994 44,5.0859994 L44,26.923999 C44,29.738 41.161999,31.999999 38.348,31.999999 L24.346001,31.999999 15.729,40.481998 12.594,37.213001 22.51,26.999999 38.348,26.999999 C38.712002,26.999999 40,27.288 40,26.923999 L40,5.0859994 C40,4.7219996 38.712002,3.9999995 38.348,3.9999995 L5.4279995,3.9999995 C5.0640001,3.9999995 4,4.7219996 4,5.0859994 L4,26.923999 C4,27.288 5.0640001,26.999999 5.4279995,26.999999 L12,26.999999 12,31.999999 5.4279995,31.999999 C2.6129999,31.999999 0,29.738 0,26.923999 L0,5.0859994 C0,2.2709994 2.6129999,-5.2154053E-07 5.4279995,1.1368684E-13 z");
        iv_message.setImageBitmap(svg);
        tv_message.setTextColor(Color.parseColor(Environment.themeColor));
        tv_message.setTextColor(Color.parseColor(Environment.themeColor));
        // iv_updateIcon is absent from some layouts, hence the null check; repeating the
        // initNavigation logic here refreshes the marker from Environment.updateIconFont on each
        // resume.
        if (iv_updateIcon != null) {
            if (Environment.updateIconFont) {
                iv_updateIcon.setVisibility(View.VISIBLE);
            } else {
                iv_updateIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The message layout is used when the map is non-null and at least one of the four keys
        // maps to a non-null node. For example, a map holding only "Workflow_Process" gives the
        // message layout, while a null or empty map gives the no-message layout.
        if (messageFunctions != null && (messageFunctions.get("Shell_Note") != null
                || messageFunctions.get("Shell_Alert") != null|| messageFunctions.get("Shell_Hint") != null
                || messageFunctions.get("Workflow_Process") != null)) {
            view = inflater.inflate(R.layout.default_activity_homefragment_message, null);
            initNavigation();
            initView(); // 初始化view,找到控件
        }else{
            view = inflater.inflate(R.layout.default_activity_homefragment_nomessage, null);
            initNavigation();
            initViewNoMsg(); // 初始化view,找到控件
        }
        return view;
    }

    /**
     * The no-message layout only needs the theme bar and the sidebar toggle; the entry rows and
     * badges are not looked up here.
     */
    private void initViewNoMsg() {
        rl_themeolor = (RelativeLayout) view.findViewById(R.id.rl_themeolor);
        ib_toogleleft = (ImageButton) view.findViewById(R.id.ib_toogleleft);
        ib_toogleleft.setOnClickListener(this);
    }

    /**
     * Navigation bar common to both layouts: home and settings get their unselected drawables and
     * grey text, and the message tab is left for onResume to color. This fragment becomes the
     * click and key listener of all three buttons, so onKey gives them the grey/white focus
     * feedback.
     */
    private void initNavigation() {
        btn_home = (LinearLayout) view.findViewById(R.id.btn_home);
        iv_home = (ImageView) view.findViewById(R.id.iv_home);
        iv_home.setImageResource(R.drawable.default_mainactivity_home_unselect);
        tv_home = (TextView) view.findViewById(R.id.tv_home);
        tv_home.setTextColor(Color.parseColor("#999999"));
        btn_home.setOnClickListener(this);
        btn_home.setOnKeyListener(this);
        btn_message = (LinearLayout) view.findViewById(R.id.btn_message);
        iv_message = (ImageView) view.findViewById(R.id.iv_message);
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        btn_message.setOnClickListener(this);
        btn_message.setOnKeyListener(this);
        btn_set = (LinearLayout) view.findViewById(R.id.btn_set);
        iv_set = (ImageView) view.findViewById(R.id.iv_set);
        iv_set.setImageResource(R.drawable.default_mainactivity_set_unselect);
        iv_updateIcon = (ImageView) view.findViewById(R.id.iv_updateIcon);
        if (iv_updateIcon != null) {
            if (Environment.updateIconFont) {
                iv_updateIcon.setVisibility(View.VISIBLE);
            } else {
                iv_updateIcon.setVisibility(View.GONE);
            }
        }
        tv_set = (TextView) view.findViewById(R.id.tv_set);
        tv_set.setTextColor(Color.parseColor("#999999"));
        btn_set.setOnClickListener(this);
        btn_set.setOnKeyListener(this);
    }

    /**
     * Public refresh of all four rows from the current MessageAmountInfo, using the same per-row
     * rules as initView. It returns early when there is no function map or no host activity. It
     * must run after initView on the message layout, because rl_notice, rl_hint and rl_workflow
     * are only looked up there.
     */
    public void reloadNotice() {
        if (messageFunctions == null) {
            return;
        }
        if(mainActivity == null){
            return;
        }

        FunctionNode noticeFunction = messageFunctions.get("Shell_Note");
        MessageAmountInfo info = mainActivity.getMessageAmountInfo();
        if (noticeFunction == null) {
            // INVISIBLE rather than GONE keeps the row's space, so the remaining rows do not shift
            // position.
            rl_notice.setVisibility(View.INVISIBLE);
        } else {
            rl_notice.setVisibility(View.VISIBLE);
            tv_notice = (TextView) view.findViewById(R.id.tv_notice);
            FunctionIcon icon = Environment.getMessageFunIcon().get("Shell_Note");
            // The glyph is only applied when Environment holds an icon entry for the key, but
            // setIconFont then reads the icon id from the FunctionNode, not from this
            // FunctionIcon.
            if (icon != null) {
                setIconFont(noticeFunction, tv_notice);
            }
            tv_noticenum = (TextView) view.findViewById(R.id.tv_noticenum);
            int notice_num = info.getNoticeNum();
            // A count of 0 hides the badge; for example a count of 3 makes it visible with the
            // text "3".
            if (notice_num == 0) {
                tv_noticenum.setVisibility(View.INVISIBLE);
            } else {
                tv_noticenum.setVisibility(View.VISIBLE);
                tv_noticenum.setText("" + notice_num);
            }
        }

        rl_alert = (RelativeLayout) view.findViewById(R.id.rl_alert);
        FunctionNode alertFunction = messageFunctions.get("Shell_Alert");
        if (alertFunction == null) {
            rl_alert.setVisibility(View.INVISIBLE);
        } else {
            rl_alert.setVisibility(View.VISIBLE);
            tv_alert = (TextView) view.findViewById(R.id.tv_alert);
            FunctionIcon icon1 = Environment.getMessageFunIcon().get("Shell_Alert");
            if (icon1 != null) {
                setIconFont(alertFunction, tv_alert);
            }
            tv_alertnum = (TextView) view.findViewById(R.id.tv_alertnum);
            int alert_num = info.getAlertNum();
            if (alert_num == 0) {
                tv_alertnum.setVisibility(View.INVISIBLE);
            } else {
                tv_alertnum.setVisibility(View.VISIBLE);
                tv_alertnum.setText("" + alert_num);
            }
        }

        FunctionNode hintFunction = messageFunctions.get("Shell_Hint");
        if (hintFunction == null) {
            rl_hint.setVisibility(View.INVISIBLE);
        } else {
            rl_hint.setVisibility(View.VISIBLE);
            tv_hint = (TextView) view.findViewById(R.id.tv_hint);
            FunctionIcon icon2 = Environment.getMessageFunIcon().get("Shell_Hint");
            if (icon2 != null) {
                setIconFont(hintFunction, tv_hint);
            }
            tv_hintnum = (TextView) view.findViewById(R.id.tv_hintnum);
            int phint_num = info.getHintNum();
            if (phint_num == 0) {
                tv_hintnum.setVisibility(View.INVISIBLE);
            } else {
                tv_hintnum.setVisibility(View.VISIBLE);
                tv_hintnum.setText("" + phint_num);
            }
        }

        FunctionNode workflowFunction = messageFunctions.get("Workflow_Process");
        if (workflowFunction == null) {
            rl_workflow.setVisibility(View.INVISIBLE);
        } else {
            rl_workflow.setVisibility(View.VISIBLE);
            tv_workflow = (TextView) view.findViewById(R.id.tv_workflow);
            FunctionIcon icon3 = Environment.getMessageFunIcon().get("Workflow_Process");
            if (icon3 != null) {
                setIconFont(workflowFunction, tv_workflow);
            }
            tv_workflownum = (TextView) view.findViewById(R.id.tv_workflownum);
            int workflow_num = info.getWorkflowNum();
            if (workflow_num == 0) {
                tv_workflownum.setVisibility(View.INVISIBLE);
            } else {
                tv_workflownum.setVisibility(View.VISIBLE);
                tv_workflownum.setText("" + workflow_num);
            }
        }
    }


    /**
     * Sets up the message layout: it applies the theme color immediately, finds each row, shows or
     * hides it by key, fills its glyph and badge, and only then attaches click listeners.
     */
    private void initView() {
        rl_themeolor = (RelativeLayout) view.findViewById(R.id.rl_themeolor);
        rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        ib_toogleleft = (ImageButton) view.findViewById(R.id.ib_toogleleft);
        rl_notice = (RelativeLayout) view.findViewById(R.id.rl_notice);

        tv_header_name = (TextView) view.findViewById(R.id.tv_title);

        // onCreateView only calls this method with a non-null map, so this return acts as a guard;
        // if taken, the rows get no click listeners.
        if (messageFunctions == null) {
            return;
        }

        FunctionNode noticeFunction = messageFunctions.get("Shell_Note");
        log.debug("MessageFragment => initView => Shell_Note=[" + noticeFunction + "]");
        // Relies on mainActivity having been set in onCreate and on getMessageAmountInfo returning
        // a non-null object, because the counts are read from it below.
        MessageAmountInfo info = mainActivity.getMessageAmountInfo();
        if (noticeFunction == null) {
            rl_notice.setVisibility(View.INVISIBLE);
        } else {
            rl_notice.setVisibility(View.VISIBLE);
            tv_notice = (TextView) view.findViewById(R.id.tv_notice);
            FunctionIcon icon = Environment.getMessageFunIcon().get("Shell_Note");
            if (icon != null) {
                setIconFont(noticeFunction, tv_notice);
            }
            tv_noticenum = (TextView) view.findViewById(R.id.tv_noticenum);
            int notice_num = info.getNoticeNum();
            if (notice_num == 0) {
                tv_noticenum.setVisibility(View.INVISIBLE);
            } else {
                tv_noticenum.setVisibility(View.VISIBLE);
                tv_noticenum.setText("" + notice_num);
            }
        }

        rl_alert = (RelativeLayout) view.findViewById(R.id.rl_alert);
        FunctionNode alertFunction = messageFunctions.get("Shell_Alert");
        if (alertFunction == null) {
            rl_alert.setVisibility(View.INVISIBLE);
        } else {
            rl_alert.setVisibility(View.VISIBLE);
            tv_alert = (TextView) view.findViewById(R.id.tv_alert);
            FunctionIcon icon1 = Environment.getMessageFunIcon().get("Shell_Alert");
            if (icon1 != null) {
                setIconFont(alertFunction, tv_alert);
            }
            tv_alertnum = (TextView) view.findViewById(R.id.tv_alertnum);
            int alert_num = info.getAlertNum();
            if (alert_num == 0) {
                tv_alertnum.setVisibility(View.INVISIBLE);
            } else {
                tv_alertnum.setVisibility(View.VISIBLE);
                tv_alertnum.setText("" + alert_num);
            }
        }

        rl_hint = (RelativeLayout) view.findViewById(R.id.rl_hint);
        FunctionNode hintFunction = messageFunctions.get("Shell_Hint");
        if (hintFunction == null) {
            rl_hint.setVisibility(View.INVISIBLE);
        } else {
            rl_hint.setVisibility(View.VISIBLE);
            tv_hint = (TextView) view.findViewById(R.id.tv_hint);
            FunctionIcon icon2 = Environment.getMessageFunIcon().get("Shell_Hint");
            if (icon2 != null) {
                setIconFont(hintFunction, tv_hint);
            }
            tv_hintnum = (TextView) view.findViewById(R.id.tv_hintnum);
            int phint_num = info.getHintNum();
            if (phint_num == 0) {
                tv_hintnum.setVisibility(View.INVISIBLE);
            } else {
                tv_hintnum.setVisibility(View.VISIBLE);
                tv_hintnum.setText("" + phint_num);
            }
        }

        rl_workflow = (RelativeLayout) view.findViewById(R.id.rl_workflow);
        FunctionNode workflowFunction = messageFunctions.get("Workflow_Process");
        if (workflowFunction == null) {
            rl_workflow.setVisibility(View.INVISIBLE);
        } else {
            rl_workflow.setVisibility(View.VISIBLE);
            tv_workflow = (TextView) view.findViewById(R.id.tv_workflow);
            FunctionIcon icon3 = Environment.getMessageFunIcon().get("Workflow_Process");
            if (icon3 != null) {
                setIconFont(workflowFunction, tv_workflow);
            }
            tv_workflownum = (TextView) view.findViewById(R.id.tv_workflownum);
            int workflow_num = info.getWorkflowNum();
            if (workflow_num == 0) {
                tv_workflownum.setVisibility(View.INVISIBLE);
            } else {
                tv_workflownum.setVisibility(View.VISIBLE);
                tv_workflownum.setText("" + workflow_num);
            }
        }

        // Listeners are attached after all rows are looked up, because onClick identifies the
        // source by comparing references with these fields.
        ib_toogleleft.setOnClickListener(this);
        rl_notice.setOnClickListener(this);
        rl_alert.setOnClickListener(this);
        rl_hint.setOnClickListener(this);
        rl_workflow.setOnClickListener(this);
    }

    /**
     * Looks up the icon info for the node's icon resource id, sets its decoded Unicode glyph as
     * the text, colors it using the color value of the node's base resource id, and then applies
     * the icon's TTF font file so that the glyph renders as an icon. The parameter is used for all
     * four categories, not only notices.
     */
    private void setIconFont(FunctionNode noticeFunction, TextView textView) {
        IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(this.getActivity(), noticeFunction.getIconResId());
        textView.setText(iconInfo.getDecodeUnicodeIconCode());
        textView.setTextColor(Color.parseColor(ResourceRequest.getColorValue(noticeFunction.getBaseResId())));
        MDFontsUtils.setTTFFont(iconInfo.getIconFileName(), textView);
    }

    @Override
    public void onClick(View v) {

        // Dispatch is by reference equality with the stored views. Three rows open through
        // MainActivity with their function key, the workflow row navigates by the ARouter path,
        // and any other view has no branch here.
        if (v == ib_toogleleft) {
            mainActivity.openSidebar();
        } else if (v == rl_notice) {
            mainActivity.showMessageFunction("Shell_Note", true);
        } else if (v == rl_alert) {
            mainActivity.showMessageFunction("Shell_Alert", true);
        } else if (v == rl_hint) {
            mainActivity.showMessageFunction("Shell_Hint", true);
        } else if (v == rl_workflow) {
            ARouter.getInstance().build("/workflow/main").navigation();
        }
    }

    private void setNoticeNum(final int noticeNum) {

        // The store update and the badge change are posted together through Environment.post, so
        // they are applied in the same runnable. Unlike initView, the text is set even when the
        // count is 0, while the badge is hidden.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                mainActivity.getMessageAmountInfo().setNoticeNum(noticeNum);
                tv_noticenum.setVisibility(noticeNum == 0 ? View.INVISIBLE : View.VISIBLE);
                tv_noticenum.setText("" + noticeNum);
            }
        });
    }

    private void setAlertNum(final int alertNum) {
        // Same pattern as setNoticeNum, applied to the alert count and badge.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                mainActivity.getMessageAmountInfo().setAlertNum(alertNum);
                tv_alertnum.setVisibility(alertNum == 0 ? View.INVISIBLE : View.VISIBLE);
                tv_alertnum.setText("" + alertNum);
            }
        });
    }

    private void setHintNum(final int phintNum) {
        // Same pattern as setNoticeNum, applied to the hint count and badge.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                mainActivity.getMessageAmountInfo().setHintNum(phintNum);
                tv_hintnum.setVisibility(phintNum == 0 ? View.INVISIBLE : View.VISIBLE);
                tv_hintnum.setText("" + phintNum);
            }
        });
    }

    private void setWorkflowNum(final int workflowNum) {
        // Same pattern as setNoticeNum, applied to the workflow count and badge.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                mainActivity.getMessageAmountInfo().setWorkflowNum(workflowNum);
                tv_workflownum.setVisibility(workflowNum == 0 ? View.INVISIBLE : View.VISIBLE);
                tv_workflownum.setText("" + workflowNum);
            }
        });
    }

    private void setTotalNum(final int totalNum) {
        // Pushes the total both to the home fragment's display and to the shared MessageAmountInfo
        // inside one posted runnable.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                mainActivity.getHomeFragment().setTotalNum(totalNum);
                mainActivity.getMessageAmountInfo().setTotalNum(totalNum);
            }
        });
    }

    @Override
    public void clear(final String type) {
        // The new total is computed now, from the values before the posted zeroing runs. For
        // example, total 10 with notice 4 gives setNoticeNum(0) and setTotalNum(6). Type strings
        // other than the four handled here are ignored.
        MessageAmountInfo info = mainActivity.getMessageAmountInfo();
        if (type.equals("notice")) {
            int totalNum = info.getTotalNum() - info.getNoticeNum();
            setNoticeNum(0);
            setTotalNum(totalNum);
        } else if (type.equals("alert")) {
            int totalNum = info.getTotalNum() - info.getAlertNum();
            setAlertNum(0);
            setTotalNum(totalNum);
        } else if (type.equals("hint")) {
            int totalNum = info.getTotalNum() - info.getHintNum();
            setHintNum(0);
            setTotalNum(totalNum);
        } else if (type.equals("workflow")) {
            int totalNum = info.getTotalNum() - info.getWorkflowNum();
            setWorkflowNum(0);
            setTotalNum(totalNum);
        }
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The cast assumes the background is a ColorDrawable or null; a null background counts as
        // not grey, so the view turns LTGRAY.
        ColorDrawable colorDrawable = (ColorDrawable) view.getBackground();

        // Each key event toggles the background between LTGRAY and WHITE.
        view.setBackgroundColor(colorDrawable != null && colorDrawable.getColor() == Color.LTGRAY ? Color.WHITE : Color.LTGRAY);

        // Returning false leaves the event unconsumed, so default key handling still runs.
        return false;
    }
}
