// Stand-in for an obfuscated copy of kotlinx.serialization's JsonDecoder; extends the real interface.
package json;

import downloads.DownloadState;

public interface JsonDecoder extends DownloadState, kotlinx.serialization.json.JsonDecoder {
}
