// Stand-in for an obfuscated copy of Media3's CameraMotionRenderer (builds the real one).
package app.motion;

import androidx.media3.exoplayer.video.spherical.CameraMotionRenderer;

import app.player.PlaybackRenderer;

public final class MotionRenderer extends PlaybackRenderer {
    public MotionRenderer() {
        super(new CameraMotionRenderer());
    }
}
