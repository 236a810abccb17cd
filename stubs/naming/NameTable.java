// Stand-in for an obfuscated copy of kotlin-reflect's NameResolver over a string table.
package naming;

public class NameTable {
    public final String[] strings;

    public NameTable(String[] strings) {
        this.strings = strings;
    }

    public String getString(int index) {
        return strings[index];
    }
}
