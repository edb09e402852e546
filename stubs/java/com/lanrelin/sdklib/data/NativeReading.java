// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: one reading, a value per
// column.
package com.lanrelin.sdklib.data;

public class NativeReading {

    private final double[] values;

    public NativeReading(double[] values) {
        this.values = values;
    }

    public double getValue(int column) {
        return values[column];
    }

    public int getCount() {
        return values.length;
    }
}
