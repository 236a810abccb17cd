// Stand-in for an obfuscated copy of kotlin.jvm.functions.Function0 (a no-argument callback).
package focus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FocusCallback extends Function0<Unit> {
}
