/*
 * Value type pairing a key and URL with an upstream source; equals, hashCode and toString all
 * cover the same three fields.
 */
package app.media;

import app.dispatch2.PathUtils;
import jh.Intrinsics;
import s1.g_2;

public final class Track {
    public final String key;
    public final String url;
    public final g_2 upstream;

    public Track(String key, String url, g_2 upstream) {
        this.key = key;
        this.url = url;
        this.upstream = upstream;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Track)) {
            return false;
        }
        Track other = (Track) o;
        // Intrinsics.areEqual compares nulls without throwing, so equals accepts null fields.
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(upstream, other.upstream)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The key's hash times 31 is combined with url through PathUtils.hashStep, and upstream's
        // hash is added last; because key.hashCode and upstream.hashCode are called directly, a
        // null key or upstream throws here.
        int hash = PathUtils.hashStep(key.hashCode() * 31, 31, url);
        return upstream.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return PathUtils.startBuilder("Track(key=", key, ", url=", url, ", upstream=").append(upstream).append(")")
                .toString();
    }
}
