// Stand-in for a context wrapper with a given theme and override configuration (AppCompat's ContextThemeWrapper as the shrunk build uses it): theme is the theme it answers.
package themes;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public final class ThemedContextWrapper extends ContextThemeWrapper {
    public Resources.Theme theme;

    public ThemedContextWrapper(Context base) {
        super(base, 0);
    }

    public void applyConfiguration(Configuration configuration) {
        applyOverrideConfiguration(configuration);
    }

    @Override
    public Resources.Theme getTheme() {
        return theme != null ? theme : super.getTheme();
    }
}
