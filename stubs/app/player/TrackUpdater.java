// Stand-in for the queue-update task of Media3's DefaultAnalyticsCollector: the collector whose tracker it updates.
package app.player;

import app.analytics.PlaybackEventCollector;

public class TrackUpdater {
    public final PlaybackEventCollector collector;

    public TrackUpdater(PlaybackEventCollector collector) {
        this.collector = collector;
    }
}
