// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.functions.Function3.
package app.functions;

import kotlin.jvm.functions.Function3;

public interface PendingCallback extends Function3 {
}
