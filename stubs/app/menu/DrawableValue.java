// Stand-in for react-native-screens' menu icon value holding a loaded drawable.
package app.menu;

import android.graphics.drawable.Drawable;

public final class DrawableValue extends MenuValue {
    public DrawableValue(Drawable drawable) {
        super(drawable);
    }
}
