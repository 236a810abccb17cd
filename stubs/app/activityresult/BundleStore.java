// Stand-in for Expo's activity-result DataPersistor: the launcher state kept in shared preferences ("bundle", "expire") across process death.
package app.activityresult;

import android.content.Context;
import android.content.SharedPreferences;

public class BundleStore {
    public final SharedPreferences preferences;

    public BundleStore(Context context) {
        this.preferences = context.getSharedPreferences("expo.modules.kotlin.PersistentDataManager", Context.MODE_PRIVATE);
    }
}
