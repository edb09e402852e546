/*
 * Declares no methods, so any class can implement it as a marker.
 */
package com.ixvenex.message.api;

public interface IMessageClient {
}
