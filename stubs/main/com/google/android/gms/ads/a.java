// Stand-in for the AdMob SDK's ad listener; the stand-in ads report through it.
package com.google.android.gms.ads;

public abstract class a {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad was opened. */
    public void c() {
    }

    /** The ad was loaded. */
    public void d() {
    }
}
