/*
 * Stand-in server (see StubServer): the reverse geocoder the app asks for an address (ActDo LOCANM through
 * MapRequest, whose address setting points here): /geocoder/v2 with location "lat,lng" answers the area of
 * GEO_AREA holding the position, as JSONP when a callback is named.
 */
package stubserver;

import java.util.Map;

import static stubserver.Reply.map;

public final class OutsideEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("/geocoder/v2", req -> {
            String[] latLng = req.param("location", "").split(",");
            Object body;
            Map<String, Object> area = latLng.length != 2 ? null : req.db().row("SELECT * FROM GEO_AREA"
                    + " WHERE ? BETWEEN MIN_LAT AND MAX_LAT AND ? BETWEEN MIN_LNG AND MAX_LNG ORDER BY AREA_ID",
                    Double.valueOf(latLng[0].trim()), Double.valueOf(latLng[1].trim()));
            if (area == null) {
                body = map("status", 1, "message", "no address at " + req.param("location"));
            } else {
                String address = "" + area.get("PROVINCE") + area.get("DISTRICT") + area.get("STREET");
                body = map("status", 0, "result", map(
                        "location", map("lat", Double.valueOf(latLng[0].trim()), "lng", Double.valueOf(latLng[1].trim())),
                        "formatted_address", address,
                        "addressComponent", map("country", area.get("COUNTRY"), "province", area.get("PROVINCE"),
                                "city", area.get("CITY"), "district", area.get("DISTRICT"), "street", area.get("STREET"))));
            }
            String json = Reply.JSON.writeValueAsString(body);
            String callback = req.param("callback");
            return callback == null ? Reply.json(body) : Reply.text(callback + "&&" + callback + "(" + json + ")");
        });
    }
}
