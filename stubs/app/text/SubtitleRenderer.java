// Stand-in for an obfuscated copy of Media3's TextRenderer (builds the real one).
package app.text;

import android.os.Looper;

import androidx.media3.exoplayer.text.TextRenderer;

import app.player.PlaybackRenderer;
import app.player.RendererListener;

public final class SubtitleRenderer extends PlaybackRenderer {
    public SubtitleRenderer(RendererListener output, Looper looper) {
        super(new TextRenderer(output, looper));
    }
}
