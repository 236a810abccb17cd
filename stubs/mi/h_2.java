// Stand-in for an obfuscated copy of Expo's ModuleHolder as a view lookup reads it: the module's view definitions.
package mi;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final String name;
    public final List<j_2> views = new ArrayList<>();

    public h_2(String name) {
        this.name = name;
    }
}
