// Stand-in for an obfuscated copy of AndroidX's AccessibilityViewCommand (arguments unused by its implementers).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
