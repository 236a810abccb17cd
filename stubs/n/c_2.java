// Stand-in for an obfuscated copy of appcompat's ContextThemeWrapper.
package n;

import android.content.Context;

public class c_2 extends android.view.ContextThemeWrapper {
    public c_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
