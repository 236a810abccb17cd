// Stand-in for an obfuscated react-native-screens sheet holder: b() is the view whose height is reported.
package yf;

import android.view.View;

public class h_2 {
    public final View view;

    public h_2(View view) {
        this.view = view;
    }

    public View b() {
        return view;
    }
}
