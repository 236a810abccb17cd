// Stand-in for WorkManager's Tracer (2.10; not in the served 2.9.1) under a recovered name.
package shared;

public interface Tracer {
    boolean isEnabled();

    void beginSection(String label);

    void endSection();
}
