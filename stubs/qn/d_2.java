// Stand-in for react-native-screens' gamma FragmentOperationExecutor, which each stack operation receives.
package qn;

public final class d_2 {
    public d_2() {
    }
}
