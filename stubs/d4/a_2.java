// Stand-in for an obfuscated copy of Room's statement wrapper handed to a binding callback: the SQLite statement it binds.
package d4;

public class a_2 {
    public final l4.c_2 statement;

    public a_2(l4.c_2 statement) {
        this.statement = statement;
    }
}
