package com.sg.brironor.ad;

public final class BuildConfig {
    public static final String MAIN_ACTIVITY = "com.selrelio.fkpk.asrqwr";
}
