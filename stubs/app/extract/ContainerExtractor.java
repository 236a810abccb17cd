// Stand-in for an obfuscated copy of Media3's Extractor.
package app.extract;

import androidx.media3.extractor.Extractor;

public interface ContainerExtractor extends Extractor {
}
