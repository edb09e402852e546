/*
 * Calls a method on a target item by reflection, passing the step's input parameters as string
 * arguments, and blocks the calling thread until that call has finished. The method name comes
 * from DoFunID, and the argument types come from a small fixed choice keyed by name and item type.
 * For OBAActionObj items the call runs on a new thread, which also waits for any returned
 * OBAManagerInvokeActTask to complete. For other items the call is posted through
 * Environment.postDelayed. Both paths hand back a done flag and any exception, and execute
 * rethrows that exception into its own catch, so failures are shown and reported as false.
 */
package com.ixvenex.obacon.act;

import android.os.Bundle;

import com.ixvenex.common.Environment;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBAManagerInvokeActTask;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAActionObj;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.obacon.control.viewer.OBAPdfViewer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActDo_OBJFUN extends OBAActDo {

    private static final String TAG = ActDo_OBJFUN.class.getSimpleName();
    private static final Logger log = LoggerFactory.getLogger(ActDo_OBJFUN.class);

    private ObaFunction manager = null;

    public ActDo_OBJFUN(OBAAct act, OBAActDo actDo, JSONObject jsonObject) throws JSONException {
        super(act, actDo, jsonObject);
        manager = act.getManager();
    }

    @Override
    public boolean execute(final Object sender) throws OBAException {

        final OBAItem doItem = this.getOBAItem(OBAItem.class, "DoObjID", "DoFunID");

        String funId = this.getActDoVal("DoFunID");

        if (StringUtils.isBlank(funId)) {
            // A blank DoFunID means there is nothing to call, and the step counts as succeeded.
            return true;
        }

        // Only the first character is lowered: "LoadPdfFromUrl" becomes "loadPdfFromUrl", and a
        // one-character id "P" becomes "p".
        final String methodName = funId.substring(0, 1).toLowerCase() + funId.substring(1);
        try {

            log.debug("ActDo_OBJFUN === execute：doId === {}，doItem === {}，methodName === {}", this.doId, doItem.getObjId(), methodName);

            final List paramList = new ArrayList();
            for (OBAActDoParam param : super.getParams()) {
                String ioType = param.getIoType();
                if (ioType.equalsIgnoreCase("I") || ioType.equalsIgnoreCase("X")) {
                    paramList.add(param.getValue().toString());
                }
            }
            final AtomicReference<Exception> exception = new AtomicReference<Exception>();
            final AtomicBoolean done = new AtomicBoolean(false);
            // An empty array looks up a no-argument method. The two names below switch to String
            // signatures, so the count of I/X parameters must match the chosen signature, or
            // invoke throws IllegalArgumentException.
            Class<?>[] classArray = new Class<?>[]{};
            if (methodName.equals("publish")) {
                classArray = new Class<?>[]{String.class, String.class};
            }
            if (doItem instanceof OBAPdfViewer) {
                if (StringUtils.equalsIgnoreCase(methodName, "loadPdfFromUrl")) {
                    classArray = new Class<?>[]{String.class};
                }
            }
            // getMethod finds public methods only, inherited ones included; a missing name or
            // signature throws NoSuchMethodException, which the outer catch turns into false.
            final Method method = doItem.getClass().getMethod(methodName, classArray);

            final Bundle manualEvent = new Bundle();

            if (doItem instanceof OBAActionObj) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            log.warn(e.getLocalizedMessage(), e);
                        }

                        try {
                            /*返回异步任务时，阻塞直到任务完成*/
                            Object ret = method.invoke(doItem, paramList.toArray());
                            if (ret instanceof OBAManagerInvokeActTask) {
                                OBAManagerInvokeActTask invokeActTask = (OBAManagerInvokeActTask) ret;
                                // Polls every 50 ms until the returned task completes; because the
                                // caller waits on done, execute returns only after the task itself
                                // has finished.
                                while (!invokeActTask.isCompleted()) {
                                    Thread.sleep(50); //需要在后台异步执行
                                }
                            }

                        } catch (Exception ex) {
                            // Here an InvocationTargetException is stored as it is, unlike the
                            // other branch, which unwraps it.
                            exception.set(ex);
                        }

                        // done is set inside the same lock the waiter holds, so a notify sent
                        // before execute reaches wait is not lost: the loop sees done already true
                        // and never waits.
                        synchronized (manualEvent) {
                            done.set(true);
                            manualEvent.notify();
                        }

                        Thread.currentThread().interrupt();

                    }
                }).start();
            } else {


                Environment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        log.debug("ActDo_OBJFUN === execute === post(new Runnable()) == run() ：doId === {}，doItem === {}，methodName === {}", doId, doItem.getObjId(), methodName);
                        try {
                            method.invoke(doItem, paramList.toArray());
                        } catch (Exception e) {
                            if (e instanceof InvocationTargetException) {
                                Throwable target = ((InvocationTargetException) e).getTargetException();
                                // Stores the exception thrown inside the invoked method when it is
                                // an Exception; an Error keeps its wrapper, so the stored value
                                // stays an Exception.
                                exception.set(target instanceof Exception ? (Exception) target : e);
                            } else {
                                exception.set(e);
                            }
                        }
                        log.debug("ActDo_OBJFUN === execute === post(new Runnable()) == run() => end ：doId === {}，doItem === {}，methodName === {}", doId, doItem.getObjId(), methodName);
                        synchronized (manualEvent) {
                            done.set(true);
                            manualEvent.notify();
                        }
                    }
                }, 50);
            }
            synchronized (manualEvent) {
                try {
                    log.debug("ActDo_OBJFUN === execute === manualEvent.wait() ：doId === {}，doItem === {}，methodName === {}", doId, doItem.getObjId(), methodName);
                    while (!done.get()) {
                        manualEvent.wait();
                    }
                    log.debug("ActDo_OBJFUN === execute === manualEvent.wait() => end ：doId === {}，doItem === {}，methodName === {}", doId, doItem.getObjId(), methodName);
                } catch (InterruptedException e) {
                    log.debug("ActDo_OBJFUN === execute === manualEvent.wait() => Exception ：doId === {}，doItem === {}，methodName === {}，Exception === {}", doId, doItem.getObjId(), methodName, e);
                }
            }

            if(exception.get() != null) {
                // Rethrowing routes a failure from either thread to the catch below, where it is
                // logged, shown and reported as false.
                throw exception.get();
            }

            return true;

        } catch (Exception e) {
            log.error("执行方法OBJFUN异常,", e);
            Environment.showException(e);
            return false;
        }

    }
}
