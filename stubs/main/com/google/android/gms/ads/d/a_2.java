// Stand-in for the AdMob SDK's reward item: its type and amount.
package com.google.android.gms.ads.d;

public interface a_2 {
    String a();

    int b();
}
