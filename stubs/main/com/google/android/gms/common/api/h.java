// Stand-in for the Play Services SDK's connected API client.
package com.google.android.gms.common.api;

public interface h {
}
