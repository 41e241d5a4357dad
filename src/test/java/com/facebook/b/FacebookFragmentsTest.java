/*
 * Robolectric tests: a.a, given a context with an unknown package, must return an event without
 * extinfo and log the failure; t's listener must keep the Bundle even when an exception comes with
 * it.
 */
package com.facebook.b;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookFragmentsTest {
    @Test
    public void aDeviceInfoFailureIsOnlyLogged() throws Exception {
        // Only the package name is overridden, so lookups under it find nothing while the rest of
        // the context stays the real application.
        Context missing = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "missing.package";
            }
        };
        JSONObject event = a.a(c.CUSTOM_APP_EVENTS, null, null, false, missing);
        assertEquals("CUSTOM_APP_EVENTS", event.getString("event"));
        assertFalse(event.has("extinfo"));
        assertEquals("missing.package", event.getString("application_package_name"));
        // get(0) takes the first AppEvents log line of this test.
        assertTrue(ShadowLog.getLogsForTag("AppEvents").get(0).msg.contains("Fetching extended device info parameters failed"));
    }

    @Test
    public void dialogListenerForwardsTheResult() {
        t dialog = new t();
        Bundle result = new Bundle();
        dialog.listener.a(result, new com.facebook.FacebookException("ignored"));
        assertSame(result, dialog.result);
    }
}
