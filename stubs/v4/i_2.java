// Stand-in for an obfuscated copy of Room's RoomRawQuery: the SQL text and the function that binds its arguments (l_2).
package v4;

public final class i_2 {
    public final String sql;
    public final Object l_2;

    public i_2(String sql, Object bindingFunction) {
        this.sql = sql;
        this.l_2 = bindingFunction;
    }
}
