// Stand-in for a Media3 BackgroundThreadStateHandler lambda: kind 1 publishes a background state on the foreground thread.
package media;

import state.RequestValidator;

public final class ValueRunnable implements Runnable {
    private final RequestValidator owner;
    private final Object value;
    private final int kind;

    public ValueRunnable(RequestValidator owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object old = owner.foregroundValue;
        owner.foregroundValue = value;
        if (owner.listener != null && old != value)
            owner.listener.onStateChanged(old, value);
    }
}
