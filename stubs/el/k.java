// Stand-in for an obfuscated copy of Kotlin's kotlin.io.FilesKt (C0 = extension, D0 = readBytes, G0 = writeBytes, H0 = writeText).
package el;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

public final class k {
    private k() {}

    /** File.extension */
    public static String C0(File file) {
        return FilesKt.getExtension(file);
    }

    /** File.readBytes */
    public static byte[] D0(File file) {
        return FilesKt.readBytes(file);
    }

    /** File.writeBytes */
    public static void G0(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    /** File.writeText(text, charset) */
    public static void H0(File file, String text, Charset charset) {
        FilesKt.writeText(file, text, charset);
    }
}
