// Stand-in for kotlinx.coroutines' GlobalScope under an invented name.
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class AppScope {
    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private AppScope() {
    }
}
