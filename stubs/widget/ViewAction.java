// Stand-in for an obfuscated view action (an accessibility action's command on a view).
package widget;

import android.view.View;

public interface ViewAction {
    boolean perform(View view);
}
