// Stand-in for an obfuscated copy of Room's TableInfo.Index.
package f4;

import androidx.room.util.TableInfo;

import java.util.List;

public final class j_2 {
    public final TableInfo.Index index;

    public j_2(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && index.equals(((j_2) other).index);
    }

    @Override
    public int hashCode() {
        return index.hashCode();
    }

    @Override
    public String toString() {
        return index.toString();
    }
}
