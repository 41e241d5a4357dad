/*
 * Returns the listener object that the shared p instance builds for the given context, with no
 * caching or checks of its own.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.listener.b;

public class l {
    public static b a(Context context) {
        return com.google.android.gms.ads.internal.client.p.a().a(context);
    }
}
