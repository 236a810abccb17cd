// Stand-in for an obfuscated copy of the React host expo-updates restarts: real is the ReactHost.
package q7;

import com.facebook.react.ReactHost;

public class g_2 {
    public final ReactHost real;

    public g_2(ReactHost real) {
        this.real = real;
    }
}
