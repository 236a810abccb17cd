// Stand-in for a library holder whose function supplies a map on demand.
package suppliers;

import kotlin.jvm.functions.Function0;

public final class MapSupplier {
    public final Function0<?> supplier;

    public MapSupplier(Function0<?> supplier) {
        this.supplier = supplier;
    }
}
