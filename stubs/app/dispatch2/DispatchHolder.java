// Stand-in for an obfuscated copy of AndroidX browser's CustomTabsIntent: first is its intent, second its start-animation bundle.
package app.dispatch2;

import android.content.Intent;
import android.os.Bundle;

public final class DispatchHolder {
    public final Intent first;
    public final Bundle second;

    public DispatchHolder(Intent first, Bundle second) {
        this.first = first;
        this.second = second;
    }
}
