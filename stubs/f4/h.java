// Stand-in for an obfuscated copy of Room's TableInfo.Column (primary key position and origin first).
package f4;

import androidx.room.util.TableInfo;

public final class h {
    public final TableInfo.Column column;

    public h(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h && column.equals(((h) other).column);
    }

    @Override
    public int hashCode() {
        return column.hashCode();
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
