// Stand-in for Media3's Extractor as the shrunk build names it; wraps the real one.
package extract;

import androidx.media3.extractor.Extractor;

public class ExtractorHandle {
    public final Extractor extractor;

    public ExtractorHandle(Extractor extractor) {
        this.extractor = extractor;
    }

    public void release() {
        extractor.release();
    }
}
