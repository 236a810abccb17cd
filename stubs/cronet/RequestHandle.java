// Stand-in for Cronet's UrlRequest as the OkHttp Cronet interceptor holds it: cancel stops the request.
package cronet;

public class RequestHandle {
    public volatile boolean canceled;
    private final Runnable onCancel;

    public RequestHandle(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    public void cancel() {
        if (!canceled) {
            canceled = true;
            onCancel.run();
        }
    }
}
