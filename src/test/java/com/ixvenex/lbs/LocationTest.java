/*
 * Robolectric tests of location. A position is set as "longitude,latitude" in the ixvenex.location
 * system property and read while the main looper runs. It must become the app's geoloc and current
 * location and must drive in/out events for a polygon fence. The polygon containment rule is also
 * checked directly, and address lookup is checked against a stub server named by
 * ixvenex.geocoder.url.
 */
package com.ixvenex.lbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.lbs.api.GeoFenceManager;
import com.ixvenex.lbs.api.Point;
import com.ixvenex.lbs.api.PolygonGeoFence;
import com.ixvenex.lbs.core.DefaultFenceManager;
import com.ixvenex.oba.api.MapRequest;
import com.ixvenex.oba.model.BaiduMapVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/** The position set on this machine reaches the app, fences report in / out, an address comes back. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @After
    public void clear() {
        // The property is JVM-wide. Clearing it keeps one test's position out of the next.
        System.clearProperty("ixvenex.location");
    }

    @Test
    public void positionAndFenceStatusReachTheApp() throws Exception {
        IxvenexApplication app = (IxvenexApplication) RuntimeEnvironment.getApplication();
        GeoFenceManager fences = app.getGeoFenceManager();
        // A rectangle from longitude 121.46 to 121.50 and latitude 31.22 to 31.245, with points in
        // the same longitude-first order as the property.
        String fence = fences.create(new PolygonGeoFence(Arrays.asList(
                new Point(121.46, 31.22), new Point(121.50, 31.22), new Point(121.50, 31.245), new Point(121.46, 31.245))));
        // The listener may be called off the test thread, so the list is thread-safe and await
        // polls it.
        List<String> status = new CopyOnWriteArrayList<>();
        fences.addListener(fence, status::add);

        System.setProperty("ixvenex.location", "121.47,31.23");
        // Six seconds of looper time let the app read the new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // geoloc is latitude first, so "121.47,31.23" reads back as "31.23,121.47".
        assertEquals("31.23,121.47", IxvenexApplication.geoloc);
        assertEquals(31.23, app.getLocationManager().getCurrentLocation().getLatitude(), 1e-9);
        await(status, 1);
        // 121.47,31.23 lies inside the rectangle, so the first event is "in".
        assertEquals("in", status.get(0));

        System.setProperty("ixvenex.location", "116.40,39.91");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The number is formatted again on the way, so 116.40 comes back as 116.4.
        assertEquals("39.91,116.4", IxvenexApplication.geoloc);
        await(status, 2);
        assertEquals("out", status.get(1));

        // a disabled fence is not checked; an unchanged position is not reported again
        fences.disable(fence);
        System.setProperty("ixvenex.location", "121.47,31.23");
        // The fence is disabled, so moving back inside must add no event. Twelve seconds of looper
        // time plus 300 ms of real time give a stray listener call the chance to arrive before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Thread.sleep(300);
        assertEquals(2, status.size());
    }

    @Test
    public void polygonRules() {
        // The null argument is enough here because only the geometry check is used.
        DefaultFenceManager m = new DefaultFenceManager(null);
        PolygonGeoFence square = new PolygonGeoFence().addPoint(new Point(0, 0)).addPoint(new Point(2, 0))
                .addPoint(new Point(2, 2)).addPoint(new Point(0, 2));
        assertTrue(m.isInPolygonArea(square, new Point(1, 1)));
        // Points on a vertex or an edge count as inside.
        assertTrue("a vertex", m.isInPolygonArea(square, new Point(2, 2)));
        assertTrue("an edge", m.isInPolygonArea(square, new Point(1, 0)));
        assertFalse(m.isInPolygonArea(square, new Point(3, 1)));
        assertFalse(m.isInPolygonArea(square, new Point(1, 2.5)));
        PolygonGeoFence triangle = new PolygonGeoFence().addPoint(new Point(0, 0)).addPoint(new Point(4, 0))
                .addPoint(new Point(0, 4));
        assertTrue(m.isInPolygonArea(triangle, new Point(1, 1)));
        // (3,3) lies past the hypotenuse x+y=4, so it is outside.
        assertFalse(m.isInPolygonArea(triangle, new Point(3, 3)));
    }

    @Test
    public void addressOfAPositionComesFromTheGeocoderSetting() throws Exception {
        StubServer server = StubServer.start();
        try {
            // MapRequest builds its request from this property, so the stub server answers it.
            System.setProperty("ixvenex.geocoder.url", server.baseUrl() + "/geocoder/v2/?");
            BaiduMapVo vo = MapRequest.getAddress("31.23,121.47").getResult();
            assertEquals("黄浦区", vo.getAddressComponent().getDistrict());
            assertEquals("上海市黄浦区南京东路", vo.getFormattedAddress());
            try {
                // For "0,0" the stub's answer holds no address, and reading it fails with a
                // JSONException.
                MapRequest.getAddress("0,0");
                throw new AssertionError("no address expected");
            } catch (org.json.JSONException expected) {
            }
        } finally {
            System.clearProperty("ixvenex.geocoder.url");
            server.stop();
        }
    }

    /**
     * Polls up to 100 times at 20 ms, about 2 s, then asserts the exact size, so an extra event
     * also fails.
     */
    private static void await(List<String> list, int size) throws InterruptedException {
        for (int i = 0; i < 100 && list.size() < size; i++) {
            Thread.sleep(20);
        }
        assertEquals(size, list.size());
    }
}
