// Stand-in for an obfuscated library wrapper built lazily around an xf.Payload (identity unsure: only that use is known).
package yf;

import xf.Payload;

public class Wrapper {
    public final Payload payload;

    public Wrapper(Payload payload) {
        this.payload = payload;
    }
}
