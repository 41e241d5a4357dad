// Stand-in for the Facebook SDK: keeps the application context and the app id of the manifest's
// com.facebook.sdk.ApplicationId meta-data.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FacebookSdk {
    private static Context context;
    private static String applicationId;

    public static synchronized void sdkInitialize(Context applicationContext) {
        context = applicationContext;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            applicationId = info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    public static synchronized boolean isInitialized() {
        return context != null;
    }

    /**
     * Gives null before sdkInitialize in this stub, unlike the Facebook SDK, which throws when not
     * initialized.
     */
    public static String getApplicationId() {
        return applicationId;
    }
}
