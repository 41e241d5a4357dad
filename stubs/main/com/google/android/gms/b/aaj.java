// Stand-in for the Play Services SDK's queued API call, keyed by its client.
package com.google.android.gms.b;

import android.os.DeadObjectException;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

public abstract class aaj {
    public int a;

    public abstract void a(SparseArray proxyStates);

    public abstract void a(Status status);

    public abstract void a(com.google.android.gms.common.api.h client) throws DeadObjectException;

    public abstract boolean a();
}
