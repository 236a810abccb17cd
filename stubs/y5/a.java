// Stand-in for an obfuscated copy of Fresco's CloseableReference.LeakHandler (c = reportLeak).
package y5;

public interface a {
    void c(d_2 reference, Throwable stacktrace);
}
