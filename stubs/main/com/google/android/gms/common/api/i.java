// Stand-in for the Play Services SDK's key of an API's client.
package com.google.android.gms.common.api;

public final class i {
}
