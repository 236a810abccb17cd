// Stand-in for the fetch module's log tag holder.
package fetch;

public final class Tags {
    public static final String TAG = "ExpoFetch";

    private Tags() {
    }
}
