// Stand-in for an obfuscated copy of Kotlin's kotlin.io FilesKt: K is appendText, R is writeText, L copies a file onto another (overwriting it).
package fh;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

public final class j_2 {
    private j_2() {
    }

    /** appendText */
    public static void K(File file, String text, Charset charset) throws IOException {
        FilesKt.appendText(file, text, charset);
    }

    /** writeText */
    public static void R(File file, String text, Charset charset) throws IOException {
        FilesKt.writeText(file, text, charset);
    }

    public static File L(File source, File target) {
        return FilesKt.copyTo(source, target, true, 8192);
    }
}
