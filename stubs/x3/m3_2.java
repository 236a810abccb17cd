// Stand-in for an obfuscated copy of Media3 session's MediaSessionStub.SessionTask (j = run(sessionImpl, controller, seq)).
package x3;

public interface m3_2 {
    Object j(h2_2 sessionImpl, x1_2 controller, int seq);
}
