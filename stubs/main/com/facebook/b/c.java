// Stand-in for the Facebook SDK's app event types.
package com.facebook.b;

public enum c {
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS
}
