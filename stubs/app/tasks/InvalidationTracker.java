// Stand-in for Room 2.7's trigger-based invalidation tracker, its two trigger steps: refreshInternal is startTrackingTable, syncInternal is stopTrackingTable (on the log table and trigger names Room 2.6.1's InvalidationTracker uses).
package app.tasks;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class InvalidationTracker {
    /**
     * Room's tracker lists these as UPDATE, DELETE, INSERT; the triggers installed and dropped are
     * the same, only their order differs.
     */
    private static final String[] TRIGGERS = {"INSERT", "UPDATE", "DELETE"};

    /** Table names (lowercase); a table's index is its id in room_table_modification_log. */
    public final String[] tablesNames;

    /**
     * Room puts a table's shadow table name in its slot when the database maps one; this stub
     * keeps each given name, lowercased.
     */
    public InvalidationTracker(String... tableNames) {
        tablesNames = new String[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) {
            tablesNames[i] = tableNames[i].toLowerCase(Locale.US);
        }
    }

    private static String triggerName(String tableName, String trigger) {
        return "room_table_modification_trigger_" + tableName + "_" + trigger;
    }

    /** startTrackingTable: marks the table's row in the log table and installs its three triggers. */
    public static Object refreshInternal(InvalidationTracker owner, LogManager connection, int tableId, ah.c_2 continuation) {
        ConnectionContinuation frame;
        if (continuation instanceof ConnectionContinuation && (((ConnectionContinuation) continuation).stateFlags & Integer.MIN_VALUE) != 0) {
            frame = (ConnectionContinuation) continuation;
            frame.stateFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ConnectionContinuation(owner, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        String[] triggers;
        String tableName;
        int index;
        switch (frame.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(frame.value);
                frame.cachedJob = connection;
                frame.retryCount = tableId;
                frame.stateFlags = 1;
                // Room writes the table id into the INSERT text rather than binding it; the row
                // stored is the same.
                if (connection.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", new Object[] {tableId}, frame) == suspended) {
                    return suspended;
                }
                triggers = TRIGGERS;
                tableName = owner.tablesNames[tableId];
                index = 0;
                break;
            case 1:
                ResultKt.throwOnFailure(frame.value);
                connection = frame.cachedJob;
                tableId = frame.retryCount;
                triggers = TRIGGERS;
                tableName = frame.owner.tablesNames[tableId];
                index = 0;
                break;
            case 2:
                ResultKt.throwOnFailure(frame.value);
                connection = frame.cachedJob;
                tableId = frame.retryCount;
                triggers = frame.tableNames;
                tableName = frame.tableName;
                index = frame.tableIndex + 1;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        for (; index < triggers.length; index++) {
            String trigger = triggers[index];
            frame.tableNames = triggers;
            frame.tableName = tableName;
            frame.cachedJob = connection;
            frame.retryCount = tableId;
            frame.tableIndex = index;
            frame.stepCount = triggers.length;
            frame.stateFlags = 2;
            // DDL takes no bound values: the table id and names are the schema's, as in Room.
            String sql = "CREATE TEMP TRIGGER IF NOT EXISTS `" + triggerName(tableName, trigger) + "` AFTER " + trigger
                    + " ON `" + tableName + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1"
                    + " WHERE table_id = " + tableId + " AND invalidated = 0; END";
            if (connection.execSQL(sql, new Object[0], frame) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    /** stopTrackingTable: drops the table's three triggers. */
    public static Object syncInternal(InvalidationTracker owner, LogManager connection, int tableId, ah.c_2 continuation) {
        ObservationContinuation frame;
        if (continuation instanceof ObservationContinuation && (((ObservationContinuation) continuation).stateFlags & Integer.MIN_VALUE) != 0) {
            frame = (ObservationContinuation) continuation;
            frame.stateFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ObservationContinuation(owner, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        String[] triggers;
        String tableName;
        int index;
        switch (frame.stateFlags) {
            case 0:
                ResultKt.throwOnFailure(frame.value);
                triggers = TRIGGERS;
                tableName = owner.tablesNames[tableId];
                index = 0;
                break;
            case 1:
                ResultKt.throwOnFailure(frame.value);
                connection = frame.cachedJob;
                tableId = frame.retryCount;
                triggers = frame.tableNames;
                tableName = frame.tableName;
                index = frame.tableIndex + 1;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        for (; index < triggers.length; index++) {
            frame.tableNames = triggers;
            frame.tableName = tableName;
            frame.cachedJob = connection;
            frame.retryCount = tableId;
            frame.tableIndex = index;
            frame.stateFlags = 1;
            if (connection.execSQL("DROP TRIGGER IF EXISTS `" + triggerName(tableName, triggers[index]) + "`", new Object[0], frame) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
