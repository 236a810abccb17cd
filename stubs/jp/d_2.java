// Stand-in for an obfuscated copy of kotlin-reflect's LazyJavaPackageScope.KotlinClassLookupResult, a name R8 reused for expo-updates' Reaper (t = reapUnusedUpdates).
package jp;

import android.util.Log;

import java.io.File;

import expo.modules.updates.db.UpdatesDatabase;

public abstract class d_2 {
    /**
     * Reaper.reapUnusedUpdates. Without a launched update nothing is reaped. The UpdatesDatabase
     * stand-in keeps no update or asset rows, so no update is older than the launched one and no
     * asset is unreferenced: nothing is deleted.
     */
    public static void t(Object configuration, UpdatesDatabase database, File updatesDirectory, xj.UpdateEntity launchedUpdate,
            Object selectionPolicy) {
        if (launchedUpdate == null) {
            Log.d("dev.expo.updates", "Tried to reap while no update was launched; aborting");
        }
    }
}
