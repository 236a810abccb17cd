// Stand-in for an obfuscated copy of AndroidX's FragmentManager: y the parent fragment, o the lifecycle callbacks dispatcher, w_3 the host (m its activity).
package f1;

import app.dispatch2.ComponentHolder;

public class s0_2 {
    /** AndroidX's FragmentHostCallback, the field read here. */
    public static class Host {
        public final k.h m;

        public Host(k.h activity) {
            this.m = activity;
        }
    }

    public final ComponentHolder o = new ComponentHolder(this);
    public Host w_3;
    public z_2 y;
}
