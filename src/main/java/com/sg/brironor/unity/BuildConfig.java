package com.sg.brironor.unity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.sg.brironor.unity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qihu360";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String MAIN_ACTIVITY = "com.selrelio.fkpk.asrqwr";
  public static final String app_name = "奥特曼疯狂酷跑";
  public static final String orientation = "landscape";
}
