// Stand-in for the Play Services SDK's result callback.
package com.google.android.gms.common.api;

public interface z {
    void a(y result);
}
