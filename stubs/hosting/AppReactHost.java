// Stand-in for React Native's ReactHost interface under an invented name (the type MainActivity reads the host as).
package hosting;

import com.facebook.react.ReactHost;

public interface AppReactHost extends ReactHost {
}
