/*
 * Tracks geofences by generated id and, while started, checks each incoming location against them.
 * start registers an inner listener with the given LocationManager; each non-null fix becomes a
 * point queued on a single-thread executor, so fixes are checked one at a time in arrival order
 * off the locating thread. Each check copies the fence map, skips disabled fences and those
 * without listeners, tests polygon fences by counting ray crossings and reports "in" or "out" to
 * the fence's listeners.
 */
package com.ixvenex.lbs.core;

import com.ixvenex.lbs.api.AbstractGeoFence;
import com.ixvenex.lbs.api.GeoFenceListener;
import com.ixvenex.lbs.api.GeoFenceManager;
import com.ixvenex.lbs.api.Location;
import com.ixvenex.lbs.api.LocationListener;
import com.ixvenex.lbs.api.LocationManager;
import com.ixvenex.lbs.api.Point;
import com.ixvenex.lbs.api.PolygonGeoFence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DefaultFenceManager implements GeoFenceManager {
    //独占访问，注意大粒度
    private final Map<String, InnerGeoFenceInfo> fenceStore = new LinkedHashMap<>();
    private final Object fenceStoreLock = new Object();

    private final MyLocationListener myLocationListener = new MyLocationListener();
    private LocationManager locationManager;
    //围栏判断须提交到单线程异步执行，防止影响定位器的性能
    private final Executor checkFenceExecutor = Executors.newSingleThreadExecutor();
    //自动停止启动
    private volatile boolean automaticStartStop = true;
    //开启状态
    private volatile boolean running = false;
    private volatile Object runningLock = new Object();

    public DefaultFenceManager(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public <T extends AbstractGeoFence> String create(T geoFence) {
        String geoFenceId = genFenceId();
        synchronized (fenceStoreLock) {
            // A random UUID is regenerated while it collides with a stored id; if 52 ids in a row
            // collide the call throws IllegalStateException.
            int i = 0;
            while (fenceStore.containsKey(geoFenceId)) {
                if (i > 50) {
                    throw new IllegalStateException("围栏id生成失败，请稍后重试");
                }
                geoFenceId = genFenceId();
                i++;
            }
            InnerGeoFenceInfo fenceInfo = new InnerGeoFenceInfo(geoFenceId, geoFence);
            fenceStore.put(geoFenceId, fenceInfo);
        }
        return geoFenceId;
    }

    @Override
    public void remove(String geoFenceId) {
        // Unknown ids are ignored silently; the lookup is repeated under the lock so the entry is
        // still present when removed.
        if (!fenceStore.containsKey(geoFenceId)) return;
        synchronized (fenceStoreLock) {
            if (!fenceStore.containsKey(geoFenceId)) return;
            fenceStore.remove(geoFenceId);
        }
    }

    @Override
    public void disable(String geoFenceId) {
        _setEnable(geoFenceId, false);
    }

    @Override
    public void enable(String geoFenceId) {
        _setEnable(geoFenceId, true);
    }

    protected void _setEnable(String geoFenceId, boolean enable) {
        // Only flips the flag; a disabled fence keeps its listeners and is skipped by
        // CheckFenceTask until re-enabled.
        if (!fenceStore.containsKey(geoFenceId)) return;
        synchronized (fenceStoreLock) {
            if (!fenceStore.containsKey(geoFenceId)) return;
            fenceStore.get(geoFenceId).setEnable(enable);
        }
    }

    @Override
    public boolean isAutomaticStartStop() {
        return automaticStartStop;
    }

    @Override
    public void setAutomaticStartStop(boolean automaticStartStop) {
        this.automaticStartStop = automaticStartStop;
    }

    @Override
    public void addListener(String geoFenceId, GeoFenceListener listener) {
        // Listeners attach only to an existing fence; for an unknown id the listener is dropped
        // without error.
        if (!fenceStore.containsKey(geoFenceId)) return;
        synchronized (fenceStoreLock) {
            if (!fenceStore.containsKey(geoFenceId)) return;
            fenceStore.get(geoFenceId).addListener(listener);
        }

    }

    @Override
    public void removeListener(String geoFenceId, GeoFenceListener listener) {
        if (!fenceStore.containsKey(geoFenceId)) return;
        synchronized (fenceStoreLock) {
            if (!fenceStore.containsKey(geoFenceId)) return;
            fenceStore.get(geoFenceId).removeListener(listener);
        }
    }

    @Override
    public void start() {
        //双重校验确保一定资源开销内只启动一次
        if (!running) {
            synchronized (runningLock) {
                if (!running) {
                    locationManager.addLocationListener(myLocationListener);
                }
            }
        }
        running = true;
    }

    @Override
    public void stop() {
        if (!running) return;
        // Ends new fix deliveries; checks already queued on the executor still run.
        locationManager.removeLocationListener(myLocationListener);
        running = false;
    }

    /**
     * 判断一个点位是否在多边形内
     */
    public boolean isInPolygonArea(PolygonGeoFence polygonArea, Point point) {
        // Counts polygon edges lying above the point on the vertical line through it; an odd count
        // means inside, and a point on a vertex or edge returns true at once. An empty point list
        // throws at get(0).
        List<Point> points = polygonArea.getPoints();
        int n = points.size();
        int intersectCount = 0;
        // Tolerance for the on-edge test, where the edge's y is computed in floating point.
        double precision = 2e-10; // 浮点类型计算时候与0比较时候的容差
        Point p1, p2;//neighbour bound vertices
        p1 = points.get(0);//left vertex
        for (int i = 1; i <= n; ++i) {//check all edges
            if (point.equals(p1)) {
                return true;//p is an vertex
            }
            p2 = points.get(i % n);//right vertex
            if (point.x < Math.min(p1.x, p2.x) || point.x > Math.max(p1.x, p2.x)) {//ray is outside of our interests
                p1 = p2;
                continue;//next ray left point
            }
            // The point's x is strictly inside the edge's x-span; only an edge reaching at or
            // above the point can be crossed.
            if (point.x > Math.min(p1.x, p2.x) && point.x < Math.max(p1.x, p2.x)) {//ray is crossing over by the algorithm (common part of)
                if (point.y <= Math.max(p1.y, p2.y)) {//y is before of ray
                    if (p1.x == p2.x && point.y >= Math.min(p1.y, p2.y)) {//overlies on a vertical edge
                        return true;
                    }
                    if (p1.y == p2.y) {//edge is horizontal
                        if (p1.y == point.y) {//overlies on a horizontal edge
                            return true;
                        } else {//before ray
                            ++intersectCount;
                        }
                    } else {//cross point on the left side
                        // Edge's y at the point's x by linear interpolation. Example: edge
                        // (0,0)-(4,2) and point (1,0.2) give 1*2/4+0 = 0.5, above 0.2, so it
                        // counts as a crossing.
                        double xinters = (point.x - p1.x) * (p2.y - p1.y) / (p2.x - p1.x) + p1.y;//cross point of y
                        if (Math.abs(point.y - xinters) < precision) {//overlies on a ray
                            return true;
                        }
                        if (point.y < xinters)//before ray
                        {
                            ++intersectCount;
                        }
                    }
                }
            } else {//special case when the point's x equals a vertex's x
                // The point's x equals the right end p2, which lies at or above it; p3 is the
                // vertex after p2. If p1 and p3 straddle that x the ray crosses once, otherwise it
                // only grazes the vertex and adding 2 keeps the parity. Matching only p1.x adds
                // nothing, since that vertex was p2 one step earlier.
                if (point.x == p2.x && point.y <= p2.y) {//point is below the right vertex
                    Point p3 = points.get((i + 1) % n);//next vertex
                    if (point.x >= Math.min(p1.x, p3.x) && point.x <= Math.max(p1.x, p3.x)) {//point lies between the neighbour vertices
                        ++intersectCount;
                    } else {
                        intersectCount += 2;
                    }
                }
            }
            p1 = p2;//next ray left point
        }
        // Example: square (0,0),(2,0),(2,2),(0,2) with point (1,1): only the top edge (2,2)-(0,2)
        // lies above it, the others are below or beside, so the count is 1 and the point is
        // inside.
        return intersectCount % 2 != 0;//odd number of crossings means inside
    }

    private String genFenceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Holds one fence, its enabled flag and its own listener list with a separate lock, so a check
     * can snapshot listeners without fenceStoreLock.
     */
    private class InnerGeoFenceInfo {
        //单一验证线程，存在性竞争,使用动态数组
        private final List<GeoFenceListener> fenceListenerStore = new ArrayList<>();
        private final Object fenceListenerStoreLock = new Object();

        private boolean enable = true;
        private String geoFenceId;
        private AbstractGeoFence geoFence;

        public InnerGeoFenceInfo(String geoFenceId, AbstractGeoFence geoFence) {
            this.geoFenceId = geoFenceId;
            this.geoFence = geoFence;
        }

        public InnerGeoFenceInfo(boolean enable, String geoFenceId, AbstractGeoFence geoFence) {
            this.enable = enable;
            this.geoFenceId = geoFenceId;
            this.geoFence = geoFence;
        }

        public void addListener(GeoFenceListener listener) {
            if (fenceListenerStore.contains(listener)) return;
            synchronized (fenceListenerStoreLock) {
                if (fenceListenerStore.contains(listener)) return;
                fenceListenerStore.add(listener);
            }
        }

        public void removeListener(GeoFenceListener listener) {
            if (!fenceListenerStore.contains(listener)) return;
            synchronized (fenceListenerStoreLock) {
                if (!fenceListenerStore.contains(listener)) return;
                fenceListenerStore.remove(listener);
            }
        }

        /**
         * Returns null, not an empty list, when the store looked empty before locking, and an
         * empty copy if the last listener left meanwhile; callers must check both.
         */
        public List<GeoFenceListener> cloneShallowListenerList() {
            List<GeoFenceListener> clone = null;
            if (fenceListenerStore.size() > 0) {
                synchronized (fenceListenerStoreLock) {
                    if (fenceListenerStore.size() > 0) {
                        clone = new ArrayList<>(fenceListenerStore);
                    } else {
                        clone = new ArrayList<>(0);
                    }
                }
            }
            return clone;
        }

        public String getGeoFenceId() {
            return geoFenceId;
        }

        public void setGeoFenceId(String geoFenceId) {
            this.geoFenceId = geoFenceId;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public AbstractGeoFence getGeoFence() {
            return geoFence;
        }

        public void setGeoFence(AbstractGeoFence geoFence) {
            this.geoFence = geoFence;
        }
    }

    private class MyLocationListener implements LocationListener {

        @Override
        public void onReceiveLocation(Location location) {
            // Null fixes are dropped; otherwise the point is built now from longitude then
            // latitude, and the check runs later on the executor thread.
            if (location == null) return;
            checkFenceExecutor.execute(new CheckFenceTask(new Point(location.getLongitude(), location.getLatitude())));
        }
    }

    private class CheckFenceTask implements Runnable {
        private Point point;

        public CheckFenceTask(Point point) {
            this.point = point;
        }

        @Override
        public void run() {
            //获得需要验证的围栏核心对象
            Map<String, InnerGeoFenceInfo> fenceInfos = new HashMap<>();
            synchronized (fenceStoreLock) {
                fenceInfos.putAll(fenceStore);
            }
            //验证是否在围栏内，point为坐标
            for (Map.Entry<String, InnerGeoFenceInfo> entry :
                    fenceInfos.entrySet()) {
                InnerGeoFenceInfo innerGeoFenceInfo = entry.getValue();
                AbstractGeoFence fence = innerGeoFenceInfo.getGeoFence();
                //根据enable确定是否进行判断
                if (!innerGeoFenceInfo.isEnable()) continue;
                //根据listener是否为空判断是否需要进行判断
                Collection<GeoFenceListener> listeners = innerGeoFenceInfo.cloneShallowListenerList();
                if (listeners == null || listeners.size() <= 0) continue;
                //最耗时的计算
                boolean stateFlag = false;
                if (fence instanceof PolygonGeoFence) {
                    stateFlag = isInPolygonArea((PolygonGeoFence) fence, point);
                }
                for (GeoFenceListener listener :
                        listeners) {
                    // Status is sent on every fix, not only when it changes; an exception from a
                    // listener leaves run() and skips the rest of this fix's notifications.
                    listener.onReceiveStatus(stateFlag ? "in" : "out");
                }
            }
        }
    }
}
