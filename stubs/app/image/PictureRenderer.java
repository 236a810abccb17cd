// Stand-in for an obfuscated copy of Media3's ImageRenderer with no image output (builds the real one).
package app.image;

import androidx.media3.exoplayer.image.ImageOutput;
import androidx.media3.exoplayer.image.ImageRenderer;

import app.player.PlaybackRenderer;

public final class PictureRenderer extends PlaybackRenderer {
    public PictureRenderer(PictureDecoderFactory decoderFactory) {
        super(new ImageRenderer(decoderFactory.factory, ImageOutput.NO_OP));
    }
}
