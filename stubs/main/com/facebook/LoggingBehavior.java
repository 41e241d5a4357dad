// Stand-in for the Facebook SDK's logging behaviours.
package com.facebook;

/**
 * Only APP_EVENTS here; the Facebook SDK's enum has more behaviours, such as REQUESTS.
 */
public enum LoggingBehavior {
    APP_EVENTS
}
