/*
 * Event sink whose kind picks one of two actions for each event. For a MainActivity it posts the
 * React-surface attach task to the main handler. For a list of PendingResult entries it hands the
 * event to ResultUtils once per entry.
 */
package app.bootstrap;

import com.welrania.app.app.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import h9.Event;

import q7.EventSink;

import zf.PendingResult;
import zf.ResultUtils;

public final class EventDispatcher2 implements EventSink {
    public final int kind;
    public final Object payload;

    public EventDispatcher2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void onEvent(Event event) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.payload;
                // getAndSet(false) lets only the first event after isAttached became true post the
                // attach task. Later events see false and do nothing.
                if (mainActivity.isAttached.getAndSet(false)) {
                    mainActivity.mainHandler.post(new MainActivityTask(mainActivity, 2));
                    break;
                }
                break;
            default:
                ArrayList arrayList = (ArrayList) this.payload;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((PendingResult) it.next()).getClass();
                    ResultUtils.getInstance().dispatch(event);
                }
                break;
        }
    }
}
