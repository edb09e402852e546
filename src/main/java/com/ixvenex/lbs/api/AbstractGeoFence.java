/*
 * Empty base type whose subtypes GeoFenceManager.create accepts as fences.
 */
package com.ixvenex.lbs.api;

public abstract class AbstractGeoFence {

}
