// Stand-in for react-native-screens' screen content wrapper under an invented name (a host here): its base size.
package screencontent;

import android.content.Context;
import android.widget.FrameLayout;

public class ContentView extends FrameLayout {
    public float baseSize;

    public ContentView(Context context) {
        super(context);
    }
}
