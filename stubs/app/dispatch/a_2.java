// Stand-in for an obfuscated copy of Media3's AnalyticsListener.EventTime; holds the real one (b the timeline, d the media period id or null).
package app.dispatch;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public class a_2 {
    public final AnalyticsListener.EventTime eventTime;
    public final androidx.media3.common.Timeline b;
    public final g2.e0_2 d;

    public a_2(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
        this.b = eventTime.timeline;
        this.d = eventTime.mediaPeriodId == null ? null : new g2.e0_2(eventTime.mediaPeriodId);
    }
}
