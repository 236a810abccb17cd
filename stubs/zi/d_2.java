// Stand-in for an obfuscated copy of a library event source (handed with each string to the listeners of zi.g_2).
package zi;

public class d_2 {
}
