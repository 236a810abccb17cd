// Stand-in for Expo's AppContext: the React context holder and the app's cache directory.
package modules;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;

public class ExpoAppContext {
    public final ExpoContextHolder contextHolder;

    public ExpoAppContext(ReactApplicationContext context) {
        this.contextHolder = new ExpoContextHolder(context);
    }

    public File cacheDirectory() {
        ReactApplicationContext context = contextHolder.reactContext();
        if (context == null) {
            throw new IllegalStateException("The react context has been lost");
        }
        return context.getCacheDir();
    }
}
