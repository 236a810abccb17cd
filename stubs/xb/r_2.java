// Stand-in for an obfuscated copy of Guava's FutureCallback (g = onSuccess, A = onFailure).
package xb;

public interface r_2 {
    void g(Object result);

    void A(Throwable throwable);
}
