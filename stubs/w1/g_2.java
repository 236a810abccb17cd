// Stand-in for an obfuscated reaction a holder posts to its handler (run on the handler's thread) once no other thread holds its monitor.
package w1;

public interface g_2 extends Runnable {
}
