/*
 * Defers a b_2 task built from the tag, owner, level and index to the image view's next animation
 * frame. When this runnable is run, it creates the task and hands it to postOnAnimation, so the
 * task runs on the view's UI thread just before that frame is drawn.
 */
package com.welrania.app.feature.learning;

import android.widget.ImageView;

public final class AnimatedPostTask implements Runnable {

    public final ImageView view;

    public final int tag;

    public final NativeReader owner;

    public final int level;

    public final int index;

    public AnimatedPostTask(final ImageView view, final int tag, final NativeReader owner, final int level,
            final int index) {
        this.view = view;
        this.tag = tag;
        this.owner = owner;
        this.level = level;
        this.index = index;
    }

    @Override
    public final void run() {
        final com.facebook.react.fabric.mounting.b_2 task = new com.facebook.react.fabric.mounting.b_2(this.tag,
                this.owner, this.level, this.index);
        this.view.postOnAnimation(task);
    }
}
