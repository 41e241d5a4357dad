// Stand-in for the Play Services SDK's handler of a failed connection in an activity: aau runs its
// resolution when it is started (a).
package com.google.android.gms.b;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public abstract class aas implements DialogInterface.OnCancelListener {
    public boolean a;
    public final GoogleApiAvailability c = GoogleApiAvailability.getInstance();
    public final Activity d;
    public ConnectionResult e;
    public int f;

    protected aas(Activity activity) {
        this.d = activity;
    }

    public Activity e() {
        return d;
    }

    /** The failure could not be resolved. */
    protected abstract void a(ConnectionResult result, int clientId);

    /** The resolution is over. */
    protected abstract void d();

    @Override
    public void onCancel(DialogInterface dialog) {
        a(e, f);
    }
}
