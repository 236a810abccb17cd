// Stand-in for an obfuscated copy of Retrofit's Callback: c is onResponse, y is onFailure.
package gq;

public interface h_2 {
    void c(e_2 call, m0_2 response);

    void y(e_2 call, Throwable t);
}
