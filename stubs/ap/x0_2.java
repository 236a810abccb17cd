// Stand-in for an obfuscated copy of OkHttp's ResponseBody (the ap names): wraps a real okhttp3.ResponseBody (y = string, x = source).
package ap;

import java.io.IOException;

import okhttp3.ResponseBody;

public class x0_2 {
    public final ResponseBody real;

    public x0_2(ResponseBody real) {
        this.real = real;
    }

    /** source() */
    public pp.j_2 x() {
        return new pp.j_2(real.source());
    }

    public String y() throws IOException {
        return real.string();
    }
}
