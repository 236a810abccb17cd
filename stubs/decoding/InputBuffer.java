// Stand-in for Media3's MetadataInputBuffer under a recovered name (final in Media3, so rebuilt the same way): a real DecoderInputBuffer with the subsample offset.
package decoding;

import androidx.media3.decoder.DecoderInputBuffer;

public class InputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs;

    public InputBuffer() {
        super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
