// Stand-in for an obfuscated copy of CanHub's CropImageIntentChooser: b its result callback (x the activity it reports to), e the camera image Uri.
package v6;

import android.net.Uri;

public class o_2 {
    /** The chooser's result callback as the activity-result lambda reads it: x is the activity behind it. */
    public static final class Callback {
        public final Object x;

        public Callback(Object x) {
            this.x = x;
        }
    }

    public final Callback b;
    public Uri e;

    public o_2(Callback b) {
        this.b = b;
    }
}
