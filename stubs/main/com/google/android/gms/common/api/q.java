// Stand-in for the Play Services SDK's API client.
package com.google.android.gms.common.api;

public class q {
}
