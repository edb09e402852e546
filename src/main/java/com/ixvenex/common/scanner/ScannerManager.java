/*
 * Declares an empty class with no members or behaviour.
 */
package com.ixvenex.common.scanner;

public class ScannerManager {
}
