// Stand-in for the lanrelin gauge SDK (com.lanrelin.sdklib), which no registry serves: a gauge that also
// answers a transducer-details request (to the command's handler).
package com.lanrelin.sdklib.comms.connections;

import android.os.Handler;

public class GaugeConnectionMTG extends GaugeConnection {

    public static class GetTransducerDetailsCommand extends Command {
        private String details;

        public GetTransducerDetailsCommand(Handler handler) {
            super(handler);
        }

        @Override
        void run(GaugeConnection connection) {
            details = "Transducer " + connection.getDeviceAddress();
            super.run(connection);
        }

        public String getDetails() {
            return details;
        }
    }

    GaugeConnectionMTG(String deviceAddress) {
        super(deviceAddress);
    }
}
