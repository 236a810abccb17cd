// Stand-in for an obfuscated copy of WorkManager's WorkGenerationalId (wraps the real one).
package app.core;

import androidx.work.impl.model.WorkGenerationalId;

public class Result {
    public final WorkGenerationalId id;

    public Result(WorkGenerationalId id) {
        this.id = id;
    }
}
