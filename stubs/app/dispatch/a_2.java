// Stand-in for an obfuscated copy of Media3's AnalyticsListener.EventTime; holds the real one.
package app.dispatch;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public class a_2 {
    public final AnalyticsListener.EventTime eventTime;

    public a_2(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
