/*
 * Adapter that forwards each operation to the wrapped aaq in field c. Apart from the proxy lookup,
 * it adds no logic of its own.
 */
package com.google.android.gms.b;

import android.os.DeadObjectException;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

public final class aak extends aaj {
   public aaq c;

   @Override
   public void a(SparseArray proxyStates) {
      // Looks up the entry stored under this instance's key a; a missing entry means nothing is
      // registered.
      adi proxyState = (adi)proxyStates.get(this.a);
      if (proxyState != null) {
         proxyState.a(this.c);
      }

   }

   @Override
   public void a(Status status) {
      this.c.c(status);
   }

   @Override
   public void a(com.google.android.gms.common.api.h client) throws DeadObjectException {
      // A DeadObjectException from the wrapped call reaches the caller; other remote failures are
      // handled inside aaq.
      this.c.b(client);
   }

   @Override
   public boolean a() {
      return this.c.h();
   }
}
