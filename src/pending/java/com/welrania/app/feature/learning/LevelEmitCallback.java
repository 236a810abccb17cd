/*
 * Implements a one-argument callback whose work depends on mode. In modes 0 and 1 it receives a
 * float recording level and, while React is running, emits a recordingLevel event whose payload is
 * a JSON string tagged with epoch, identity and recordId. In the expiry mode it receives an open
 * SQLiteConnection and runs a single UPDATE on the records table, reusing the same three string
 * fields as its bound values.
 */
package com.welrania.app.feature.learning;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import app.http.call.JsonHelpers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LevelEmitCallback implements Function1 {
    public final String epoch;
    public final String identity;
    public final String recordId;
    /** 0 emits levels for ExerciseModule, 1 for PlayerModule, any other value expires cached records. */
    public final int mode;
    /**
     * Holds the module to emit through in modes 0 and 1, and the LIKE path pattern in the expiry
     * mode.
     */
    public final Object target;

    /**
     * Expiry constructor: mode is fixed to 2, and target holds the path pattern.
     */
    public LevelEmitCallback(final String epoch, final String identity, final String recordId, final String target) {
        this.mode = 2;
        this.epoch = epoch;
        this.identity = identity;
        this.recordId = recordId;
        this.target = target;
    }

    /**
     * invoke casts target to ExerciseModule for mode 0 and to PlayerModule for mode 1, so the
     * module passed in must match the mode.
     */
    public LevelEmitCallback(final ReactContextBaseJavaModule reactContextBaseJavaModule, final String epoch, final String identity, final String recordId, final int mode) {
        this.mode = mode;
        this.target = reactContextBaseJavaModule;
        this.epoch = epoch;
        this.identity = identity;
        this.recordId = recordId;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 0: {
                final ExerciseModule exerciseModule = (ExerciseModule)this.target;
                final float level = (float)o;
                // Levels are dropped, not queued, while no React instance is active. The payload
                // looks like {"epoch":"e1","identity":"u","recordId":"r7","level":0.42}.
                if (exerciseModule.context.hasActiveReactInstance()) {
                    exerciseModule.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("recordingLevel", JsonHelpers.jsonObjectOf(new Pair<>("epoch", this.epoch), new Pair<>("identity", this.identity), new Pair<>("recordId", this.recordId), new Pair<>("level", level)).toString());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final PlayerModule playerModule = (PlayerModule)this.target;
                final float level = (float)o;
                // Sends the same payload as mode 0, through PlayerModule's context.
                if (playerModule.context.hasActiveReactInstance()) {
                    playerModule.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("recordingLevel", JsonHelpers.jsonObjectOf(new Pair<>("epoch", this.epoch), new Pair<>("identity", this.identity), new Pair<>("recordId", this.recordId), new Pair<>("level", level)).toString());
                }
                return Unit.INSTANCE;
            }
            default: {
                // Here the fields hold the revision, scope, namespace and path pattern of the cache rows to expire
                final String epoch = this.epoch;
                final String recordId = this.recordId;
                final String pathPattern = (String)this.target;
                // Sets expires to 0 and stamps the revision on every cache-kind row in the scope
                // and namespace whose path matches. In the pattern, a backslash escapes % and _,
                // so a literal a_b must be passed as a\_b.
                final SQLiteStatement statement = ((SQLiteConnection)o).prepare("UPDATE records SET expires=0,revision=? WHERE scope=? AND namespace=? AND kind='cache' AND path LIKE ? ESCAPE '\\'");
                try {
                    statement.bindText(1, epoch);
                    final String identity = this.identity;
                    // A null identity or a null pattern is bound as SQL NULL.
                    if (identity == null) {
                        statement.bindNull(2);
                    }
                    else {
                        statement.bindText(2, identity);
                    }
                    statement.bindText(3, recordId);
                    if (pathPattern == null) {
                        statement.bindNull(4);
                    }
                    else {
                        statement.bindText(4, pathPattern);
                    }
                    // A single step runs the UPDATE; no rows are read back.
                    statement.step();
                    return Unit.INSTANCE;
                }
                finally {
                    // Closes the statement even if binding or stepping throws.
                    statement.close();
                }
            }
        }
    }
}
