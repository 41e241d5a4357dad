// Stand-in for the AdMob SDK's reward item: its type and amount.
package com.google.android.gms.ads.d;

public interface a {
    String a();

    int b();
}
