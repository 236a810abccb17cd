// Stand-in for AndroidX Activity's ActivityResultCallback (the registry's result hand-off).
package activityresult;

public interface ActivityResultCallback<O> {
    void onIntentSenderResult(O result);
}
