/*
 * Connects to one Lanrelin gauge chosen through the SDK's Bluetooth picker. onLoad() initialises
 * the SDK, and showPicker() passes the chosen address to setBluetoothId(). That method closes any
 * old connection and calls init(), which gets the connection, attaches a live batch and queues an
 * idle reading command. Each new reading turns its columns into display strings, and the Format
 * property picks one or all of them as the default property value. close() releases the batch and
 * then the connection.
 */
package com.ixvenex.oba.component.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanrelin.sdklib.ElcoMasterSDK;
import com.lanrelin.sdklib.comms.connections.GaugeConnection;
import com.lanrelin.sdklib.comms.connections.GaugeConnectionMTG;
import com.lanrelin.sdklib.comms.connections.GaugeConnectionManager;
import com.lanrelin.sdklib.data.NativeReading;
import com.lanrelin.sdklib.data.batch.Batch;
import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.oba.component.AbstractOBAComponent;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Reads live measurements from an Lanrelin gauge and publishes them as OBATextValue, formatted by
 * the Format property. It registers with the owning function so that the connection closes when
 * the function closes.
 */
public class OBALanrelinGauge extends AbstractOBAComponent implements OBAFunctionEventListener {
    /**
     * Address of the gauge chosen in the picker. It is changed only through setBluetoothId(),
     * which always reconnects.
     */
    private String bluetoothId;
    /**
     * The batch and connection are set by init() and released by close(). close() keeps the
     * references, so a second close() releases the same objects again.
     */
    private Batch mBatch;
    private GaugeConnection mGauge;
    private OBAComponentProperty obaTextValue = new OBAComponentProperty("OBATextValue", "");
    /**
     * Defaults to First, so a plain setup shows only the first column.
     */
    private OBAComponentProperty format = new OBAComponentProperty("Format", Format.First.getCode());

    public OBALanrelinGauge(OBAWindow obaWindows, JSONObject control) {
        super(obaWindows, control);
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        OBAWindow win = this.getWindow_2();
        if (win != null) {
            ObaFunction obj = win.getManager();
            if (obj != null) {
                // Registration is skipped when there is no window or manager; onClosed() then
                // never runs for this component.
                obj.addListener(this);
            }
        }
    }

    @Override
    public void onInitialized(OBAFunctionEventArg eventArg) {
    }

    @Override
    public void onClosed(OBAFunctionEventArg eventArg) {
        close();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        // Both names are matched case-insensitively; anything else goes to the parent.
        return StringUtils.equalsIgnoreCase("OBATextValue", propertyName) ? obaTextValue.getValue()
                : StringUtils.equalsIgnoreCase("Format", propertyName) ? format.getValue() : super.getPropertyValue(propertyName);
    }

    @Override
    public void setPropertyValue(String propertyName, String newValue) throws OBAPropertyException {
        if (StringUtils.equalsIgnoreCase("OBATextValue", propertyName)) {
            // The change event fires only when the text actually changes, so a repeated identical
            // reading raises no event.
            if (!StringUtils.equals(obaTextValue.getValue(), newValue)) {
                obaTextValue.setValue(newValue);
                super.fireEvent(ObaEvent.EventTypeEnum.OBATextValueChanged);
            }
        } else if (StringUtils.equalsIgnoreCase("Format", propertyName)) {
            // Format is stored without checks; an unknown code falls back to First when readings
            // arrive.
            format.setValue(newValue);
        } else {
            super.setPropertyValue(propertyName, newValue);
        }
    }

    @Override
    public void onLoad() {
        // The SDK is initialised once, only while it has no context yet, using the application
        // context.
        if (ElcoMasterSDK.getContext() == null) {
            ElcoMasterSDK.initialise(IxvenexApplication.getmAppContext());
        }
    }

    @Override
    public void clear() {
        this.setDefaultPropertyValue("");
    }

    public void showPicker() {
        // Any existing connection is closed before the picker opens. The picker itself runs in a
        // posted runnable on the function's activity.
        this.close();
        final OBAWindow window = this.getWindow_2();
        Environment.post(new Runnable() {
            @Override
            public void run() {
                ElcoMasterSDK.showPicker(window.getManager().getMesActivity(), "选择蓝牙设备", "", new ElcoMasterSDK.DeviceSelectedListener() {
                    @Override
                    public void onDeviceSelected(GaugeConnection connection) {
                        String id = connection.getDeviceAddress();
                        // Storing the address also reconnects through reInit().
                        OBALanrelinGauge.this.setBluetoothId(id);
                    }
                });
            }
        });
    }

    private void reInit() {
        this.close();
        this.init(getBluetoothId());
    }

    /**
     * Acts only on transducer-details command messages by calling getDetails(); all other messages
     * are ignored. The no-argument Handler uses the looper of the thread that builds the
     * component.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            if (m.obj instanceof GaugeConnectionMTG.GetTransducerDetailsCommand) {
                GaugeConnectionMTG.GetTransducerDetailsCommand cmd = (GaugeConnectionMTG.GetTransducerDetailsCommand) m.obj;
                cmd.getDetails();
            }
        }
    };

    private void init(String bluetoothId) {
        mGauge = GaugeConnectionManager.getInstance().getConnection(bluetoothId);
        mBatch = mGauge.createDefaultLiveBatch();

        if (mGauge instanceof GaugeConnectionMTG) {
            // Only MTG connections are first queried for transducer details; the reply comes back
            // through mHandler.
            mGauge.queueCommand(new GaugeConnectionMTG.GetTransducerDetailsCommand(mHandler));
        }
        mBatch.setBatchListener(new Batch.BatchListener() {
            @Override
            public void onNewReading(NativeReading nativeReading) {
                int count = mBatch.getColumnCount();
                // A reading from a batch with no columns is ignored, so readings[0] below always
                // exists.
                if (count < 1) {
                    return;
                }
                String[] readings = new String[count];
                for (int i = 0; i < mBatch.getColumnCount(); i++) {
                    readings[i] = mBatch.getColumn(i).getUnits().toDisplayString(nativeReading.getValue(i));
                }
                String reading = "";
                // Format is read again on every reading, so a change applies to the next one.
                // Blank or unknown codes fall back to First. Middle example: 4 columns give
                // ceil(2.0)-1 = 1, the second; 5 columns give ceil(2.5)-1 = 2, the centre one. All
                // joins columns a, b, c as "a,b,c".
                switch (Format.forCode(ObjectUtils.defaultIfNull(OBALanrelinGauge.this.getPropertyValue("Format"), "").toString(), Format.First)) {
                    case All:
                        reading = TextUtils.join(",", readings);
                        break;
                    case First:
                        reading = readings[0];
                        break;
                    case Last:
                        reading = readings[count - 1];
                        break;
                    case Middle:
                        reading = readings[(int) Math.ceil(count / 2.0) - 1];
                        break;
                }

                // The chosen text is written through the parent's default-property setter.
                OBALanrelinGauge.super.setDefaultPropertyValue(StringUtils.defaultString(reading, "").toString());
            }
        });

        // The batch is attached before the idle reading command is queued.
        mGauge.setLiveBatch(mBatch);
        mGauge.queueCommand(new GaugeConnection.IdleReadingCommand(null));
    }

    public String getBluetoothId() {
        return bluetoothId;
    }

    public void setBluetoothId(String bluetoothId) {
        this.bluetoothId = bluetoothId;
        // Reconnects even when the same address is set again.
        reInit();
    }

    public void close() {
        // Each release is tried on its own, so a failing batch close still lets the connection
        // close; every error is shown.
        if (mBatch != null) {
            try {
                mBatch.close();
            } catch (Exception ex) {
                Environment.showException(ex);
            }
        }
        if (mGauge != null) {
            try {
                GaugeConnectionManager.getInstance().close(mGauge);
            } catch (Exception ex) {
                Environment.showException(ex);
            }
        }
    }

    @Override
    public String getDefaultPropertyName() {
        return "OBATextValue";
    }

    protected enum Format {
        First("First", ""),
        Middle("Middle", ""),
        Last("Last", ""),
        All("All", "");

        private final String code;
        private final String description;

        Format(String code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * Matching is case-insensitive; a blank or unmatched code returns the supplied default.
         */
        public static Format forCode(String code, Format defaultValue) {
            if (StringUtils.isNotBlank(code)) {
                for (Format item : Format.values()) {
                    if (StringUtils.equalsIgnoreCase(code, item.getCode())) {
                        return item;
                    }
                }
            }
            return defaultValue;
        }

        public String getCode() {
            return this.code;
        }

        public String getDescription() {
            return this.description;
        }
    }

}
