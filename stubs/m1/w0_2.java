// Stand-in for the other build's obfuscated copy of Media3's Player.Listener (the same callbacks as p1.w0_2).
package m1;

public interface w0_2 extends p1.w0_2 {
}
