// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.functions.Function0.
package support;

import kotlin.jvm.functions.Function0;

public interface DeferredAction extends Function0 {
}
