// Stand-in for an obfuscated React Native dev-support reload receiver owner (host: React Native runtime); h reloads the JS bundle.
package com.facebook.react.devsupport;

public class i_2 {
    private final Runnable reload;

    public i_2(Runnable reload) {
        this.reload = reload;
    }

    public void h() {
        if (reload != null)
            reload.run();
    }
}
