// Stand-in for an obfuscated copy of kotlinx.coroutines' StateFlowKt; b is MutableStateFlow(value).
package mo;

public final class h0_2 {
    private h0_2() {}

    public static k0_2 b(Object value) {
        return new k0_2(value);
    }
}
