// Stand-in for an obfuscated copy of Room's RoomRawQuery: the SQL text and the function that binds its arguments (l_2); R8 reused the name for a task runner's adapter, whose l_2 is its completion source (m5.e_2) and o fails it.
package v4;

public final class i_2 {
    public final String sql;
    public final Object l_2;

    public i_2(String sql, Object bindingFunction) {
        this.sql = sql;
        this.l_2 = bindingFunction;
    }

    /** Fails the completion source held in l_2. */
    public void o(Exception error) {
        ((m5.e_2) l_2).h(error);
    }
}
