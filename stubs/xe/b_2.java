// Stand-in for an obfuscated copy of Firebase's settings cache: c is its preferences DataStore.
package xe;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

public class b_2 {
    public final a_2 c;

    public b_2(DataStore<Preferences> dataStore) {
        this.c = new a_2(dataStore);
    }
}
