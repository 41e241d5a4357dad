// Stand-in for the Play Services SDK's activity that starts a connection's resolution.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Without onCreate it starts no resolution, unlike Play Services' activity.
 */
public class GoogleApiActivity extends Activity {
    public static Intent b(Context context, PendingIntent resolution, int clientId, boolean notify) {
        return new Intent(context, GoogleApiActivity.class)
                .putExtra("pending_intent", resolution)
                .putExtra("failing_client_id", clientId)
                .putExtra("notify_manager", notify);
    }
}
