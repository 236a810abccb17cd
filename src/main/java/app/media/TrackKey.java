/*
 * Immutable value pairing a key, a URL and a v1.g_2 upstream, with equality, hashing and text
 * built from all three, so it can serve as a map or set key.
 */
package app.media;

public final class TrackKey {
    public final String key;
    public final String url;
    public final v1.g_2 upstream;

    public TrackKey(String key, String url, v1.g_2 upstream) {
        jl.i_2.f("key", key);
        jl.i_2.f("url", url);
        jl.i_2.f("upstream", upstream);
        this.key = key;
        this.url = url;
        this.upstream = upstream;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackKey)) {
            return false;
        }
        TrackKey trackKey = (TrackKey) obj;
        // Two keys are equal only when all three fields match; upstream equality is whatever
        // v1.g_2 defines.
        return jl.i_2.b(this.key, trackKey.key) && jl.i_2.b(this.url, trackKey.url) && jl.i_2.b(this.upstream, trackKey.upstream);
    }

    public final int hashCode() {
        // Every field feeds the hash, so equal TrackKeys hash alike as long as upstream's hashCode
        // agrees with its equals.
        return this.upstream.hashCode() + oe.b1_2.f(this.key.hashCode() * 31, 31, this.url);
    }

    public final String toString() {
        String key = this.key;
        String url = this.url;
        v1.g_2 upstream = this.upstream;
        StringBuilder builder = d4.p0_2.j("Track(key=", key, ", url=", url, ", upstream=");
        builder.append(upstream);
        builder.append(")");
        return builder.toString();
    }
}
