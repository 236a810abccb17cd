// Stand-in for an obfuscated copy of OkHttp's Headers: wraps a real okhttp3.Headers (a = get).
package zk;

import okhttp3.Headers;

public class v_2 {
    public final Headers real;

    public v_2(Headers real) {
        this.real = real;
    }

    /** From alternating names and values, as Headers.of does. */
    public v_2(String[] namesAndValues) {
        this(Headers.of(namesAndValues));
    }

    /** The last value of the named header, or null. */
    public String a(String name) {
        return real.get(name);
    }

    /** toMultimap */
    public java.util.Map<String, java.util.List<String>> j() {
        return real.toMultimap();
    }

    /** newBuilder */
    public pj.l d() {
        return new pj.l(real.newBuilder());
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
