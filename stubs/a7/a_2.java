// Stand-in for an obfuscated cache key that tells whether it belongs to a Uri (a).
package a7;

import android.net.Uri;

public interface a_2 {
    boolean a(Uri uri);
}
