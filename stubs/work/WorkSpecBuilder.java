// Stand-in for a second obfuscated name of the merged builder class; kind 4 is AndroidX browser's CustomTabsIntent.Builder.
package work;

import app.dispatch2.DispatchHolder;

public final class WorkSpecBuilder {
    private final int kind;

    public WorkSpecBuilder(int kind) {
        this.kind = kind;
    }

    public DispatchHolder build() {
        return new browser.WorkSpecBuilder(kind).build();
    }
}
