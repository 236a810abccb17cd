// Stand-in for an obfuscated copy of React Native's ReactSwipeRefreshLayout.
package nb;

import android.content.Context;

public class a_2 extends s4.l {
    public a_2(Context context) {
        super(context);
    }
}
