/*
 * Accepts a result typed only as Object; aaq casts it on delivery.
 */
package com.google.android.gms.b;

public interface aar {
   void a(Object result);
}
