// Stand-in for an obfuscated copy of Media3's MediaItem: a is the media id, g is EMPTY, a() gives a w_2 builder.
package p1;

import androidx.media3.common.MediaItem;

public final class i0_2 {
    public static final i0_2 g = new i0_2(MediaItem.EMPTY);

    public final MediaItem item;
    public final String a;

    public i0_2(MediaItem item) {
        this.item = item;
        this.a = item.mediaId;
    }

    /** MediaItem(mediaId, clipping, localConfiguration (always null here), live, metadata, request metadata) */
    public i0_2(String mediaId, z_2 clipping, Object localConfiguration, c0_2 live, l0_2 metadata, e0_2 requestMetadata) {
        this(new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.configuration)
                .setLiveConfiguration(live.configuration)
                .setMediaMetadata(metadata.metadata)
                .setRequestMetadata(requestMetadata.metadata)
                .build());
    }

    /** buildUpon */
    public w_2 a() {
        return new w_2(this);
    }
}
