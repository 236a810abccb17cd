// Stand-in for a readable-named helper in an obfuscated package: the activities that offer a text action (ACTION_PROCESS_TEXT on plain text), the list the textActions command answers and openTextAction starts by id.
package qc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class CacheGetter {
    private CacheGetter() {
    }

    public static List<ResolveInfo> launcherActivities(Context context) {
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }
}
