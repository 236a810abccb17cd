// Stand-in for an obfuscated copy of OkHttp's ConnectionShutdownException (an HTTP/2 connection closed before the request was sent).
package gl;

import java.io.IOException;

public class a extends IOException {
    public a() {
        super();
    }
}
