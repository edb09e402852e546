/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvenex.workbench;

public class DataBindingTriggerClass {
}
