// Stand-in for an obfuscated copy of Room's TableInfo.ForeignKey.
package f4;

import androidx.room.util.TableInfo;

import java.util.List;

public final class i_2 {
    public final TableInfo.ForeignKey foreignKey;

    public i_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && foreignKey.equals(((i_2) other).foreignKey);
    }

    @Override
    public int hashCode() {
        return foreignKey.hashCode();
    }

    @Override
    public String toString() {
        return foreignKey.toString();
    }
}
