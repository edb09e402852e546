package com.ixvenex.common;

/**
 * OBAWindowInterface
 *
 */
public interface IOBAWindow  {

}
