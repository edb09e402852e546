/*
 * Stand-in server (see StubServer): the endpoints the OBA function engine's acts call.
 * /dbaccess.ashx executeUpdate_Cache runs the SQL sent as sqlID, its ParamList [{key, value}] filled in;
 * /ActDo/DOEXENET stands in for the .NET method host: DoFunID is run as a database function over the
 * parameters in ParamOrder; /IPS.ashx ExternalCallRFC stands in for the external RFC system: it logs the call
 * and answers the in parameters as out parameters; /Utility/SendEmail hands the mail to the SMTP server the app
 * names, which must be on this machine; /Demo/Echo logs a request and answers its parameters;
 * /Demo/Publish stands in for the third-party message server (SNDMSG): it keeps the message;
 * /paw.ashx Upload runs UploadSQL with the file bound to each ? (UploadType blob: bytes, else its Base64 text).
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import static stubserver.Reply.map;

public final class ActDoEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.op("/dbaccess.ashx", "executeUpdate_Cache", req -> {
            String sql = req.param("sqlID");
            JsonNode list = Reply.JSON.readTree(req.param("ParamList", "[]"));
            for (JsonNode p : list) {
                sql = sql.replace(p.path("key").asText(), p.path("value").asText());
            }
            return Reply.json(map("Success", true, "Message", "", "Value", req.db().update(sql)));
        });
        routes.add("/ActDo/DOEXENET", ActDoEndpoints::doExeNet);
        routes.op("/IPS.ashx", "ExternalCallRFC", req -> {
            // The app URL-encodes each value before the form encoding, so they are decoded once more.
            JsonNode in = Reply.JSON.readTree(URLDecoder.decode(req.param("inParams", "[]"), "UTF-8"));
            req.db().update("INSERT INTO IPS_CALL_LOG (SYS_NO, IN_PARAMS) VALUES (?, ?)",
                    URLDecoder.decode(req.param("sysNo", ""), "UTF-8"), in.toString());
            List<Object> out = new ArrayList<>();
            for (JsonNode p : in) {
                out.add(map("ParamName", p.path("ParamName").asText(), "ParamValue", p.path("ParamValue").asText(), "Type", "S"));
            }
            return Reply.json(map("OutParameters", Reply.JSON.writeValueAsString(out), "message", "OK"));
        });
        routes.add("/Utility/SendEmail", ActDoEndpoints::sendEmail);
        routes.op("/paw.ashx", "Upload", req -> {
            Req.Upload file = req.file("uploadfile");
            if (file == null) {
                return Reply.legacy(false, "没有上传文件");
            }
            Object content = "blob".equalsIgnoreCase(req.param("UploadType", "")) ? file.data
                    : Base64.getEncoder().encodeToString(file.data);
            String sql = req.param("UploadSQL");
            Object[] args = new Object[sql.length() - sql.replace("?", "").length()];
            Arrays.fill(args, content);
            int count = req.db().update(sql, args);
            return Reply.legacy(count > 0, count > 0 ? "上传成功" : "没有更新任何记录");
        });
        routes.add("/Demo/Publish", req -> {
            req.db().update("INSERT INTO MESSAGE_PUBLISH_LOG (SENDER, TOPIC, USER_IDS, CONTENT) VALUES (?, ?, ?, ?)",
                    req.param("sender"), req.param("topic"), req.param("userIds"), req.param("content"));
            return Reply.ok(null);
        });
        routes.add("/Demo/Echo", req -> {
            Map<String, String> params = new TreeMap<>(req.params());
            req.db().update("INSERT INTO WEB_REQUEST_LOG (METHOD, PARAMS) VALUES (?, ?)", req.method(),
                    Reply.JSON.writeValueAsString(params));
            return Reply.json(params);
        });
    }

    /** SELECT DoFunID(in values by ParamOrder) FROM DUAL; the first column is the Result. */
    private static Reply doExeNet(Req req) throws Exception {
        String fun = "";
        for (JsonNode p : Reply.JSON.readTree(req.param("Propties", "[]"))) {
            if ("DoFunID".equals(p.path("ProptyID").asText())) {
                fun = p.path("ProptyVal").asText();
            }
        }
        if (!fun.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            return Reply.fail("方法不存在: " + fun);
        }
        Map<Integer, String> in = new TreeMap<>();
        for (JsonNode p : Reply.JSON.readTree(req.param("Params", "[]"))) {
            if (!"T".equals(p.path("IOType").asText())) {
                in.put(p.path("ParamOrder").asInt(in.size()), p.path("ParamValue").asText());
            }
        }
        StringBuilder sql = new StringBuilder("SELECT ").append(fun).append("(");
        for (int i = 0; i < in.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        return Reply.ok(req.db().scalar(sql.append(") FROM DUAL").toString(), in.values().toArray()));
    }

    private static Reply sendEmail(Req req) throws Exception {
        String host = req.param("smtpHost", "127.0.0.1");
        if (!InetAddress.getByName(host).isLoopbackAddress()) {
            return Reply.fail("只转发到本机的 SMTP 服务器: " + host);
        }
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", req.param("smtpPort", "25"));
        MimeMessage mail = new MimeMessage(Session.getInstance(props));
        mail.setFrom(new InternetAddress(req.param("mailFrom")));
        mail.setRecipients(Message.RecipientType.TO, InternetAddress.parse(req.param("mailAddress")));
        if (!req.param("mailCcAddress", "").isEmpty()) {
            mail.setRecipients(Message.RecipientType.CC, InternetAddress.parse(req.param("mailCcAddress")));
        }
        String encoding = req.param("encoding", "UTF-8");
        mail.setSubject(req.param("subject", ""), encoding);
        mail.setText(req.param("body", ""), encoding, "true".equalsIgnoreCase(req.param("isHtml")) ? "html" : "plain");
        Transport.send(mail, req.param("smtpUserName", null), req.param("smtpPassword", null));
        return Reply.ok(null);
    }
}
