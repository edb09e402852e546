package com.ixvenex.workbench;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "Mes_DFCV_Guest_Mobile";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "22.11.22a";
  public static final String APPLICATION_ID = "com.ixvenex.obacon";
  public static final String BUILD_TYPE = "release";
}
