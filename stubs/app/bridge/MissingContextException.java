// Stand-in for the React Native bridge's exception when the React context an operation needs is gone (kind 0: the local-file interceptor's context).
package app.bridge;

public class MissingContextException extends IllegalStateException {
    public final int kind;

    public MissingContextException(int kind) {
        super("React context is no longer available");
        this.kind = kind;
    }
}
