// Stand-in for an obfuscated copy of Kotlin's FilesKt: K is writeText(file, text, charset), L copies a file onto another (overwriting it).
package fh;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

public final class j_2 {
    private j_2() {
    }

    public static void K(File file, String text, Charset charset) {
        FilesKt.writeText(file, text, charset);
    }

    public static File L(File source, File target) {
        return FilesKt.copyTo(source, target, true, 8192);
    }
}
