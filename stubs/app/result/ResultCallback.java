// Stand-in for a copy of Expo's activity-result callback (a result or an error).
package app.result;

public interface ResultCallback {
    void onResult(Object output);

    void onError(Exception error);
}
