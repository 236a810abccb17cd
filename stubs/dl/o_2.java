// Stand-in for an obfuscated copy of OkHttp's RouteException: k is the first connect failure, l the last.
package dl;

import java.io.IOException;

public class o_2 extends RuntimeException {
    public final IOException k;
    public IOException l;

    public o_2(IOException firstConnectException) {
        super(firstConnectException);
        this.k = firstConnectException;
        this.l = firstConnectException;
    }
}
