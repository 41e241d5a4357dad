// Stand-in for the AdMob SDK's interstitial: a load succeeds at once, and showing opens and closes
// the ad, each reported to the ad listener, and counts it in shown.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.listener.c;

public class o {
    public static int shown;
    private final Context context;
    private com.google.android.gms.ads.a listener;
    private a clickListener;
    private c eventListener;
    private String adUnitId;
    private boolean immersive;
    private boolean loaded;

    public o(Context context) {
        this.context = context;
    }

    public void a(com.google.android.gms.ads.a listener) {
        this.listener = listener;
    }

    public void a(a clickListener) {
        this.clickListener = clickListener;
    }

    public void a(c eventListener) {
        this.eventListener = eventListener;
    }

    public void a(Bundle request) {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        loaded = true;
        if (listener != null) listener.d();
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(boolean immersive) {
        this.immersive = immersive;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) return;
        loaded = false;
        shown++;
        if (listener != null) {
            listener.c();
            listener.a();
        }
    }
}
