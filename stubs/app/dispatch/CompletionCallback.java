// Stand-in for a readable-named copy of kotlin.jvm.functions.Function0.
package app.dispatch;

import kotlin.jvm.functions.Function0;

public interface CompletionCallback extends Function0 {
}
