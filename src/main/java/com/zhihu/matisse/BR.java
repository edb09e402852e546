/*
 * Data-binding property ids, where _all (0) stands for every property.
 */
package com.zhihu.matisse;

public class BR {
  public static final int _all = 0;

  public static final int workflowData = 1;
}
