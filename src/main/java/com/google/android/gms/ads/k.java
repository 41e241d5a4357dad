package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.listener.c;

public final class k {
   private final com.google.android.gms.ads.internal.client.o a;

   public k(Context context) {
      this.a = new com.google.android.gms.ads.internal.client.o(context);
   }

   /**
    * Every listener goes to the first setter. A client-side a, or null, is also passed to the
    * second, so both registrations are set or cleared together.
    */
   public void a(a listener) {
      this.a.a(listener);
      if (listener != null && listener instanceof com.google.android.gms.ads.internal.client.a) {
         this.a.a((com.google.android.gms.ads.internal.client.a)listener);
      } else if (listener == null) {
         this.a.a((com.google.android.gms.ads.internal.client.a)null);
      }

   }

   public void a(c listener) {
      this.a.a(listener);
   }

   /**
    * Converted through adSize.a(); a null adSize throws NullPointerException.
    */
   public void a(d_2 adSize) {
      this.a.a(adSize.a());
   }

   public void a(String adUnitId) {
      this.a.a(adUnitId);
   }

   public void a(boolean testMode) {
      this.a.a(testMode);
   }

   public boolean a() {
      return this.a.a();
   }

   public void b() {
      this.a.b();
   }
}
