// Stand-in for Play services' OnFailureListener (Google Play services host).
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
