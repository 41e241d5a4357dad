// Stand-in for the AdMob SDK's rewarded video: a load succeeds at once; showing opens and starts
// the video, rewards it when it is watched to the end, and closes it, each reported to the
// listener. Whether it is watched to the end is set by a test's own call.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.d.c;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.listener.b;

public class r implements b {
    public static boolean watchedToEnd = true;
    public String state = "created";
    private final Context context;
    private c listener;
    private boolean loaded;

    r(Context context) {
        this.context = context;
    }

    @Override
    public void a(c listener) {
        this.listener = listener;
    }

    @Override
    public void a(String adUnitId, d_2 request) {
        loaded = true;
        if (listener != null) listener.g();
    }

    @Override
    public boolean a() {
        return loaded;
    }

    @Override
    public void b() {
        if (!loaded) return;
        loaded = false;
        listener.h();
        listener.i();
        if (watchedToEnd) {
            listener.a(new com.google.android.gms.ads.d.a() {
                public String a() {
                    return "life";
                }

                public int b() {
                    return 1;
                }
            });
        }
        listener.j();
    }

    @Override
    public void a(Context context) {
        state = "paused";
    }

    @Override
    public void b(Context context) {
        state = "resumed";
    }

    @Override
    public void c(Context context) {
        state = "destroyed";
    }
}
