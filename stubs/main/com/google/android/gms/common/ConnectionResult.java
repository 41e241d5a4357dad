// Stand-in for the Play Services SDK's connection result: an error code and its resolution.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    /**
     * Only three codes here; Play Services' ConnectionResult defines many more, such as
     * SERVICE_DISABLED.
     */
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_UPDATING = 18;

    private final int code;
    private final PendingIntent resolution;

    public ConnectionResult(int code, PendingIntent resolution) {
        this.code = code;
        this.resolution = resolution;
    }

    /** Whether it has a resolution. */
    public boolean hasResolution() {
        return resolution != null;
    }

    /** The error code. */
    public int getErrorCode() {
        return code;
    }

    /** The resolution. */
    public PendingIntent getResolution() {
        return resolution;
    }
}
