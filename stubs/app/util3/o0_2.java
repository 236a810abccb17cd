// Stand-in for an obfuscated copy of androidx.browser's CustomTabsIntent: y is the intent, C the start animation bundle.
package app.util3;

import android.content.Intent;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

public final class o0_2 {
    public final CustomTabsIntent intent;
    public final Intent y;
    public final Bundle C;

    public o0_2(CustomTabsIntent intent) {
        this.intent = intent;
        this.y = intent.intent;
        this.C = intent.startAnimationBundle;
    }
}
