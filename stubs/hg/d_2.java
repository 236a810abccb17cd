// Stand-in for an obfuscated completion-listener interface (success without a value, or an exception).
package hg;

public interface d_2 {
    void onSuccess();

    void f(Exception exception);
}
