// Stand-in for an obfuscated copy of react-native-screens' "loaded" image-load outcome: a is the drawable.
package gg;

import android.graphics.drawable.Drawable;
import java.util.Objects;

public final class a_2 extends c_2 {
    public final Drawable a;

    public a_2(Drawable drawable) {
        this.a = drawable;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && Objects.equals(a, ((a_2) other).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
