/*
 * Subclass of adc that can be built empty, or with a qr status passed straight to adc's
 * constructor.
 */
package com.google.android.gms.b;

public class a extends adc {
   public a() {
   }

   public a(qr status) {
      super(status);
   }

   /**
    * Only defers to the superclass, so the message is adc's unchanged.
    */
   @Override
   public String getMessage() {
      return super.getMessage();
   }
}
