// Stand-in for Play services' OnCanceledListener (Google Play services host).
package tasks;

public interface CancelListener {
    void onCanceled();
}
