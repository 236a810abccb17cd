// Stand-in for an obfuscated copy of an Expo core module class (the one the app context looks up among its holders).
package we;

public class g_2 extends df.a {
}
