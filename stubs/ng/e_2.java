// Stand-in for an obfuscated copy of react-native-screens' toolbar menu item props (a data class): a is the item id, g its icon, l its checked state.
package ng;

public final class e_2 {
    public final String a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final o_2 g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Boolean l;
    public final Object m;

    public e_2(String a, Object b, Object c, Object d, Object e, Object f, o_2 g, Object h, Object i, Object j, Object k,
            Boolean l, Object m) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
