// Stand-in for the Play Services SDK's result of an API call.
package com.google.android.gms.common.api;

public interface y {
}
