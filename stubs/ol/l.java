// Stand-in for an obfuscated copy of okio's BufferedSource: wraps a real okio.BufferedSource.
package ol;

import okio.BufferedSource;

public class l {
    public final BufferedSource real;

    public l(BufferedSource real) {
        this.real = real;
    }
}
