// Stand-in for the Play Services SDK's pending result: keeps the result delivered to it, hands it
// to the result callback and then runs the completion hook e().
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.y;
import com.google.android.gms.common.api.z;

public abstract class aaw {
    private final q client;
    private y result;
    private z callback;

    protected aaw(q client) {
        this.client = client;
    }

    /** Makes the failed result of the status. */
    protected abstract y b(Status status);

    /** Delivers the result. */
    public final void b(y result) {
        this.result = result;
        if (callback != null) callback.a(result);
        e();
    }

    /** Sets the result callback, or clears it with null. */
    public final void a(z callback) {
        this.callback = callback;
    }

    /** Whether a result was delivered. */
    public final boolean h() {
        return result != null;
    }

    protected void e() {
    }
}
