// Stand-in for Firebase measurement's preferences holder (Google Play services host): owns the SharedPreferences.
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceOwner {
    public final Context context;

    public PreferenceOwner(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
