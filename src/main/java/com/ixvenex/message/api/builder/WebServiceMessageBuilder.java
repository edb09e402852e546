/*
 * Collects the details of a web service call as strings through chained setters. builder() then
 * packs them into a TransDataMessage of type SESSION_ID for the session id. Each field becomes one
 * parameter under its matching key constant, so a reader looks them up by those names.
 */
package com.ixvenex.message.api.builder;

import com.ixvenex.message.api.TransDataMessage;
import com.ixvenex.message.api.enums.MessageTypeEnum;

/**
 * WebService 方式传输的消息体创建类.
 *
 */
public class WebServiceMessageBuilder {

    /**
     * Keys under which builder() stores each field; readers of the message must use the same
     * strings.
     */
    public static final String OPERATION_NAME = "operationName";
    public static final String PARAMS = "params";
    public static final String PROTOCOL_TYPE = "protocolType";
    public static final String HOST_NAME = "hostName";
    public static final String SERVICE_PORT = "servicePort";
    public static final String ROUTE_PATH = "routePath";
    public static final String TYPE = "type";

    private String params;
    private String protocolType;
    private String hostName;
    private String servicePort;
    private String routePath;
    private String operationName;
    private String type;

    private String sessionId;

    /**
     * Returns a fresh builder with every field null.
     */
    public static WebServiceMessageBuilder create() {
        return new WebServiceMessageBuilder();
    }

    /**
     * Each call makes a new message from the current field values. Any field left unset is passed
     * to addParameter as null, so the builder can be reused after changing a few setters.
     */
    public TransDataMessage builder() {

        // If setSessionId was never called, the message is created with a null session id.
        TransDataMessage sessionIdMsg = new TransDataMessage(sessionId, MessageTypeEnum.SESSION_ID);

        sessionIdMsg.addParameter(OPERATION_NAME, operationName);

        sessionIdMsg.addParameter(PARAMS, params);

        sessionIdMsg.addParameter(PROTOCOL_TYPE, protocolType);

        sessionIdMsg.addParameter(HOST_NAME, hostName);

        sessionIdMsg.addParameter(SERVICE_PORT, servicePort);

        sessionIdMsg.addParameter(ROUTE_PATH, routePath);

        sessionIdMsg.addParameter(TYPE, type);

        return sessionIdMsg;

    }

    public WebServiceMessageBuilder setParams(String params) {
        this.params = params;
        return this;
    }

    public WebServiceMessageBuilder setProtocolType(String protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    public WebServiceMessageBuilder setHostName(String hostName) {
        this.hostName = hostName;
        return this;
    }

    public WebServiceMessageBuilder setServicePort(String servicePort) {
        this.servicePort = servicePort;
        return this;
    }

    public WebServiceMessageBuilder setRoutePath(String routePath) {
        this.routePath = routePath;
        return this;
    }

    public WebServiceMessageBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public WebServiceMessageBuilder setOperationName(String operationName) {
        this.operationName = operationName;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained and must be called as its
     * own statement before builder().
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
