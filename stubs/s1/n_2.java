// Stand-in for an obfuscated copy of Media3's ListenerSet.Event (d delivers the event to one listener).
package s1;

public interface n_2 {
    void d(Object listener);
}
