// Stand-in for an obfuscated copy of AppCompat's SupportActionModeWrapper: extends the real one (a framework ActionMode over a support one).
package n;

import android.content.Context;

public class ModeWrapper extends androidx.appcompat.view.SupportActionModeWrapper {
    public final Mode wrapped;

    public ModeWrapper(Context context, Mode mode) {
        super(context, mode);
        this.wrapped = mode;
    }
}
