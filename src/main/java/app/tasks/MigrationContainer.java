/*
 * Indexes migrations by start version in an insertion-ordered map. addMigration files each one
 * into a per-start TreeMap keyed by end version, so its targets stay sorted ascending. addIfAbsent
 * instead stores a step directly under its first key.
 */
package app.tasks;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.TreeMap;

import migrations.Migration;
import migrationsteps.MigrationStep;

import runtime.Intrinsics;

public final class MigrationContainer {
	public final LinkedHashMap migrationsByStart;

	public MigrationContainer(int i) {
		switch (i) {
    case 1:
      migrationsByStart = new LinkedHashMap<>();
      break;
    case 2:
      migrationsByStart = new LinkedHashMap<>();
      break;
    default:
      migrationsByStart = new LinkedHashMap<>();
      break;
		}
	}

	public void addIfAbsent(MigrationStep mig) {
		// A step with no keys is dropped, and an existing entry for its first key is kept.
		if (mig.keys.length > 0) {
			long startKey = mig.keys[0];
			if (!migrationsByStart.containsKey(startKey)) {
				migrationsByStart.put(mig.keys[0], mig);
			}
		}
	}

	public void addMigration(Migration migration) {
		Intrinsics.checkParameterNotNull("migration", migration);

		int start = migration.startVersion;
		int end = migration.endVersion;
		LinkedHashMap migrationsByStart = this.migrationsByStart;
    Object targetsObj = migrationsByStart.get(start);
    if (targetsObj == null) {
      targetsObj = new TreeMap<>();
      migrationsByStart.put(start, targetsObj);
    }

		TreeMap targetsTreeMap = (TreeMap) targetsObj;
    // A repeated start/end pair keeps only the newer migration, after a warning under the ROOM
    // tag.
    if (targetsTreeMap.containsKey(end)) {
      String logMsg = "Overriding migration " + targetsTreeMap.get(end) + " with " + migration;
      Log.w("ROOM", logMsg);
    }
    targetsTreeMap.put(end, migration);
	}
}
