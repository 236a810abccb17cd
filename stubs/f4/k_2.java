// Stand-in for an obfuscated copy of Room's TableInfo; the parts are the stand-ins f4.h, f4.i_2 and f4.j_2.
package f4;

import androidx.room.util.TableInfo;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class k_2 {
    public final TableInfo info;

    public k_2(TableInfo info) {
        this.info = info;
    }

    /**
     * Unlike Room's TableInfo constructor, which takes its own Column, ForeignKey and Index types,
     * this one takes f4.h, i_2 and j_2 wrappers, and any other value in the maps or sets throws
     * ClassCastException.
     */
    public k_2(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> realColumns = new LinkedHashMap<>();
        for (Object entry : columns.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            realColumns.put((String) e.getKey(), ((h) e.getValue()).column);
        }
        Set<TableInfo.ForeignKey> realKeys = new HashSet<>();
        for (Object key : foreignKeys) {
            realKeys.add(((i_2) key).foreignKey);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (Object index : indices) {
            realIndices.add(((j_2) index).index);
        }
        this.info = new TableInfo(name, realColumns, realKeys, realIndices);
    }

    /** TableInfo.read */
    public static k_2 read(i4.a connection, String tableName) {
        return new k_2(TableInfo.read(connection.db, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && info.equals(((k_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
