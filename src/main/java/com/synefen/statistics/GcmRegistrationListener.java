/*
 * On a successful API reply, stores the sent GCM id under the given key, so the same id is not
 * sent again. Any failure is silently ignored, so nothing is stored and the next report sends the
 * id again. Constructor parameters are in a different order from the fields.
 */
package com.synefen.statistics;

import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.synefen.common.ApiResponse;
import com.synefen.common.EmptyHttpListener;

class GcmRegistrationListener extends EmptyHttpListener {
    private final Json json;
    private final Preferences prefs;
    private final String prefKey;
    private final String value;

    public GcmRegistrationListener(Json json, String prefKey, Preferences prefs, String value) {
        this.prefKey = prefKey;
        this.json = json;
        this.prefs = prefs;
        this.value = value;
    }

    @Override
    public void handleHttpResponse(HttpResponse httpResponse) {
        try {
            String data = httpResponse.getResultAsString();
            // Unreadable or non-JSON bodies throw here and fall into the empty catch, leaving
            // preferences untouched.
            ApiResponse response = json.fromJson(ApiResponse.class, data);
            if (response.success) {
                // Stores the id that was sent, not anything from the reply; flush writes it to
                // disk at once.
                prefs.putString(prefKey, this.value);
                prefs.flush();
            }
        } catch (Exception e) {
        }

    }
}
