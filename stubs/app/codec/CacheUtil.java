// Stand-in for Media3's MediaCodecAdapter.Factory (creates a codec adapter from a configuration).
package app.codec;

import java.io.IOException;

public interface CacheUtil {
    CodecAdapter createAdapter(app.dispatch.CacheRunner configuration) throws IOException;
}
