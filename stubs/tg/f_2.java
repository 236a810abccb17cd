// Stand-in for an obfuscated react-native-screens view that re-themes its context by ui mode (J = the themed context, Q = the host it is handed to).
package tg;

import android.content.Context;

public class f_2 {
    public final n.c_2 J;
    public final Host Q;

    public f_2(n.c_2 themedContext, Host host) {
        this.J = themedContext;
        this.Q = host;
    }

    /** Receives the re-themed context (D). */
    public interface Host {
        void D(Context context, f_2 screen);
    }
}
