// Stand-in for an obfuscated copy of kotlin.jvm.functions.Function0 (a no-argument action).
package a5;

import kotlin.jvm.functions.Function0;

public interface j_2 extends Function0 {
}
