// Stand-in for an obfuscated copy of Media3's MediaMetadata: built from a k0_2; a() copies it back into a builder.
package p1;

import androidx.media3.common.MediaMetadata;

public final class l0_2 {
    public final MediaMetadata metadata;
    private final k0_2 source;

    public l0_2(k0_2 builder) {
        this.source = copy(builder);
        this.metadata = new MediaMetadata.Builder()
                .setTitle(builder.a)
                .setArtist(builder.b)
                .setAlbumTitle(builder.c)
                .setArtworkUri(builder.m)
                .setMediaType(builder.G)
                .build();
    }

    /** buildUpon */
    public k0_2 a() {
        return copy(source);
    }

    private static k0_2 copy(k0_2 from) {
        k0_2 to = new k0_2();
        to.a = from.a;
        to.b = from.b;
        to.c = from.c;
        to.m = from.m;
        to.G = from.G;
        return to;
    }
}
