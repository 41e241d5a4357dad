// Stand-in for the Play Services SDK's receiver of Play Services' update.
package com.google.android.gms.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class acm extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        a();
    }

    public abstract void a();
}
