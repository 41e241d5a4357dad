/*
 * Passes only the result bundle on to the held object's onResult and drops the error argument.
 */
package com.facebook.b;

import android.os.Bundle;

 class v implements bg {
    final t a;
    v(final t a) {
        this.a = a;
    }

    @Override
    public void a(Bundle result, com.facebook.FacebookException error) {
        a.onResult(result);
    }
}
