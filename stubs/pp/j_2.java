// Stand-in for an obfuscated copy of okio's BufferedSource: wraps a real okio.BufferedSource (D = exhausted, e = buffer).
package pp;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

public class j_2 {
    public final BufferedSource real;

    public j_2(BufferedSource real) {
        this.real = real;
    }

    /** exhausted() */
    public boolean D() {
        try {
            return real.exhausted();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** buffer */
    public h_2 e() {
        return new h_2(real.getBuffer());
    }
}
