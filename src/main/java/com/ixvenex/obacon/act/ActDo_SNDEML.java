/*
 * Sends an email on a background thread using the action's properties. execute reads eleven named
 * properties into fields, using an empty string for any that is absent. It then starts a SendEmail
 * task, which copies those fields and passes them to UtilityRequest.sendEmail on a worker thread.
 * execute returns true at once, before the mail is sent, so a failed send is never reported to the
 * caller.
 */
package com.ixvenex.obacon.act;

import android.os.AsyncTask;

import com.ixvenex.oba.api.UtilityRequest;
import com.ixvenex.obacon.OBAException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行动作：发送邮件
 *
 */
public class ActDo_SNDEML extends OBAActDo {

    private final static String TAG = "ActDo_SNDEML";

    /**
     * Filled on each execute and copied by SendEmail when it is created, so a second execute
     * before the task runs does not change the values that task sends.
     */
    private String
        body = "",
        encoding = "",
        isHtml = "false",
        mailAddress = "",
        mailCcAddress = "",
        mailFrom = "",
        smtpHost = "",
        smtpPassword = "",
        smtpPort = "",
        smtpUserName = "",
        subject = "";

    public ActDo_SNDEML(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);

    }

    @Override
    public boolean execute(Object data) throws OBAException {

        // 取参数值
        body = containsProperty("Body") ? getProperty("Body").getProptyValue() : "";
        encoding = containsProperty("Encoding") ? getProperty("Encoding").getProptyValue() : "";
        // A missing IsHtml property gives an empty string here, not the field's initial "false",
        // so the first execute replaces that initial value.
        isHtml = containsProperty("IsHtml") ? getProperty("IsHtml").getProptyValue() : "";
        mailAddress = containsProperty("MailAddress") ? getProperty("MailAddress").getProptyValue() : "";
        mailCcAddress = containsProperty("MailCcAddress") ? getProperty("MailCcAddress").getProptyValue() : "";
        mailFrom = containsProperty("MailFrom") ? getProperty("MailFrom").getProptyValue() : "";
        smtpHost = containsProperty("SmtpHost") ? getProperty("SmtpHost").getProptyValue() : "";
        smtpPassword = containsProperty("SmtpPassword") ? getProperty("SmtpPassword").getProptyValue() : "";
        smtpPort = containsProperty("SmtpPort") ? getProperty("SmtpPort").getProptyValue() : "";
        smtpUserName = containsProperty("SmtpUserName") ? getProperty("SmtpUserName").getProptyValue() : "";
        subject = containsProperty("Subject") ? getProperty("Subject").getProptyValue() : "";

        // Each call builds a new task because an AsyncTask instance can be executed only once;
        // execute returns before doInBackground runs.
        new SendEmail().execute();

        return true;
    }

    /**
     * A non-static inner class, so its field initializers can read the outer action's values at
     * the moment the task is constructed.
     */
    private class SendEmail extends AsyncTask<Void, Void, Void> {

        private final String
            body = ActDo_SNDEML.this.body,
            encoding = ActDo_SNDEML.this.encoding,
            isHtml = ActDo_SNDEML.this.isHtml,
            mailAddress = ActDo_SNDEML.this.mailAddress,
            mailCcAddress = ActDo_SNDEML.this.mailCcAddress,
            mailFrom = ActDo_SNDEML.this.mailFrom,
            smtpHost = ActDo_SNDEML.this.smtpHost,
            smtpPassword = ActDo_SNDEML.this.smtpPassword,
            smtpPort = ActDo_SNDEML.this.smtpPort,
            smtpUserName = ActDo_SNDEML.this.smtpUserName,
            subject = ActDo_SNDEML.this.subject;

        /**
         * Runs on an AsyncTask worker thread, so the network send stays off the calling thread. It
         * sends the values copied when the task was built.
         */
        @Override
        protected Void doInBackground(Void... params) {

            try {

                UtilityRequest.sendEmail(
                        body,
                        encoding,
                        isHtml,
                        mailAddress,
                        mailCcAddress,
                        mailFrom,
                        smtpHost,
                        smtpPassword,
                        smtpPort,
                        smtpUserName,
                        subject
                );

            } catch (Exception e) {
                // Any exception from sendEmail is only printed; execute has already returned true,
                // so nothing is reported back.
                e.printStackTrace();
            }

            return null;
        }
    }

}
