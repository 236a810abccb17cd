// Stand-in for RN Firebase's utils turbo module (host: Firebase); b is its lambda resolving the module's constants.
package io.invertase.firebase.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;

import java.util.HashMap;
import java.util.Map;

public class NativeRNFBTurboUtils {
    public final Map<String, Object> constants = new HashMap<>();

    public static void b(NativeRNFBTurboUtils module, Promise promise) {
        promise.resolve(Arguments.makeNativeMap(module.constants));
    }
}
