// Stand-in for a library frame-throttled action: at most one frame callback scheduled, running its action.
package validation;

public class RequestValidator {
    public boolean scheduled;
    public final Object frameAction;

    public RequestValidator(support.DeferredAction frameAction) {
        this.frameAction = frameAction;
    }
}
