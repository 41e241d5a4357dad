// Stand-in for the AdMob SDK's app event listener.
package com.google.android.gms.ads.listener;

public interface c {
}
