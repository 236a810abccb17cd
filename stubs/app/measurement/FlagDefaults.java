// Stand-in for Firebase measurement's registry of declared flags (a synchronized list every flag joins); the flag readers only touch it.
package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagDefaults {
    public static final List all = Collections.synchronizedList(new ArrayList());

    private FlagDefaults() {
    }
}
