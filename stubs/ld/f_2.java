// Stand-in for an obfuscated Material component behaviour whose accessibility action a performs it (true when handled).
package ld;

public interface f_2 {
    boolean a();
}
