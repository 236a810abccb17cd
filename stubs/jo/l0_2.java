// Stand-in for an obfuscated copy of kotlinx.coroutines' Dispatchers (the other build's names): a is Default.
package jo;

public final class l0_2 {
    private l0_2() {}

    public static final qo.e_2 a = qo.e_2.INSTANCE;
}
