// Stand-in for the AdMob SDK's ad request; a() gives the request as the ad loaders take it.
package com.google.android.gms.ads;

import android.os.Bundle;

public class d_2 {
    private final Bundle request = new Bundle();

    public d_2(String[] testDevices) {
        request.putStringArray("test_devices", testDevices == null ? new String[0] : testDevices);
    }

    public Bundle a() {
        return request;
    }
}
