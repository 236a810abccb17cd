// Stand-in for an obfuscated copy of appcompat's MenuBuilder: the real one.
package app.delegate;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class l extends MenuBuilder {
    public l(Context context) {
        super(context);
    }
}
