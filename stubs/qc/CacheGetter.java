// Stand-in for a readable-named helper in an obfuscated package: the launchable activities (ACTION_MAIN, CATEGORY_LAUNCHER) the package manager resolves.
package qc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class CacheGetter {
    private CacheGetter() {
    }

    public static List<ResolveInfo> launcherActivities(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }
}
