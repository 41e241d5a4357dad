// Stand-in for the Play Services SDK's completion callback of an API call.
package com.google.android.gms.b;

public interface adl {
    void a(aaq call);
}
