// Stand-in for an obfuscated copy of Media3's SimpleBasePlayer.MediaItemData: the e1_2 builder's values, turned into the real data by o1_2.
package p1;

public final class f1_2 {
    final Object uid;
    final i0_2 mediaItem;
    final l0_2 metadata;
    final boolean seekable;
    final long durationUs;

    public f1_2(e1_2 builder) {
        this.uid = builder.uid;
        this.mediaItem = builder.c;
        this.metadata = builder.d;
        this.seekable = builder.i;
        this.durationUs = builder.durationUs;
    }
}
