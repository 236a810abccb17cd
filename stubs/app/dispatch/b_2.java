// Stand-in for an obfuscated copy of Media3's AnalyticsListener; a real Media3 player can call it.
package app.dispatch;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public interface b_2 extends AnalyticsListener {
}
