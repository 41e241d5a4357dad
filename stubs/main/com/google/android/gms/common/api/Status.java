// Stand-in for the Play Services SDK's status of an API call.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status implements y {
    public final int code;
    public final String message;
    public final PendingIntent resolution;

    public Status(int code, String message, PendingIntent resolution) {
        this.code = code;
        this.message = message;
        this.resolution = resolution;
    }

    /** Whether the call succeeded. */
    public boolean isSuccess() {
        return code <= 0;
    }
}
