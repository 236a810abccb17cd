// Stand-in for Firebase's FirebaseApp (host): its context, name and application id, the persistence key built from them, and the deleted check.
package qe;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;

public class AppHandle {
    public final Context context;
    public final String name;
    public final String applicationId;
    private volatile boolean deleted;

    public AppHandle(Context context, String name, String applicationId) {
        this.context = context;
        this.name = name;
        this.applicationId = applicationId;
    }

    public String persistenceKey() {
        return encode(name) + "+" + encode(applicationId);
    }

    private static String encode(String value) {
        return Base64.encodeToString(value.getBytes(Charset.defaultCharset()), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }
}
