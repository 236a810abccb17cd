// Stand-in for a readable-named copy of kotlin.jvm.functions.Function0.
package il;

import kotlin.jvm.functions.Function0;

public interface PendingAction extends Function0<Object> {
}
