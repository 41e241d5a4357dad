// Stand-in for the AdMob SDK's video lifecycle callbacks.
package com.google.android.gms.ads;

public abstract class n {
}
