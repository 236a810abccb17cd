/*
 * Gives a TextureView's surface to an MpvPlayer as its video output. The view registers itself as
 * its own SurfaceTextureListener, so the framework drives the steps. When the texture becomes
 * available it is wrapped in a Surface and handed to the player. Size changes are forwarded, and
 * on destruction the surface is detached from the player and released.
 */
package com.welrania.app.feature.learning;

import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import app.media.MpvPlayer;

// Hosts the player's video surface: onSurfaceTextureAvailable attaches it, destroyed detaches it.
public final class PlayerTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public final MpvPlayer player;
    /**
     * The Surface this view created. It is null before the texture becomes available and again
     * after it is destroyed; size changes in those periods are ignored.
     */
    public Surface surface;

    public PlayerTextureView(ContextWrapper base, MpvPlayer player) {
        super(base);
        jl.i_2.f("player", player);
        this.player = player;
        setSurfaceTextureListener(this);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        jl.i_2.f("texture", texture);
        Surface created = new Surface(texture);
        this.surface = created;
        MpvPlayer mpvPlayer = this.player;
        Surface current = mpvPlayer.surface;
        if (current != created) {
            // Any different surface the player was using is detached before the new one takes its
            // place.
            if (current != created && current != null) {
                mpvPlayer.detachVideoSurface(current);
            }
            mpvPlayer.surface = created;
        }
        // The size is pushed on every availability call, since a new texture can have new
        // dimensions.
        mpvPlayer.updateSurfaceSize(created, width, height);
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        jl.i_2.f("texture", texture);
        Surface current = this.surface;
        if (current != null) {
            this.player.detachVideoSurface(current);
            // Released here because this view created the Surface. Returning true lets the
            // TextureView release the SurfaceTexture itself.
            current.release();
        }
        this.surface = null;
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        jl.i_2.f("texture", texture);
        Surface current = this.surface;
        if (current != null) {
            this.player.updateSurfaceSize(current, width, height);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
        jl.i_2.f("texture", texture);
    }

}
