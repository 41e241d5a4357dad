// Stand-in for the Play Services SDK's equality and hash helpers.
package com.google.android.gms.common.internal;

import java.util.Arrays;
import java.util.Objects;

public final class c {
    public static boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int a(Object... values) {
        return Arrays.hashCode(values);
    }
}
