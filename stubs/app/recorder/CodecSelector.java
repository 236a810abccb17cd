// Stand-in for Media3's MediaCodecSelector as the renderers factory passes it, with the codec adapter factory built for the context (kind 3: the default selector).
package app.recorder;

import android.content.Context;

import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

public final class CodecSelector {
    public final int kind;
    public final MediaCodecSelector selector;
    public final MediaCodecAdapter.Factory adapterFactory;

    public CodecSelector(Context context, int kind) {
        this.kind = kind;
        this.selector = MediaCodecSelector.DEFAULT;
        this.adapterFactory = new DefaultMediaCodecAdapterFactory(context);
    }
}
