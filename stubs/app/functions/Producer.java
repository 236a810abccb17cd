// Stand-in for Kotlin's Function0 as the build saw it: produces a value.
package app.functions;

import kotlin.jvm.functions.Function0;

public interface Producer extends Function0 {
}
