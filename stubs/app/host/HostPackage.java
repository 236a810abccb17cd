// Stand-in for Expo's Package interface under an invented name: what an Expo package contributes to the React host; nothing unless it says so.
package app.host;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public interface HostPackage {
    default List<HostHandler> createReactNativeHostHandlers(Context context) {
        return Collections.emptyList();
    }
}
