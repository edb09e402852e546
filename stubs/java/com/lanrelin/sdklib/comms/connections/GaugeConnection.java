// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves. There is no gauge link
// here: the gauge's reading is the one set on this machine, the system property "ixvenex.gauge.reading" (one
// number per column, comma separated); an IdleReadingCommand delivers it to the live batch on the main thread.
package com.lanrelin.sdklib.comms.connections;

import android.os.Handler;
import android.os.Looper;

import com.lanrelin.sdklib.data.NativeReading;
import com.lanrelin.sdklib.data.batch.Batch;

public class GaugeConnection {

    public static final String READING_PROPERTY = "ixvenex.gauge.reading";

    public static class Command {
        protected final Handler handler;

        public Command(Handler handler) {
            this.handler = handler;
        }

        void run(GaugeConnection connection) {
            if (handler != null) {
                handler.obtainMessage(0, this).sendToTarget();
            }
        }
    }

    public static class IdleReadingCommand extends Command {
        public IdleReadingCommand(Handler handler) {
            super(handler);
        }

        @Override
        void run(GaugeConnection connection) {
            connection.read();
            super.run(connection);
        }
    }

    private final String deviceAddress;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Batch liveBatch;
    volatile boolean closed;

    GaugeConnection(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public Batch createDefaultLiveBatch() {
        return new Batch();
    }

    public void setLiveBatch(Batch batch) {
        this.liveBatch = batch;
    }

    public void queueCommand(final Command command) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    command.run(GaugeConnection.this);
                }
            }
        });
    }

    private void read() {
        String text = System.getProperty(READING_PROPERTY);
        Batch batch = liveBatch;
        if (text == null || batch == null) {
            return;
        }
        String[] parts = text.split(",");
        double[] values = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Double.parseDouble(parts[i].trim());
        }
        batch.add(new NativeReading(values));
    }
}
