// Stand-in for Media3's DefaultAnalyticsCollector: its period queue tracker and player, with media-source events handed to the real collector.
package app.analytics;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import app.dispatch.CacheRunner;
import app.playback.PlayerHandle;
import app.source.LoadData;
import app.source.PeriodId;

public class PlaybackEventCollector {
    public final DefaultAnalyticsCollector real;
    public final CacheRunner queueTracker;
    public final PlayerHandle player;

    public PlaybackEventCollector(DefaultAnalyticsCollector real, CacheRunner queueTracker, PlayerHandle player) {
        this.real = real;
        this.queueTracker = queueTracker;
        this.player = player;
    }

    /**
     * Unlike Media3's onLoadError, this takes no load event or data and reports the error through
     * onDrmSessionManagerError.
     */
    public void onLoadError(Integer windowIndex, PeriodId periodId, Exception error) {
        real.onDrmSessionManagerError(windowIndex, periodId == null ? null : periodId.real, error);
    }

    public void onDownstreamFormatChanged(Integer windowIndex, PeriodId periodId, LoadData loadData) {
        real.onDownstreamFormatChanged(windowIndex, periodId == null ? null : periodId.real, loadData.real);
    }
}
