// Stand-in for an obfuscated copy of Fresco's Closeables: a closes a closeable, null allowed.
package u5;

import java.io.Closeable;
import java.io.IOException;

public final class a {
    private a() {
    }

    public static void a(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }
}
