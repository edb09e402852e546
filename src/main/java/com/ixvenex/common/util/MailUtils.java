/*
 * Builds and sends one SMTP message from a MailEntity in a single call. sned validates the
 * recipient string and fills defaults for encoding, sender and CC. It then creates an
 * authenticated session whose credentials come from the same entity. Finally it assembles a
 * multipart body, with the text first and each attachment after it, and hands it to
 * Transport.send. Address lists are semicolon-separated strings.
 */
package com.ixvenex.common.util;

import com.ixvenex.common.util.mail.MailEntity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * 邮件发送
 */
public class MailUtils {

    private final static String SPLITER = ";";

    public static void sned(MailEntity entity) throws MessagingException, UnsupportedEncodingException {

        String mailAddress = entity.getMailAddress();
        if (StringUtils.isBlank(mailAddress)) {
            throw new IllegalArgumentException("收件人  MailEntity.mailAddress 不允许为空");
        }

        // With no charset given, UTF-8 is used both for the sender's display name and for the HTML
        // content type.
        Charset encoding = entity.getEncoding();
        if (encoding == null) {
            encoding = Charset.forName("utf-8");
        }

        String mailFrom = entity.getMailFrom();
        // A blank sender falls back to the SMTP login name.
        if (StringUtils.isBlank(mailFrom)) {
            mailFrom = entity.getSmtpUserName();
        }

        String mailCcAddress = entity.getMailCcAddress();
        if (StringUtils.isBlank(mailCcAddress)) {
            mailCcAddress = "";
        }

        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "SMTP");
        props.setProperty("mail.smtp.host", entity.getSmtpHost());
        props.setProperty("mail.smtp.port", entity.getSmtpPort());
        // Authentication is always enabled; the timeout set next is a socket read timeout in
        // milliseconds, so a stalled server fails after five seconds instead of blocking the
        // caller.
        props.setProperty("mail.smtp.auth", "true");
        // set smtp timeout
        props.setProperty("mail.smtp.timeout", "5000");
        // Create mail session
        Session mailSession = Session.getInstance(props, new Authenticator() {
            // Called only when the transport connects, and always answers with the entity's SMTP
            // user name and password.
            public PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(entity.getSmtpUserName(), entity.getSmtpPassword());
            }
        });
        MimeMessage mailMessage = new MimeMessage(mailSession);

        mailMessage.setFrom(new InternetAddress(mailFrom, "", encoding.displayName()));

        // String.split drops trailing empty parts, so a list like a@x;b@y; yields two addresses.
        List<String> tos = Arrays.asList(mailAddress.split(SPLITER));
        tos.forEach(to -> {
            try {
                mailMessage.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
            } catch (MessagingException e) {
                // forEach lambdas cannot throw checked exceptions, so a malformed address surfaces
                // as a RuntimeException wrapping the MessagingException.
                throw new RuntimeException(e);
            }
        });

        List<String> ccs = Arrays.asList(mailCcAddress.split(SPLITER));
        ccs.forEach(cc -> {
            try {
                // Splitting an empty CC string yields one empty element, which this check skips so
                // no blank CC address is added.
                if (!cc.equals("")) {
                    mailMessage.addRecipient(Message.RecipientType.CC, new InternetAddress(cc));
                }
            } catch (MessagingException e) {
                throw new RuntimeException(e);
            }
        });

        mailMessage.setSubject(entity.getSubject());


        Multipart mailContent = new MimeMultipart();
        BodyPart htmlPart = new MimeBodyPart();
        if (entity.isHtml()) {
            htmlPart.setContent(entity.getBody(), "text/html;charset=" + encoding.displayName());
        } else {
            // Plain-text bodies are set without the entity's encoding.
            htmlPart.setText(entity.getBody());
        }
        mailContent.addBodyPart(htmlPart);

        final List<File> attachments = entity.getAttachments();
        for (File attachment : attachments) {
            BodyPart extPart = new MimeBodyPart();
            final FileDataSource fdst = new FileDataSource(attachment);
            extPart.setDataHandler(new DataHandler(fdst));
            // encodeWord MIME-encodes the file name so names with non-ASCII characters stay valid
            // in the part header.
            extPart.setFileName(MimeUtility.encodeWord(attachment.getName()));
            mailContent.addBodyPart(extPart);
        }

        mailMessage.setContent(mailContent);
        mailMessage.setSentDate(new Date());
        Transport.send(mailMessage);
    }


}
