// Stand-in for an obfuscated copy of kotlin.jvm.functions.Function0.
package il;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
}
