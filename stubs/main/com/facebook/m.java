// Stand-in for the Facebook SDK's exception.
package com.facebook;

public class m extends RuntimeException {
    public m(String message) {
        super(message);
    }
}
