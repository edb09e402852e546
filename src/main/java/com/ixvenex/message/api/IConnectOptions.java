/*
 * Describes what a connection needs: protocol, host, port, channel type, credentials and a file
 * save directory. It also holds an open set of key-value parameters, whose well-known keys are the
 * string constants. putParameter returns an IConnectOptions, which allows chained calls.
 */
package com.ixvenex.message.api;

import com.ixvenex.message.api.enums.ChannelType;
import com.ixvenex.message.api.enums.ProtocolType;

public interface IConnectOptions {

    ProtocolType getProtocol();

    String getHost();

    int getPort();

    String getFileSaveDirectory();

    ChannelType getChannelType();

    String getUsername();

    String getPassword();

    Object getParameter(String key);

    IConnectOptions putParameter(String key, Object value);

    String PARAMETER_DATA_SOURCE_ID = "dataSourceId";

    String PARAMETER_DB_CONNECTION = "dbConnection";
    /* 通道服务 ID */
    String PARAMETER_SERVICE_ID = "serviceId";
    /* 数据源配置 */
    String PARAMETER_DATA_SOURCE_CONFIG = "dataSourceConfig";
}
