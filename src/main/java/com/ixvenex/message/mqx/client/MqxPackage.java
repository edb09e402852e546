/*
 * Encodes and decodes an Mqx protocol frame: a text header of eight length-prefixed fields
 * followed by raw message bytes. get_package checks the field lengths, writes each field as a
 * three-digit zero-padded character count plus its text, turns the header into bytes through
 * IxvenexUtils.getByte and appends message. set_package reverses this: it decodes the front of a
 * frame with dbEncoding, reads the fields back, and keeps every byte after the header as message.
 * Both charsets must be set before either call, because both methods use them. Field order is the
 * same in both directions: class, form, sender, fileno, msgno, recv, ask, sysid.
 */
package com.ixvenex.message.mqx.client;

import com.ixvenex.message.mqx.common.util.IxvenexUtils;
import com.ixvenex.message.mqx.common.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Mqx 协议包实体
 *
 */
public final class MqxPackage {

    /**
     * First header field; at most 128 characters, and it may be empty.
     */
    private String _class;

    /**
     * Must be exactly one character when a frame is built, while decoding accepts zero or one.
     */
    private String form;

    private String sender;

    private String msgno;

    private String fileno;

    private String recv;

    /**
     * At most one character in both directions; may be empty.
     */
    private String ask;

    /**
     * At most 36 characters, checked in both directions.
     */
    private String sysid;

    /**
     * Raw body bytes placed after the header without conversion; must be non-null before
     * get_package, which reads its length.
     */
    private byte[] message;

    private byte[] _package;

    /**
     * Decodes the header text in set_package and is also passed to IxvenexUtils.getByte.
     */
    private Charset dbEncoding;

    /**
     * Passed together with dbEncoding to IxvenexUtils.getByte whenever header text is turned into
     * bytes.
     */
    private Charset clientEncoding;

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getMsgno() {
        return msgno;
    }

    public void setMsgno(String msgno) {
        this.msgno = msgno;
    }

    public String getFileno() {
        return fileno;
    }

    public void setFileno(String fileno) {
        this.fileno = fileno;
    }

    public String getRecv() {
        return recv;
    }

    public void setRecv(String recv) {
        this.recv = recv;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    /**
     * Builds a frame from the current fields and throws if any length is out of range, including a
     * missing or longer form.
     */
    public byte[] get_package() throws Exception {

        int _classLen, formLen, senderLen, fileLen, msgLen, recvLen, askLen, sysidLen;

        // Lengths are character counts, not byte counts, and a field that StringUtils.isEmpty
        // reports as empty counts as zero and is written as just 000.
        _classLen = StringUtils.isEmpty(_class) ? 0 : _class.length();
        // form and ask use their actual length when they are non-empty.
        formLen = StringUtils.isEmpty(form) ? 0 : form.length();
        senderLen = StringUtils.isEmpty(sender) ? 0 : sender.length();
        fileLen = StringUtils.isEmpty(fileno) ? 0 : fileno.length();
        msgLen = StringUtils.isEmpty(msgno) ? 0 : msgno.length();
        recvLen = StringUtils.isEmpty(recv) ? 0 : recv.length();
        askLen = StringUtils.isEmpty(ask) ? 0 : ask.length();
        sysidLen = StringUtils.isEmpty(sysid) ? 0 : sysid.length();

        // These limits match the checks in set_package except for form, which must be exactly one
        // character here; every limit fits in three digits.
        if (_classLen > 128 || formLen != 1 || senderLen > 64 || fileLen > 64 ||
                msgLen > 64 || recvLen > 64 || askLen > 1 || sysidLen > 36) {

            throw new Exception("协议错误！");
        }

        // For example, a 2-character _class gives the prefix 002 and an empty field gives 000.
        String _classLenStr = StringUtils.leftPad(String.valueOf(_classLen), 3, '0');
        String formLenStr = StringUtils.leftPad(String.valueOf(formLen), 3, '0');
        String senderLenStr = StringUtils.leftPad(String.valueOf(senderLen), 3, '0');
        String fileLenStr = StringUtils.leftPad(String.valueOf(fileLen), 3, '0');
        String msgLenStr = StringUtils.leftPad(String.valueOf(msgLen), 3, '0');
        String askLenStr = StringUtils.leftPad(String.valueOf(askLen), 3, '0');
        String recvLenStr = StringUtils.leftPad(String.valueOf(recvLen), 3, '0');
        String sysidLenStr = StringUtils.leftPad(String.valueOf(sysidLen), 3, '0');

        // With _class AB, form 1 and every other field empty, the header is 002AB0011 followed by
        // six 000 groups, 27 characters in all.
        StringBuilder sb = new StringBuilder();
        sb.append(_classLenStr).append(_classLen == 0 ? "" : _class)
                .append(formLenStr).append(formLen == 0 ? "" : form)
                .append(senderLenStr).append(senderLen == 0 ? "" : sender)
                .append(fileLenStr).append(fileLen == 0 ? "" : fileno)
                .append(msgLenStr).append(msgLen == 0 ? "" : msgno)
                .append(recvLenStr).append(recvLen == 0 ? "" : recv)
                .append(askLenStr).append(askLen == 0 ? "" : ask)
                .append(sysidLenStr).append(sysidLen == 0 ? "" : sysid);

        // The header text becomes bytes through IxvenexUtils.getByte with both charsets; the
        // message bytes are not converted.
        byte[] headBytes = IxvenexUtils.getByte(sb.toString(), clientEncoding, dbEncoding);

        byte[] tmpBytes = new byte[headBytes.length + this.message.length];

        // Header bytes come first and message follows, so the result has headBytes.length plus
        // message.length bytes.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bos.write(headBytes, 0, headBytes.length);
        bos.write(this.message, 0, this.message.length);

        byte[] li_finalBytes = bos.toByteArray();
        bos.close();

        return li_finalBytes;
    }

    /**
     * Fills every header field and message from a frame in the layout get_package writes. It
     * throws on a length outside its range, and parseInt or substring throw when a prefix is not
     * digits or the text runs short.
     */
    public void set_package(byte[] _package) throws Exception {
        StringBuilder sb = new StringBuilder();

        // Only the first 1000 bytes are decoded as text; by the range checks below, the longest
        // header is 446 characters (24 prefix digits plus 422 field characters).
        if (_package.length > 1000) { // TODO 固定 1000 可能取不到款数
            byte[] headBs = new byte[1000];
            System.arraycopy(_package, 0, headBs, 0, 1000);
            sb.append(new String(headBs, dbEncoding));
        } else {
            sb.append(new String(_package, dbEncoding));
        }

        // Each field starts right after the previous field's text, so every offset is a running
        // sum of 3 plus each earlier length; with _classLen 2, the form prefix sits at characters
        // 5 to 8.
        int _classLen = Integer.parseInt(sb.substring(0, 3));
        if (_classLen < 0 || _classLen > 128) {
            throw new Exception("协议错误");
        }
        this._class = sb.substring(3, 3 + _classLen);

        int formLen = Integer.parseInt(sb.substring(3 + _classLen, 3 + _classLen + 3));
        if (formLen < 0 || formLen > 1) {
            throw new Exception("协议错误");
        }
        // Decoding accepts an empty form here.
        this.form = sb.substring(3 + _classLen + 3, 3 + _classLen + 3 + formLen);

        int senderLen = Integer.parseInt(sb.substring(3 + _classLen + 3 + formLen, 3 + _classLen + 3 + formLen + 3));
        if (senderLen < 0 || senderLen > 64) {
            throw new Exception("协议错误");
        }
        this.sender = sb.substring(3 + _classLen + 3 + formLen + 3, 3 + _classLen + 3 + formLen + 3 + senderLen);

        int fileLen = Integer.parseInt(sb.substring(3 + _classLen + 3 + formLen + 3 + senderLen,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3));
        if (fileLen < 0 || fileLen > 64) {
            throw new Exception("协议错误");
        }
        this.fileno = sb.substring(3 + _classLen + 3 + formLen + 3 + senderLen + 3,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen);

        int msgLen = Integer.parseInt(sb.substring(3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3));
        if (msgLen < 0 || msgLen > 64) {
            throw new Exception("协议错误");
        }
        this.msgno = sb.substring(3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen);

        int recvLen = Integer.parseInt(sb.substring(3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3));
        if (recvLen < 0 || recvLen > 64) {
            throw new Exception("协议错误");
        }
        this.recv = sb.substring(3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen);

        int askLen = Integer.parseInt(sb.substring(
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen + 3));
        if (askLen < 0 || askLen > 1) {
            throw new Exception("协议错误");
        }
        this.ask = sb.substring(3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen + 3,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen + 3 + askLen);

        int sysidLen = Integer.parseInt(sb.substring(
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen + 3 + askLen,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen + 3 + askLen + 3
        ));
        if (sysidLen < 0 || sysidLen > 36) {
            throw new Exception("协议错误");
        }

        this.sysid = sb.substring(3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen + 3 + askLen + 3,
                3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen + 3 + askLen + 3 + sysidLen);

        // Character length of the whole header, for example 27 for the frame traced in
        // get_package.
        int endIndex = 3 + _classLen + 3 + formLen + 3 + senderLen + 3 + fileLen + 3 + msgLen + 3 + recvLen + 3 + askLen +
                3 + sysidLen;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The header's byte length is found by passing the parsed header text through the same
        // conversion get_package uses, because its character count and byte count can differ; the
        // message starts right after those bytes.
        byte[] headBytes = IxvenexUtils.getByte(sb.substring(0, endIndex), clientEncoding, dbEncoding);
        bos.write(_package, headBytes.length, _package.length - headBytes.length);

        // message gets a new array holding everything after the header, which is empty when the
        // frame ends at the header.
        this.message = bos.toByteArray();
        bos.close();
    }

    public Charset getDbEncoding() {
        return dbEncoding;
    }

    public void setDbEncoding(Charset dbEncoding) {
        this.dbEncoding = dbEncoding;
    }

    public Charset getClientEncoding() {
        return clientEncoding;
    }

    public void setClientEncoding(Charset clientEncoding) {
        this.clientEncoding = clientEncoding;
    }

    /**
     * Prints both byte arrays element by element, so a large message gives very long output.
     */
    @Override
    public String toString() {
        return "MqxPackage [_class=" + _class + ", form=" + form + ", sender=" + sender + ", msgno=" + msgno + ", fileno="
                + fileno + ", recv=" + recv + ", ask=" + ask + ", sysid=" + sysid + ", message=" + Arrays.toString(message)
                + ", _package=" + Arrays.toString(_package) + "]";
    }


}
