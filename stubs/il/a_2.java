// Stand-in for an obfuscated copy of kotlin.jvm.functions.Function0 (the other build names it actions.PendingAction, so it is one).
package il;

public interface a_2 extends actions.PendingAction {
}
