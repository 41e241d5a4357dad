// Stand-in for the AdMob SDK's banner view: an empty view that keeps its unit, size and requests.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    public final List<AdRequest> requests = new ArrayList<>();
    public String state = "created";

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        // Never checks that unit and size are set; AdMob's AdView throws IllegalStateException
        // then.
        requests.add(request);
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "resumed";
    }

    public void destroy() {
        state = "destroyed";
    }
}
