// Stand-in for an obfuscated copy of kotlinx.serialization.modules.EmptySerializersModule.
package zo;

public final class a_2 extends xg.c_2 {
    public static final a_2 a = new a_2();

    private a_2() {}
}
