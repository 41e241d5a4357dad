// Stand-in for the Facebook SDK's utility that adds the event parameters of a device.
package com.facebook.b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ar {
    /** Adds the attribution id, the tracking flag and the application id. */
    public static void a(JSONObject params, d ids, String applicationId, boolean limitEventUsage) throws JSONException {
        if (ids != null && ids.attributionId != null) params.put("attribution", ids.attributionId);
        params.put("application_tracking_enabled", ids == null || !ids.limitTracking);
        params.put("application_tracking_limited", limitEventUsage);
        if (applicationId != null) params.put("app_id", applicationId);
    }

    /** Adds the extended device info: the package's version. */
    public static void a(JSONObject params, Context context) throws JSONException, PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        params.put("extinfo", new JSONArray().put(info.versionCode).put(info.versionName));
    }
}
