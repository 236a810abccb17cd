// Stand-in for an obfuscated copy of Media3's AudioCapabilities.AudioProfile (an encoding and its channel masks).
package b2;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class a_2 {
    public final int encoding;
    public final Set<Integer> channelMasks;

    public a_2(int encoding, Set<Integer> channelMasks) {
        this.encoding = encoding;
        // Media3 copies the masks; this stub only wraps the caller's live set.
        this.channelMasks = Collections.unmodifiableSet(channelMasks);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && encoding == ((a_2) other).encoding && channelMasks.equals(((a_2) other).channelMasks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(encoding, channelMasks);
    }

    @Override
    public String toString() {
        return "AudioProfile[format=" + encoding + ", channelMasks=" + channelMasks + "]";
    }
}
