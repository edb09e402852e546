/*
 * Assigns data-binding ids: 0 for _all, which data binding uses to mean every property, and 1 for
 * workflowData.
 */
package com.ixvenex.workbench;

/**
 * databinding 使用的字段编号
 */
public class BR {
  public static final int _all = 0;

  public static final int workflowData = 1;
}
