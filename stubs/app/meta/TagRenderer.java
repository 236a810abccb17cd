// Stand-in for an obfuscated copy of Media3's MetadataRenderer (builds the real one).
package app.meta;

import android.os.Looper;

import androidx.media3.exoplayer.metadata.MetadataRenderer;

import app.player.PlaybackRenderer;
import app.player.RendererListener;

public final class TagRenderer extends PlaybackRenderer {
    public TagRenderer(RendererListener output, Looper looper) {
        super(new MetadataRenderer(output, looper));
    }
}
