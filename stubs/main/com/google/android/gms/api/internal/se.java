// Stand-in for the Play Services SDK's class marker annotation.
package com.google.android.gms.api.internal;

public @interface se {
}
