// Stand-in for an obfuscated copy of expo-fetch's native request: the key its response's listeners are registered under.
package je;

public class p_2 {
}
