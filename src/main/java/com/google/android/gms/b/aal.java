/*
 * Value pairing two fields, a and b. Equality and hashCode cover both fields, while both accessors
 * read only field a: a() returns its d() value and b() returns its f() value.
 */
package com.google.android.gms.b;

public final class aal {
   private com.google.android.gms.common.api.a a;
   private com.google.android.gms.common.api.b b;

   public com.google.android.gms.common.api.i a() {
      return this.a.d();
   }

   public String b() {
      return this.a.f();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof aal)) {
         return false;
      } else {
         aal other = (aal)o;
         return com.google.android.gms.common.internal.c.a(this.a, other.a) && com.google.android.gms.common.internal.c.a(this.b, other.b);
      }
   }

   @Override
   public int hashCode() {
      // The fields are wrapped in an explicit array, so the hash is built from both of them in a
      // fixed order.
      return com.google.android.gms.common.internal.c.a(new Object[]{this.a, this.b});
   }
}
