// Stand-in for Expo's cached application lifecycle listeners (invented name), built once per process.
package lifecycle;

import java.util.List;

public final class ListenerCache {
    public static List listeners;

    private ListenerCache() {
    }
}
