// Stand-in for a library data source spec: the Uri it reads.
package sources;

import android.net.Uri;

public final class SourceSpec {
    public final Uri uri;

    public SourceSpec(Uri uri) {
        this.uri = uri;
    }
}
