// Stand-in for an obfuscated copy of a store that keeps one saved Bundle in SharedPreferences (a its preferences).
package te;

import android.content.Context;
import android.content.SharedPreferences;

public class j_2 {
    public final SharedPreferences a;

    public j_2(Context context, String name) {
        this.a = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
