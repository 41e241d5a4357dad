// Stand-in for the AdMob SDK's remote video controller.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface e {
    void a(aa callbacks) throws RemoteException;
}
