/*
 * Listener that does nothing on reset and, for each event whose code equals the current value in
 * the shared target holder, calls O on the channel with Unit.
 */
package app.bridge;

import app.events.Listener;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ModuleEventListener implements Listener {
    public final Ref.IntRef target;
    public final ik.q_2 channel;

    public ModuleEventListener(Ref.IntRef target, ik.q_2 channel) {
        this.target = target;
        this.channel = channel;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onEvent(int i) {
        Ref.IntRef intRef = this.target;
        if (i == intRef.element) {
            this.channel.O(Unit.INSTANCE);
        }
    }
}
