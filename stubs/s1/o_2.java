// Stand-in for an obfuscated copy of Media3's ListenerSet.IterationFinishedEvent: k is invoke(listener, flags).
package s1;

public interface o_2 {
    void k(Object listener, p1.p_2 flags);
}
