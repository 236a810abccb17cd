// Stand-in for a copy of a completion callback interface (one call when the work succeeded).
package app.callbacks;

public interface CompletionListener {
    void onSuccess();
}
