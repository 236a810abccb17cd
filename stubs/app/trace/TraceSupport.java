// Stand-in for androidx.tracing's Trace helper state (the R8-kept static read before a section): the tracing level, 0 while no tracer is attached.
package app.trace;

public final class TraceSupport {
    public static int level;

    private TraceSupport() {}
}
