// Stand-in for an obfuscated copy of Media3's AnalyticsListener.EventTime; holds the real one.
package app.dispatch;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PendingHandle {
    public final AnalyticsListener.EventTime eventTime;

    public PendingHandle(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
