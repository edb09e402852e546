/*
 * Represents a fence shaped by an ordered list of points; the add and clear methods return the
 * fence itself so that calls can be chained.
 */
package com.ixvenex.lbs.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PolygonGeoFence extends AbstractGeoFence{

    /**
     * The copy-on-write list lets other threads iterate over the points while they change;
     * getPoints returns this live list.
     */
    private final List<Point> points = new CopyOnWriteArrayList<Point>();

    public PolygonGeoFence(){

    }

    public PolygonGeoFence(List<Point> points) {
        this.points.addAll(points);
    }

    public PolygonGeoFence addPoint(Point point){
        points.add(point);
        return this;
    }

    public PolygonGeoFence addPoints(List<Point> point){
        points.addAll(point);
        return this;
    }

    public PolygonGeoFence clearPoints(){
        points.clear();
        return this;
    }

    public List<Point> getPoints() {
        return points;
    }
}
