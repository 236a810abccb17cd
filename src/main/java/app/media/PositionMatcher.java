/*
 * Tells whether a request is still current. It returns true only while the owner's request counter
 * still equals the startMs captured when this matcher was created, so a newer request makes older
 * matchers report false.
 */
package app.media;

import app.functions.PendingAction;

public final class PositionMatcher implements PendingAction {
    public final long startMs;
    public final PlaybackController owner;

    public PositionMatcher(long startMs, PlaybackController owner) {
        this.startMs = startMs;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        long requestCounter = this.owner.getRequestCounter();
        return this.startMs == requestCounter;
    }
}
