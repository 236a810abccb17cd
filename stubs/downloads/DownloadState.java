// Stand-in for an obfuscated copy of kotlinx.serialization's Decoder; extends the real interface.
package downloads;

import kotlinx.serialization.encoding.Decoder;

public interface DownloadState extends Decoder {
}
