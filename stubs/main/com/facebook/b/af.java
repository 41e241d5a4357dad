// Stand-in for the Facebook SDK's logger: formats the message and writes it to the Android log.
package com.facebook.b;

import android.util.Log;

import com.facebook.LoggingBehavior;

public class af {
    public static void a(LoggingBehavior behavior, String tag, String format, Object[] args) {
        Log.w(tag, behavior + ": " + String.format(format, args));
    }
}
