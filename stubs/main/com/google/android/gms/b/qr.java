// Stand-in for the Play Services SDK's failure status carried by an API exception.
package com.google.android.gms.b;

public class qr {
    final int code;
    final String message;

    public qr(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
