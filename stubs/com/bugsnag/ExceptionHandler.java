// Stand-in for the Bugsnag Android notifier's (old 3.x API, not served in a matching version) ExceptionHandler: the stand-in installs no handler, so there is none to remove.
package com.bugsnag;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void remove() {
    }
}
