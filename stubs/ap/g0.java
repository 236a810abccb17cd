// Stand-in for an obfuscated copy of OkHttp's MediaType (the ap names): wraps a real okhttp3.MediaType.
package ap;

import okhttp3.MediaType;

public class g0 {
    public final MediaType real;

    public g0(MediaType real) {
        this.real = real;
    }
}
