// Stand-in for an obfuscated copy of OkHttp's ResponseBody (the ap names): wraps a real okhttp3.ResponseBody (readText = string).
package ap;

import java.io.IOException;

public class BodySource {
    public final okhttp3.ResponseBody real;

    public BodySource(okhttp3.ResponseBody real) {
        this.real = real;
    }

    /** string(); like the Kotlin original, an IOException reaches the caller undeclared. */
    public String readText() {
        try {
            return real.string();
        } catch (IOException e) {
            throw BodySource.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
