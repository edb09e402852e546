// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: a batch of readings
// with one column (in micrometres) per value of a reading.
package com.lanrelin.sdklib.data.batch;

import com.lanrelin.sdklib.data.NativeReading;

import java.text.DecimalFormat;

public class Batch {

    public interface BatchListener {
        void onNewReading(NativeReading nativeReading);
    }

    public static class Units {
        private final String symbol;

        Units(String symbol) {
            this.symbol = symbol;
        }

        public String toDisplayString(double value) {
            return new DecimalFormat("0.0").format(value) + " " + symbol;
        }
    }

    public static class Column {
        private final Units units = new Units("\u00b5m");

        public Units getUnits() {
            return units;
        }
    }

    private BatchListener batchListener;
    private int columnCount;
    private boolean closed;

    public void setBatchListener(BatchListener batchListener) {
        this.batchListener = batchListener;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public Column getColumn(int index) {
        return new Column();
    }

    /** A reading arrives from the gauge. */
    public void add(NativeReading reading) {
        if (closed) return;
        columnCount = reading.getCount();
        if (batchListener != null) {
            batchListener.onNewReading(reading);
        }
    }

    public void close() {
        closed = true;
    }
}
