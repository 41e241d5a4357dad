// Stand-in for the Facebook SDK's attribution identifiers of a device.
package com.facebook.b;

public class d {
    final String attributionId;
    final boolean limitTracking;

    public d(String attributionId, boolean limitTracking) {
        this.attributionId = attributionId;
        this.limitTracking = limitTracking;
    }
}
