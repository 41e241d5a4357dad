// Stand-in for the Play Services SDK's precondition checks.
package com.google.android.gms.common.internal;

public final class f {
    public static <T> T a(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    public static void b(boolean condition, Object message) {
        if (!condition) throw new IllegalStateException(String.valueOf(message));
    }
}
