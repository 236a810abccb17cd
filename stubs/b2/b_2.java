// Stand-in for an obfuscated copy of Media3's AudioCapabilities: the device's audio profiles; e is the real class's surround encodings and their channel counts.
package b2;

import androidx.media3.exoplayer.audio.AudioCapabilities;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public final class b_2 {
    /** ALL_SURROUND_ENCODINGS_AND_MAX_CHANNELS, read from Media3's AudioCapabilities. */
    public static final Map<Integer, Integer> e = readSurroundEncodings();

    public final List profiles;

    public b_2(List profiles) {
        this.profiles = profiles;
    }

    private static Map<Integer, Integer> readSurroundEncodings() {
        try {
            Field field = AudioCapabilities.class.getDeclaredField("ALL_SURROUND_ENCODINGS_AND_MAX_CHANNELS");
            field.setAccessible(true);
            return (Map<Integer, Integer>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Media3 AudioCapabilities has no surround encoding table", e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && profiles.equals(((b_2) other).profiles);
    }

    @Override
    public int hashCode() {
        return profiles.hashCode();
    }

    @Override
    public String toString() {
        return "AudioCapabilities[profiles=" + profiles + "]";
    }
}
