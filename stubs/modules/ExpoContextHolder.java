// Stand-in for Expo's AppContext reactContextHolder (a weak reference to the React application context).
package modules;

import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.ref.WeakReference;

public class ExpoContextHolder {
    private final WeakReference<ReactApplicationContext> reference;

    public ExpoContextHolder(ReactApplicationContext context) {
        this.reference = new WeakReference<>(context);
    }

    public ReactApplicationContext reactContext() {
        return reference.get();
    }
}
