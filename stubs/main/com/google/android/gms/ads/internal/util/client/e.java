// Stand-in for the AdMob SDK's logger: writes to the Android log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class e {
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
