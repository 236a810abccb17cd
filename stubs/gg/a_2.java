// Stand-in for an obfuscated copy of react-native-screens' "loaded" image-load outcome: a is the drawable.
package gg;

import android.graphics.drawable.Drawable;

public final class a_2 extends c_2 {
    public final Drawable a;

    public a_2(Drawable drawable) {
        this.a = drawable;
    }
}
