// Stand-in for an obfuscated copy of Expo's Package interface: what an Expo package contributes to the React host; nothing unless it says so.
package qh;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public interface b_2 {
    default List<tj.i0_2> createReactNativeHostHandlers(Context context) {
        return Collections.emptyList();
    }
}
