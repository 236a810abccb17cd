// Stand-in for an obfuscated copy of okio's BufferedSink: wraps a real okio.BufferedSink (write, flush).
package pp;

import java.io.IOException;

import okio.BufferedSink;

public class i_2 {
    public final BufferedSink real;

    public i_2(BufferedSink real) {
        this.real = real;
    }

    public i_2 write(byte[] source) throws IOException {
        real.write(source);
        return this;
    }

    public void flush() throws IOException {
        real.flush();
    }
}
