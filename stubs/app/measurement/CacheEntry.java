// Stand-in for Firebase measurement's session timer component (Google Play services host): told the current and delayed times.
package app.measurement;

public class CacheEntry {
    public long lastTime;
    public long lastDelayedTime;

    public void onTime(long time) {
        this.lastTime = time;
    }

    public void onDelayedTime(long time) {
        this.lastDelayedTime = time;
    }
}
