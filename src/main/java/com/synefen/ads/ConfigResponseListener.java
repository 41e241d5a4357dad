/*
 * Handles the reply to AdManager's config request. A successful reply is saved as the cache file,
 * and its settings and ad list are applied to the manager, which then processes the ads.
 * Cancellation, network failure, parse errors, an unsuccessful result or an empty ad list all go
 * through failed. failed falls back to the cached serverAds if there are any; otherwise it arms
 * the manager's 30-second retry.
 */
package com.synefen.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.synefen.common.EmptyHttpListener;
import com.synefen.core.DebugLog;

class ConfigResponseListener extends EmptyHttpListener {
    final AdManager manager;
    ConfigResponseListener(final AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void cancelled() {
        // A cancelled request is handled the same way as a failed one.
        failed(null);
    }

    @Override
    public void failed(Throwable throwable) {
        // Cleared first so update may issue a new request.
        manager.requesting = false;
        if (manager.serverAds != null && manager.serverAds.size > 0) {
            manager.pendingAds = manager.serverAds;
            manager.processServerAds();
        } else {
            // With loaded false and the timer at 0, update sends the request again after 30
            // seconds.
            manager.loaded = false;
            manager.elapsedTime = 0f;
        }
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        manager.requesting = false;
        try {
            String result = httpResponse.getResultAsString();
            DebugLog.log(result);
            AdConfig config = manager.json.fromJson(AdConfig.class, result);
            if (config.success) {
                // The raw reply is cached before its ad list is checked, so an empty list still
                // replaces the cache, and loadCache later rejects it.
                Gdx.files.local("adsv3.txt").writeString(result, false);
                manager.pendingAds = config.ads;
                manager.interstitialAtFirst = config.interstitialAtFirst;
                manager.interstitialTime = config.interstitialTime;
                manager.interstitialNetworks = config.interstitialNetworks;
                manager.rewardNetworks = config.rewardNetworks;
                // A successful reply with no ads falls back to the cache just like a failure.
                if (manager.pendingAds != null && manager.pendingAds.size == 0) {
                    manager.pendingAds = null;
                    failed(null);
                } else if (manager.pendingAds != null && manager.pendingAds.size > 0) {
                    manager.processServerAds();
                }
            } else {
                failed(null);
            }
        } catch (Exception ex) {
            // Malformed JSON or a file write error also leads to the fallback.
            ex.printStackTrace();
            failed(null);
        }
    }
}
