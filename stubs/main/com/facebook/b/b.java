// Stand-in for the Facebook SDK's map of app event types to their event names.
package com.facebook.b;

import java.util.HashMap;

class b extends HashMap<c, String> {
    b() {
        put(c.MOBILE_INSTALL_EVENT, "MOBILE_APP_INSTALL");
        put(c.CUSTOM_APP_EVENTS, "CUSTOM_APP_EVENTS");
    }
}
