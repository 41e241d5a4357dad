package com.google.android.gms.b;

public class a_2 extends adc {
   public a_2() {
   }

   public a_2(qr status) {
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
