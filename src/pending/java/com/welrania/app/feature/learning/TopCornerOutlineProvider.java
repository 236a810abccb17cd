/*
 * Supplies a view outline whose top corners are rounded with the card's top corner radius while
 * its bottom edge stays square.
 */
package com.welrania.app.feature.learning;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class TopCornerOutlineProvider extends ViewOutlineProvider {
    public final PlaybackSurfaceView card;

    public TopCornerOutlineProvider(PlaybackSurfaceView playbackSurfaceView) {
        this.card = playbackSurfaceView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        PlaybackSurfaceView playbackSurfaceView = this.card;
        // The radius is scaled by display density. For example, 16 × 2.5 gives 40 px, which a 60
        // px wide view then caps at half its width, 30.
        float topCornerRadius = playbackSurfaceView.getTopCornerRadius() * playbackSurfaceView.getResources().getDisplayMetrics().density;
        float width = view.getWidth() / 2.0f;
        if (topCornerRadius > width) {
            topCornerRadius = width;
        }
        // The outline extends below the view by ceil(radius). The bottom rounded corners fall
        // outside the view's bounds, so only the top ones show. A 100 px tall view with radius 30
        // gets a 130 px outline.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + ((int) Math.ceil(topCornerRadius)), topCornerRadius);
    }
}
