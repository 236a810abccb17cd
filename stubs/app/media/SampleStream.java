// Stand-in for an obfuscated copy of Media3's SampleStream interface (readiness, error, reading samples into a buffer, skipping).
package app.media;

import app.decoder.DecoderInputBuffer;
import app.mediaformat.FormatHolder;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long position);
}
