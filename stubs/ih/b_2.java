// Stand-in for an obfuscated copy of Expo's activity provider as its permissions service reads it: a is the React context whose current activity asks.
package ih;

import com.facebook.react.bridge.ReactContext;

public class b_2 {
    public final ReactContext a;

    public b_2(ReactContext a) {
        this.a = a;
    }
}
