// Stand-in for an obfuscated merged builder class; kind 4 is AndroidX browser's CustomTabsIntent.Builder (build() gives the intent and its start-animation bundle).
package browser;

import androidx.browser.customtabs.CustomTabsIntent;

import app.dispatch2.DispatchHolder;

public final class WorkSpecBuilder {
    private final int kind;

    public WorkSpecBuilder(int kind) {
        this.kind = kind;
    }

    public DispatchHolder build() {
        if (kind != 4) {
            throw new IllegalStateException("Unknown builder kind " + kind);
        }
        CustomTabsIntent tabs = new CustomTabsIntent.Builder().build();
        return new DispatchHolder(tabs.intent, tabs.startAnimationBundle);
    }
}
