// Stand-in for expo-updates' StartupProcedure as its reaper run reads it (the other build's invented name): configuration, database holder, updates directory, launcher supplier, selection policy, logger.
package reaper;

import android.util.Log;

import java.io.File;

import errors.ErrorCategory;
import kotlin.jvm.functions.Function0;

public class ReaperJob {
    /** The updates configuration. */
    public final Object context;
    public final DatabaseHolder databaseHolder;
    /** The updates directory. */
    public final File name;
    /** Yields the current policy.ReaperPolicy (the launcher). */
    public final Function0 policyProvider;
    /** The selection policy. */
    public final Object flag;
    public final Logger logger = new Logger();

    public ReaperJob(Object context, DatabaseHolder databaseHolder, File name, Function0 policyProvider, Object flag) {
        this.context = context;
        this.databaseHolder = databaseHolder;
        this.name = name;
        this.policyProvider = policyProvider;
        this.flag = flag;
    }

    /** expo-updates' DatabaseHolder. */
    public static final class DatabaseHolder {
        public Object database;

        public DatabaseHolder(Object database) {
            this.database = database;
        }
    }

    /** expo-updates' UpdatesLogger. */
    public static final class Logger {
        public void error(String message, Exception exception, ErrorCategory code) {
            Log.e("dev.expo.updates", "[" + code + "] " + message, exception);
        }
    }
}
