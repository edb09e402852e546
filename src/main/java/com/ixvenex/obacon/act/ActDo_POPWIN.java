/*
 * Opens a function board in a full-screen popup and returns once the popup has been opened,
 * without waiting for it to close. execute posts openFunctionPopup through Environment.postDelayed
 * and blocks until that runnable has returned. When the main window is not attached, the popup is
 * an XPopup-based ObaFunctionFullScreenPopupView; otherwise it is an ObaFunctionFullScreenPopup
 * shown on the main window. Each kind registers itself on the default EventBus and posts an
 * ObaFunctionOpenEvent carrying the manager, its context as Activity, its container and the
 * DoIFWinID value. It sets its title from the answering ObaFunctionOpenResultEvent and unregisters
 * when dismissed.
 */
package com.ixvenex.obacon.act;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvenex.common.Environment;
import com.ixvenex.common.events.ObaFunctionOpenEvent;
import com.ixvenex.common.events.ObaFunctionOpenResultEvent;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.component.popup.FullScreenPopup;
import com.ixvenex.oba.component.R;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.R2;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActDo_POPWIN extends OBAActDo {

    private static final String TAG = ActDo_POPWIN.class.getSimpleName();

    public ActDo_POPWIN(OBAAct act, OBAActDo actDo, JSONObject jsonObject) throws JSONException {
        super(act, actDo, jsonObject);
    }

    @Override
    public boolean execute(Object sender) throws OBAException {

        Object lock = new Object();
        final AtomicBoolean shown = new AtomicBoolean(false);
        Environment.postDelayed(new Runnable() {
            @Override
            public void run() {
                openFunctionPopup();

                synchronized (lock) {
                    shown.set(true);
                    lock.notifyAll();
                }
            }
        }, 50);

        synchronized (lock) {
            try {
                // Looping on shown covers spurious wakeups and also a runnable that finished
                // before wait was reached.
                while (!shown.get()) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                // On interrupt the exception is shown, and execute still returns true.
                Environment.showException(e);
            }
        }

        return true;
    }

    /**
     * Static, so one field is shared by all instances; each open resets it to null, and only the
     * XPopup branch fills it.
     */
    public static BasePopupView popupView;

    private void openFunctionPopup() {
        Context context = this.getAct().getManager().getContext();
        // Created and styled before the branch, so it exists even when the XPopup path is taken.
        ObaFunctionFullScreenPopup fullScreenPopup = new ObaFunctionFullScreenPopup(context);

        fullScreenPopup.animStyle(R.style.popwin_anim_style);//自定义弹窗动画

        popupView = null;

        OBAWindow mainWindow = ActDo_POPWIN.this.getAct().getManager().getMainWindow();
        if (!mainWindow.isAttachedToWindow()) {

            popupView = new XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromRight)
                    .asCustom(new ObaFunctionFullScreenPopupView(context));
            popupView.show();
            return;
        } else {
            fullScreenPopup.show(mainWindow);
        }
    }

    public class ObaFunctionFullScreenPopupView extends FullScreenPopupView {
        @BindView(R2.id.topbar)
        QMUITopBarLayout mTopBar;
        @BindView(R2.id.oba_container)
        FrameLayout mObaContainer;
        private volatile long mObaFunctionOpenEventId;

        public ObaFunctionFullScreenPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return com.ixvenex.obacon.R.layout.default_oba_function_popwin;
        }


        @Override
        protected void onDismiss() {
            super.onDismiss();
            // Unregisters only when registered, so a dismiss without a prior registration does
            // nothing here.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            // Registers before posting the open event, so the result event sent in answer can
            // reach this view.
            EventBus.getDefault().register(this);

            // Binding must come before initTopBar, which uses mTopBar.
            ButterKnife.bind(this, this.getPopupContentView());
            this.initTopBar();

            String doIFWinID = ActDo_POPWIN.this.getActDoVal("DoIFWinID");


            // DoIFWinID fills two arguments, and the view's context is cast to Activity, so the
            // popup must be built with an Activity context.
            EventBus.getDefault().post(new ObaFunctionOpenEvent(ActDo_POPWIN.this.getAct().getManager(), (Activity) this.getContext(), this.mObaContainer, doIFWinID, doIFWinID, null));

        }

        protected void initTopBar() {
            mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObaFunctionFullScreenPopupView.this.dismiss();
                }
            });
        }

        /**
         * MAIN_ORDERED delivers on the main thread through a queue, so setTitle touches the view
         * there.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void onObaFunctionOpenResultEvent(final ObaFunctionOpenResultEvent event) {
            if (event.isSuccess()) {
                FunctionNode functionNode = Environment.getFunction(event.getFunId());
                // Falls back to the raw function id when no FunctionNode is found.
                this.mTopBar.setTitle(functionNode != null ? functionNode.getHeaderText() : event.getFunId());
            }
        }
    }


    public class ObaFunctionFullScreenPopup extends FullScreenPopup {

        /*当前弹窗白板内容对象*/
        private ObaFunction currObaFunction;

        public ObaFunctionFullScreenPopup(Context context) {
            super(context);
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

        /**
         * 销毁前调用
         *
         * @return true：销毁；false：不销毁
         * true ：将要销毁，false：不销毁
         */
        @Override
        protected boolean preDismiss() {
            // Without an opened function, the popup closes normally.
            if (this.currObaFunction == null) {
                return true;
            }
            ArrayList<IOBAContainer> arrayList = this.currObaFunction.getShowPage();
            // Pages act as a stack: with three pages the last is removed, the second is shown
            // again and the popup stays; with one page left, it closes.
            if (arrayList.size() > 1) {
                IOBAContainer iobaContainer = arrayList.get(arrayList.size() - 1);
                arrayList.remove(iobaContainer);//移除集合里面的当前选中的页

                iobaContainer = arrayList.get(arrayList.size() - 1);
                iobaContainer.showPage();

                return false;
            } else {
                return true;
            }
        }


        @Override
        protected View onCreateView(Context context) {
            View view = super.onCreateView(context);

            EventBus.getDefault().register(this);

            String doIFWinID = ActDo_POPWIN.this.getActDoVal("DoIFWinID");

            EventBus.getDefault().post(new ObaFunctionOpenEvent(ActDo_POPWIN.this.getAct().getManager(), (Activity) context, this.getContentViewContainer(), doIFWinID, doIFWinID, null));

            return view;
        }

        /**
         * BACKGROUND delivery can run off the main thread, so the title and current function are
         * set in a runnable handed to Environment.post.
         */
        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onObaFunctionOpenResultEvent(final ObaFunctionOpenResultEvent event) {

            Environment.post(new Runnable() {
                @Override
                public void run() {
                    if (event.isSuccess()) {
                        FunctionNode functionNode = Environment.getFunction(event.getFunId());
                        currObaFunction = (ObaFunction) event.getObaFunction();
                        getmTopBar().setTitle(functionNode != null ? functionNode.getHeaderText() : event.getFunId());
                    }
                }
            });

        }
    }

}
