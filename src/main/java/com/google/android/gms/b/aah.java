/*
 * Immutable value of a name, a time in milliseconds and a sequence number. Two instances are equal
 * only when all three fields match, and hashCode combines the same three fields, so equal values
 * hash alike.
 */
package com.google.android.gms.b;

class aah {
   public final String a;
   public final long b;
   public final long c;

   public aah(String name, long timeMillis, long sequenceNumber) {
      this.a = name;
      this.b = timeMillis;
      this.c = sequenceNumber;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof aah)) {
         return false;
      } else {
         aah other = (aah)o;
         // Field a may be null and is compared through the helper rather than calling equals on it
         // directly.
         return com.google.android.gms.common.internal.c.a(this.a, other.a) && com.google.android.gms.common.internal.c.a(this.b, other.b) && com.google.android.gms.common.internal.c.a(this.c, other.c);
      }
   }

   @Override
   public int hashCode() {
      return com.google.android.gms.common.internal.c.a(this.a, this.b, this.c);
   }
}
