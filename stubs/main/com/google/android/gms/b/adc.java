// Stand-in for the Play Services SDK's API exception: its message is the status code and message.
package com.google.android.gms.b;

public class adc extends Exception {
    public adc() {
    }

    public adc(qr status) {
        super(status.code + ": " + status.message);
    }
}
