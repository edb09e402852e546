// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: one connection per
// Bluetooth address.
package com.lanrelin.sdklib.comms.connections;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GaugeConnectionManager {

    private static final GaugeConnectionManager INSTANCE = new GaugeConnectionManager();
    private final Map<String, GaugeConnection> connections = new ConcurrentHashMap<>();

    public static GaugeConnectionManager getInstance() {
        return INSTANCE;
    }

    public GaugeConnection getConnection(String deviceAddress) {
        GaugeConnection connection = connections.get(deviceAddress);
        if (connection == null || connection.closed) {
            connection = new GaugeConnectionMTG(deviceAddress);
            connections.put(deviceAddress, connection);
        }
        return connection;
    }

    public void close(GaugeConnection connection) {
        connection.closed = true;
        connections.remove(connection.getDeviceAddress());
    }
}
