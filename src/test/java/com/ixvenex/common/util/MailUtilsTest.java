/*
 * Sends one HTML mail with an attachment through a GreenMail SMTP server that is started fresh for
 * each test. It then checks what the server received, and that a blank receiver list is rejected.
 */
package com.ixvenex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.ixvenex.common.util.mail.MailEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending a mail through an SMTP server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MailUtilsTest {
    private GreenMail smtp;

    @Before
    public void start() {
        // Port 0 lets the server pick a free port, and the test reads the real one back through
        // getSmtp().getPort().
        smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        // The login mes with password pw must match the credentials the mail entity sends below.
        smtp.setUser("mes@example.org", "mes", "pw");
        smtp.start();
    }

    @After
    public void stop() {
        smtp.stop();
    }

    @Test
    public void sendsToEachReceiverWithAttachment() throws Exception {
        File report = File.createTempFile("日报_", ".txt");
        Files.write(report.toPath(), "42".getBytes("UTF-8"));
        MailEntity mail = new MailEntity();
        mail.setSmtpHost("127.0.0.1");
        mail.setSmtpPort(String.valueOf(smtp.getSmtp().getPort()));
        mail.setSmtpUserName("mes");
        mail.setSmtpPassword("pw");
        mail.setMailFrom("mes@example.org");
        // Receivers are separated by semicolons. The trailing one leaves an empty entry, yet only
        // two TO recipients arrive.
        mail.setMailAddress("a@example.org;b@example.org;");
        mail.setMailCcAddress("c@example.org");
        mail.setSubject("入库日报");
        mail.setBody("<b>共 42 件</b>");
        mail.setHtml(true);
        mail.setAttachments(Collections.singletonList(report));
        MailUtils.sned(mail);

        MimeMessage[] received = smtp.getReceivedMessages();
        // GreenMail keeps one copy per delivered recipient, so a and b as TO plus c as CC gives 3.
        assertEquals(3, received.length);
        assertEquals(2, received[0].getRecipients(Message.RecipientType.TO).length);
        assertEquals("入库日报", received[0].getSubject());
        // With an attachment the content is multipart: part 0 holds the HTML body and part 1 the
        // file's text.
        MimeMultipart parts = (MimeMultipart) received[0].getContent();
        assertTrue(GreenMailUtil.getBody(parts.getBodyPart(0)).contains("42"));
        assertEquals("42", GreenMailUtil.getBody(parts.getBodyPart(1)));

        // A receiver list of only whitespace makes sned throw IllegalArgumentException.
        mail.setMailAddress(" ");
        assertThrows(IllegalArgumentException.class, () -> MailUtils.sned(mail));
    }
}
