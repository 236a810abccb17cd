// Stand-in for an obfuscated library base class; g copies a stream (Kotlin's InputStream.copyTo), f tests a flag bit.
package u8;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public class a_2 {
    public a_2() {
    }

    public static long g(InputStream input, OutputStream output, int bufferSize) {
        return ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    /** Whether every bit of flag is set in mask. */
    public static boolean f(int mask, int flag) {
        return (mask & flag) == flag;
    }
}
