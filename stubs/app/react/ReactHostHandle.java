// Stand-in for React Native's ReactHost interface under an invented name.
package app.react;

import com.facebook.react.ReactHost;

public interface ReactHostHandle extends ReactHost {
}
