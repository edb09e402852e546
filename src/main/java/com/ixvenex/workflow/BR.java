/*
 * Integer ids for data-binding properties: 0 means all properties and 1 means workflowData,
 * matching the names in the mapper's InnerBrLookup.
 */
package com.ixvenex.workflow;

public class BR {
  public static final int _all = 0;

  public static final int workflowData = 1;
}
