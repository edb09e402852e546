/*
 * Declares no members, so implementing it requires no methods.
 */
package com.ixvenex.oba.common;

public interface IDSOHelper {
	
}
