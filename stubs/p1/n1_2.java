// Stand-in for an obfuscated copy of Media3's SimpleBasePlayer.State: the builder's values, turned into the real State by o1_2.
package p1;

import java.util.ArrayList;
import java.util.List;

public final class n1_2 {
    final m1_2 values = new m1_2();
    final List<f1_2> playlist;

    public n1_2(m1_2 builder) {
        values.a = builder.a;
        values.b = builder.b;
        values.c = builder.c;
        values.d = builder.d;
        values.e = builder.e;
        values.f = builder.f;
        values.g = builder.g;
        values.h = builder.h;
        values.j = builder.j;
        values.l = builder.l;
        values.n = builder.n;
        values.y = builder.y;
        values.B = builder.B;
        values.C = builder.C;
        values.E = builder.E;
        List<f1_2> items = new ArrayList<>();
        for (Object item : builder.playlist) {
            items.add((f1_2) item);
        }
        this.playlist = items;
    }
}
