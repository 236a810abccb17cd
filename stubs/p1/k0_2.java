// Stand-in for an obfuscated copy of Media3's MediaMetadata.Builder: a title, b artist, c album title, m artwork URI, G media type.
package p1;

import android.net.Uri;

public final class k0_2 {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public Uri m;
    public Integer G;
}
