// Stand-in for an obfuscated copy of OkHttp's MediaType: wraps a real okhttp3.MediaType (a = the media type text, a(name) = parameter).
package zk;

import okhttp3.MediaType;

public class y_2 {
    public final MediaType real;
    public final String a;

    public y_2(MediaType real) {
        this.real = real;
        this.a = real.toString();
    }

    public String a(String name) {
        return real.parameter(name);
    }

    @Override
    public String toString() {
        return a;
    }
}
