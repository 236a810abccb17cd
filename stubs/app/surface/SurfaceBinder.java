// Stand-in for a player's surface binding: puts the real player's video on a SurfaceView and listens to its holder.
package app.surface;

import android.view.SurfaceView;

import androidx.media3.common.Player;

import app.surfaceevents.SurfaceListener;

public class SurfaceBinder {
    public final Player real;

    public SurfaceBinder(Player real) {
        this.real = real;
    }

    public static void bind(SurfaceBinder binder, SurfaceView view, SurfaceListener listener) {
        view.getHolder().addCallback(listener);
        binder.real.setVideoSurfaceView(view);
    }
}
