// Stand-in for a copy of a Room database callback (work on an opened database).
package app.tasks;

import database.Database;

public interface DatabaseCallback {
    void apply(Database db);
}
