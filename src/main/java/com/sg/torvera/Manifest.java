/*
 * Defines a constant for one permission name, INTERACT_ACROSS_USERS_FULL.
 */
package com.sg.torvera;

public final class Manifest {

    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
