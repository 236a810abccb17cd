// Stand-in for an obfuscated R8-merged helper class: Kotlin's RangesKt.coerceIn (l) and Room's column index helpers (m, s, t).
package a5;

import kotlin.ranges.RangesKt;
import java.util.ArrayList;

public final class v_2 {
    private v_2() {}

    public static long l(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    static int columnIndex(i4.c_2 statement, String name) {
        int index = statement.columnIndexOf(name);
        return index >= 0 ? index : statement.columnIndexOf("`" + name + "`");
    }

    static int columnIndexOrThrow(i4.c_2 statement, String name) {
        int index = columnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        ArrayList<String> columns = new ArrayList<>();
        for (int i = 0; i < statement.getColumnCount(); i++) {
            columns.add(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + columns);
    }

    /** getColumnIndex */
    public static int m(i4.c_2 statement, String name) {
        return columnIndex(statement, name);
    }

    /** getColumnIndex */
    public static int s(i4.c_2 statement, String name) {
        return columnIndex(statement, name);
    }

    /** getColumnIndexOrThrow */
    public static int t(i4.c_2 statement, String name) {
        return columnIndexOrThrow(statement, name);
    }
}
