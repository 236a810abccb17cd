// Stand-in for Media3's DrmSessionEventListener: told of a session-manager error for a window and period.
package app.events;

import app.source.PeriodId;

public interface LoadEventListener {
    void onLoadError(int windowIndex, PeriodId periodId, Exception error);
}
