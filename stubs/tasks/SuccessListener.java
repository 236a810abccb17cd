// Stand-in for Play services' OnSuccessListener (Google Play services host).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
