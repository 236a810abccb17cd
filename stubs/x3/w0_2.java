// Stand-in for an obfuscated copy of Media3 session's MediaSessionStub.ControllerPlayerTask (b = run(player, controller)).
package x3;

public interface w0_2 {
    void b(u3_2 player, x1_2 controller);
}
