// Stand-in for Media3's Format as DefaultTrackNameProvider reads it (language, label, roleFlags): wraps the real Format.
package mediaformat;

import androidx.media3.common.Format;

public final class RequestContext {
    public final Format format;
    public final String language;
    public final String label;
    public final int roleFlags;

    public RequestContext(Format format) {
        this.format = format;
        this.language = format.language;
        this.label = format.label;
        this.roleFlags = format.roleFlags;
    }
}
