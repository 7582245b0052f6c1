// Stand-in for Facebook SDK's LoggingBehavior (Facebook core, replaced by a stand-in): the kinds of SDK logging that can be switched on.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
