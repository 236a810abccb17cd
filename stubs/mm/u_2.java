// Stand-in for an obfuscated copy of kotlin-reflect's Jsr305Settings: wraps the real settings (d = isDisabled).
package mm;

import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings;

public final class u_2 {
    public final Jsr305Settings real;
    public final boolean d;

    public u_2(Jsr305Settings real) {
        this.real = real;
        this.d = real.isDisabled();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
