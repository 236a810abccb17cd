// Stand-in for an obfuscated copy of OkHttp's Request (the other build's a2 names): wraps a real okhttp3.Request.
package a2;

import okhttp3.Request;

public class m_2 {
    public final Request real;

    public m_2(Request real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
