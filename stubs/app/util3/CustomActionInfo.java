// Stand-in for an obfuscated copy of PlaybackStateCompat.CustomAction (with its cached framework form).
package app.util3;

import android.media.session.PlaybackState;
import android.os.Bundle;

public final class CustomActionInfo {
    public final String action;
    public final CharSequence name;
    public final int icon;
    public final Bundle extras;
    public PlaybackState.CustomAction frameworkAction;

    public CustomActionInfo(String action, CharSequence name, int icon, Bundle extras) {
        this.action = action;
        this.name = name;
        this.icon = icon;
        this.extras = extras;
    }
}
