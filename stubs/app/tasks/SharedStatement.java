// Stand-in for Room's SharedSQLiteStatement: the real one, handing out its statement as k4.i_2.
package app.tasks;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedStatement extends SharedSQLiteStatement {
    public SharedStatement(Database database) {
        super(database);
    }

    @Override
    public k4.i_2 acquire() {
        return new k4.i_2(super.acquire());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(statement instanceof k4.i_2 ? ((k4.i_2) statement).real : statement);
    }
}
