// Stand-in for the Facebook SDK's app events logger: builds the activation event through
// com.facebook.b.a and keeps the events instead of sending them.
package com.facebook.appevents;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.b.a;
import com.facebook.b.c;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    public static final List<JSONObject> events = new ArrayList<>();
    private static boolean active;

    public static void activateApp(Context context) {
        if (!FacebookSdk.isInitialized()) throw new com.facebook.FacebookException("The SDK has not been initialized");
        try {
            events.add(a.a(c.CUSTOM_APP_EVENTS, null, FacebookSdk.getApplicationId(), false, context));
            active = true;
        } catch (JSONException e) {
            throw new com.facebook.FacebookException(e.toString());
        }
    }

    /**
     * Only clears the flag here; the Facebook SDK's deactivateApp also logs the end of the app
     * session.
     */
    public static void deactivateApp(Context context) {
        active = false;
    }

    public static boolean isActive() {
        return active;
    }
}
