// Stand-in for Chromium's native ApplicationStatus state listener (a lambda class; kind 15 forwards application state changes to the native side, absent on the host).
package app.status;

public final class StatusCallback {
    public final int kind;

    public StatusCallback(int kind) {
        this.kind = kind;
    }
}
