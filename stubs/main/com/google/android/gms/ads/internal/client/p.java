// Stand-in for the AdMob SDK's client API that makes the rewarded video of a context.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.listener.b;

public class p {
    private static final p instance = new p();

    public static p a() {
        return instance;
    }

    public b a(Context context) {
        return new r(context);
    }
}
