// Stand-in for an obfuscated copy of Glide's Request: wraps the real one (clear).
package p6;

import com.bumptech.glide.request.Request;

public final class c_2 {
    public final Request real;

    public c_2(Request real) {
        this.real = real;
    }

    public void clear() {
        real.clear();
    }
}
