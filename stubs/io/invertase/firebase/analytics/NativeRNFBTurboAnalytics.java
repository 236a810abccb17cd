// Stand-in for RN Firebase Analytics' turbo module (host: Firebase Analytics); f is its lambda resolving a finished flag.
package io.invertase.firebase.analytics;

import com.facebook.react.bridge.Promise;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeRNFBTurboAnalytics {
    public static void f(AtomicBoolean flag, Promise promise) {
        promise.resolve(flag.get());
    }
}
