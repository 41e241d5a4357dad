/*
 * Sends usage events to a stats endpoint, using a lazily created singleton that keeps its state in
 * game.statistics preferences. Each report posts up to four events: install, referrer and GCM
 * registration are sent until a listener records success, and launch is sent every time. Example:
 * on first run with referrer "abc", gcmId "x" and regGcmId empty, four POSTs go out; after all
 * three replies succeed, later runs send only launch.
 */
package com.synefen.statistics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.synefen.common.EmptyHttpListener;
import com.synefen.common.HttpUtil;
import com.synefen.common.PlatformType;

public class Statistics {
    private static Statistics instance;

    private Json json;
    private Preferences prefs;
    private PlatformType platform;

    private Statistics() {
        json = new Json();
        prefs = Gdx.app.getPreferences("game.statistics");
        platform = PlatformType.fromApplicationType(Gdx.app.getType());
    }

    public static void report(String clientId, int appId, int appVersion) {
        // Without a running libGDX application there are no preferences or networking, so nothing
        // is sent.
        if (Gdx.app == null) return;

        // Created on the first report and reused afterwards; this check is not synchronized.
        if (instance == null) instance = new Statistics();

        instance.sendEvents(clientId, appId, appVersion);
    }

    private void sendEvents(String clientId, int appId, int appVersion) {
        // The flag is set only by InstallListener after a success reply, so install is resent on
        // every report until then.
        boolean installed = prefs.getBoolean("installed", false);
        if (!installed) {
            // Install event
            String uri = System.getProperty("stats.url", "https://stats.example/stat/index.php");
            String args = String.format("action=install&appId=%d&platform=%d&appVersion=%d&clientId=%s&clientVersion=%d", appId, platform.value, appVersion, clientId, 1);
            InstallListener listener = new InstallListener(json, "installed", prefs);
            HttpUtil.sendHttpRequest(uri, "POST", args, listener);
        }

        boolean referrerUpdated = prefs.getBoolean("updateReferrer", false);
        String referrer = prefs.getString("referrer", "");
        // Sent only when a referrer has been stored and has not yet been confirmed; an empty
        // referrer skips it.
        if (!referrerUpdated && !referrer.equals("")) {
            String uri = System.getProperty("stats.url", "https://stats.example/stat/index.php");
            String args = String.format("action=referrer&appId=%d&appVersion=%d&clientId=%s&platform=%d&clientVersion=%d&referrer=%s",
                    appId, appVersion, clientId, platform.value, 1, HttpUtil.urlEncode(referrer));
            InstallListener listener = new InstallListener(json, "updateReferrer", prefs);
            HttpUtil.sendHttpRequest(uri, "POST", args, listener);
        }

        String gcmId = prefs.getString("gcmId", "");
        String regGcmId = prefs.getString("regGcmId", "");
        // Sent when a GCM id exists and differs from the last confirmed one, so a changed id is
        // registered again.
        if (!gcmId.equals("") && !gcmId.equals(regGcmId)) {
            String uri = System.getProperty("stats.url", "https://stats.example/stat/index.php");
            String args = String.format("action=gcm&appId=%d&platform=%d&appVersion=%d&clientId=%s&clientVersion=%d&gcmId=%s", appId, platform.value, appVersion, clientId, 1, gcmId);
            GcmRegistrationListener listener = new GcmRegistrationListener(json, "regGcmId", prefs, gcmId);
            HttpUtil.sendHttpRequest(uri, "POST", args, listener);
        }

        // Launch event
        String uri = System.getProperty("stats.url", "https://stats.example/stat/index.php");
        String args = String.format("action=launch&appId=%d&platform=%d&appVersion=%d&clientId=%s&clientVersion=%d", appId, platform.value, appVersion, clientId, 1);
        // Launch is sent on every report, and its reply is ignored, so nothing is recorded for it.
        HttpUtil.sendHttpRequest(uri, "POST", args, new EmptyHttpListener());
    }
}
