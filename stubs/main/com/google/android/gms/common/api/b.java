// Stand-in for the Play Services SDK's API options.
package com.google.android.gms.common.api;

public interface b {
}
