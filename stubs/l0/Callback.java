// Stand-in for an R8-merged callback class, kind 10 being expo-image-picker's fallback for a result that arrives after the activity was recreated (kept as the pending result).
package l0;

import java.io.Serializable;

import app.activityresult.ResultDispatcher;

public class Callback implements ResultDispatcher {
    public final int kind;
    /** The pending result: the launch's options and its output. */
    public volatile Serializable pendingInput;
    public volatile Object pendingOutput;

    public Callback(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispatch(Serializable input, Object output) {
        pendingInput = input;
        pendingOutput = output;
    }
}
