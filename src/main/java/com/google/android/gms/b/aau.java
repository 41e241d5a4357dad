/*
 * Runnable that acts on the owner's stored connection result only while the owner's flag a is
 * true. With a resolution, it starts GoogleApiActivity with request code 1. A user-resolvable
 * error goes to c.a with request code 2. SERVICE_UPDATING shows a dialog and registers an aav that
 * closes it. Any other error is handed back to the owner's a.
 */
package com.google.android.gms.b;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

class aau implements Runnable {
   final aas a;

   aau(aas owner) {
      this.a = owner;
   }

   @Override
   public void run() {
      // When the flag is false, run does nothing at all, so a delayed post cannot act on a stale
      // state.
      if (this.a.a) {
         if (this.a.e.hasResolution()) {
            this.a.d.startActivityForResult(GoogleApiActivity.b(this.a.e(), this.a.e.getResolution(), this.a.f, false), 1);
         } else if (this.a.c.isUserResolvableError(this.a.e.getErrorCode())) {
            this.a.c.a(this.a.e(), this.a.d, this.a.e.getErrorCode(), 2, this.a);
         } else if (this.a.e.getErrorCode() == ConnectionResult.SERVICE_UPDATING) {
            Dialog dialog = this.a.c.a(this.a.e(), this.a);
            // Registration uses the application context, so it does not depend on the activity's
            // context.
            this.a.c.a(this.a.e().getApplicationContext(), new aav(this, dialog));
         } else {
            this.a.a(this.a.e, this.a.f);
         }
      }

   }
}
