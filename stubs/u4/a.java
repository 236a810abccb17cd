// Stand-in for an obfuscated androidx.webkit helper class whose static flag is read only to load the class.
package u4;

public final class a {
    public static boolean a;

    private a() {
    }
}
