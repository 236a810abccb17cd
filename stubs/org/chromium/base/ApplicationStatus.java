// Stand-in for Chromium's org.chromium.base.ApplicationStatus: b = the native application state listener, c = the application state listeners.
package org.chromium.base;

import app.base.ListenerList;
import app.status.StatusCallback;

public final class ApplicationStatus {
    public static StatusCallback b;
    public static ListenerList c;

    private ApplicationStatus() {}
}
