// Stand-in for react-native-screens' CustomToolbar (the header toolbar, an AppCompat Toolbar).
package toolbar;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public class HeaderToolbar extends Toolbar {
    public HeaderToolbar(Context context) {
        super(context);
    }
}
