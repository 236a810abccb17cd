// Stand-in for a copy of androidx.room.migration.Migration under another package, run by Room as a real Migration.
package migrations;

public abstract class Migration extends androidx.room.migration.Migration {
    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
