// Stand-in for an obfuscated copy of Media3's AudioProcessor.
package app.processing;

import androidx.media3.common.audio.AudioProcessor;

public interface SoundProcessor extends AudioProcessor {
}
