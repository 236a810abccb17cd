// Stand-in for an obfuscated copy of androidx.lifecycle.Lifecycle.
package androidx.lifecycle;

public abstract class w_2 extends Lifecycle {
}
