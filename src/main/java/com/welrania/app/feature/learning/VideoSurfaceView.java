/*
 * Shows an MpvPlayer's video in a child SurfaceView that is letterboxed and centered inside this
 * FrameLayout. On attach it passes itself to player.b.a and applies the player's current size
 * through q. On detach it passes itself to player.F0. q keeps the last non-zero size, sizes the
 * surface buffer no larger than the display's physical resolution, then lays out again. The
 * SurfaceHolder callbacks give the player the new Surface, pass a replaced or destroyed one to r1,
 * and forward buffer size changes.
 */
package com.welrania.app.feature.learning;

import android.content.ContextWrapper;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.media.MpvPlayer;
import app.work.t_2;
import jl.i_2;
import p1.i2_2;
import p1.w0_2;

public final class VideoSurfaceView extends FrameLayout implements SurfaceHolder.Callback, w0_2 {
    public final MpvPlayer player;
    public final SurfaceView surfaceView;
    /**
     * Starts as i2_2.d and changes only in q, never to a size with a zero side.
     */
    public i2_2 videoSize;

    public VideoSurfaceView(ContextWrapper context, MpvPlayer player) {
        super(context);
        i_2.f("player", player);
        this.player = player;
        this.surfaceView = new SurfaceView(context);
        this.videoSize = i2_2.d;
        addView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    // Fits the surface into the view, keeping the video's aspect ratio, and centers it.
    public final void updateVideoLayout() {
        // Before the first layout there is no area to fit into, so nothing is positioned.
        if (getWidth() == 0 || getHeight() == 0) return;
        i2_2 size = videoSize;
        int videoWidth = size.a;
        int videoHeight = size.b;
        // Scale is null for a non-positive side, so the surface fills the view. For a 1080x1920
        // view and 1920x1080 video, scale is min(0.5625, 1.78) = 0.5625, giving about 1080x607.5.
        Double scale = videoWidth <= 0 || videoHeight <= 0 ? null : Double.valueOf(Math.min((double) getWidth() / videoWidth, (double) getHeight() / videoHeight));
        int scaledWidth = scale != null ? t_2.J(videoSize.a * scale.doubleValue()) : getWidth();
        int scaledHeight = scale != null ? t_2.J(videoSize.b * scale.doubleValue()) : getHeight();
        // In that example left is 0 and top is about (1920 - 608) / 2 = 656, centering the
        // letterbox.
        int left = (getWidth() - scaledWidth) / 2;
        int top = (getHeight() - scaledHeight) / 2;
        // 1073741824 is MeasureSpec.EXACTLY, forcing the child to exactly the computed size.
        surfaceView.measure(MeasureSpec.makeMeasureSpec(scaledWidth, 1073741824), MeasureSpec.makeMeasureSpec(scaledHeight, 1073741824));
        surfaceView.layout(left, top, scaledWidth + left, scaledHeight + top);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        player.b.a(this);
        i2_2 currentSize = player.z();
        i_2.e("getVideoSize(...)", currentSize);
        // Applies the size the player already reports, since a change notice may never come for
        // it.
        q(currentSize);
    }

    @Override
    public final void onDetachedFromWindow() {
        player.F0(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout is not called, so the child is placed only by updateVideoLayout.
        updateVideoLayout();
    }

    @Override
    public final void q(i2_2 videoSize) {
        i_2.f("videoSize", videoSize);
        // An equal size or a report with a zero side leaves the current buffer and layout alone.
        if (i_2.b(this.videoSize, videoSize)) return;
        if (videoSize.a == 0 || videoSize.b == 0) return;
        this.videoSize = videoSize;
        Display display = getDisplay();
        Display.Mode mode = display != null ? display.getMode() : null;
        // Buffer size is capped at the display's physical resolution.
        double scale = 1.0d;
        if (mode != null) {
            i2_2 size = this.videoSize;
            // Compares long side to long side and short to short, so orientation does not matter.
            // A 3840x2160 video on a 1920x1080 display gives 0.5, for a 1920x1080 buffer. A
            // 1280x720 video gives 1.5, capped to 1.
            double min = Math.min((double) Math.max(mode.getPhysicalWidth(), mode.getPhysicalHeight()) / Math.max(size.a, size.b), (double) Math.min(mode.getPhysicalWidth(), mode.getPhysicalHeight()) / Math.min(size.a, size.b));
            scale = Math.min(1.0d, min);
        }
        // The floor of 1 keeps each buffer side positive.
        this.surfaceView.getHolder().setFixedSize(Math.max(t_2.J(this.videoSize.a * scale), 1), Math.max(t_2.J(this.videoSize.b * scale), 1));
        updateVideoLayout();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        i_2.f("holder", holder);
        Surface surface = holder.getSurface();
        i_2.e("getSurface(...)", surface);
        this.player.updateSurfaceSize(surface, width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        i_2.f("holder", holder);
        Surface surface = holder.getSurface();
        i_2.e("getSurface(...)", surface);
        Surface previousSurface = this.player.surface;
        // A surface identical to the stored one needs no swap, so r1 is not called on the surface
        // in use.
        if (previousSurface == surface) {
            return;
        }
        if (previousSurface != null) {
            this.player.r1(previousSurface);
        }
        this.player.surface = surface;
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        i_2.f("holder", holder);
        Surface surface = holder.getSurface();
        i_2.e("getSurface(...)", surface);
        // The destroyed surface goes to r1, as a replaced one does in surfaceCreated.
        this.player.r1(surface);
    }
}
