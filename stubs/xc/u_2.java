// Stand-in for an obfuscated copy of a bottom sheet controller (e state, d dismiss request callback, f shown flag, a dismisses).
package xc;

import ih.a;

public class u_2 {
    public v_2 e = v_2.PRESENTED;
    public final a d;
    public boolean f = true;

    public u_2(a onDismissRequest) {
        this.d = onDismissRequest;
    }

    public void a() {
        e = v_2.DISMISSING;
    }
}
