// Stand-in for expo-fetch's NativeResponse: p holds the listeners registered by requests (a predicate removes those of one request).
package expo.modules.fetch;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    public final List<Object> p = new ArrayList<>();
}
