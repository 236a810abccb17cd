// Stand-in for the holder of the app's one React host, under an invented name.
package app.services;

import com.facebook.react.ReactHost;

public final class ReactHostHolder {
    public static ReactHost instance;

    private ReactHostHolder() {
    }
}
