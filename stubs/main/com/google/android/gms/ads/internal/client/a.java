// Stand-in for the AdMob SDK's client-side ad click listener.
package com.google.android.gms.ads.internal.client;

public interface a {
}
