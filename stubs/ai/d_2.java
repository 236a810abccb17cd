// Stand-in for an obfuscated library wrapper of a file Uri (the source a file is read from).
package ai;

import android.net.Uri;

public final class d_2 {
    public final Uri a;

    public d_2(Uri uri) {
        this.a = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && a.equals(((d_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
