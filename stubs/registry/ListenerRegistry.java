// Stand-in for Expo's generated package list (invented name); the Expo packages are the host here, so none is listed.
package registry;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import providers.ListenerProvider;

public final class ListenerRegistry {
    public static final Lazy<List<ListenerProvider>> packages = LazyKt.lazy(Collections::emptyList);

    private ListenerRegistry() {
    }
}
