// Stand-in for an obfuscated copy of Firebase's FirebaseApp (the other build's name; hands on to AppHandle): e is getPersistenceKey.
package qe;

import android.content.Context;

public class f_2 extends AppHandle {
    public f_2(Context context, String name, String applicationId) {
        super(context, name, applicationId);
    }

    public String e() {
        return persistenceKey();
    }
}
