// Stand-in for an obfuscated copy of OkHttp's Exchange: d its exchange finder, f its connection.
package d2;

public class p_2 {
    public final Object d;
    public final Object f;

    public p_2(dl.e_2 finder, dl.m connection) {
        this.d = finder;
        this.f = connection;
    }
}
