/*
 * Maps the ad configuration to and from libGDX Json; AdManager parses it from its cache file, and
 * ConfigResponseListener parses it from the server reply.
 */
package com.synefen.ads;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.synefen.common.ApiResponse;

/**
 * This is the server's ad config, also cached locally. The JSON keys inters and rewards map to
 * interstitialNetworks and rewardNetworks.
 */
public class AdConfig extends ApiResponse {
    public boolean interstitialAtFirst = false;
    public Array ads;
    public float interstitialTime = 180f;
    public String interstitialNetworks, rewardNetworks;

    @Override
    public void write(Json json) {
        // The superclass handles its own fields, including the success flag that
        // ConfigResponseListener checks.
        super.write(json);
        json.writeValue("interstitialAtFirst", interstitialAtFirst);
        json.writeValue("inters", interstitialNetworks);
        json.writeValue("rewards", rewardNetworks);
        // Writing with AdData as the element type makes each entry use AdData.write.
        json.writeValue("ads", ads, Array.class, AdData.class);
        json.writeValue("interstitialTime", interstitialTime);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        super.read(json, jsonData);
        // Each missing key falls back to a default: false, empty strings, 180, or an empty Array
        // for ads.
        interstitialAtFirst = json.readValue("interstitialAtFirst", Boolean.class, false, jsonData);
        interstitialNetworks = json.readValue("inters", String.class, "", jsonData);
        rewardNetworks = json.readValue("rewards", String.class, "", jsonData);
        interstitialTime = json.readValue("interstitialTime", Float.class, 180f, jsonData);
        // Reading with the AdData element type makes each entry go through AdData.read, which also
        // builds its local paths.
        ads = json.readValue("ads", Array.class, AdData.class, new Array(), jsonData);
    }
}
