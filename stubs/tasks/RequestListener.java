// Stand-in for a library request listener: told the result of a finished request.
package tasks;

public interface RequestListener {
    void onComplete(Object result);
}
