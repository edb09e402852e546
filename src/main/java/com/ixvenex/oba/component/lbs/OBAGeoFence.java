/*
 * Geofence component on a window that keeps Type, Center, Radius, Points and Status as properties.
 * On load it builds a polygon fence from Points through the application's GeoFenceManager. It then
 * attaches a listener whose status callbacks write the Status property, which fires a
 * ReceiveStatus event. The component also registers with the window's manager for function events,
 * so onClosed can remove the fence. Only the Polygon type produces a fence, and Center and Radius
 * are stored but not read while building.
 */
package com.ixvenex.oba.component.lbs;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.lbs.api.GeoFenceListener;
import com.ixvenex.lbs.api.GeoFenceManager;
import com.ixvenex.lbs.api.Point;
import com.ixvenex.lbs.api.PolygonGeoFence;
import com.ixvenex.oba.component.AbstractOBAComponent;
import com.ixvenex.oba.component.IOBAComponent;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.control.OBAInvalidatePropertyException;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.ObaEvent;
import com.ixvenex.obacon.control.property.OBAComponentProperty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 地理围栏
 *
 */
public class OBAGeoFence extends AbstractOBAComponent implements IOBAComponent, OBAFunctionEventListener {


    /**
     * Points text has the form "lon,lat;lon,lat": pairs are separated by semicolons, and longitude
     * comes before latitude inside each pair.
     */
    private static final String LON_LAT_SPLIT_CHAR = ",";

    private static final String POINTS_SPLIT_CHAR = ";";

    /**
     * A non-blank value means a fence exists in the manager and has the listener attached;
     * onClosed reads it without taking the lock.
     */
    private volatile String fenceId;

    private OBAComponentProperty type = new OBAComponentProperty("Type", GeoFenceTypeEnum.Polygon.getCode());

    private OBAComponentProperty center = new OBAComponentProperty("Center", "");

    private OBAComponentProperty radius = new OBAComponentProperty("Radius", "");

    private OBAComponentProperty points = new OBAComponentProperty("Points", "");

    private OBAComponentProperty status = new OBAComponentProperty("Status", "none");

    /**
     * One listener instance is reused for every fence this component builds.
     */
    private final MyGeoFenceListener myGeoFenceListener = new MyGeoFenceListener();

    /**
     * Serialises rebuilds so that removing the old fence and creating the new one happen as a
     * single step.
     */
    private Object fenceBuildLock = new Object();


    public OBAGeoFence(OBAWindow window, JSONObject jsonObject) {
        super(window, jsonObject);
    }

    @Override
    public String getDefaultPropertyName() {
        return null;
    }

    /**
     * Ignores the value, so clear(), which routes through here, leaves every property unchanged.
     */
    @Override
    public void setDefaultPropertyValue(String value) {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return status.getValue();
    }

    @Override
    public Object getPropertyValue(String propertyName) throws OBAPropertyException {
        // The requested name is used as a case-insensitive regular expression and tested against
        // each known name in turn, so "status" selects Status; an unmatched name throws
        // OBAInvalidatePropertyException.
        if ("Type".matches("(?i)" + propertyName)) {
            return type.getValue();
        } else if ("Points".matches("(?i)" + propertyName)) {
            return points.getValue();
        } else if ("Center".matches("(?i)" + propertyName)) {
            return center.getValue();
        } else if ("Radius".matches("(?i)" + propertyName)) {
            return radius.getValue();
        } else if ("Status".matches("(?i)" + propertyName)) {
            return status.getValue();
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    @Override
    public void setPropertyValue(String propertyName, String value) throws OBAPropertyException {
        if ("Type".matches("(?i)" + propertyName)) {
            type.setValue(value);
        } else if ("Points".matches("(?i)" + propertyName)) {
            points.setValue(value);
        } else if ("Center".matches("(?i)" + propertyName)) {
            center.setValue(value);
        } else if ("Radius".matches("(?i)" + propertyName)) {
            radius.setValue(value);
        } else if ("Status".matches("(?i)" + propertyName)) {
            status.setValue(value);
            // Both script writes and manager callbacks pass through here, so every status change
            // raises ReceiveStatus.
            this.fireEvent(ObaEvent.EventTypeEnum.ReceiveStatus);
        } else {
            throw new OBAInvalidatePropertyException(this, propertyName);
        }
    }

    @Override
    public void onLoad() {
        try {
            // If building throws, the exception is only shown and addListener is skipped, so this
            // component then receives no onClosed call.
            this.buildGeoFence();
            this.getWindow_2().getManager().addListener(this);
        } catch (Exception e) {
            Environment.showException(e);
        }
    }

    @Override
    public void clear() {
        this.setDefaultPropertyValue("");
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * 构建地理围栏
     */
    protected void buildGeoFence() {

        // The manager comes from the application context, so fences live in a shared,
        // application-wide manager.
        GeoFenceManager geoFenceManager = ((IxvenexApplication) this.getContext().getApplicationContext()).getGeoFenceManager();

        synchronized (fenceBuildLock){

            // 如果地理围栏id 不为空。先移除
            if (StringUtils.isNotBlank(this.fenceId)) {
                geoFenceManager.remove(this.fenceId);
                this.fenceId = null;
            }

            // An unrecognised type code falls back to Circle, which has no branch here, so no
            // fence is created.
            switch (GeoFenceTypeEnum.ofCode(this.type.getValue(), GeoFenceTypeEnum.Circle)) {
                case Polygon:
                    final String pointStr = this.points.getValue();
                    if (StringUtils.isNotBlank(pointStr)) {
                        PolygonGeoFence geoFence = new PolygonGeoFence();
                        try {
                            // For example, "120.1,30.2;120.3,30.4" yields the points (120.1, 30.2)
                            // and (120.3, 30.4); a bad number or a missing latitude ends in the
                            // fixed-message exception below.
                            String[] points = pointStr.split(POINTS_SPLIT_CHAR);
                            for (String p : points) {
                                String[] lonlat = p.split(LON_LAT_SPLIT_CHAR);
                                geoFence.addPoint(new Point(Double.parseDouble(lonlat[0]), Double.parseDouble(lonlat[1])));
                            }
                        } catch (Exception e) {
                            // 点位格式错误时直接抛出异常
                            throw new RuntimeException("points 错误，请检查配置");
                        }
                        // The id returned by the manager is stored so that later rebuilds and
                        // onClosed can remove this fence.
                        this.fenceId = geoFenceManager.create(geoFence);
                    }
                    break;
                default:
                    break;
            }
            // The listener is attached only when a fence was actually created.
            if (StringUtils.isNotBlank(this.fenceId)) {
                geoFenceManager.addListener(this.fenceId, myGeoFenceListener);
            }
        }

    }

    @Override
    public void onClosed(OBAFunctionEventArg oBAFunctionEventArg) {
        // Removes this component's fence from the manager when the window function closes.
        if (StringUtils.isNotBlank(this.fenceId)) {
            this.getApplication().getGeoFenceManager().remove(this.fenceId);
        }
    }

    @Override
    public void onInitialized(OBAFunctionEventArg oBAFunctionEventArg) {

    }

    /**
     * Routes each status reported by the manager into the Status property, which in turn fires the
     * ReceiveStatus event.
     */
    private class MyGeoFenceListener implements GeoFenceListener {

        @Override
        public void onReceiveStatus(String status) {
            OBAGeoFence.this.setPropertyValue("Status", status);
        }
    }



    protected enum GeoFenceTypeEnum {
        /**
         * 圆形
         */
        Circle("Circle", "圆形"), Polygon("Polygon", "多边形");

        /**
         * Keys are the upper-cased codes, filled once in the static block below; ofCode
         * upper-cases its input, so "polygon" finds Polygon.
         */
        private static final Map<String, GeoFenceTypeEnum> codeMapping = new HashMap<>();

        static {
            for (GeoFenceTypeEnum geoFenceTypeEnum : GeoFenceTypeEnum.values()) {
                codeMapping.put(geoFenceTypeEnum.getCode().toUpperCase(), geoFenceTypeEnum);
            }
        }

        private final String code;

        private final String description;

        private GeoFenceTypeEnum(final String code, final String description) {
            this.code = code;
            this.description = description;
        }

        public static GeoFenceTypeEnum ofCode(String code) {
            // Returns null for an unknown code.
            return ofCode(code, null);
        }

        public static GeoFenceTypeEnum ofCode(String code, GeoFenceTypeEnum defaultValue) {
            GeoFenceTypeEnum result = codeMapping.get(code.toUpperCase());
            // An unknown code yields the supplied default rather than throwing.
            return result == null ? defaultValue : result;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

    }

}
