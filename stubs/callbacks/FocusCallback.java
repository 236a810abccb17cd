// Stand-in for a merged lambda class of the reader (kind picks the body): 5 answers a native-paper reply, 6 draws a coalesced paper frame, 8 gives the reader surface's current activity.
package callbacks;

import actions.PendingAction;

import com.welrania.app.feature.learning.NativePaperView;
import com.welrania.app.feature.learning.PendingResult;
import com.welrania.app.feature.learning.ReaderShellView;

public final class FocusCallback implements PendingAction {
    public final int kind;
    public final Object target;

    public FocusCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                // The cover frame is on screen: the reply is answered with an empty result.
                PendingResult.succeedEmpty((PendingResult) target);
                return kotlin.Unit.INSTANCE;
            case 6: {
                NativePaperView view = (NativePaperView) target;
                // Cleared before drawing, so a progress change made meanwhile schedules another
                // frame.
                view.renderScheduled.set(false);
                NativePaperView.renderNow(view);
                return kotlin.Unit.INSTANCE;
            }
            case 8:
                return ((ReaderShellView) target).reactContext.x.getCurrentActivity();
            default:
                throw new IllegalArgumentException("FocusCallback kind " + kind);
        }
    }
}
