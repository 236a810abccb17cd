// Stand-in for an obfuscated copy of Play services' task completion listener (a = onComplete with the finished task).
package dd;

public interface l {
    void a(g_2 task);
}
