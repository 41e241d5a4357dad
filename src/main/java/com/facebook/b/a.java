/*
 * Builds the JSONObject for an app event call. The "event" value is looked up in the static map by
 * type, and the object then goes through both ar.a overloads. The context's package name is put in
 * last.
 */
package com.facebook.b;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON object describing an app event call.
 */
public class a {

    /**
     * Keyed by c. A type with no entry yields null, and JSONObject.put takes a null value as
     * removing "event".
     */
    private static final Map a = new b();

    public static JSONObject a(c type, d event,
                               String applicationId, boolean allowAttributionOptOut, Context ctx) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("event", a.get(type));

        ar.a(params, event, applicationId, allowAttributionOptOut);
        // Failures while adding extended device info are only logged. The params are still
        // returned, with the package name added after.
        try {
            ar.a(params, ctx);
        } catch (Exception e) {
            af.a(com.facebook.LoggingBehavior.APP_EVENTS, "AppEvents", "Fetching extended device info parameters failed: '%s'",
                    new Object[]{e.toString()});
        }
        params.put("application_package_name", ctx.getPackageName());
        return params;
    }
}
