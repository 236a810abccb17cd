// Stand-in for an obfuscated copy of kotlin-reflect's ArgumentList: an ArrayList of type arguments that is an argument list.
package wn;

import java.util.ArrayList;

public class ArgumentArrayList extends ArrayList implements ArgumentListModel {
    public ArgumentArrayList(int initialCapacity) {
        super(initialCapacity);
    }
}
