// Stand-in for an obfuscated copy of react-native-screens' toolbar item icon holding a drawable (a).
package ng;

import android.graphics.drawable.Drawable;

public final class n_2 extends o_2 {
    public final Drawable a;

    public n_2(Drawable a) {
        this.a = a;
    }
}
