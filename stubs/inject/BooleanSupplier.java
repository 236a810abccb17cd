// Stand-in for Firebase components' OptionalProvider: a provider whose delegate is supplied once, later.
package inject;

import providers.FutureResult;

public final class BooleanSupplier implements FutureResult {
    /** The delegate before provide() ran: yields nothing. */
    public static final FutureResult UNSET = () -> null;

    public volatile Object state = UNSET;
    public Object completer;

    @Override
    public Object get() {
        return ((FutureResult) state).get();
    }
}
