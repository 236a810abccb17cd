// Stand-in for an obfuscated copy of Fresco's SharedReference (a = get), over the real one.
package y5;

import com.facebook.common.references.SharedReference;

public final class d_2 {
    public final SharedReference<?> real;

    public d_2(SharedReference<?> real) {
        this.real = real;
    }

    public Object a() {
        return real.get();
    }
}
