// Stand-in for Media3's DrmSessionEventListener.EventDispatcher: the window and period events are sent for.
package app.events;

import app.source.PeriodId;

public class ErrorEvent {
    public final int windowIndex;
    public final PeriodId periodId;

    public ErrorEvent(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
