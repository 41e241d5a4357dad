/*
 * Links a video controller with a lifecycle callback, in whichever order the two arrive. Both
 * fields are read and written only while holding the lock object a. Whichever is set second
 * triggers the registration, which wraps the callback in aa and passes it to the controller. A
 * RemoteException from that call is logged and not rethrown.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.aa;
import com.google.android.gms.ads.internal.client.e;
import com.google.android.gms.api.internal.se;

@se
public final class m {
   private e b;
   private n c;
   private final Object a = new Object();

   /**
    * Storing a new controller replays an already stored callback onto it, so a callback set before
    * the controller is not lost.
    */
   public void a(e controller) {
      synchronized(this.a) {
         this.b = controller;
         if (this.c != null) {
            this.a(this.c);
         }

      }
   }

   public void a(n callback) {
      // Rejects null up front, so the stored callback is never null once this method returns.
      com.google.android.gms.common.internal.f.a(callback, "VideoLifecycleCallbacks may not be null.");
      synchronized(this.a) {
         this.c = callback;
         if (this.b != null) {
            try {
               // Runs only when a controller is present; otherwise the callback waits until a(e)
               // supplies one.
               this.b.a(new aa(callback));
            } catch (RemoteException ex) {
               com.google.android.gms.ads.internal.util.client.e.b("Unable to call setVideoLifecycleCallbacks on video controller.", ex);
            }
         }

      }
   }
}
