// Stand-in for Expo's ReactNativeHostHandler under an invented name: hooks an Expo package runs around the React host (config is the handler's own value).
package app.host;

import com.facebook.react.bridge.ReactContext;

public abstract class HostHandler {
    public final Object config;

    protected HostHandler(Object config) {
        this.config = config;
    }

    public void onDidCreateReactInstance(boolean useDeveloperSupport, ReactContext context) {
    }
}
