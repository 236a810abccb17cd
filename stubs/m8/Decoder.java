// Stand-in for an obfuscated copy of Fresco's ImageDecoder.
package m8;

import i8.DecodeOptions;
import o8.CloseableImageBase;
import o8.EncodedImageRef;
import o8.Quality;

public interface Decoder {
    CloseableImageBase decode(EncodedImageRef encodedImage, int length, Quality quality, DecodeOptions options);
}
