/*
 * Callback contract with seven methods: one takes an int error code, one takes an item, five take
 * no arguments.
 */
package com.google.android.gms.ads.d;

public interface c {
   void a(int errorCode);

   void a(a item);

   void g();

   void h();

   void i();

   void j();

   void k();
}
