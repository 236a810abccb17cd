// Stand-in for an obfuscated copy of Media3 session's MediaSessionStub (g = the session it serves).
package x3;

public final class s2_2 {
    public final h2_2 g;

    public s2_2(h2_2 sessionImpl) {
        this.g = sessionImpl;
    }
}
