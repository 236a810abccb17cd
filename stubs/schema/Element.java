// Stand-in for an obfuscated metadata proto element that names itself by an index into the string table.
package schema;

public class Element {
    public final int nameIndex;

    public Element(int nameIndex) {
        this.nameIndex = nameIndex;
    }
}
