// Stand-in for an obfuscated copy of Kotlin's kotlin.jvm.functions.Function0.
package actions;

import kotlin.jvm.functions.Function0;

public interface PendingAction extends Function0 {
}
