// Stand-in for an obfuscated copy of Kotlin's kotlin.io.ByteStreamsKt (g = InputStream.copyTo).
package u8;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class a_2 {
    private a_2() {}

    /** copyTo(out, bufferSize): the number of bytes copied */
    public static long g(InputStream input, OutputStream output, int bufferSize) {
        return ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
