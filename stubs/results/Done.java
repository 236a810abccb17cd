// Stand-in for kotlin.Unit as a suspend lambda's start value: VALUE is Unit.INSTANCE.
package results;

import kotlin.Unit;

public final class Done {
    private Done() {}

    public static final Object VALUE = Unit.INSTANCE;
}
