// Stand-in for Play Services' availability check. It answers available until a test's own call to
// setAvailability says otherwise; its dialogs are plain alert dialogs.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.b.acm;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();
    private static int availability = ConnectionResult.SUCCESS;

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /** Only tests call this. */
    public static void setAvailability(int code) {
        availability = code;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }

    public boolean isUserResolvableError(int code) {
        return code == 1 || code == 2 || code == 3 || code == 9;
    }

    /**
     * Builds a dialog for every code, SUCCESS included, whose OK button only dismisses it; Play
     * Services' error dialog has a button that starts the resolution, such as an update.
     */
    public Dialog getErrorDialog(Activity activity, int code, int requestCode) {
        return new AlertDialog.Builder(activity).setTitle("Google Play services")
                .setMessage("Google Play services error " + code + " (request " + requestCode + ")")
                .setPositiveButton(android.R.string.ok, null).create();
    }

    /** Shows the error dialog for the code. */
    public void a(Activity activity, Activity host, int code, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = getErrorDialog(activity, code, requestCode);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    /** Shows a dialog while Play Services update. */
    public Dialog a(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new AlertDialog.Builder(activity).setMessage("Updating Google Play services").create();
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    /** Calls the receiver back once a package, Play Services' update, is installed. */
    public void a(Context context, acm receiver) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }
}
