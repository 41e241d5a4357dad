/*
 * Sets a boolean flag under the given key when the API reply parses with success true. A failed
 * parse, a false reply or any exception leaves the flag unset, so the matching event is retried on
 * the next report.
 */
package com.synefen.statistics;

import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.synefen.common.ApiResponse;
import com.synefen.common.EmptyHttpListener;

class InstallListener extends EmptyHttpListener {

    private final Json json;
    private final Preferences prefs;
    private final String prefKey;

    public InstallListener(Json json, String prefKey, Preferences prefs) {
        this.prefKey = prefKey;
        this.json = json;
        this.prefs = prefs;
    }

    @Override
    public void handleHttpResponse(HttpResponse httpResponse) {
        try {
            String data = httpResponse.getResultAsString();
            ApiResponse response = json.fromJson(ApiResponse.class, data);
            if (response.success) {
                // Reused for both the installed and updateReferrer flags; the key decides which
                // event stops being resent.
                prefs.putBoolean(prefKey, true);
                prefs.flush();
            }
        } catch (Exception e) {
        }

    }
}
