// Stand-in for an obfuscated metadata reader: an element's name read from the string table.
package converters;

import naming.NameTable;
import schema.Element;

public final class ElementConverter {
    private ElementConverter() {}

    public static String convert(Element element, NameTable table) {
        return table.getString(element.nameIndex);
    }
}
