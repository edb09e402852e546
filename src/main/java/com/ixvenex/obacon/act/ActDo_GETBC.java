/*
 * Scans a barcode with the camera and stores the decoded text in the variable named by VRBID,
 * blocking until the scan finishes. execute checks that the variable exists, then posts a
 * ScannerOpenEvent and waits on manualEvent. onScannerResultEvent takes the matching result,
 * stores its text and wakes the waiting thread, after which execute writes the text to the
 * variable. Because execute blocks its own thread, the result must be delivered on another thread.
 */
package com.ixvenex.obacon.act;

import android.os.Bundle;

import com.ixvenex.common.Environment;
import com.ixvenex.common.events.ScannerOpenEvent;
import com.ixvenex.common.events.ScannerResultEvent;
import com.ixvenex.common.scanner.ScannerOptions;
import com.ixvenex.common.scanner.enums.ScanDriveTypeEnum;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 扫条形码
 *
 */
public class ActDo_GETBC extends OBAActDo {

    private static final Logger log = LoggerFactory.getLogger(ActDo_GETBC.class);

    ObaFunction manager;
    private final Bundle manualEvent = new Bundle();

    /**
     * Id of the open request this step posted. Results that carry any other id are ignored, so a
     * scan started elsewhere cannot end this wait. It is volatile because the result handler reads
     * it on the delivering thread.
     */
    private volatile long mScannerOpenEventId;

    private volatile String mResultText;

    /**
     * Set to true by the handler while holding the manualEvent lock. execute loops on this flag,
     * so a result that arrives before wait() begins is still seen and not lost.
     */
    private volatile boolean mResultReceived;

    public ActDo_GETBC(OBAAct act, OBAActDo parent, JSONObject jsonObject) throws JSONException {
        super(act, parent, jsonObject);
        manager = act.getManager();
    }

    @Override
    public boolean execute(Object obj) throws OBAException {
        String busId = getActDoVal("VRBID");// 显示变量
        if (!manager.getBuses().containsKey(busId)) {
            throw new OBAException(manager, "执行方法GETBC异常,找不到 vrbID 对应的变量。");
        }

        // Reset before each run so that a flag or id left over from an earlier scan cannot end
        // this wait early.
        mScannerOpenEventId = -1;
        mResultReceived = false;
        final ScannerOpenEvent mScannerOpenEvent = ScannerOpenEvent.builder()
                .context(getAct().getManager().getContext())
                .options(ScannerOptions.builder()
                        .scanDriveType(ScanDriveTypeEnum.CAMERA)
                        .build())
                .build();
        mScannerOpenEventId = mScannerOpenEvent.getEventId();
        // Registered only while waiting, so scan results can reach onScannerResultEvent while
        // execute is blocked, and the bus keeps no reference to this step afterwards.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(mScannerOpenEvent);
        // 等待扫码结果回调
        synchronized (manualEvent) {
            try {
                while (!mResultReceived) {
                    manualEvent.wait();
                }
            } catch (InterruptedException e) {
                if (log.isErrorEnabled()) {
                    log.error(e.getLocalizedMessage(), e);
                }
            }
        }
        EventBus.getDefault().unregister(this);

        // After a failed scan the handler stored an empty string, so the variable receives empty
        // text instead of keeping its old value.
        manager.getBuses().get(busId).setBusVaule("", this.mResultText);
        return true;
    }

    @Subscribe
    public void onScannerResultEvent(ScannerResultEvent event) {
        // Filters out results that belong to other open requests.
        if (event.getEventId() != mScannerOpenEventId) {
            return;
        }

        if (event.isSuccess()) {
            mResultText = event.getContent();
        } else {
            mResultText = "";
            // The failure toast is handed to Environment.post instead of being shown from the
            // event thread.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showBottomLongToast("扫码失败，请重试！");
                }
            });
        }

        synchronized (manualEvent) {
            // The flag is set and notifyAll is called under the same lock that execute waits on,
            // so the wake-up cannot fall between its check and its wait.
            mResultReceived = true;
            manualEvent.notifyAll();
        }
    }
}
