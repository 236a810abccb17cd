// Stand-in for an obfuscated copy of Media3's DataSpec: wraps a real DataSpec (a uri, e headers, f position, g length, h key).
package v1;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.util.Map;

public class m_2 {
    public final DataSpec real;
    public final Uri a;
    public final Map<String, String> e;
    public final long f;
    public final long g;
    public final String h;

    public m_2(DataSpec real) {
        this.real = real;
        this.a = real.uri;
        this.e = real.httpRequestHeaders;
        this.f = real.position;
        this.g = real.length;
        this.h = real.key;
    }
}
