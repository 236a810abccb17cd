// Stand-in for an obfuscated copy of Media3's AnalyticsListener.EventTime; holds the real one (the other build's name; hands on to a_2).
package app.dispatch;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PendingHandle extends a_2 {
    public PendingHandle(AnalyticsListener.EventTime eventTime) {
        super(eventTime);
    }
}
