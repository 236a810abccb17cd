// Stand-in for an obfuscated task body handed the completion source it works for (a = run).
package m5;

public interface c_2 {
    void a(e_2 source) throws Exception;
}
