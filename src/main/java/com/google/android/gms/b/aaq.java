/*
 * Abstract base for one call made against a client and completed with a result. A subclass
 * supplies the call in a(h). b(h) runs it and turns any RemoteException into a failed Status with
 * code 8. c(Status) builds a failure result, delivers it, then passes it to the a(y) hook, which
 * does nothing unless overridden. An optional adl callback registered through a(adl) is notified
 * at most once from e(): getAndSet(null) clears it as it is read. Its fields come from the a
 * passed to the constructor and are never reassigned.
 */
package com.google.android.gms.b;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicReference;

public abstract class aaq extends aaw implements aar {
   private final com.google.android.gms.common.api.a e;
   private final com.google.android.gms.common.api.i d;
   private AtomicReference f = new AtomicReference();

   protected aaq(com.google.android.gms.common.api.a api, com.google.android.gms.common.api.q clientApi) {
      // The client is null-checked before it reaches the superclass constructor, so a null fails
      // here with a clear message.
      super(com.google.android.gms.common.internal.f.a(clientApi, "GoogleApiClient must not be null"));
      this.d = api.d();
      this.e = api;
   }

   private void a(RemoteException ex) {
      // Every remote failure becomes status code 8, carrying the exception's message as the status
      // text.
      this.c(new Status(8, ex.getLocalizedMessage(), null));
   }

   public void a(adl callback) {
      // A later call replaces an earlier callback that has not fired yet.
      this.f.set(callback);
   }

   protected abstract void a(com.google.android.gms.common.api.h client) throws RemoteException;

   protected void a(com.google.android.gms.common.api.y result) {
   }

   @Override
   public void a(Object result) {
      super.b((com.google.android.gms.common.api.y)result);
   }

   public final com.google.android.gms.common.api.i b() {
      return this.d;
   }

   /**
    * A DeadObjectException is recorded as a failure and also rethrown, so the caller still sees
    * the dead binder; other RemoteExceptions are only recorded.
    */
   public final void b(com.google.android.gms.common.api.h client) throws DeadObjectException {
      try {
         this.a(client);
      } catch (DeadObjectException ex) {
         this.a(ex);
         throw ex;
      } catch (RemoteException ex) {
         this.a(ex);
      }
   }

   public final com.google.android.gms.common.api.a c() {
      return this.e;
   }

   public final void c(Status status) {
      // Precondition: only a non-success status may be passed here; a success status throws.
      com.google.android.gms.common.internal.f.b(!status.isSuccess(), "Failed result must not be success");
      com.google.android.gms.common.api.y result = this.b(status);
      this.b(result);
      this.a(result);
   }

   public void d() {
      this.a((com.google.android.gms.common.api.z)null);
   }

   @Override
   protected void e() {
      // Clearing the reference while reading it makes a second e() call a no-op.
      adl callback = (adl)this.f.getAndSet(null);
      if (callback != null) {
         callback.a(this);
      }

   }
}
