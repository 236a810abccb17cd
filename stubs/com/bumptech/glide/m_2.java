// Stand-in for an obfuscated copy of Glide's RequestManager as its add-to-lifecycle runnable reads it: C is its lifecycle, e adds a listener.
package com.bumptech.glide;

public class m_2 {
    /** Glide's Lifecycle: e = addListener. */
    public interface Lifecycle {
        void e(m_2 listener);
    }

    public final Lifecycle C;

    public m_2(Lifecycle lifecycle) {
        this.C = lifecycle;
    }
}
