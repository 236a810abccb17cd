// Stand-in for an obfuscated copy of OkHttp's ExchangeFinder: b address, c call, e route selection, f route selector, g/h/i refused-stream, shutdown and other failure counts, j next route to try.
package dl;

public class e_2 {
    public final n_2 a;
    public final zk.a b;
    public final i_2 c;
    public final zk.r_2 d;
    public b2.y_2 e;
    public p_2 f;
    public int g;
    public int h;
    public int i;
    public zk.m0_2 j;

    public e_2(n_2 connectionPool, zk.a address, i_2 call, zk.r_2 eventListener) {
        this.a = connectionPool;
        this.b = address;
        this.c = call;
        this.d = eventListener;
    }
}
