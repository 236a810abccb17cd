// Stand-in for an obfuscated copy of kotlinx.coroutines' Dispatchers: a is Default.
package ik;

public final class k0_2 {
    private k0_2() {}

    public static final pk.e_2 a = pk.e_2.INSTANCE;
}
