// Stand-in for an obfuscated copy of Media3's Renderer as the renderers factory builds it (holds the real renderer).
package app.player;

import androidx.media3.exoplayer.Renderer;

public abstract class PlaybackRenderer {
    public final Renderer renderer;

    protected PlaybackRenderer(Renderer renderer) {
        this.renderer = renderer;
    }
}
