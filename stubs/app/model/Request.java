// Stand-in for an obfuscated copy of Media3's Format as a DRM session is acquired for it (wraps the real one).
package app.model;

import androidx.media3.common.Format;

public class Request {
    public final Format format;

    public Request(Format format) {
        this.format = format;
    }
}
