// Stand-in for the AdMob SDK's remote wrapper of video lifecycle callbacks.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.n;

public class aa {
    public final n callbacks;

    public aa(n callbacks) {
        this.callbacks = callbacks;
    }
}
