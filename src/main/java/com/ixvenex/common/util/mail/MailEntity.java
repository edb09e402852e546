package com.ixvenex.common.util.mail;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One mail for MailUtils: SMTP server and account, receivers (';'-separated), subject, body and
 * attachments.
 */
@Getter
@Setter
public class MailEntity {
    private String smtpHost;
    private String smtpPort;
    private String smtpUserName;
    private String smtpPassword;
    private String mailFrom;
    private String mailAddress;
    private String mailCcAddress;
    private String subject;
    private String body;
    private boolean html;
    private Charset encoding;
    private List<File> attachments = new ArrayList<>();
}
