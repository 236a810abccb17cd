// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.functions.Function0.
package functions;

import kotlin.jvm.functions.Function0;

public interface PendingAction extends Function0 {
}
