package com.sg.torvera;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.sg.torvera.qihu";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "qihu360";
    public static final int VERSION_CODE = 190;
    public static final String VERSION_NAME = "1.9.0";
}
