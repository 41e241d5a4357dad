// Stand-in for the AdMob SDK's public ad request, the one type the banner and the interstitial take.
package com.google.android.gms.ads;

public class AdRequest extends d_2 {
    /**
     * Built directly from test device ids here; AdMob's AdRequest is made only through
     * AdRequest.Builder.
     */
    public AdRequest(String[] testDevices) {
        super(testDevices);
    }

    public String[] getTestDevices() {
        return a().getStringArray("test_devices");
    }
}
