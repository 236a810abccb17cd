// Stand-in for Chromium base's org.chromium.base.TraceEvent; without the native tracer a scoped event records nothing.
package org.chromium.base;

public final class TraceEvent implements AutoCloseable {
    public final String name;

    private TraceEvent(String name) {
        this.name = name;
    }

    /** scoped(name) */
    public static TraceEvent a(String name) {
        return new TraceEvent(name);
    }

    public static TraceEvent scoped(String name) {
        return new TraceEvent(name);
    }

    @Override
    public void close() {
    }
}
