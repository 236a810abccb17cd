// Stand-in for Media3's ExtractorInput as a timestamp seeker peeks at it: wraps the real one (an IOException is thrown on as is).
package extractor;

import java.io.IOException;

public class ExtractorInput {
    public final androidx.media3.extractor.ExtractorInput input;

    public ExtractorInput(androidx.media3.extractor.ExtractorInput input) {
        this.input = input;
    }

    public long getPosition() {
        return input.getPosition();
    }

    public long getLength() {
        return input.getLength();
    }

    public void peekFully(byte[] target, int offset, int length) {
        try {
            input.peekFully(target, offset, length);
        } catch (IOException e) {
            throw ExtractorInput.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
