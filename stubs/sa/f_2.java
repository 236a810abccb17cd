// Stand-in for an obfuscated copy of React Native's BridgelessReactContext: the host's ReactContext.
package sa;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;

public class f_2 extends ReactContext {
    public f_2(Context base) {
        super(base);
    }
}
