// Stand-in for the AdMob SDK's rewarded video ad.
package com.google.android.gms.ads.listener;

import android.content.Context;

import com.google.android.gms.ads.d.c;
import com.google.android.gms.ads.d_2;

public interface b {
    /** Sets the listener. */
    void a(c listener);

    /** Loads a video of the unit. */
    void a(String adUnitId, d_2 request);

    /** Whether a video is loaded. */
    boolean a();

    /** Shows the loaded video. */
    void b();

    /** Pauses. */
    void a(Context context);

    /** Resumes. */
    void b(Context context);

    /** Destroys. */
    void c(Context context);
}
