/*
 * Pushes a control property value into a bus held by the function manager. The constructor reads
 * the source string, bus id, column id and type from JSON, and any missing key gives an empty
 * string. invokeEventSource reads the control property named by sourceString. Depending on the
 * column id and on the return mode of the bus, or of the column struct that getStruct finds, it
 * either queues an OBABusRtn in manager.busRtns or writes the value straight into the bus.
 */
package com.ixvenex.obacon;

import android.util.Log;

import com.ixvenex.obacon.control.OBAItem;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OBABusSource {
    private static final String PROPERTY_SOURCESTRING = "SourceString";
    private static final String PROPERTY_VRBID = "VrbID";
    private static final String PROPERTY_COLID = "ColID";
    private static final String PROPERTY_TYPE = "Type";
    String sourceString;
    String vrbID;
    String colID;
    String type;

    /**
     * If a read throws, the fields after it stay null, because the exception is only printed.
     */
    public OBABusSource(JSONObject Source){
        try{
            sourceString = Source.has(PROPERTY_SOURCESTRING)? Source.getString(PROPERTY_SOURCESTRING) : "";
            vrbID = Source.has(PROPERTY_VRBID)? Source.getString(PROPERTY_VRBID) : "";
            colID = Source.has(PROPERTY_COLID)? Source.getString(PROPERTY_COLID) : "";
            type = Source.has(PROPERTY_TYPE)?Source.getString(PROPERTY_TYPE) : "";
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void invokeEventSource(ObaFunction manager, OBAItem control){
        try {
            Object sourcevalue = control.getPropertyValue(sourceString);
            if (manager != null) {
                if (manager.parentManager != null) {
                    HashMap<String, OBABus> buses = manager.getBuses();
                    if (buses != null && buses.size() > 0) {
                        OBABus bus = buses.get(vrbID);
                        if (bus != null) {
                            // Return entries are keyed by bus id alone for a whole bus and by bus
                            // id plus column id for a column. For example, vrbID "V1" with colID
                            // "" gives key "V1", and with colID "C2" gives "V1C2". A whole-bus
                            // case whose return mode is not C writes to the bus directly instead.
                            if (colID.equals("") && bus.getPrtRtnMode().equalsIgnoreCase("C")) {
                                OBABusRtn busRtn = new OBABusRtn();
                                busRtn.setVrbID(vrbID);
                                busRtn.setValue(sourcevalue);
                                manager.busRtns.put(vrbID, busRtn);
                            } else if (!colID.equals("")) {
                                List<OBABusStruct> structs = bus.getBusStruct();
                                if (structs != null && structs.size() > 0) {
                                    OBABusStruct struct = getStruct(structs, colID);
                                    if (struct != null) {
                                        if (struct.getP_RtnMode().equalsIgnoreCase("C")) {
                                            OBABusRtn busRtn = new OBABusRtn();
                                            busRtn.setVrbID(vrbID);
                                            busRtn.setColID(colID);
                                            busRtn.setValue(sourcevalue);
                                            manager.busRtns.put(vrbID + colID, busRtn);
                                        } else {
                                            bus.setBusVaule(colID, control.getPropertyValue(sourceString));
                                        }
                                    }
                                }
                            } else {
                                bus.setBusVaule(colID, control.getPropertyValue(sourceString));
                            }
                        }
                    }
                }
                // This runs whenever manager is non-null, after any of the branches above and even
                // when parentManager is null. If no bus exists for vrbID, the call throws and ends
                // in the catch below.
                manager.getBuses().get(vrbID).setBusVaule(colID, control.getPropertyValue(sourceString));
            }
        } catch (Exception e) {
            Log.e("OBABusSource" , "e" + e);
        }
    }

    /**
     * Scans the list in order and returns the first struct whose item equals colID, or null when
     * none does; colID must not be null.
     */
    public OBABusStruct getStruct(List<OBABusStruct> list, String colID) {
        OBABusStruct parentStruct = null;
        for (int i=0; i<list.size(); i++) {
            OBABusStruct busStruct = list.get(i);
            if (colID.equals(busStruct.getItem())) {
                parentStruct = busStruct;
                break;
            }
        }
        return parentStruct;
    }
}
