// Stand-in for an obfuscated copy of Media3's AnalyticsListener.EventTime: wraps the real one.
package app.dispatch;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public class Item {
    public final AnalyticsListener.EventTime real;

    public Item(AnalyticsListener.EventTime real) {
        this.real = real;
    }
}
