// Stand-in for an obfuscated host content view (a FrameLayout the holder creates for its settings).
package app.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ContentView extends FrameLayout {
    public ContentView(Context context) {
        super(context);
    }
}
