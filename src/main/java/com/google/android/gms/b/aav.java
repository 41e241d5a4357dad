/*
 * When a() fires, calls the owner's d() and then closes the dialog, but only if it is still on
 * screen.
 */
package com.google.android.gms.b;

import android.app.Dialog;

class aav extends acm {
   final aau b;
   final Dialog a;

   aav(aau parent, Dialog dialog) {
      this.b = parent;
      this.a = dialog;
   }

   @Override
   public void a() {
      this.b.a.d();
      if (this.a.isShowing()) {
         this.a.dismiss();
      }

   }
}
