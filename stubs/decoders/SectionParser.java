// Stand-in for Media3's SimpleMetadataDecoder; extends the real one and hands decoding to parse.
package decoders;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import java.nio.ByteBuffer;

import decoderbuffers.PacketTiming;
import media.MetadataResult;

public abstract class SectionParser extends SimpleMetadataDecoder {
    public final int flags;

    public SectionParser(int flags) {
        this.flags = flags;
    }

    public abstract MetadataResult parse(PacketTiming header, ByteBuffer buffer);

    @Override
    protected final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        return parse(new PacketTiming(inputBuffer), buffer).metadata;
    }
}
