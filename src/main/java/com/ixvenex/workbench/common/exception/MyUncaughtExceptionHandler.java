/*
 * Handles an uncaught exception from any thread it is installed on. It builds one text report of
 * the message, the stack trace and up to 50 causes, and logs it between banner lines. It then
 * closes all activities and the print manager, opens ExceptionDialog in a new task and exits the
 * process. Each cleanup step has its own try, so a failure in one still lets the later steps run.
 */
package com.ixvenex.workbench.common.exception;

import android.content.Context;
import android.content.Intent;

import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.manager.PrintManager;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final Logger log = LoggerFactory.getLogger(MyUncaughtExceptionHandler.class);

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter w = new StringWriter();
        PrintWriter pw = new PrintWriter(w);
        pw.print(ex.getLocalizedMessage() + "\r\n");
        ex.printStackTrace(pw);
        ex.printStackTrace();

        Throwable t = ex.getCause();
        // The limit of 50 stops a cause chain that loops back on itself from looping forever.
        // printStackTrace already prints the "Caused by" sections, so these causes appear in the
        // report a second time.
        for (int i = 0; t != null && i < 50; i++, t = t.getCause()) {
            t.printStackTrace(pw);
        }
        pw.flush();
        pw.close();
        String exMsg = w.toString();

        log.error("\r\n" +
				"====================================== 发生未经检查的异常 start ============================================\r\n"
				+ exMsg +
                "\r\n" +
				"====================================== 发生未经检查的异常 end ============================================\r\n");

        // 关闭所有activity
        try {
            IxvenexApplication.finishAllActivity();
        } catch (Exception e) {
            log.error("uncaughtException => 关闭所有activity", e);
        }

		try {
			PrintManager.close();
		} catch (Exception e1) {
			log.error(e1.getLocalizedMessage(), e1);
		}
        // 跳转到系统异常管理界面
        try {
            Context context = IxvenexApplication.getmAppContext();
            Intent intent = new Intent(context, ExceptionDialog.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            System.exit(0);
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            System.exit(0);
            // 杀进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }
}
